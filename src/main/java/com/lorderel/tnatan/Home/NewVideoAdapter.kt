/*
 * Binds a mixed list of feed items to RecyclerView rows, where every row inflates one layout
 * holding both a creator-video view and a sponsored-video view, and binding shows one of them and
 * hides the other based on the item's runtime type. onBindViewHolder registers the item's video
 * with the PreloadManager singleton and fills captions, counts, sound info and follow state.
 * onViewDetachedFromWindow removes that preload task when the row leaves the window. Taps inside a
 * row are forwarded by adapter position to a HomeScreenClickListener, while sponsor taps go to an
 * AdClickListener and then open the sponsor link. setFromFollowingPage is read at bind time, so it
 * must be called before rows are bound to affect them.
 */
package com.lorderel.tnatan.Home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.button.MaterialButton
import com.luseen.autolinklibrary.AutoLinkMode
import com.luseen.autolinklibrary.AutoLinkOnClickListener
import com.luseen.autolinklibrary.AutoLinkTextView
import com.lorderel.tnatan.Home.widget.TnatanView
import com.lorderel.tnatan.Home.widget.VideoAdView
import com.lorderel.tnatan.R
import com.lorderel.tnatan.models.VideoAdResponse.VideoAdModel
import com.lorderel.tnatan.models.response.Content
import com.lorderel.tnatan.models.response.Sound
import com.lorderel.tnatan.utils.CheckNullable
import com.lorderel.tnatan.utils.CommonHelper
import com.lorderel.tnatan.utils.GlideUtils
import com.lorderel.tnatan.utils.MySharedPreferences
import com.lorderel.tnatan.utils.cache.PreloadManager

/**
 * Items are held as Any: VideoAdModel.Msg items get view type 0 and the sponsored view, Content
 * items the creator view, and any other type binds nothing. A null list yields zero items.
 */
