package com.lorderel.tnatan.contestdetail

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lorderel.tnatan.R

private const val ARG_PARAM1 = "url"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RulesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RulesFragment : Fragment() {
    private var imageUrl: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageUrl = it.getString(ARG_PARAM1)
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_rules, container, false)
        // The URL is read again here as well as in onCreate, so the view always uses the current
        // arguments.
        arguments?.let {
            imageUrl = it.getString(ARG_PARAM1)
        }
        val ivRules = view.findViewById<ImageView>(R.id.iv_rules)
        Glide.with(this)
                .load(imageUrl)
                .into(object : SimpleTarget<Drawable?>() {
                    // The image is set as the view's background, not its source, so it stretches
                    // to the view's bounds instead of following its scale type.
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?
                    ) {
                        // View.setBackground needs API 16 (JELLY_BEAN); on older devices the
                        // loaded image is dropped and nothing is shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            ivRules.background = resource
                        }
                    }
                })
        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Image URL of the rules.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RulesFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                RulesFragment().apply {
                    // Only ARG_PARAM1 is read back in this fragment; ARG_PARAM2 is stored but
                    // never read here.
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
