/*
 * Lists what the gallery picker screen offers its presenter and adapters: loading albums with a
 * result listener, setting the title for an album, toggling the album drop-down and taking the
 * selected videos.
 */
package com.lorderel.tnatan.GalleryPicker.view

import android.content.Context
import com.lorderel.tnatan.GalleryPicker.model.GalleryAlbums
import com.lorderel.tnatan.GalleryPicker.model.GalleryData

/**
 * The gallery screen as seen by its presenter and adapters.
 */
interface ImagePickerContract {
    fun galleryOperation()
    fun initRecyclerViews()
    fun toggleDropdown()
    fun getPhoneAlbums(context: Context, listener: OnPhoneImagesObtained)
    fun updateTitle(galleryAlbums: GalleryAlbums)
    fun updateSelectedPhotos(selectedlist: ArrayList<GalleryData>)
}
