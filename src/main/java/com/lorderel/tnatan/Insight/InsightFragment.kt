/*
 * Shows insight metrics for either a hashtag trend or a sponsored ad. The secondary constructor
 * stores the Insight as JSON, along with the type string, in the arguments, and onCreate parses
 * them back, so onCreate must run before any view code reads insightModel. onCreateView picks one
 * of two layouts by adType, and the matching init method binds its views, sets up a hidden bottom
 * sheet and fills in the counts. On the sponsor path, the "all" buttons reuse that one sheet,
 * swapping in a location or age adapter before expanding it.
 */
package com.lorderel.tnatan.Insight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lorderel.tnatan.R
import com.lorderel.tnatan.models.Insight.Age
import com.lorderel.tnatan.models.Insight.Insight
import com.lorderel.tnatan.models.Insight.Location
import com.lorderel.tnatan.utils.CommonHelper
import com.lorderel.tnatan.utils.LogHelper

/**
 * Bundle keys for the JSON-encoded Insight and for the ad type string.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class InsightFragment() : Fragment() {

    /**
     * Putting the data in arguments rather than fields lets the framework rebuild the fragment
     * through the no-argument constructor and still find both values in onCreate.
     */
    constructor(insightModel: Insight, adType: String) : this() {
        arguments = Bundle().apply {
            putString(ARG_PARAM1, Gson().toJson(insightModel))
            putString(ARG_PARAM2, adType)
        }
    }

    private lateinit var insightModel: Insight
    private lateinit var adType: String

    private val TAG  = InsightFragment::class.java.canonicalName

    private lateinit var backbtn:ImageView
    private lateinit var tv_bottomSheetTitle:TextView

    private lateinit var tv_locations:TextView
    private lateinit var tv_age_groups:TextView
    private lateinit var tv_total_clicks_count:TextView
    private lateinit var tv_total_views_count:TextView
    private lateinit var tv_male_count:TextView
    private lateinit var tv_female_count:TextView
    private lateinit var tv_age_all_btn:TextView
    private lateinit var tv_location_all_btn:TextView

    private lateinit var tv_total_likes_count:TextView
    private lateinit var tv_total_share_count:TextView
    private lateinit var tv_total_video_count:TextView


    private lateinit var ll_clicl_layout:View
    private lateinit var ll_share_layout:View
    private lateinit var ll_likes_layout:View
    private lateinit var ll_views_layout:View

    private lateinit var rv_bottomSheet:RecyclerView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var bottom_sheet: LinearLayout
    private lateinit var iv_close_bottomSheet:ImageView
    private lateinit var locationList: List<Location>
    private lateinit var ageList: List<Age>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment has to be created
        // through the two-argument constructor.
        insightModel = Gson().fromJson(requireArguments().getString(ARG_PARAM1), Insight::class.java)
        adType = requireArguments().getString(ARG_PARAM2)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only the exact string "Hastag Trend" selects the hashtag layout; any other ad type,
        // including an empty one, gets the sponsor ad layout.
        val view = if (adType=="Hastag Trend"){
            val v = inflater.inflate(R.layout.fragment_insight, container, false)
            initHasTagViews(v)
            v
        }else{
            val v=  inflater.inflate(R.layout.sponsorad_insight_layout, container, false)
            initSponsorAdView(v)
            v
        }

        // Both init methods assign backbtn and iv_close_bottomSheet, so these listeners work
        // whichever layout was inflated. They must come after the init call, or the lateinit
        // fields would still be unset.
        backbtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                activity?.onBackPressed()
            }

        })

        iv_close_bottomSheet.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Hiding works because initBottomSheet made the sheet hideable.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        })

        return view
    }

    fun setDataSponsorAd(insightModel: Insight){

    }

    fun setDatahashTag(insightModel: Insight){

    }

    /**
     * Binds only the hashtag layout's views. tv_locations, tv_age_groups, tv_total_clicks_count
     * and the list buttons stay unassigned on this path, and reading any of them would throw.
     */
    private fun initHasTagViews(v:View){
        ll_share_layout = v.findViewById(R.id.ll_share_layout)
        ll_likes_layout = v.findViewById(R.id.ll_likes_layout)
        ll_views_layout = v.findViewById(R.id.ll_views_layout)
        tv_bottomSheetTitle = v.findViewById(R.id.tv_head)
        backbtn = v.findViewById(R.id.back_btn)
        bottom_sheet = v.findViewById(R.id.bottom_sheet)
        iv_close_bottomSheet = v.findViewById(R.id.Goback)
        rv_bottomSheet = v.findViewById(R.id.rv_bottom_sheet)
        tv_male_count = v.findViewById(R.id.tv_male_count)
        tv_female_count = v.findViewById(R.id.tv_female_count)
        tv_total_likes_count = v.findViewById(R.id.tv_total_likes_count)
        tv_total_share_count = v.findViewById(R.id.tv_total_share_count)
        tv_total_video_count = v.findViewById(R.id.tv_total_videos_count)
        tv_total_views_count = v.findViewById(R.id.tv_total_views_count)


        // Needs bottom_sheet bound above, because the behavior is looked up from that view.
        initBottomSheet()

        // Each raw count is handed, together with its target view, to
        // CommonHelper.getFormattedCountMetrics.
        CommonHelper.getFormattedCountMetrics(insightModel.views_count,tv_total_views_count)
        CommonHelper.getFormattedCountMetrics(insightModel.likes_count,tv_total_likes_count)
        CommonHelper.getFormattedCountMetrics(insightModel.share_count,tv_total_share_count)
        CommonHelper.getFormattedCountMetrics(insightModel.total_videos,tv_total_video_count)

        // Reads the first gender entry; an empty gender list leaves both counts unset.
        insightModel.gender.firstOrNull()?.let { g ->
            tv_male_count.text = "${g.male}%"
            tv_female_count.text = "${g.female}%"
        }

    }


    /**
     * Binds the sponsor layout's views, including the location and age summaries and the list
     * buttons that open the bottom sheet.
     */
    private fun initSponsorAdView(v:View){

        ll_clicl_layout = v.findViewById(R.id.ll_clicl_layout)
        ll_views_layout = v.findViewById(R.id.ll_views_layout)
        tv_bottomSheetTitle = v.findViewById(R.id.tv_head)
        backbtn = v.findViewById(R.id.back_btn)
        bottom_sheet = v.findViewById(R.id.bottom_sheet)
        iv_close_bottomSheet = v.findViewById(R.id.Goback)
        rv_bottomSheet = v.findViewById(R.id.rv_bottom_sheet)
        tv_male_count = v.findViewById(R.id.tv_male_count)
        tv_female_count = v.findViewById(R.id.tv_female_count)
        tv_locations = v.findViewById(R.id.tv_locations)
        tv_age_groups = v.findViewById(R.id.tv_age_groups)
        tv_total_views_count = v.findViewById(R.id.tv_total_views_count)
        tv_total_clicks_count = v.findViewById(R.id.tv_total_clicks_count)
        tv_location_all_btn = v.findViewById(R.id.tv_location_all_btn)
        tv_age_all_btn = v.findViewById(R.id.tv_age_all_btn)

        initBottomSheet()
        // Both lists share one sheet, so each button replaces the adapter and title before
        // expanding it. locationList is read at click time, after it has been assigned below.
        tv_location_all_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                rv_bottomSheet.adapter = LocationAdapter(locationList)
                tv_bottomSheetTitle.setText(getString(R.string.ad_inisght_location_string))
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        })

        tv_age_all_btn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                rv_bottomSheet.adapter = AgeAdapter(ageList)
                tv_bottomSheetTitle.setText(getString(R.string.ad_insight_age_group))
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        })

        CommonHelper.getFormattedCountMetrics(insightModel.views_count,tv_total_views_count)
        CommonHelper.getFormattedCountMetrics(insightModel.clickes_count,tv_total_clicks_count)

        // These lateinit lists are set before the method returns, so no button click can reach
        // them while they are unassigned.
        locationList = insightModel.location
        ageList = insightModel.age

        LogHelper.d(TAG,"locations"+locationList)
        LogHelper.d(TAG,"age"+ageList)

        // Only the first entry is shown inline; the full list opens in the bottom sheet
        var locationString = ""
        var ageString = ""
        var count = 0
        // With three locations the loop appends the first one and stops when count reaches 1; with
        // none, the text stays empty.
        for(location in locationList){
            if (count==1){
                break
            }
            locationString+=location.location
            count++
        }
        tv_locations.setText(locationString)
        var count_ageGroup = 0
        for (age in ageList){
            if (count_ageGroup ==1){
                break
            }

            ageString+=age.age_group
            count_ageGroup++
        }

        // Same first-entry read as the hashtag path; an empty gender list leaves the counts unset here too.
        insightModel.gender.firstOrNull()?.let { g ->
            tv_male_count.text = "${g.male}%"
            tv_female_count.text = "${g.female}%"
        }
        tv_age_groups.setText(ageString)
        // A single entry is already shown in full inline, so the button appears only for two or
        // more. For example, three age groups show the first one inline plus the button.
        if (locationList.size>1){
            tv_location_all_btn.visibility = View.VISIBLE
        }else{
            tv_location_all_btn.visibility = View.GONE
        }

        if (ageList.size>1){
            tv_age_all_btn.visibility = View.VISIBLE
        }else{
            tv_age_all_btn.visibility = View.GONE
        }
    }

    /**
     * Attaches to the BottomSheetBehavior of bottom_sheet and starts the sheet hidden, with a
     * callback that does nothing. BottomSheetBehavior.from throws IllegalArgumentException if the
     * view's layout params carry no BottomSheetBehavior.
     */
    fun initBottomSheet(){
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)

        bottomSheetBehavior.isHideable = true

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehavior.setBottomSheetCallback(object :BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
    }
    /**
     * Lists the age_group of every Age entry in the bottom sheet, one single_bottom_sheet_item row
     * each.
     */
    class AgeAdapter(var list:List<Age>):RecyclerView.Adapter<AgeAdapter.ViewHolder>(){
        /**
         * Looks up the heading view once per inflated row, so binding only has to set its text.
         */
        class ViewHolder(v:View):RecyclerView.ViewHolder(v){
            var textView:TextView
            init {
                textView = v.findViewById(R.id.heading)
            }
            fun updateUi(value:String){
                textView.setText(value)
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflates with attachToRoot false so that RecyclerView can attach the row itself.
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.single_bottom_sheet_item,parent,false)
            return  ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.updateUi(list[position].age_group)
        }

        override fun getItemCount(): Int {
            return list.size
        }

    }

    /**
     * Uses the same row layout as AgeAdapter, showing each Location's location text.
     */
    class LocationAdapter(var locationList:List<Location>):RecyclerView.Adapter<LocationAdapter.ViewHolder>(){
        class ViewHolder(v:View):RecyclerView.ViewHolder(v){
            var textView:TextView
            init {
                textView = v.findViewById(R.id.heading)
            }
            fun updateUi(value:String){
                textView.setText(value)
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.single_bottom_sheet_item,parent,false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.updateUi(locationList[position].location)
        }

        override fun getItemCount(): Int {
            return locationList.size
        }

    }
}
