/*
 * Binds a list of Games into RecyclerView rows, each showing a title and an image. Tapping a row
 * logs an analytics event with the game's name and then starts CustomWebView. The game's URL and
 * Orientation go in as the URL and UI_MODE extras that CustomWebView reads. A Custom Tabs intent
 * with fade exit animations and no title is also built at construction.
 */
package com.lorderel.tnatan.Games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.picasso.Picasso
import com.lorderel.tnatan.R

class GameListAdapter(
    var context: Context, var gamesList: ArrayList<Games>
) : RecyclerView.Adapter<GameListAdapter.ViewHolder>() {

    var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    var builder = CustomTabsIntent.Builder()
    var customTabsIntent: CustomTabsIntent

    /**
     * The options are set on the builder before build() so that the built intent includes them.
     */
    init {
        builder.setExitAnimations(
            context,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        builder.setShowTitle(false)
        customTabsIntent = builder.build()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_games_recyclerview, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindItems(gamesList[position])
        // Picasso loads the 600x492 image asynchronously, and rebinding a recycled holder replaces
        // the earlier request for that ImageView.
        Picasso.get().load(gamesList[position]._600x492).into(holder.gameImage)
        // The listener captures position at bind time, so a tap reads the list entry at that
        // index.
        holder.gameLayout.setOnClickListener {
            val args = Bundle()
            args.putString("openGame", gamesList[position].Name)
            mFirebaseAnalytics.logEvent("eventPlayingGame", args)
            val intent = Intent(context, CustomWebView::class.java)
            intent.putExtra("URL",gamesList[position].URL)
            intent.putExtra("UI_MODE",gamesList[position].Orientation)
            context.startActivity(intent)

        }
    }


    override fun getItemCount(): Int {
        return gamesList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val gameTitle = itemView.findViewById(R.id.gameTitle) as TextView
        val gameImage = itemView.findViewById(R.id.gameImage) as ImageView
        val gameLayout = itemView.findViewById(R.id.games_layout) as ConstraintLayout

        fun bindItems(gameModel: Games) {
            gameTitle.text = gameModel.Name
        }
    }

}