class NewVideoAdapter(private val mVideoBeans: List<Any>?, val mListener: HomeScreenClickListener?) :
    RecyclerView.Adapter<NewVideoAdapter.ViewHolder>() {
    private var x1 = 0f
    private var x2 = 0f
    /**
     * Overwritten with the bound row's context on every bind and read later by click listeners and
     * ViewHolder.updateLikedStatus; touching it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Shared by all rows: holds whichever info-button animation was loaded most recently,
     * including those reloaded by the end listener.
     */
    lateinit var animation: Animation
    /**
     * When null, a sponsor tap still opens the link but reports nothing.
     */
    private var adClickListener: AdClickListener? = null
    /**
     * When true, updateFollowButton hides the follow button for every bound row, whatever the
     * following state.
     */
    private var fromFollowingPage = false

    fun setAdClickListener(adClickListener: AdClickListener?) {
        this.adClickListener = adClickListener
    }

    /**
     * Rows bound before this call keep their current follow-button visibility until they are
     * rebound.
     */
    fun setFromFollowingPage(fromFollowingPage: Boolean) {
        this.fromFollowingPage = fromFollowingPage
    }

    /**
     * Both view types inflate the same layout, so any recycled row can show either kind of item;
     * only the visibility of its two child views changes in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View
        return if (viewType == 1) {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_layout, parent, false)
            ViewHolder(itemView, viewType)
        } else {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_layout, parent, false)
            ViewHolder(itemView, viewType)
        }
    }

    /**
     * Dispatches on the item's runtime type and records the bind position in the holder for the
     * later detach cleanup.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        context = holder.itemView.context
        // Stored so onViewDetachedFromWindow can tell what kind of item this row last showed.
        holder.mPosition = position
        if (mVideoBeans?.get(position) is VideoAdModel.Msg) {
            val msg = mVideoBeans!![position] as VideoAdModel.Msg
            // The preload is keyed by the video value and this position; the matching removal
            // happens on detach.
            if (msg.video != null) {
                PreloadManager.getInstance(context)
                    .addPreloadTask(msg.video, position)
            }
            // Without buttonText no listener is set here, so the button keeps whatever listener
            // the holder already had.
            if (msg.buttonText != null) {
                holder.videoAdView.knowMoreButton
                    .setOnClickListener(object : View.OnClickListener {
                        // Reports the position captured at bind time, not the current adapter
                        // position, then opens sponsorLink with ACTION_VIEW.
                        override fun onClick(view: View) {
                            adClickListener?.onAdClick(position)
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(msg.sponsorLink))
                            context.startActivity(intent)
                        }
                    })
            }
            // A failure while setting the caption is swallowed, so the rest of the ad bind still
            // runs.
            try {
                if (msg.productCaption != null) {
                    holder.productCaptionTv.setText(msg.productCaption)
                }
            } catch (e: Exception) {
            }
            try {
                if (msg.couponCode != null) {
                    // couponCode is run through CommonHelper.fromHtml and shown in the product
                    // description view.
                    holder.producDescriptionTv.setText(
                        CommonHelper.fromHtml(
                            msg.couponCode
                        )
                    )
                }
            } catch (e: Exception) {
            }
            // Both views live in the same row; hiding the creator view keeps a recycled row from
            // showing stale creator data.
            holder.mTnatanView.setVisibility(View.GONE)
            holder.videoAdView.setVisibility(View.VISIBLE)
        } else if (mVideoBeans?.get(position) is Content) {
            val videoContent = mVideoBeans!![position] as Content
            if (videoContent == null) {
                return
            }
            if (videoContent.getVideo() != null) {
                PreloadManager.getInstance(context)
                    .addPreloadTask(videoContent.getVideo(), position)
            }
            // The username is shown with an '@' prefix, e.g. "alex" shows as "@alex".
            holder.usernameTV.setText("@" + videoContent.getUserInfo().getUsername())
            CommonHelper.handleVerifiedUser(videoContent.getUserInfo().isVerified, holder.verifiedIV)
            val soundInfo: Sound = videoContent.getSound()
            // Null, empty and the literal text "null" all count as missing. Example: sound name
            // "null" with first name "A" and last name "B" shows "original sound - A B".
            if (soundInfo.getSoundName() != null && soundInfo.getSoundName() != "" && soundInfo.getSoundName() != "null") {
                holder.soundNameTV.setText(soundInfo.getSoundName())
            } else {
                holder.soundNameTV.setText("original sound - " + videoContent.getUserInfo().getFirstName() + " " + videoContent.getUserInfo().getLastName())
            }
            // TextView only scrolls a marquee ellipsize while selected, so the view is marked
            // selected.
            holder.soundNameTV.setSelected(true)
            // The trimmed text only decides whether the description view is visible; the untrimmed
            // description is what setAutoLinkText receives further down.
            val description =
                CheckNullable.checkNullable(videoContent.getDescription()).trim { it <= ' ' }
            if (description.length == 0) {
                holder.descriptionTV.setVisibility(View.GONE)
            } else {
                holder.descriptionTV.setVisibility(View.VISIBLE)
            }
            GlideUtils.loadImage(
                context,
                videoContent.getUserInfo().getProfilePic(),
                holder.userPic,
                R.drawable.profile_image_placeholder
            )
            // Each count passes through CheckNullable and string concatenation before the holder
            // formats it; updateViewCount has an empty body, so the view count shows nowhere.
            val count = videoContent.getCount()
            holder.updateViewCount("" + CheckNullable.checkNullable(count.view))
            holder.updateShareCount("" + CheckNullable.checkNullable(count.shareCount))
            holder.updateCommentCount("" + CheckNullable.checkNullable(count.videoCommentCount))
            holder.updateLikeCount("" + CheckNullable.checkNullable(count.likeCount))
            // Only the string "1" counts as liked; any other value shows the empty heart.
            holder.updateLikedStatus("" + CheckNullable.checkNullable(videoContent.getLiked()))
            // The button is hidden first, and updateFollowButton then decides whether to show it
            // again.
            holder.followBtn.setVisibility(View.GONE)
            // The item's fb id is compared with the stored "u_id" so the follow button never
            // appears on the viewer's own videos.
            holder.updateFollowButton(videoContent.getIsFollowing(), videoContent.getFbId())
            holder.descriptionTV.setAutoLinkText(videoContent.getDescription())
            val audioPath = videoContent.getSound().getAudioPath()
            // INVISIBLE keeps the icon's space in the layout; the rotating icon appears only when
            // an AAC path exists.
            if (TextUtils.isEmpty(audioPath.getAac())) {
                holder.useSoundIV.setVisibility(View.INVISIBLE)
            } else {
                holder.useSoundIV.setVisibility(View.VISIBLE)
                val animation = AnimationUtils.loadAnimation(
                    context, R.anim.d_clockwise_rotation
                )
                holder.useSoundIV.startAnimation(animation)
            }
            // At click time the listener looks up the item by the holder's current adapter
            // position, not by the bind-time position, and opens its info value as a URL.
            holder.mTnatanView.infoButton
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val content = mVideoBeans!![holder.adapterPosition] as Content
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(content.getInfo()))
                        context.startActivity(browserIntent)
                    }
                })
            // A null or empty info value hides the button; otherwise it shows and loops its
            // attention animation.
            if (videoContent.getInfo() != null) {
                if (TextUtils.isEmpty(videoContent.getInfo())) {
                    holder.mTnatanView.infoButton.setVisibility(View.GONE)
                } else {
                    holder.mTnatanView.infoButton.setVisibility(View.VISIBLE)
                    // The loaded animation goes into the shared adapter field, so other rows' end
                    // listeners can replace it later.
                    animation = AnimationUtils.loadAnimation(context, R.anim.i_animator)
                    holder.mTnatanView.infoButton.setAnimation(animation)
                    // Reload and restart the animation each time it ends so it keeps looping
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(arg0: Animation) {}
                        override fun onAnimationRepeat(arg0: Animation) {}
                        // Each round loads a fresh i_animator animation and attaches this same
                        // listener to it, so one listener drives every repeat.
                        override fun onAnimationEnd(arg0: Animation) {
                            animation = AnimationUtils.loadAnimation(
                                context,
                                R.anim.i_animator
                            )
                            animation.setAnimationListener(this)
                            holder.mTnatanView.infoButton.startAnimation(animation)
                        }
                    })
                    holder.mTnatanView.infoButton.startAnimation(animation)
                }
            } else {
                holder.mTnatanView.infoButton.setVisibility(View.GONE)
            }
            // Mirror of the ad branch: show the creator view and hide the sponsored one.
            holder.mTnatanView.setVisibility(View.VISIBLE)
            holder.videoAdView.setVisibility(View.GONE)
        }
    }

    /**
     * Removes the preload task of the row's item. The type check uses the bind-time position, but
     * the item is read at adapterPosition. Any exception, such as an out-of-range index when the
     * holder has no adapter position, is printed and swallowed.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        try {
            val videocontent = mVideoBeans!![holder.mPosition]
            if (videocontent is Content) {
                val content = mVideoBeans[holder.adapterPosition] as Content
                PreloadManager.getInstance(holder.itemView.context)
                    .removePreloadTask(content.video)
            } else if (videocontent is UnifiedNativeAd) {
                val ad = mVideoBeans[holder.adapterPosition] as UnifiedNativeAd
                PreloadManager.getInstance(holder.itemView.context)
                    .removePreloadTask(ad.body)
            } else {
                val msg = mVideoBeans[holder.adapterPosition] as VideoAdModel.Msg
                PreloadManager.getInstance(holder.itemView.context)
                    .removePreloadTask(msg.video)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list would throw here, but getItemCount then returns 0, so RecyclerView never asks.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mVideoBeans!![position]) {
            is VideoAdModel.Msg -> 0
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return if (mVideoBeans != null) mVideoBeans.size else 0
    }

    /**
     * Sets headline, body and call-to-action text. Each optional asset (icon, price, store, star
     * rating, advertiser) is made INVISIBLE when null, or filled and shown otherwise, and the ad
     * object is then attached to the view.
     */
    private fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        (adView.headlineView as TextView).text = nativeAd.headline
        (adView.bodyView as TextView).text = nativeAd.body
        (adView.callToActionView as Button).text = nativeAd.callToAction
        val icon: NativeAd.Image? = nativeAd.icon
        nativeAd.videoController.hasVideoContent()
        if (icon == null) {
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
    }

    /**
     * Looks up the ad view, the creator view and their children once at construction. Click
     * listeners forward the holder's adapter position, which RecyclerView reports as NO_POSITION
     * (-1) while the row is not bound to an item.
     */
    inner class ViewHolder(itemView: View, viewtype: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var ad_media: MediaView
        lateinit var ad_media_image: ImageView
        lateinit var ad_stars: RatingBar
        lateinit var ad_call_to_action: Button
        lateinit var ad_price: TextView
        lateinit var ad_store: TextView
        lateinit var ad_advertiser: TextView
        lateinit var ad_headline: TextView
        lateinit var ad_body: TextView
        lateinit var ad_icon: ImageView
        lateinit var know_more_btn: ReadMoreTextView
        lateinit var mThumb: ImageView
        lateinit var mTnatanView: TnatanView

        lateinit var verifiedIV: ImageView
        lateinit var usernameTV: TextView
        lateinit var descriptionTV: AutoLinkTextView
        lateinit var soundNameTV: TextView
        lateinit var userPic: ImageView
        lateinit var likeLayout: LinearLayout
        lateinit var commentLayout: LinearLayout
        lateinit var sharedLayout: LinearLayout
        lateinit var likeIV: ImageView
        lateinit var likeTV: TextView
        lateinit var commentTV: TextView
        lateinit var shareCountTV: TextView
        lateinit var useSoundIV: ImageView
        lateinit var followBtn: TextView
        lateinit var mPlayerContainer: FrameLayout
        lateinit var videoAdView: VideoAdView
        lateinit var producDescriptionTv: ReadMoreTextView
        lateinit var productCaptionTv: ReadMoreTextView
        /**
         * Position from the last bind, read by the adapter's detach handling.
         */
        @JvmField var mPosition = 0

        /**
         * CommonHelper formats the count string and writes it straight into the like text view.
         */
        fun updateLikeCount(like_count: String) {
            CommonHelper.getFormattedCountMetrics(like_count, likeTV)
        }

        fun updateCommentCount(video_comment_count: String) {
            CommonHelper.getFormattedCountMetrics(video_comment_count, commentTV)
        }

        fun updateShareCount(share_count: String) {
            CommonHelper.getFormattedCountMetrics(share_count, shareCountTV)
        }

        fun updateViewCount(view_count: String) {
        }

        /**
         * Uses the adapter's shared context, which holds the context of the most recently bound
         * row.
         */
        fun updateLikedStatus(liked: String) {
            if (liked == "1") {
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.like_animation)
                likeIV.setAnimation(animation)
                animation.start()
                likeIV.setImageDrawable(context.resources.getDrawable(R.drawable.ic_like_fill))
            } else {
                likeIV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_like))
            }
        }

        /**
         * Checks run in order: following-page mode hides the button, then the viewer's own id
         * hides it, and only then does the follow flag decide. Example: fb_id equal to the stored
         * u_id hides the button even when isFollowing is "0".
         */
        fun updateFollowButton(isFollowing: String?, fb_id: String) {
            if (fromFollowingPage) {
                followBtn!!.visibility = View.GONE
                return
            }
            val currentUserID = MySharedPreferences.getInstance().getString("u_id", "")
            if (fb_id == currentUserID) {
                followBtn!!.visibility = View.GONE
                return
            }
            if (isFollowing == null || isFollowing == "0") {
                followBtn!!.visibility = View.VISIBLE
            } else {
                followBtn!!.visibility = View.GONE
            }
        }

        /**
         * Same as the overload above, but without the own-user check, so a null or "0" flag shows
         * the button even on the viewer's own video.
         */
        fun updateFollowButton(isFollowing: String?) {
            if (fromFollowingPage) {
                followBtn!!.visibility = View.GONE
                return
            }
            if (isFollowing == null || isFollowing == "0") {
                followBtn!!.visibility = View.VISIBLE
            } else {
                followBtn!!.visibility = View.GONE
            }
        }

        /**
         * Lookups go through the child views, so IDs only need to be unique inside those subtrees.
         */
        init {
            videoAdView = itemView.findViewById(R.id.video_ad_view)
            producDescriptionTv = videoAdView.findViewById(R.id.producDescriptionTv)
            productCaptionTv = videoAdView.findViewById(R.id.productCaptionTv)
            mTnatanView = itemView.findViewById(R.id.tiktok_View)
            mThumb = mTnatanView.findViewById(R.id.iv_thumb)
            verifiedIV = mTnatanView.findViewById(R.id.varified_btn)
            usernameTV = mTnatanView.findViewById(R.id.usernameTV)
            descriptionTV = mTnatanView.findViewById(R.id.descriptionTV)
            soundNameTV = mTnatanView.findViewById(R.id.soundNameTV)
            userPic = mTnatanView.findViewById(R.id.userPic)
            likeLayout = mTnatanView.findViewById(R.id.likeLayout)
            commentLayout = mTnatanView.findViewById(R.id.commentLayout)
            sharedLayout = mTnatanView.findViewById(R.id.sharedLayout)
            likeIV = mTnatanView.findViewById(R.id.likeImage)
            likeTV = mTnatanView.findViewById(R.id.likeTV)
            commentTV = mTnatanView.findViewById(R.id.commentTV)
            shareCountTV = mTnatanView.findViewById(R.id.shareCountTv)
            useSoundIV = mTnatanView.findViewById(R.id.useSoundIV)
            followBtn = mTnatanView.findViewById(R.id.followBtn)
            mPlayerContainer = itemView.findViewById(R.id.container)
            // Lets code holding only the row view get back to its holder.
            itemView.tag = this
            // The username and the profile picture both trigger the same callback.
            usernameTV.setOnClickListener { if (mListener != null) mListener.onUsernameClicked(adapterPosition) }
            userPic.setOnClickListener { if (mListener != null) mListener.onUsernameClicked(adapterPosition) }
            commentLayout.setOnClickListener { if (mListener != null) mListener.onCommentClicked(adapterPosition) }
            sharedLayout.setOnClickListener { if (mListener != null) mListener.onShareClicked(adapterPosition) }
            likeLayout.setOnClickListener { if (mListener != null) mListener.onLikeClicked(adapterPosition) }
            useSoundIV.setOnClickListener { if (mListener != null) mListener.onUseSoundClicked(adapterPosition) }
            followBtn.setOnClickListener { if (mListener != null) mListener.onFollowClicked(adapterPosition) }
            // Hashtags and mentions are drawn in yellow, and a tap passes the tapped text to the
            // matching listener callback.
            descriptionTV.setMentionModeColor(Color.YELLOW)
            descriptionTV.setHashtagModeColor(Color.YELLOW)
            descriptionTV.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_MENTION)
            descriptionTV.setAutoLinkOnClickListener(object : AutoLinkOnClickListener {
                override fun onAutoLinkTextClick(autoLinkMode: AutoLinkMode, s: String) {
                    if (autoLinkMode === AutoLinkMode.MODE_HASHTAG) {
                        if (mListener != null) mListener.onHashTagClicked(s)
                    } else if (autoLinkMode === AutoLinkMode.MODE_MENTION) {
                        if (mListener != null) mListener.onMentionUserNameClicked(s)
                    }
                }
            })
        }
    }

    /**
     * Position arguments come from the ViewHolder's adapter position at tap time; the two text
     * callbacks receive the tapped hashtag or mention text.
     */
    interface HomeScreenClickListener {
        fun onUsernameClicked(position: Int)
        fun onHashTagClicked(hashText: String?)
        fun onMentionUserNameClicked(userName: String?)
        fun onCommentClicked(position: Int)
        fun onShareClicked(position: Int)
        fun onLikeClicked(position: Int)
        fun onUseSoundClicked(position: Int)
        fun onRightSwiped(position: Int)
        fun onFollowClicked(position: Int)
        fun onInfoClicked(position: Int)
    }

    /**
     * Receives the bind-time position of the sponsored row that was tapped.
     */
    interface AdClickListener {
        fun onAdClick(pos: Int)
    }

    /**
     * Looks up its views once in init, inside a VideoAdView with id video_view, with the player
     * container taken from the row root.
     */
    inner class AdViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var mThumb: ImageView
        lateinit var mTitle: TextView
        lateinit var mTnatanView: VideoAdView

        lateinit var usernameTV: TextView
        lateinit var descriptionTV: AutoLinkTextView
        lateinit var soundNameTV: TextView
        lateinit var mPlayerContainer: FrameLayout
        var info: MaterialButton? = null
        @JvmField var mPosition = 0

        init {
            mTnatanView = itemView.findViewById(R.id.video_view)
            mTitle = mTnatanView.findViewById(R.id.tv_title)
            mThumb = mTnatanView.findViewById(R.id.iv_thumb)
            usernameTV = mTnatanView.findViewById(R.id.usernameTV)
            descriptionTV = mTnatanView.findViewById(R.id.descriptionTV)
            soundNameTV = mTnatanView.findViewById(R.id.soundNameTV)
            mPlayerContainer = itemView.findViewById(R.id.container)
            mTnatanView.knowMoreButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                }
            })
        }
    }

    companion object {
        private val TAG = NewVideoAdapter::class.java.canonicalName
        const val MIN_DISTANCE = 150
    }
}
