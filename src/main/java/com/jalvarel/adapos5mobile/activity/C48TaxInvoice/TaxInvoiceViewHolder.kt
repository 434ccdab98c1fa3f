/*
 * Holds one tax invoice row's views, looked up once from the inflated row so that binding only
 * sets text and background.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class TaxInvoiceViewHolder : RecyclerView.ViewHolder
{
	val tTaxNo: TextView
	val tBarcode: TextView
	val tPdtName: TextView
	val tUnit: TextView
	val tQty: TextView
	val tPrice: TextView
	val tDisCha: TextView
	val tTotal: TextView
	val oBG: LinearLayout

	// Each lookup takes its view type from the declared property, so these ids must be a TextView,
	// and the row container a LinearLayout, in the row layout.
	constructor(itemView: View) : super(itemView)
	{
		tTaxNo = itemView.findViewById(R.id.otv48no)
		tBarcode = itemView.findViewById(R.id.otv48barcode)
		tPdtName = itemView.findViewById(R.id.otv48pdtname)
		tUnit = itemView.findViewById(R.id.otv48unit)
		tQty = itemView.findViewById(R.id.otv48qty)
		tPrice = itemView.findViewById(R.id.otv48price)
		tDisCha = itemView.findViewById(R.id.otv48discha)
		tTotal = itemView.findViewById(R.id.otv48totalprice)
		oBG = itemView.findViewById(R.id.oll48taxitem)
	}
}
