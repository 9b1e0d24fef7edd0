/*
 * Shows the sponsor ad campaigns of the stored user, fetched from the server as either the current
 * or the past list. onCreateView finds the views, wires the buttons, sets the titles and the
 * filter field from the argument flag, then calls callAPi. callAPi posts the user id, offset and
 * filter to the sponsor insight endpoint, and its callback passes the response string to
 * parsedata. parsedata parses it with Gson and either hands it to InsightAdapter or shows the
 * empty-state views. The history button stacks an expired-list instance on top of this one, and
 * tapping a row opens an InsightFragment for that campaign.
 */
package com.lorderel.tnatan.Insight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.tnatan.R
import com.lorderel.tnatan.SimpleClasses.ApiRequest
import com.lorderel.tnatan.SimpleClasses.Callback
import com.lorderel.tnatan.SimpleClasses.Constants
import com.lorderel.tnatan.models.Insight.InsightModelResponse
import com.lorderel.tnatan.models.Insight.Msg
import com.lorderel.tnatan.utils.CommonHelper
import com.lorderel.tnatan.utils.LogHelper
import com.lorderel.tnatan.utils.MessagesUtils
import com.lorderel.tnatan.utils.MySharedPreferences

/**
 * Key under which the secondary constructor stores the current flag and isCurrent reads it back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Lists the current sponsor ads, or with current false the expired ones; the flag is kept in the
 * arguments, so a system-recreated instance shows the same list.
 */
