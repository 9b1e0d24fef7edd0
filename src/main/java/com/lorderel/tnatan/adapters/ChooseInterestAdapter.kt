/*
 * Shows each InterestCategory as a card with its title and drawable, and passes card taps to the
 * lambda the caller supplies. onCreateViewHolder inflates item_interest_category, ViewHolder looks
 * up the title, image and card views once, and onBindViewHolder fills them and sets the click
 * listener. getItemCount reads interestlist directly, so changes to the list show only after the
 * adapter is notified.
 */
package com.lorderel.tnatan.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.tnatan.R
import com.lorderel.tnatan.models.category_interest.InterestCategory

class ChooseInterestAdapter(
    var context: Context, var interestlist: ArrayList<InterestCategory>,
    private val mListener: (cardview: CardView, textView: TextView, info: InterestCategory, pos: Int) -> Unit
) :
    RecyclerView.Adapter<ChooseInterestAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_interest_category, parent, false)

        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(interestlist[position])

        val infoo = interestlist[position]

        // A tap passes the card, its title view, the item and the position captured when this
        // holder was bound, so the caller can restyle the tapped card itself.
        holder.cardView.setOnClickListener {
            mListener.invoke( holder.cardView,holder.cat_1, infoo, position)
        }

    }

    override fun getItemCount(): Int {
        return interestlist.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cat_1 = itemView.findViewById(R.id.cat_title_1) as TextView

        val cardView = itemView.findViewById<CardView>(R.id.interest_card)

        val img_cat_1 = itemView.findViewById(R.id.img_cat_1) as ImageView
        fun bindItems(interestCategory: InterestCategory) {

            cat_1.text = interestCategory.title
            img_cat_1.setImageResource(interestCategory.drawableID)

        }


    }


}
