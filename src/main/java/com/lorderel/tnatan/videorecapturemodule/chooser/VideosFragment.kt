/*
 * Lists the device's videos in a three-column grid once storage read and write permissions are
 * granted, lets the user gather picks in a PickedLayout tray, and lets them switch albums from a
 * dropdown list. onViewCreated either shows the permission frame or calls initGalleryViews, which
 * reads preselected ids from the arguments and starts galleryOperation. That method builds an
 * OnPhoneImagesObtained listener on a background thread, then asks VideosPresenterImpl for albums.
 * On completion the albums are sorted, an "All Videos" album backed by photoList goes first, and
 * the UI thread installs the grid and album adapters. Later selections arrive through ItemListener
 * callbacks, EventBus TCVideoFileInfo events and updateSelectedPhotos, and each of these adds to
 * or removes from pickedLayout.
 */
package com.lorderel.tnatan.videorecapturemodule.chooser

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qcloud.ugckit.module.picker.data.ItemView
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo
import com.tencent.qcloud.ugckit.module.picker.view.PickedLayout
import com.lorderel.tnatan.GalleryPicker.model.GalleryAlbums
import com.lorderel.tnatan.GalleryPicker.model.GalleryData
import com.lorderel.tnatan.GalleryPicker.presenter.VideosPresenterImpl
import com.lorderel.tnatan.GalleryPicker.utils.MLog
import com.lorderel.tnatan.GalleryPicker.utils.RunOnUiThread
import com.lorderel.tnatan.GalleryPicker.utils.font.FontsConstants
import com.lorderel.tnatan.GalleryPicker.utils.font.FontsManager
import com.lorderel.tnatan.GalleryPicker.view.ImagePickerContract
import com.lorderel.tnatan.GalleryPicker.view.OnPhoneImagesObtained
import com.lorderel.tnatan.GalleryPicker.view.adapters.AlbumAdapter
import com.lorderel.tnatan.GalleryPicker.view.adapters.ImageGridAdapter
import com.lorderel.tnatan.GalleryPicker.view.adapters.ItemListener
import com.lorderel.tnatan.GalleryPicker.view.adapters.VideoGridAdapter
import com.lorderel.tnatan.R
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_media.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

class VideosFragment : Fragment(), ImagePickerContract, ItemListener, ItemView.OnDeleteListener {


    /**
     * Set in onCreateView from the inflater's context, so the font, layout-manager and animation
     * calls that use it must run after onCreateView.
     */
    lateinit var ctx: Context
    /**
     * Created in initGalleryViews but attached to imageGrid only later, on the UI thread, after
     * the albums arrive.
     */
    lateinit var glm: GridLayoutManager
    /**
     * Assigned inside galleryOperation's background block before getPhoneAlbums is started.
     */
    lateinit var listener : OnPhoneImagesObtained

    /**
     * Backs both the grid adapter and the "All Videos" album; the isSelected and enabled flags of
     * its entries are rewritten by onComplete and updateSelectedPhotos.
     */
    var photoList = ArrayList<GalleryData>()
    var albumList = ArrayList<GalleryAlbums>()
    /**
     * Ids to mark as selected; filled from the "photoids" argument and matched against photoList
     * ids in onComplete.
     */
    var photoids = ArrayList<Int>()

    val imagePickerPresenter = VideosPresenterImpl(this)

    /**
     * Request code that onRequestPermissionsResult matches to recognise this fragment's own
     * permission request.
     */
    private val PERMISSIONS_READ_WRITE = 123;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = inflater.context