class InsightListFragment() : Fragment() {
    /**
     * Callers use this constructor, while the framework recreates the fragment through the empty
     * one and restores the saved arguments.
     */
    constructor(current: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(ARG_PARAM1, current) }
    }

    /**
     * Read on each access, and requireArguments throws if no arguments were ever set.
     */
    private val isCurrent: Boolean get() = requireArguments().getBoolean(ARG_PARAM1)
    private val TAG = InsightListFragment::class.java.canonicalName
    /**
     * Sent as the request's "filter" field, "" for current ads and "past" for expired ones, so it
     * must be assigned before callAPi runs.
     */
    var filter: String = ""
    lateinit var pastInsightModelResponse: InsightModelResponse
    /**
     * Assigned in parsedata with whichever list was fetched, current or past.
     */
    lateinit var currentInsightModelResponse: InsightModelResponse
    /**
     * These views are assigned in onCreateView, and showNoAdsLayout depends on them, so it can
     * only run once the view exists.
     */
    lateinit var contactUsBtn: TextView
    lateinit var noadsTextView: TextView
    lateinit var titleTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_insight_list, container, false)

        val backBtn = view.findViewById<ImageView>(R.id.back_btn)
        contactUsBtn = view.findViewById(R.id.contactUsBtn)
        val historyBtn = view.findViewById<ImageView>(R.id.view_history)
        val title = view.findViewById<TextView>(R.id.tv_tag_name)
        titleTextView = view.findViewById<TextView>(R.id.textView2)
        noadsTextView = view.findViewById(R.id.no_ads_textView)
        contactUsBtn.setOnClickListener {
            CommonHelper.sendEmail(activity)
        }

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        // Uses add rather than replace, so this list stays beneath the expired one and reappears
        // when the back stack is popped.
        historyBtn.setOnClickListener {
            val ldf =
                InsightListFragment(
                    false
                )
            parentFragmentManager

                .beginTransaction()
                .setCustomAnimations(
                    R.anim.in_from_right,  // enter
                    R.anim.out_to_left,  // exit
                    R.anim.in_from_left,  // popEnter
                    R.anim.out_to_right // popExit
                )
                .add(R.id.MainMenuFragment, ldf).addToBackStack(null)
                .commit()
        }
        // The expired list hides its own history button, so it cannot stack further copies of
        // itself.
        if (isCurrent) {
            titleTextView.text = "Current running ads"
            title.text = "Current Ads"
            filter = ""
            callAPi()
        } else {
            titleTextView.text = "Expired ads"
            title.text = "Previous Ads"
            historyBtn.visibility = View.GONE
            filter = "past"
            callAPi()
        }
        return view
    }

    /**
     * The user id comes from the "u_id" preference, and the offset is always "0". Both callbacks
     * hide the loading layout only while the view still exists.
     */
    fun callAPi() {
        var params = JsonObject()
        params.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id"))
        params.addProperty("offset", "0")
        params.addProperty("filter", filter)
        ApiRequest.Call_Api(context, Constants.SPONSOR_INSIGHT, params, object : Callback {
            override fun Responce(resp: String?) {
                // The callback can arrive after the view is gone, and then nothing is shown; the
                // loading layout is hidden before parsing so it disappears even when the list is
                // empty.
                if (view == null) return
                requireView().findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
                parsedata(resp)
            }

            // The failure message is logged even when the view is gone. After the view check, the
            // user sees a generic error toast.
            override fun onFailure(resp: String?) {
                LogHelper.d(TAG, resp)
                if (view == null) return
                requireView().findViewById<View>(R.id.loading_layout)?.visibility = View.GONE

                MessagesUtils.showToastError(requireContext(), "something went wrong ")
            }
        })
    }

    /**
     * Throws if resp is null because of the !!, and Gson throws on malformed JSON. It uses
     * requireView, which is safe here only because Responce returns early when the view is gone. A
     * msg list with at least one entry goes to a new adapter, and a size of 0 shows the empty
     * state instead.
     */
    fun parsedata(resp: String?) {
        LogHelper.d(TAG, resp)

        val gson = Gson()
        currentInsightModelResponse = gson.fromJson(resp!!, InsightModelResponse::class.java)
        if (currentInsightModelResponse.msg.size > 0) {
            val recycler = requireView().findViewById<RecyclerView>(R.id.insightlistRecyclerView)
            recycler.adapter =
                InsightListFragment.InsightAdapter(currentInsightModelResponse, parentFragmentManager)
        } else {
            showNoAdsLayout()
        }
    }

    /**
     * Hides the subtitle but keeps its space (INVISIBLE), then shows the sponsor-contact text and
     * the contact button.
     */
    fun showNoAdsLayout() {
        titleTextView.visibility = View.INVISIBLE
        noadsTextView.text = getString(R.string.contact_us_for_sponsor_ad_string)
        noadsTextView.visibility = View.VISIBLE
        contactUsBtn.visibility = View.VISIBLE

    }

    /**
     * Binds each msg entry of the response to one row. The fragment manager is the list fragment's
     * parent manager, so rows open screens in the same container.
     */
    class InsightAdapter(private var model: InsightModelResponse, private var fragmentManager: FragmentManager) :
        RecyclerView.Adapter<InsightListFragment.InsightAdapter.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): InsightListFragment.InsightAdapter.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_sposor_list_item, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(
            holder: InsightListFragment.InsightAdapter.ViewHolder,
            position: Int
        ) {
            // The listener captures the position at bind time and opens an InsightFragment with
            // that entry's insight and type, replacing the container's content.
            holder.itemView.setOnClickListener {
                val ldf =
                    InsightFragment(
                        model.msg[position].insight,
                        model.msg[position].type
                    )
                fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.in_from_right,  // enter
                        R.anim.out_to_left,  // exit
                        R.anim.in_from_left,  // popEnter
                        R.anim.out_to_right // popExit
                    )
                    .replace(R.id.MainMenuFragment, ldf)
                    .addToBackStack(null)
                    .commit()
            }
            holder.updateUi(model.msg[position])
        }

        /**
         * One row per msg entry.
         */
        override fun getItemCount(): Int {
            return model.msg.size
        }

        class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var tv_campaign_name: TextView = v.findViewById(R.id.tv_campaign_name)
            var dateTextView: TextView = v.findViewById(R.id.tv_date)
            var tv_campaign_type: TextView = v.findViewById(R.id.tv_campaign_type)

            /**
             * Only the types "Hastag Trend" and "Video Add" set a label, and other types leave the
             * type view untouched. The dates are joined as "A - B " with a trailing space, for a
             * start_date A and an end_date B.
             */
            fun updateUi(value: Msg) {
                if (value.type == "Hastag Trend") {
                    tv_campaign_type.text = "Hashtag"
                }
                if (value.type == "Video Add")
                    tv_campaign_type.text = "Sponsor ad"
                tv_campaign_name.text = value.sponsor_name
                dateTextView.text = value.start_date + " - " + value.end_date + " "
            }

        }
    }
}
