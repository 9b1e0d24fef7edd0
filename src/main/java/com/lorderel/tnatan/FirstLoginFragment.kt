/*
 * Collects gender, date of birth and email from the user and sends them, together with a name, bio
 * and id read from shared preferences, to the edit-profile API. onCreateView binds the views,
 * restores any stored gender, email and birth date, and routes clicks to onViewClicked.
 * onViewClicked either moves the highlight between the gender images or, for the sign-up button,
 * runs validateFields and then submitData. The date field opens a DatePickerDialog whose choice
 * comes back through onDateSet. A successful response finishes the host activity and opens either
 * the referral-code dialog or the main menu.
 */
package com.lorderel.tnatan

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.lorderel.tnatan.Main_Menu.MainMenuActivity
import com.lorderel.tnatan.SimpleClasses.ApiRequest
import com.lorderel.tnatan.SimpleClasses.Callback
import com.lorderel.tnatan.SimpleClasses.CommonApiHelper
import com.lorderel.tnatan.SimpleClasses.Constants
import com.lorderel.tnatan.dialogs.ReferalCodeDialog
import com.lorderel.tnatan.utils.LogHelper
import com.lorderel.tnatan.utils.MessagesUtils
import com.lorderel.tnatan.utils.MySharedPreferences

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnDateSetListener so the picker opened from the date field reports the chosen day
 * back to onDateSet.
 */
class FirstLoginFragment : Fragment(), DatePickerDialog.OnDateSetListener {
    val TAG = FirstLoginFragment::class.java . simpleName

    lateinit var choose_date_et: AppCompatEditText
    lateinit var emailET: AppCompatEditText
    /**
     * Set only by onDateSet; submitData reads the birth date from the text field, not from this
     * value.
     */
    lateinit var date: Date

    lateinit var ivOthers: ImageView
    lateinit var ivMale: ImageView
    lateinit var ivFemale: ImageView
    lateinit var btn_signup: Button
    lateinit var crossIv: ImageView
    /**
     * onCreateView always overwrites this, because its restore step selects one image and
     * onViewClicked stores "Male", "Female" or "Others". validateFields and submitData read this
     * field.
     */
    var gender = "male"

