/*
 * Shows one row per payment type with its `FTRcvName`. A row is coloured `green200` when its
 * `FTFmtCode` is already in `aoC_Position`, and `green400` otherwise. Tapping the name of a type
 * not in that list calls `cmlClickPayment.C_GETxPayType` with the item and its code, then redraws
 * every row. The adapter never adds codes to `aoC_Position` itself; a row changes colour only if
 * the caller updates that list.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv

class C09Payment_Adapter(

    val  aoC_Rcv:ArrayList<CTFNMRcv>,
    var  poC_Action: cmlClickPayment,
    var poC_Context :Context,
    var aoC_Position  : ArrayList<String>

    ) : RecyclerView.Adapter<C09Payment_Adapter.CViewHolder>() {

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): C09Payment_Adapter.CViewHolder {
        val view  = LayoutInflater.from(poParent.context).inflate(R.layout.w09payment_adapter,poParent,false)
        return C09Payment_Adapter.CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_Rcv.size
    }

    override fun onBindViewHolder(poHolder: C09Payment_Adapter.CViewHolder, pnPosition: Int) {
        poHolder.otv09payname.text = aoC_Rcv[pnPosition].FTRcvName
        // The check is an exact string match of the code against the entries in `aoC_Position`.
        if(aoC_Position.contains(aoC_Rcv[pnPosition].FTFmtCode)){
            poHolder.oll09linear.setBackgroundColor(poC_Context.getColor(R.color.green200))
        }else{
            poHolder.oll09linear.setBackgroundColor(poC_Context.getColor(R.color.green400))

        }

        poHolder.otv09payname.setOnClickListener {
            // Types whose code is already in the list ignore taps, so the callback is not repeated
            // for them.
            if (!aoC_Position.contains(aoC_Rcv[pnPosition].FTFmtCode)) {
                poC_Action.C_GETxPayType(aoC_Rcv[pnPosition], aoC_Rcv[pnPosition].FTFmtCode)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * This is implemented by the screen that owns the adapter; the adapter gives it both the item
     * and the code.
     */
    interface  cmlClickPayment{
        fun C_GETxPayType(poItem : CTFNMRcv,ptCode:String)
    }

    class CViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView){
        val otv09payname :TextView =  poItemView.findViewById(R.id.otv09payname)
        val oll09linear : LinearLayout  =poItemView.findViewById(R.id.oll09linear)

    }

}
