/*
 * Shows the winners of one contest for a chosen day. onCreate reads the contest name from the
 * "tag" argument, and onCreateView binds the views, wires the date button to a DatePickerDialog
 * and loads today's winners. Each load runs initData, then hitWinnerApi, then the Call_Api
 * callback, then initRecycler, which parses the JSON into WinnerModel and installs a new Adapter.
 * onDateSet sends the picked date back into initData. The shimmer and no-data views are shown and
 * hidden along this path, so initData must not run before onCreateView has bound them.
 */
package com.lorderel.tnatan.contestdetail

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.tnatan.Profile.OtherProfileActivity
import com.lorderel.tnatan.R
import com.lorderel.tnatan.SimpleClasses.ApiRequest
import com.lorderel.tnatan.SimpleClasses.Callback
import com.lorderel.tnatan.SimpleClasses.Constants
import com.lorderel.tnatan.models.Msg
import com.lorderel.tnatan.models.WinnerModel

import es.dmoral.toasty.Toasty

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WinnersFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var choose_date_button: Button
    lateinit var progressLayout: ShimmerFrameLayout
    private lateinit var tv_no_data: TextView
    private var contestName: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // If there is no "tag" argument this stays null, and the !! in hitWinnerApi then
            // throws on the first load from onCreateView.
            contestName = it.getString("tag")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_winners, container, false)
        choose_date_button = view.findViewById(R.id.choose_date_button)
        progressLayout = view.findViewById(R.id.loading_view)
        tv_no_data = view.findViewById(R.id.tv_no_data)
        // A tap writes today's date on the button before the dialog opens, and the dialog also
        // starts on today. Date.year counts from 1900, so 1900 is added back, and Date.month is
        // already 0-based like the dialog's month.
        choose_date_button.setOnClickListener {
            val c = Calendar.getInstance()
            val date = c.time
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = sdf.format(date)
            choose_date_button.text = currentDate
            context?.let { it1 ->
                DatePickerDialog(
                        it1, this@WinnersFragment,
                        date.year + 1900, date.month, date.date
                ).show()
            }
        }
        // The first load uses the current day.
        val c = Calendar.getInstance()
        val date = c.time
        initData(date)
        return view
    }

    private
    fun initData(date: Date) {
        // The shimmer appears for every load. Only initRecycler hides it again, and onFailure
        // leaves it showing.
        progressLayout.visibility = View.VISIBLE
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate = sdf.format(date)
        choose_date_button.text = currentDate
        // The same yyyy-MM-dd text shown on the button is sent as winning_date.
        hitWinnerApi(sdf.format(date))
    }

    fun hitWinnerApi(date: String) {
        tv_no_data.visibility=View.GONE
        val `object` = JsonObject()
        // Every "#" is removed, so a tag such as "#dance" is sent as "dance".
        `object`.addProperty(
                "contest_name",
                contestName!!.replace("#", "")
        )
        // The offset is always 0, so only the first page of winners is requested.
        `object`.addProperty("offset", 0)
        `object`.addProperty("winning_date", date)
        ApiRequest.Call_Api(context, Constants.ContestWinners, `object`, object : Callback {
            override fun Responce(resp: String) {
                initRecycler(resp)
            }

            override fun onFailure(resp: String) {
                context?.let {
                    Toasty.error(it, "Something went wrong")
                            .show()
                }
            }

        })

    }

    private fun initRecycler(resp: String) {
        // The response is parsed before the view check. The size test below assumes msg is present
        // in the JSON.
        var winnerModel = Gson().fromJson(resp, WinnerModel::class.java)
        // Nothing is shown if the response arrives after the view is destroyed.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rv_userList) ?: return
        progressLayout.visibility = View.GONE
        // Both branches install an Adapter, which also replaces the previous date's list. An empty
        // msg gives zero items and shows tv_no_data instead.
        if (winnerModel.msg.size != 0) {
            tv_no_data.visibility=View.GONE
            recyclerView.adapter = context?.let {
                Adapter(
                        winnerModel,
                        it
                )
            }
        } else {
            recyclerView.adapter = context?.let {
                Adapter(
                        winnerModel,
                        it
                )
            }
            tv_no_data.visibility=View.VISIBLE
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Log.d("time", year.toString())
        Log.d("time", month.toString())
        Log.d("time", dayOfMonth.toString())
        // The Date constructor takes years since 1900. The picker's month is 0-based and is passed
        // through unchanged.
        val date = Date(year - 1900, month, dayOfMonth) // month is 0-based
        initData(date)
    }

    /**
     * Each call to initRecycler creates a new Adapter for one WinnerModel. It keeps the context so
     * a tap on a row can open OtherProfileActivity.
     */
    class Adapter(private val winnerModel: WinnerModel, private val context: Context) :
            RecyclerView.Adapter<Adapter.viewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
            val inflater = LayoutInflater.from(parent.context).inflate(R.layout.single_winner_user_item, parent, false)
            return viewHolder(inflater, parent.context)
        }

        override fun onBindViewHolder(holder: viewHolder, position: Int) {
            // Positions past the end of msg are the padding items; they are made INVISIBLE so they
            // still take space. A recycled holder is set back to visible when it is bound to a
            // real winner later.
            if (holder.textView!=null && position<winnerModel.msg.size) {
                holder.itemView.visibility=View.VISIBLE
                val msg = winnerModel.msg[position]
                holder.updateUi(msg)
                // Only real winners get this listener. It opens the profile using the winner's
                // fb_id, username and profile_pic.
                holder.itemView.setOnClickListener {
                    OtherProfileActivity.start(context, msg.fb_id, msg.username, msg.profile_pic)
                }
            }else{
                holder.itemView.visibility=View.INVISIBLE
            }
        }

        // With more than three winners, three extra hidden items are appended
        override fun getItemCount(): Int {
            // For example, 5 winners give 8 items, and positions 5 to 7 are invisible padding.
            // With 3 or fewer winners there is no padding.
            if(winnerModel.msg.size>3)
            return winnerModel.msg.size+3
            else
                return winnerModel.msg.size
        }
        /**
         * The holder keeps the parent's context for Glide image loads. textView is public because
         * onBindViewHolder checks it.
         */
        class viewHolder(v: View, private val context: Context) : RecyclerView.ViewHolder(v) {

            val textView: TextView = v.findViewById(R.id.textView)
            private val imageView: ImageView = v.findViewById(R.id.imageView)
            fun updateUi(model: Msg) {
                // First and last name are joined by one space. If either field is null, Kotlin's
                // string concatenation prints "null" in its place.
                textView.text = model.first_name + " " + model.last_name
                Glide.with(context).load(model.profile_pic).into(imageView)
            }
        }
    }


}
