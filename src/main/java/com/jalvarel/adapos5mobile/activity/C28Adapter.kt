/*
 * Feeds the list in C28PrinterPreview with one row per CmlPrinterObj, showing its bitmap in list
 * order.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj

// One row per slip line: each line is a bitmap made for the printer
class C28Adapter(
    val aoC_Item: ArrayList<CmlPrinterObj>,
    var poC_Context: Context
) : RecyclerView.Adapter<C28Adapter.CViewHolder>() {

    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val oiv28item: ImageView = poItemView.findViewById(R.id.oiv28item)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        return CViewHolder(LayoutInflater.from(poC_Context).inflate(R.layout.w28printer_adapter, poParent, false))
    }

    override fun getItemCount(): Int {
        return aoC_Item.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // The adapter reads aoC_Item as given, so changes to that list appear only after a
        // RecyclerView notify call.
        poHolder.oiv28item.setImageBitmap(aoC_Item[pnPosition].oBitmap)
    }
}
