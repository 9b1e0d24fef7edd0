/*
 * Shows a grid of games and a carousel of up to five images, both filled from a JSON array of
 * Games that the launching intent passes under "gameList". onCreate wires the grid adapter to
 * gamesList before parsing, so loadData can append into that same list and then notify the
 * adapter. The carousel is set up afterwards, once loadData has filled sampleImages, because its
 * page count is read once from that list's size. Tapping a carousel page opens CustomWebView with
 * that game's URL and orientation, and every resume logs a select-content analytics event.
 */
package com.lorderel.tnatan.Games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.ImageClickListener
import com.synnapps.carouselview.ImageListener
import com.lorderel.tnatan.R
import com.lorderel.tnatan.utils.LogHelper
import kotlinx.android.synthetic.main.activity_games.*
import java.io.IOException
import java.util.Random

class GamesActivity : AppCompatActivity() {

    private var mFirebaseAnalytics: FirebaseAnalytics?=null

     var TAG:String=GamesActivity::class.java.simpleName


     lateinit var list:GamesModel

    lateinit var context: Context

    /**
     * Shared with GameListAdapter by reference, so loadData appends into it rather than replacing
     * it.
     */
    var gamesList = arrayListOf<Games>()

    /**
     * Holds up to five random picks from the parsed games, and its size becomes the carousel page
     * count.
     */
    var sampleImages = arrayListOf<Games>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_games)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setToolbar()
        // Must run before getData so the adapter already exists when loadData notifies it.
        setAdapter()
        getData()

        bt_back.setOnClickListener {
            finish()
        }

        bt_watch_videos.setOnClickListener {
            finish()
        }

        context = this
        // Runs after getData so sampleImages is already filled when pageCount is read from it.
        setUpCorousel()
    }

    private fun getData() {
        val data = intent.getStringExtra("gameList")
        LogHelper.d("GameActivity", data)
        loadData(data)
    }

    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Screen")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "GameScreen")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity")
        mFirebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }
    private fun setToolbar() {
        setSupportActionBar(toolbar2)
    }

    private fun setUpCorousel() {
        carouselView.pageCount = sampleImages.size
        carouselView.setImageListener (imageListener)
        carouselView.setImageClickListener(object : ImageClickListener {
            override fun onClick(position: Int) {
                val intent = Intent(this@GamesActivity, CustomWebView::class.java)
                intent.putExtra("URL",sampleImages[position].URL)
                intent.putExtra("UI_MODE",sampleImages[position].Orientation)
                startActivity(intent)
            }
        })
    }

    /**
     * For each carousel position, Picasso fetches that game's _1024x500 image into the page's
     * ImageView.
     */
    var imageListener: ImageListener = object : ImageListener {
        override fun setImageForPosition(
            position: Int,
            imageView: ImageView
        ) {
            imageView.let {
                Picasso.get().load(sampleImages[position]._1024x500).into(
                    it
                )
            }
        }
    }

    /**
     * Reads the whole raw resource gamedata as text, and returns null when the read throws
     * IOException.
     */
    fun getJsonDataFromAsset(context: Context): String? {
        val jsonString: String
        try {
            jsonString = context.resources.openRawResource(R.raw.gamedata).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return jsonString
    }


    private fun loadData(jsonFileString:String?) {

        LogHelper.i("data",jsonFileString)
        val gson = Gson()

       // Gson maps the JSON array straight to an array of Games, which feeds both the carousel
       // picks and the grid.
       val data: Array<Games> = gson.fromJson(jsonFileString, Array<Games>::class.java)
        val dataList = data.asList()
        val rand = Random()

        // pick five random games for the carousel
        for (i in 0..4) {
            // Draws with replacement, so one game can fill several of the five slots. An empty
            // list leaves the carousel with no pages.
            if (dataList.isEmpty()) break
            val randomValue = rand.nextInt(dataList.size)
            sampleImages.add(dataList[randomValue])
        }

        try {
            Log.e("data size", dataList.size.toString())
            gamesList.addAll(dataList)
            // The check skips notifying when the RecyclerView has no adapter; since setAdapter
            // runs first, one is set here.
            if (rv_games.adapter != null) {
                rv_games.adapter!!.notifyDataSetChanged()
            }
        }catch (ex:Exception){

        }
    }

    private fun setAdapter() {
        val space = resources.getDimension(R.dimen._12sdp).toInt()
        if (rv_games != null) {
            // Lays the games out in four columns, scrolling vertically and not reversed.
            rv_games.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
            rv_games.adapter = GameListAdapter(this, gamesList)
        }

    }
}
