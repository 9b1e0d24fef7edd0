/*
 * Lets the user toggle any of ten language cards and, on the next button, saves the chosen set as
 * a comma-separated string in the "LanguagePreference" shared preferences, then opens
 * ChooseInterest. Each card tap flips one slot of selectedLan and restyles that card through
 * cardSelected or cardUnselected. The next button walks selectedLan in index order, looks up each
 * selected slot's name in lan_array and maps it through LocaleHelper.localeMap. onCreate must
 * assign pref before any tap, since the next button reads and writes it.
 */
package com.lorderel.tnatan.ChangeLanguage

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.lorderel.tnatan.R
import com.lorderel.tnatan.interest.ChooseInterest
import com.lorderel.tnatan.utils.LocaleHelper
import com.lorderel.tnatan.utils.LogHelper
import com.lorderel.tnatan.utils.MessagesUtils
import kotlinx.android.synthetic.main.activity_content_laguage.*

class ChooseContentLanguage : AppCompatActivity(), View.OnClickListener {

    // Assigned in onCreate; being lateinit, any access before that throws.
    lateinit var pref: SharedPreferences
    // One flag per card, all false at start; the slot for each card is fixed by the index its
    // branch in onClick passes, for example 0 for Hindi and 9 for Malayalam.
    var selectedLan = booleanArrayOf(false, false, false, false,
        false, false, false, false, false, false)
    lateinit var cardHindi: CardView
    var languageHashMap = HashMap<Boolean, String>()

