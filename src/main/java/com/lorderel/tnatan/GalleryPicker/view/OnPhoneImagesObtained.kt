/*
 * Callback for album loading: gives either the albums or an error.
 */
package com.lorderel.tnatan.GalleryPicker.view

import com.lorderel.tnatan.GalleryPicker.model.GalleryAlbums

interface OnPhoneImagesObtained {
    fun onComplete(albums: ArrayList<GalleryAlbums>)
    fun onError()
}
