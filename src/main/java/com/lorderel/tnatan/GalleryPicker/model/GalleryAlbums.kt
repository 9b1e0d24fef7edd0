package com.lorderel.tnatan.GalleryPicker.model

/**
 * A gallery folder (MediaStore bucket) with its videos; the videos are the same objects as in the
 * full list, so a selection shows in every album.
 */
data class GalleryAlbums(
    var id: Int = 0,
    var name: String = "",
    var coverUri: String? = null,
    var albumPhotos: ArrayList<GalleryData> = ArrayList()
)
