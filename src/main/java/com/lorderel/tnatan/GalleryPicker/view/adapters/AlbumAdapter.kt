/*
 * Lists albums in the picker's drop-down, each with a cover, name and video count. Tapping a row
 * calls showAlbum, which first updates the title through the contract. It then puts a new
 * VideoGridAdapter over the album's videos into the fragment's imageGrid, unless that grid already
 * shows this album. Last, it toggles the drop-down.
 */
package com.lorderel.tnatan.GalleryPicker.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorderel.tnatan.GalleryPicker.model.GalleryAlbums
import com.lorderel.tnatan.GalleryPicker.view.ImagePickerContract
import com.lorderel.tnatan.R
import com.tencent.qcloud.ugckit.module.picker.view.PickedLayout
import java.io.File

/**
 * The album drop-down: choosing an album shows its videos in the gallery grid (unless it is
 * already shown), sets the title and closes the drop-down.
 */
class AlbumAdapter(
    val malbumList: ArrayList<GalleryAlbums>,
    private val pView: ImagePickerContract,
    private val pickedLayout: PickedLayout
) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {

    /**
     * The !! make a missing id fail when the holder is created rather than later at bind time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.album_cover)!!
        val name: TextView = view.findViewById(R.id.album_name)!!
        val count: TextView = view.findViewById(R.id.album_count)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_album, parent, false))
    }

    override fun getItemCount(): Int = malbumList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val album = malbumList[position]
        // Uses coverUri, else the first video's path. With neither, no image is loaded.
        val cover = album.coverUri ?: album.albumPhotos.firstOrNull()?.photoUri
        if (cover != null) {
            Glide.with(holder.cover).load(File(cover)).centerCrop().into(holder.cover)
        }
        holder.name.text = album.name
        holder.count.text = album.albumPhotos.size.toString()
        // The position is read at tap time, so a shifted list still opens the tapped album.
        holder.itemView.setOnClickListener { showAlbum(malbumList[holder.adapterPosition]) }
    }

    private fun showAlbum(album: GalleryAlbums) {
        pView.updateTitle(album)
        // pView must be a Fragment. If it has no view or no imageGrid, the grid swap is skipped.
        val grid = (pView as Fragment).view?.findViewById<RecyclerView>(R.id.imageGrid)
        // Album ids are compared, so choosing the album already shown keeps its adapter. A grid
        // whose adapter is not an ImageGridAdapter counts as showing a different album.
        if (grid != null && (grid.adapter as? ImageGridAdapter)?.albumId != album.id) {
            val adapter = VideoGridAdapter(album.albumPhotos, album.id)
            adapter.setPickedLayout(pickedLayout)
            // pView must also implement ItemListener, or this cast throws.
            adapter.setItemListener(pView as ItemListener)
            grid.adapter = adapter
        }
        // The drop-down is toggled even when the grid was left unchanged.
        pView.toggleDropdown()
    }
}
