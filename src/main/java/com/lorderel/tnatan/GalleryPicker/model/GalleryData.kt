package com.lorderel.tnatan.GalleryPicker.model

/**
 * One video of the phone's gallery: photoUri is its file path, duration is in milliseconds.
 */
data class GalleryData(
    var id: Int = 0,
    var albumName: String = "",
    var photoUri: String = "",
    var duration: Int = 0,
    var isSelected: Boolean = false,
    var enabled: Boolean = true
)
