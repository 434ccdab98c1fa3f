/*
 * Shows each stored printer object's bitmap as one image row in a RecyclerView. Rows are inflated
 * from the item layout, and binding hands the entry's bitmap to Glide, which loads it into the
 * row's ImageView.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.bumptech.glide.Glide

class C48TaxSlip_Adapter : RecyclerView.Adapter<C48TaxSlip_Adapter.C48View>
{
	private val aoTaxSlipItem: ArrayList<CmlPrinterObj>

	class C48View(oItemView: View) : RecyclerView.ViewHolder(oItemView)
	{
		var oItemView = oItemView
		var view = oItemView.findViewById<ImageView>(R.id.oiv48view)
	}

	constructor(aoTaxSlipItem: ArrayList<CmlPrinterObj>)
	{
		this.aoTaxSlipItem = aoTaxSlipItem
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C48View
	{
		val oCv = LayoutInflater.from(parent.context).inflate(R.layout.w48_item, parent, false)
		return C48View(oCv)
	}

	override fun getItemCount(): Int
	{
		return aoTaxSlipItem.size
	}

	override fun onBindViewHolder(holder: C48View, position: Int)
	{
		val bmp48 = Bitmap.createBitmap(aoTaxSlipItem[position].oBitmap)
		// Glide cancels any earlier load still pending on this reused ImageView before showing the
		// bitmap.
		Glide.with(holder.view.context).load(bmp48).into(holder.view)

	}

}
