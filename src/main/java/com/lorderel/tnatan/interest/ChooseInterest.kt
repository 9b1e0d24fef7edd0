/*
 * Shows fifteen interest categories as a three-column grid of cards the user can toggle. When the
 * user taps next, it saves the chosen titles locally and opens the main menu. onCreate calls
 * loadData before setAdapter, so the adapter receives the already-filled interestCategoryList. The
 * click callback flips each item's flag in that same list, and the next-button handler later reads
 * those flags to build its result. Skip and successful saves both go through homeScreen, which
 * forwards incoming extras and finishes this screen.
 */
package com.lorderel.tnatan.interest

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.tnatan.GridItemDecoration
import com.lorderel.tnatan.Main_Menu.MainMenuActivity
import com.lorderel.tnatan.R
import com.lorderel.tnatan.SimpleClasses.ApiRequest
import com.lorderel.tnatan.SimpleClasses.Callback
import com.lorderel.tnatan.SimpleClasses.Constants
import com.lorderel.tnatan.adapters.ChooseInterestAdapter
import com.lorderel.tnatan.dialogs.ChooseTagsDialog
import com.lorderel.tnatan.models.category_interest.InterestCategory
import com.lorderel.tnatan.utils.LogHelper
import com.lorderel.tnatan.utils.MessagesUtils
import com.lorderel.tnatan.utils.MySharedPreferences

class ChooseInterest : AppCompatActivity() {
    lateinit var context: Context
    lateinit var text: BooleanArray
    private var interestCategoryList = ArrayList<InterestCategory>()
    var selectedLan = BooleanArray(19)
    var TAG: String = ChooseInterest::class.java.simpleName
    protected var mProgressDialog: ProgressDialog? = null
    var confirmListener: ChooseTagsDialog.ConfirmListener? = null
    var jsonText = ""
    private val selectedTagsList = HashMap<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_interest)
        context = this
        loadData()
        setAdapter()
        findViewById<TextView>(R.id.bt_skip).setOnClickListener {
            homeScreen()
        }
        findViewById<Button>(R.id.bt_move_next).setOnClickListener {
            val interestString = java.lang.StringBuilder()
            // check number of category
            var count = 0
            // Walks exactly 15 entries, the count loadData builds; a shorter list would throw
            // IndexOutOfBoundsException. Only selected titles are appended,
            // comma-joined with no leading comma.
            for (index in 0..14) {
                // Unselected entries are skipped before the append, so count equals the number of
                // appended titles.
                if(interestCategoryList[index].flag){
                    count++
                }else{
                    continue
                }
                // The first title is appended bare and later ones get a leading comma. For
                // example, with items 0 and 4 selected and titles "Art" and "Food", the result is
                // "Art,Food" and count is 2.
                if(interestString.isEmpty()){
                    interestString.append(interestCategoryList[index].title)
                }else{
                    interestString.append(",").append(interestCategoryList[index].title)
                }
            }
            // move to home screen if its >=1
            if(count >= 1){
                // The serialized list is only logged; the saved value is the comma string.
                val json = Gson().toJson(interestCategoryList)
                // save locally
                val sharedPreferences = getSharedPreferences("LanguagePreference", MODE_PRIVATE)
                // Each key is written through its own editor and apply call, so the two writes are
                // committed separately.
                sharedPreferences.edit().putString("INTEREST_CAT",interestString.toString()).apply()
                sharedPreferences.edit().putBoolean("INTEREST_CAT_FLAG",false).apply()
                LogHelper.d(TAG, json)
                // homw screen
                homeScreen()
            }else{
                // With nothing selected, count stays 0 and the user remains on this screen.
                MessagesUtils.showToastWarning(this, "Please selected atleast 1 category to continue")
            }



        }
    }

    fun homeScreen() {
        // redirect to home screen, passing on any extras
        val homeIntent = Intent(this, MainMenuActivity::class.java)
        // The extras are copied into the new intent before the activity's own intent is cleared,
        // so the main menu still receives them.
        if (this.intent.extras != null) {
            homeIntent.putExtras(this.intent.extras!!)
            this.intent = null
        }

        startActivity(homeIntent)
        finish()
    }

    private fun loadData() {
        // Indexes 0 to 14 are read from both arrays. getResourceId returns 0 for a missing
        // drawable, but a title array shorter than 15 throws.
        val catDrawable = resources.obtainTypedArray(R.array.cat_drawable)
        val catTitle = resources.getStringArray(R.array.cat_name)
        LogHelper.d(TAG, "catDrawable " + catDrawable.length())
        LogHelper.d(TAG, "catTitle " + catTitle.size)
        // Every category starts with its flag false, so no card begins selected.
        for (index in 0..14) {
            interestCategoryList.add(
                InterestCategory(
                    catDrawable.getResourceId(index, 0),
                    catTitle[index],
                    false
                )
            )
        }

    }

    private fun setAdapter() {
        // spaces between the grid items
        val spanCount = 3 // 3 columns
        // The dimension is a float, and it is truncated by toInt when passed to the decoration
        // below.
        val spacing = resources.getDimension(R.dimen._12sdp)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView_interest)
        // If the layout lacks this view, no adapter is attached and no card can be toggled.
        if (recyclerView != null) {
            recyclerView.layoutManager =
                GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false)
            recyclerView.addItemDecoration(GridItemDecoration(spacing.toInt(), spanCount))
            val interestAdapter = ChooseInterestAdapter(
                this,
                interestCategoryList
            ) { container, name, category, position ->
                if (interestCategoryList[position].flag) {
                    // Deselecting restores the unselected card background and white text, matching
                    // the flag just cleared.
                    interestCategoryList[position].flag = false
                    container.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.card_unselect_language))
                    name.setTextColor(ContextCompat.getColor(this,R.color.color_text_white))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (this.selectedTagsList as Map<Any, String>)[interestCategoryList[position]]
                    // Selecting sets the flag read by the next-button loop and switches the card
                    // to the selected background with black text.
                    interestCategoryList[position].flag = true
                    container.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.card_select_language))
                    name.setTextColor(ContextCompat.getColor(this,R.color.black))
                }
            }
            recyclerView.adapter = interestAdapter
        }
    }

    class Interest(var image: Int, var selected: Boolean, var title: String)

    /**
     * Sends the user id from preferences, or "0" when none is stored, together with the given tag
     * string.
     */
    private fun updateInterestedTags(interestedCat: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "fb_id",
            MySharedPreferences.getInstance().getString("u_id", "0")
        )
        jsonObject.addProperty("interested_tags", interestedCat)
        ApiRequest.Call_Api(
            context, Constants.interestedTags,
            jsonObject,
            object : Callback {
                // On a response the user sees a success toast and is sent on through homeScreen.
                override fun Responce(resp: String) {
                    MessagesUtils.showToastSuccess(context, "Your Preference is saved.")
                    homeScreen()
                }

                override fun onFailure(resp: String) {
                }
            })
    }

    private fun getSelectedTagsInString(): String {
        val selectedString = StringBuilder()
        // The destructuring takes only each map key. For example, keys 2 and 5 build "2,5," before
        // trimming.
        for ((key) in selectedTagsList) {
            selectedString.append(key).append(",")
        }
        // An empty builder must return here, because lastIndexOf would give -1 and substring(0,
        // -1) would throw.
        if (selectedString.toString().isEmpty()) {
            return ""
        }

        // Cutting at the last comma drops the trailing separator, turning "2,5," into "2,5".
        return selectedString.substring(0, selectedString.lastIndexOf(","))
    }
}
