/*
 * Shows a list of CmlPdtStock rows in a RecyclerView, one w22cardview card per row with product
 * code, name and stock quantity. Rows alternate green and white by position, and the quantity goes
 * through CSP formatting before display. The adapter keeps the list it was given, so the caller
 * must notify the adapter after changing that list.
 */
package com.jalvarel.adapos5mobile.activity.C22PdtStock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPdtStock
import com.jalvarel.adapos5mobile.utilities.CSP

class C22PdtStock_Adapter(paoPdtStock: ArrayList<CmlPdtStock>, var poCon: Context): RecyclerView.Adapter<C22PdtStock_Adapter.C22PdtStock_ViewHolder>() {
    val paoPdtStock : ArrayList<CmlPdtStock> = paoPdtStock

    /**
     * One CSP instance is shared by every bind and is used only to format FCStkQty for display.
     */
    var oC_CSP = CSP()
    class C22PdtStock_ViewHolder(poItemView : View): RecyclerView.ViewHolder(poItemView){
        //view ของไฟล์ xml w22cardview
        val w22cardviewpdtcode: TextView = poItemView.findViewById(R.id.w22cardviewpdtcode)
        val w22cardviewpdt: TextView = poItemView.findViewById(R.id.w22cardviewpdt)
        val w22cardviewamount: TextView = poItemView.findViewById(R.id.w22cardviewamount)
    }

    override fun onCreateViewHolder(
        poParent: ViewGroup,
        poViewType: Int
    ): C22PdtStock_ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.w22cardview, poParent, false)
        return C22PdtStock_ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes straight from the list, so an empty list shows no rows.
        return paoPdtStock.size
    }

    override fun onBindViewHolder(poHolder: C22PdtStock_ViewHolder, pnPosition: Int) {
        /**
         * เช็คความเท่ากับ 0 ของ pnPosition
         * ไห้สี ของ View นั้นเป็นรูปแบบสีเขียว
         * เช็ค แบบ stripsline : เขียว -> ขาว -> เขียว -> ขาว ...
         */
        if (pnPosition%2 == 0){
            // The background is set on every bind, so a recycled row never keeps the stripe colour
            // of its earlier position.
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        //แสดง รหัสสินค้า
        poHolder.w22cardviewpdtcode.text = paoPdtStock[pnPosition].FTPdtCode
        //แสดง ชื่อสินค้า
        poHolder.w22cardviewpdt.text = paoPdtStock[pnPosition].FTPdtName
        //แสดง จำนวนคงเหลือ
        poHolder.w22cardviewamount.text = oC_CSP.C_SETtNumberFormat(paoPdtStock[pnPosition].FCStkQty)
    }

}
