package com.lorderel.tnatan.GalleryPicker.view.adapters

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo

/**
 * Told when a grid item is selected (onAdd) or unselected (onDelete).
 */
interface ItemListener {
    /**
     * fileInfo is a new object on each call, so compare files by content, not identity.
     */
    fun onAdd(fileInfo: TCVideoFileInfo)
    fun onDelete(fileInfo: TCVideoFileInfo)
}
