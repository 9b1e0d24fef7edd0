/*
 * Loads the phone's videos for the gallery picker. getPhoneAlbums queries MediaStore on the
 * calling thread, newest first. It builds one list of every video and a map of albums keyed by
 * bucket id, and the map entries hold the same GalleryData objects as the list. Then, on the main
 * thread, it replaces the fragment's photoList and passes the albums to the fragment's listener.
 * If the query threw, it calls onError instead.
 */
package com.lorderel.tnatan.GalleryPicker.presenter

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.lorderel.tnatan.GalleryPicker.model.GalleryAlbums
import com.lorderel.tnatan.GalleryPicker.model.GalleryData
import com.lorderel.tnatan.GalleryPicker.view.ImagePickerContract
import com.lorderel.tnatan.videorecapturemodule.chooser.VideosFragment

/**
 * Reads the phone's videos from MediaStore into the fragment's photoList, grouped into albums by
 * folder, and hands the albums to the fragment's listener on the main thread.
 */
class VideosPresenterImpl(private val pView: ImagePickerContract) {

    fun getPhoneAlbums() {
        // The contract must be a VideosFragment, or this cast throws.
        val fragment = pView as VideosFragment
        // A linked map keeps the albums in the order their newest video was met.
        val albums = LinkedHashMap<Int, GalleryAlbums>()
        val videos = ArrayList<GalleryData>()
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION
        )
        try {
            fragment.ctx.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows without a file path are skipped.
                    val path = cursor.getString(1) ?: continue
                    val albumName = cursor.getString(3) ?: ""
                    val video = GalleryData(cursor.getInt(0), albumName, path, cursor.getInt(4))
                    videos.add(video)
                    // The first video met in a bucket, which is its newest, becomes the album's
                    // cover. Its album name becomes the album's name.
                    albums.getOrPut(cursor.getInt(2)) { GalleryAlbums(cursor.getInt(2), albumName, path) }
                        .albumPhotos.add(video)
                }
            }
        } catch (e: RuntimeException) {
            // Only a RuntimeException from the query is caught. The fragment is told on the main
            // thread, and photoList keeps its old contents.
            Handler(Looper.getMainLooper()).post { fragment.listener.onError() }
            return
        }
        // The list swap and the callback run in the same main-thread task.
        Handler(Looper.getMainLooper()).post {
            fragment.photoList.clear()
            fragment.photoList.addAll(videos)
            fragment.listener.onComplete(ArrayList(albums.values))
        }
    }
}
