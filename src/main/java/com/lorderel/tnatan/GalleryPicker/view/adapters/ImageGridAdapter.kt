/*
 * Shows one album's gallery items in a grid and tracks which ones are selected. The selection
 * lives in each GalleryData's isSelected, so it survives rebinding and adapter swaps over the same
 * objects. A tap flips the flag, builds a TCVideoFileInfo and reports it to the item listener; an
 * unselected item is also removed from the picked layout. deleteItem is the reverse path and
 * clears the flag when the picked layout drops a file.
 */
package com.lorderel.tnatan.GalleryPicker.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorderel.tnatan.GalleryPicker.model.GalleryData
import com.lorderel.tnatan.R
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo
import com.tencent.qcloud.ugckit.module.picker.view.PickedLayout
import java.io.File

/**
 * Grid of gallery items of one album (albumId 0 = all). A tap selects or unselects an item:
 * a selected item goes to the item listener, an unselected one leaves the picked layout.
 */
open class ImageGridAdapter(protected val items: ArrayList<GalleryData>, val albumId: Int) :
    RecyclerView.Adapter<ImageGridAdapter.ViewHolder>() {

    /**
     * Both are optional; while they are unset, a tap only flips the selection.
     */
    private var pickedLayout: PickedLayout? = null
    private var itemListener: ItemListener? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.gallery_thumbnail)!!
        val duration: TextView = view.findViewById(R.id.gallery_duration)!!
        val check: ImageView = view.findViewById(R.id.gallery_check)!!
    }

    fun setPickedLayout(pickedLayout: PickedLayout) {
        this.pickedLayout = pickedLayout
    }

    fun setItemListener(itemListener: ItemListener) {
        this.itemListener = itemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_video, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.thumbnail).load(File(item.photoUri)).centerCrop().into(holder.thumbnail)
        holder.duration.visibility = View.GONE
        // The check mark and the disabled look are set from the item on each bind, because views
        // are recycled.
        holder.check.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // A disabled tile is dimmed to 40% opacity and, being disabled, gets no clicks.
        holder.itemView.isEnabled = item.enabled
        holder.itemView.alpha = if (item.enabled) 1f else 0.4f
        // The position is read at tap time, so it stays correct if items move.
        holder.itemView.setOnClickListener { toggle(holder.adapterPosition) }
    }

    private fun toggle(position: Int) {
        // Ignores taps on a holder that is no longer bound to a position.
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        item.isSelected = !item.isSelected
        // Built fresh on each tap from the item's id, path, file name and duration. deleteItem
        // later matches such an object by path only.
        val fileInfo = TCVideoFileInfo(item.id, item.photoUri, File(item.photoUri).name, item.photoUri, item.duration)
        if (item.isSelected) {
            itemListener?.onAdd(fileInfo)
        } else {
            // On unselect, the file leaves the picked layout here and the listener is told as
            // well.
            pickedLayout?.deleteItem(fileInfo)
            itemListener?.onDelete(fileInfo)
        }
        // Rebinds only this tile, so its check mark follows the new state.
        notifyItemChanged(position)
    }

    /**
     * Unselects the item of a file removed from the picked layout.
     */
    fun deleteItem(fileInfo: TCVideoFileInfo) {
        // Matching is by path, and only the first item with that path is cleared. A path that is
        // not in this album is ignored.
        val index = items.indexOfFirst { it.photoUri == fileInfo.filePath }
        if (index >= 0) {
            items[index].isSelected = false
            notifyItemChanged(index)
        }
    }
}