    var TAG: String = ChooseContentLanguage::class.java.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_laguage)
        // This private file holds the "content_language" string and the "content_language_flag"
        // boolean written by the next button.
        pref = getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE)
        initialization()
    }

    // Makes this activity the listener for the next button and all ten cards, so every tap ends in
    // onClick; it runs after setContentView because the synthetic view properties resolve from the
    // inflated layout.
    private fun initialization() {
        bt_next.setOnClickListener(this)
        card_Hindi.setOnClickListener(this)
        card_Haryanavi.setOnClickListener(this)
        card_Bengali.setOnClickListener(this)
        card_Telugu.setOnClickListener(this)
        card_Tamil.setOnClickListener(this)
        card_Marathi.setOnClickListener(this)
        card_Punjabi.setOnClickListener(this)
        card_Malayalam.setOnClickListener(this)
        card_Bhojpuri.setOnClickListener(this)
        card_Gujrati.setOnClickListener(this)
    }

    // Each card branch is a toggle: a slot that is true is cleared and restyled as unselected,
    // otherwise it is set and restyled as selected, so two taps on one card leave it as it began.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.card_Hindi -> {
                if (selectedLan[0] == true) {
                    cardUnselected(0, card_Hindi, tx_Hindi_Lang)
                } else {
                    cardSelected(0, card_Hindi, tx_Hindi_Lang)
                }
            }
            R.id.card_Bhojpuri -> {
                if (selectedLan[1] == true) {
                    cardUnselected(1, card_Bhojpuri, tx_Bhojpuri_Lang)
                } else {
                    cardSelected(1, card_Bhojpuri, tx_Bhojpuri_Lang)
                }
            }
            R.id.card_Punjabi -> {
                if (selectedLan[2] == true) {
                    cardUnselected(2, card_Punjabi, tx_Punjabi_Lang)
                } else {
                    cardSelected(2, card_Punjabi, tx_Punjabi_Lang)
                }
            }
            R.id.card_Haryanavi -> {
                if (selectedLan[3] == true) {
                    cardUnselected(3, card_Haryanavi, tx_Haryanavi_Lang)
                } else {
                    cardSelected(3, card_Haryanavi, tx_Haryanavi_Lang)
                }
            }
            R.id.card_Telugu -> {
                if (selectedLan[4] == true) {
                    cardUnselected(4, card_Telugu, tx_Telugu_Lang)
                } else {
                    cardSelected(4, card_Telugu, tx_Telugu_Lang)
                }
            }
            R.id.card_Bengali -> {
                if (selectedLan[5] == true) {
                    cardUnselected(5, card_Bengali, tx_Bengali_Lang)
                } else {
                    cardSelected(5, card_Bengali, tx_Bengali_Lang)
                }
            }
            R.id.card_Gujrati -> {
                if (selectedLan[6] == true) {
                    cardUnselected(6, card_Gujrati, tx_Gujarati_Lang)
                } else {
                    cardSelected(6, card_Gujrati, tx_Gujarati_Lang)
                }
            }
            R.id.card_Marathi -> {
                if (selectedLan[7] == true) {
                    cardUnselected(7, card_Marathi, tx_Marathi_Lang)
                } else {
                    cardSelected(7, card_Marathi, tx_Marathi_Lang)
                }
            }
            R.id.card_Tamil -> {
                if (selectedLan[8] == true) {
                    cardUnselected(8, card_Tamil, tx_Tamil_Lang)
                } else {
                    cardSelected(8, card_Tamil, tx_Tamil_Lang)
                }
            }
            R.id.card_Malayalam -> {
                if (selectedLan[9] == true) {
                    cardUnselected(9, card_Malayalam, tx_Malayalam_Lang)
                } else {
                    cardSelected(9, card_Malayalam, tx_Malayalam_Lang)
                }
            }

            R.id.bt_next -> {
                var count = 0
                val stringBuilder = StringBuilder()
                // Indexed with the same index as selectedLan, so the entry order in lan_array must
                // match the card indices used above, or a card's tap saves another language's
                // name.
                val languageArray = resources.getStringArray(R.array.lan_array)
                // non-zero once the first selected language has been appended
                var count1 = 0
                selectedLan?.forEachIndexed { index, bool ->
                    if (bool) {
                        // Counts selected slots; it only decides below whether anything was chosen
                        // at all.
                        count += 1
                        if (index == 0) {
                            stringBuilder.append(LocaleHelper.localeMap.get(languageArray[index]))
                            count1 += 1
                        }
                        // Every selected language is mapped through LocaleHelper.localeMap, and
                        // each after the first is prefixed with a comma. For example, picking
                        // indices 0 and 2 gives localeMap[languageArray[0]] + ","
                        // + localeMap[languageArray[2]].
                        if (index != 0) {
                            if (count1 != 0) {
                                stringBuilder.append(",")
                                stringBuilder.append(LocaleHelper.localeMap.get(languageArray[index]));
                            } else {
                                stringBuilder.append(LocaleHelper.localeMap.get(languageArray[index]));
                                count1 += 1
                            }
                        }
                    }
                    // Runs once per slot, selected or not, so each press logs ten snapshots of the
                    // growing string.
                    LogHelper.d(TAG, stringBuilder.toString())
                }
                // With one or more selections both keys are saved and the screen is left; with
                // none, a warning toast is shown and the user stays here.
                if (count >= 1) {
                    pref.edit().putString("content_language", stringBuilder.toString()).apply()
                    // Written as a second edit after the language string, so the flag is stored as
                    // false once a selection has been saved.
                    pref.edit().putBoolean("content_language_flag", false).apply()
                    LogHelper.d(TAG, "content language --- ${pref.getString("content_language", "")}")
                    handleResponse()
                } else {
                    Log.d(TAG, "Count -- ${count}")
                    MessagesUtils.showToastWarning(this,
                            "Please selected atleast 2 language to continue")
                }
            }
        }
    }

    // Starts ChooseInterest and finishes this activity, so pressing back from the next screen does
    // not return here.
    private fun handleResponse() {
        val intentNext = Intent(this, ChooseInterest::class.java)
        startActivity(intentNext)
        finish()
    }

    // Marks the slot true, then swaps in the selected background and black text; the caller must
    // pass the card and label that match the index so flag and style stay in step.
    fun cardSelected(index: Int, cardView: CardView, textView: TextView) {
        selectedLan[index] = true
        cardView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_select_language))
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    // Mirror of cardSelected: clears the slot and restores the unselected background and white
    // text, so the next tap on this card selects it again.
    fun cardUnselected(index: Int, cardView: CardView, textView: TextView) {
        selectedLan[index] = false
        cardView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.card_unselect_language))
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_text_white))
    }

    private fun hitLanguageApi(language: String) {

    }
}