    private var mParam1: String? = null
    private var mParam2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_first_login, container, false)
        // A View keeps one click listener, so the setOnClickListener calls below replace the
        // listeners bound here for the shared ids, and each tap runs onViewClicked once.
        ButterKnife.bind(this, view)

        choose_date_et = view.findViewById(R.id.choose_date_et)
        ivOthers = view.findViewById(R.id.iv_others)
        ivMale = view.findViewById(R.id.iv_male)
        ivFemale = view.findViewById(R.id.iv_female)
        emailET = view.findViewById(R.id.emailET)
        btn_signup = view.findViewById(R.id.btn_signup)
        crossIv = view.findViewById(R.id.crossIv)

        // The stored value is compared case-insensitively, so "female" selects the female image,
        // while an empty or unrecognised value falls back to male. This local shadows the gender
        // field that onViewClicked sets.
        val gender = MySharedPreferences.getInstance().getString("u_gender", "")
        if (gender.equals("Male", ignoreCase = true)) {
            onViewClicked(ivMale)
        } else if (MySharedPreferences.getInstance().getString("u_gender", "").equals("Female", ignoreCase = true)) {
            onViewClicked(ivFemale)
        } else if (MySharedPreferences.getInstance().getString("u_gender", "").equals("Others", ignoreCase = true)) {
            onViewClicked(ivOthers)
        } else {
            onViewClicked(ivMale)
        }

        // A stored email or birth date is shown and its field disabled, so the known value is
        // submitted unchanged.
        if(MySharedPreferences.getInstance().getString("EMAIL", "").length>0){
            emailET.setText(MySharedPreferences.getInstance().getString("EMAIL", ""))
            emailET.setEnabled(false)
        }

        if(MySharedPreferences.getInstance().getString("DOB", "").length>0){
            choose_date_et.setText(MySharedPreferences.getInstance().getString("DOB", ""))
            choose_date_et.setEnabled(false)
        }

        ivOthers.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onViewClicked(view)
            }
        })
        ivMale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onViewClicked(view)
            }
        })
        ivFemale.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onViewClicked(view)
            }
        })
        choose_date_et.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val cal = Calendar.getInstance().time
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                if (choose_date_et.text.isNullOrEmpty()) choose_date_et.setText(simpleDateFormat.format(cal))
                // Date.year counts from 1900, hence the 1900 offset; Date.date is the day of
                // month. Today's date is written into an empty field before the picker opens, so
                // dismissing the dialog still leaves a non-empty date.
                context?.let { DatePickerDialog(it, this@FirstLoginFragment, 1900 + cal.year, cal.month, cal.date).show() }
            }
        })
        btn_signup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onViewClicked(view)
            }
        })
        crossIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.finish()
            }
        })
        return view
    }

    /**
     * The picker's month is zero-based and Date counts years from 1900. For example, picking 15
     * March 2000 arrives as (2000, 2, 15), becomes Date(100, 2, 15) and is shown as "2000-03-15".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        date = Date(year - 1900, month, dayOfMonth)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        choose_date_et!!.setText(simpleDateFormat.format(date))
    }

    /**
     * Single handler for the sign-up button and the three gender images. It is reached from the
     * explicit listeners, from the onClick annotation, and directly from onCreateView when the
     * saved gender is restored.
     */
    @OnClick(R.id.btn_signup, R.id.iv_others, R.id.iv_male, R.id.iv_female)
    fun onViewClicked(view: View) {
        var drawable: Drawable? = null
        when (view.id) {
            // Nothing is sent unless every check passes; validateFields has already shown a toast
            // for the first failing field.
            R.id.btn_signup -> if (validateFields()) {
                submitData()
            }
            R.id.iv_female -> {
                gender = "Female"
                // Only the chosen image gets the selected background. The other two are cleared by
                // assigning the drawable local, which is still null.
                ivFemale!!.background = ContextCompat.getDrawable(getContext()!!, R.drawable.selected_gender_bg)
                ivMale!!.background = drawable
                ivOthers!!.background = drawable
            }
            R.id.iv_male -> {
                gender = "Male"
                ivMale!!.background = ContextCompat.getDrawable(getContext()!!, R.drawable.selected_gender_bg)
                ivFemale!!.background = drawable
                ivOthers!!.background = drawable
            }
            R.id.iv_others -> {
                gender = "Others"
                ivOthers!!.background = ContextCompat.getDrawable(getContext()!!, R.drawable.selected_gender_bg)
                ivFemale!!.background = drawable
                ivMale!!.background = drawable
            }
        }
    }

    /**
     * Checks run in a fixed order (gender, birth date, email present, email format) and stop at
     * the first failure. Returns true only when all four pass.
     */
    private fun validateFields(): Boolean {
        if (gender.isEmpty()) {
            MessagesUtils.showToastError(activity, "Select Gender")
            return false
        }
        if (choose_date_et!!.text!!.isEmpty()) {
            MessagesUtils.showToastError(activity, "Choose Date Of Birth")
            return false
        }
        if (emailET!!.text!!.isEmpty()) {
            MessagesUtils.showToastError(activity, "Enter Email")
            return false
        }
        if (!EMAIL_PATTERN.matches(emailET.text!!)) {
            MessagesUtils.showToastError(activity, "Enter Valid Email")
            return false
        }
        return true
    }

    val EMAIL_PATTERN = "[a-zA-z_.0-9]+@[a-zA-Z]+[.][a-zA-Z.]+".toRegex()

    fun submitData() {
        val jsonObject = JsonObject()
        try {
            // Email and date are trimmed. The id, names and bio come from shared preferences and
            // fall back to empty strings when a key is absent.
            jsonObject.addProperty("gender", gender)
            jsonObject.addProperty("email", emailET!!.text.toString().trim())
            jsonObject.addProperty("dob", choose_date_et!!.text.toString().trim())
            jsonObject.addProperty("fb_id", MySharedPreferences.getInstance().getString("u_id", ""))
            jsonObject.addProperty("first_name", MySharedPreferences.getInstance().getString("f_name", ""))
            jsonObject.addProperty("last_name", MySharedPreferences.getInstance().getString("l_name", ""))
            jsonObject.addProperty("bio", MySharedPreferences.getInstance().getString("BIO", ""))
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }

        CommonApiHelper.Show_loader(context, false, false)
        // The result arrives through the callback. Responce handles a server reply and onFailure
        // handles a request that did not complete, and both close the loader.
        ApiRequest.Call_Api(context, Constants.edit_profile, jsonObject, object : Callback {
            override fun Responce(resp: String) {
                CommonApiHelper.cancel_loader()
                try {
                    val jsonObject = JSONObject(resp)
                    // optString yields an empty string when "code" is missing, so that response is
                    // handled like any other non-200 code: the loader closes and the screen stays
                    // open without a message.
                    val code = jsonObject.optString("code")
                    val jsonArray = jsonObject.optJSONArray("msg")
                    LogHelper.d(TAG, "code = $code")
                    if (code == "200") {
                        // A new user with no stored parental referral code is sent to the referral
                        // dialog instead of the main menu. The early return skips the login event.
                        if (MySharedPreferences.getInstance().getBoolean("IS_NEW_USER", false) && MySharedPreferences.getInstance().getString(Constants.PARENTAL_REFERAL_CODE, "").isEmpty()) {
                            openReferalCodeDialog()
                            return
                        }
                        // Posted sticky so that subscribers registering after this point, such as
                        // screens in the newly started main menu, still receive the event.
                        EventBus.getDefault().postSticky("EVENT_LOGIN_USER_RECENT")
                        activity!!.finish()
                        startActivity(Intent(context, MainMenuActivity::class.java))
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // When the request does not complete, the host activity is closed without opening any
            // other screen.
            override fun onFailure(resp: String) {
                activity!!.finish()
                LogHelper.d(TAG, "resp = $resp")
                CommonApiHelper.cancel_loader()
            }
        })
        CommonApiHelper.cancel_loader()
    }

    private fun openReferalCodeDialog() {
        // finish() only schedules the activity's teardown, so the activity reference is still
        // available on the next line to start the referral dialog.
        activity!!.finish()
        ReferalCodeDialog.start(activity)
    }
}
