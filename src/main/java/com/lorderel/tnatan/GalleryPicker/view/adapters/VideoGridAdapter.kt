package com.lorderel.tnatan.GalleryPicker.view.adapters

import android.view.View
import com.lorderel.tnatan.GalleryPicker.model.GalleryData

/**
 * The gallery grid for videos: each tile also shows the video's length (m:ss).
 */
class VideoGridAdapter(videos: ArrayList<GalleryData>, albumId: Int) : ImageGridAdapter(videos, albumId) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Milliseconds to whole seconds, rounded down: 125700 ms gives 125 s, shown as 2:05.
        val seconds = items[position].duration / 1000
        holder.duration.visibility = View.VISIBLE
        holder.duration.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
