/*
 * Adapts a single cmlCoupolSelect to a RecyclerView that always holds exactly one card, inflated
 * from w09_more_cpn_cardview. Each card's holder finds its name and detail TextViews once, when
 * the card is created.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlCoupolSelect

/**
 * nC_SelectedItem defaults to -1, and poCon is kept alongside the item.
 */
class C09SelectMoreAdapter(var paoItem:cmlCoupolSelect, var poCon: Context , var nC_SelectedItem :Int =-1)
    : RecyclerView.Adapter<C09SelectMoreAdapter.C09SelectMore_ViewHolder>() {

    class C09SelectMore_ViewHolder(poItem : View) : RecyclerView.ViewHolder(poItem){

        val otv09coupon_name_more = poItem.findViewById<TextView>(R.id.otv09coupon_name_more)
        val otv09coupon_detail_more= poItem.findViewById<TextView>(R.id.otv09coupon_detail_more)
    }

    override fun onCreateViewHolder(poView: ViewGroup , nViewType: Int):
            C09SelectMoreAdapter.C09SelectMore_ViewHolder {
        // attachToRoot is false because the RecyclerView adds the card to its parent itself.
        return C09SelectMore_ViewHolder(LayoutInflater.from(poView.context)
            .inflate(R.layout.w09_more_cpn_cardview , poView , false))
    }

    override fun onBindViewHolder(poHolder: C09SelectMore_ViewHolder, pnPosition: Int) {
        with(poHolder){
            otv09coupon_name_more.text
        }

    }

    /**
     * The count is fixed at one, matching the single paoItem, so position is always 0.
     */
    override fun getItemCount(): Int  = 1

}