        return inflater.inflate(R.layout.fragment_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        allowAccessButton.setOutlineProvider(ViewOutlineProvider.BACKGROUND)

        imageGrid.setPopUpTypeface(FontsManager(ctx).getTypeface(FontsConstants.MULI_SEMIBOLD))

        albumselection.setText("All Videos")

        // Both permissions must already be granted; otherwise the access frame stays visible until
        // the user taps allowAccessButton.
        if (isReadWritePermitted()) {
            initGalleryViews()
        }
        else {
            allowAccessFrame.visibility = View.VISIBLE
        }

        //register eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // getSelectItems(0) returning null means there is nothing to pass on; the cast requires
        // the host activity to be a PickerActivity.
        pickedLayout.setOnNextStepListener(object: PickedLayout.OnNextStepListener {
            override fun onNextStep() {
                val selectItems = pickedLayout.getSelectItems(0)
                if (selectItems != null) {
                    (activity as PickerActivity).startVideoActivity(selectItems)
                }
            }
        })

        // Takes the tray item at pos and removes it from the grid's VideoGridAdapter, so the grid
        // adapter must already be installed by initRecyclerViews.
        pickedLayout.setOnDeleteListener(object: ItemView.OnDeleteListener {
            override fun onDelete(pos: Int) {
                val video = pickedLayout.mTCVideoFileInfoList.get(pos)
                val mpresenter  = imageGrid.adapter as VideoGridAdapter
                mpresenter.deleteItem(video)
            }
        })

        // Loads the gallery if access is already granted; otherwise requests it, and the answer
        // arrives in onRequestPermissionsResult.
        allowAccessButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (isReadWritePermitted()) {
                    initGalleryViews()
                }
                else {
                    checkReadWritePermission()
                }
            }
        })

        allowAccessButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (isReadWritePermitted()) {
                    initGalleryViews()
                }
                else {
                    checkReadWritePermission()
                }

                if (isReadWritePermitted()) {
                    initGalleryViews()
                }
                else {
                    checkReadWritePermission()
                }
            }
        })

        backFrame.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })

        galleryIllusTitle.setTypeface(FontsManager(ctx).getTypeface(FontsConstants.MULI_SEMIBOLD))
        galleryIllusContent.setTypeface(FontsManager(ctx).getTypeface(FontsConstants.MULI_REGULAR))
        allowAccessButton.setTypeface(FontsManager(ctx).getTypeface(FontsConstants.MULI_SEMIBOLD))
    }

    
    fun initGalleryViews() {
        allowAccessFrame.visibility = View.GONE

        glm = GridLayoutManager(ctx, 3)
        imageGrid.setItemAnimator(null)

        // With null arguments photoids keeps its current value; with arguments but no "photoids"
        // key it becomes empty.
        arguments?.let {
            photoids = if (it.containsKey("photoids")) {
                it.getIntegerArrayList("photoids") as ArrayList<Int>
            } else {
                ArrayList<Int>()
            }
        }

        galleryOperation()
    }

    /**
     * albumList is replaced with a fresh list on each call, so repeated loads do not stack albums
     * from earlier runs.
     */
    override fun galleryOperation() {
        doAsync {
            albumList = ArrayList<GalleryAlbums>()
            listener = object : OnPhoneImagesObtained {
                override fun onComplete(albums: ArrayList<GalleryAlbums>) {
                    // Sorts the presenter's albums by name in place before copying them, so the
                    // user albums appear alphabetically after "All Videos".
                    albums.sortBy { ga -> ga.name }
                    albums.forEach {
                        albumList.add(it)
                    }
                    // The album with id 0 shares the photoList instance itself, so the sort on the
                    // next line also reorders this album.
                    albumList.add(0, GalleryAlbums(0, "All Videos", null, photoList))

                    // Newest first by file modification time; File.lastModified returns 0 for a
                    // missing file, so such entries sort last.
                    photoList.sortByDescending { photoList -> File(photoList.photoUri).lastModified() }
                    // Each id is checked against every file; for example ids [5, 5] and files with
                    // ids 4 and 5 mark only file 5, and the duplicate id changes nothing.
                    for (photoId in photoids) {
                        for (file in photoList) {
                            if (photoId == file.id) {
                                file.isSelected = true
                            }
                        }
                    }

                    // View changes must run on the main thread, and this callback may be invoked
                    // from a background thread.
                    RunOnUiThread(ctx).safely {
                        // The tray is shown only when at least one video was found.
                        if (photoList.size > 0)
                            pickedLayout.visibility = View.VISIBLE
                        else
                            pickedLayout.visibility = View.GONE

                        imageGrid.layoutManager = glm

                        initRecyclerViews()
                        albumselection.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                toggleDropdown()
                            }
                        })
                        dropdownframe.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                toggleDropdown()
                            }
                        })
                    }
                }

                override fun onError() {
                    MLog.e("CURSOR", "FAILED")
                }
            }

            // Starts the album query on a second background task, after listener has been
            // assigned.
            doAsync {
                getPhoneAlbums(ctx, listener)
            }
        }
    }

    /**
     * The album list starts with an empty adapter, which toggleDropdown reads as the collapsed
     * state. The grid is keyed by albumList[0], the "All Videos" album that onComplete inserts
     * before calling this method.
     */
    override fun initRecyclerViews() {
        albumsrecyclerview.layoutManager= LinearLayoutManager(ctx)
        albumsrecyclerview.adapter = AlbumAdapter(ArrayList<GalleryAlbums>(), this, pickedLayout)

        imageGrid.adapter = VideoGridAdapter(photoList, albumList.get(0).id)

        val presenter = imageGrid.adapter as VideoGridAdapter

        presenter.setPickedLayout(pickedLayout)
        presenter.setItemListener(this)
    }

    /**
     * The expanded or collapsed state is read from whether the current album adapter is empty.
     * Expanding shows every album and slides the tray away; collapsing installs an empty adapter
     * and slides the tray back up.
     */
    override fun toggleDropdown() {
        dropdown.animate().rotationBy(0.toFloat()).setDuration(300).setInterpolator(LinearInterpolator()).start()
        if ((albumsrecyclerview.adapter as AlbumAdapter).malbumList.size == 0) {//expand
            albumsrecyclerview.adapter = AlbumAdapter(albumList, this, pickedLayout)
            dropdown.setImageResource(R.drawable.ic_dropdown_rotate)

            // Any failure to load or start the animation is swallowed, and the tray is still
            // hidden below.
            try {
                pickedLayout.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slide_down))
            }
            catch (ex: Exception) {

            }

            pickedLayout.visibility = View.GONE
        }
        else {//hide
            albumsrecyclerview.adapter = AlbumAdapter(ArrayList<GalleryAlbums>(), this, pickedLayout)
            dropdown.setImageResource(R.drawable.ic_dropdown)

            pickedLayout.visibility = View.VISIBLE

            pickedLayout.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.slide_up))
        }
    }

    /**
     * Delegates to the presenter, which is not passed the context or listener arguments.
     */
    override fun getPhoneAlbums(context: Context, listener: OnPhoneImagesObtained) {
        imagePickerPresenter.getPhoneAlbums()
    }

    override fun updateTitle(galleryAlbums: GalleryAlbums) {
        albumselection.setText(galleryAlbums.name)
    }

    /**
     * The tray is hidden while selectedlist has entries and shown when it is empty.
     */
    override fun updateSelectedPhotos(selectedlist: ArrayList<GalleryData>) {
        if (selectedlist.size > 0) {
            pickedLayout.visibility = View.GONE
        }
        else {
            pickedLayout.visibility = View.VISIBLE
        }

        // The whole photoList is walked once; a file is selected and enabled when any selected
        // entry has its id.
        for (g in photoList) {
            // A new TCVideoFileInfo is built from the entry on every pass, for both the add case
            // and the delete case.
            val iv = TCVideoFileInfo(g.id, g.photoUri, g.albumName, g.photoUri, g.duration)
            g.isSelected = selectedlist.any { s -> s.id == g.id }
            if (g.isSelected) {
                pickedLayout.addItem(iv)
            } else {
                pickedLayout.deleteItem(iv)
            }
            // enabled follows isSelected; for example, with photoList ids 1, 2 and 3 and
            // selectedlist holding only id 2, entry 2 is added and enabled, while entries 1 and 3
            // are deleted from the tray and disabled.
            g.enabled = g.isSelected
        }
    }

    /**
     * Delivered on the main thread; a null view means the synthetic view references are
     * unavailable, so the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(fileInfo: TCVideoFileInfo) {
        if (view == null) return
        pickedLayout.addItem(fileInfo)
    }

    /**
     * The request only starts the system dialog, so true is returned whatever the user later
     * decides.
     */
    fun checkReadWritePermission(): Boolean {

        requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSIONS_READ_WRITE)

        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_READ_WRITE) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order of
            // the request array.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initGalleryViews()
            } else {
                allowAccessFrame.visibility = View.VISIBLE
            }
        }

    }

    private fun isReadWritePermitted(): Boolean {
        // A null context makes each comparison false, so the method then reports no permission.
        if (context?.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && context?.checkCallingOrSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        return false
    }

    /**
     * Adds the item the grid reports to the tray, then logs its name and path.
     */
    override fun onAdd(fileInfo: TCVideoFileInfo) {
        Log.d("zzz", fileInfo.fileName)
        pickedLayout.addItem(fileInfo)

        val path = fileInfo.filePath
        println(path)
    }

    override fun onDelete(fileInfo: TCVideoFileInfo) {
    }

    /**
     * Looks up the tray item at position and asks the grid adapter, cast as ImageGridAdapter, to
     * delete it.
     */
    override fun onDelete(position: Int) {
        val video = pickedLayout.mTCVideoFileInfoList.get(position)
        val mpresenter  = imageGrid.adapter as ImageGridAdapter
        mpresenter.deleteItem(video)
    }

    /**
     * Paired with the registration in onViewCreated; the isRegistered guards keep repeated view
     * creation from registering the fragment twice, which EventBus rejects.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
