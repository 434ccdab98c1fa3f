/*
 * Displays the shared product list C36APSummaryPage.aoProductTemp as RecyclerView rows, each with
 * a checkbox, name, TCG name, date and edit/delete buttons. The adapter holds no copy of the list:
 * the item count and every bind read that static list directly, so it must be non-null before the
 * RecyclerView asks for a count. Row actions leave through cmlAddProductItem: a checkbox change
 * writes IsCheck back as "1" or "0" and calls onCheckChange, edit passes the row's item and delete
 * passes its position. nC_SelectedItem, set from outside, highlights one row when rows are bound.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APSummaryPage
import com.jalvarel.adapos5mobile.model.cmlAddproductTemp
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

class C33AddProduct_Adapter(val poCon:Context , var oLisenter : cmlAddProductItem) : RecyclerView.Adapter<C33AddProduct_Adapter.CViewHolder>() {

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted; a new value
     * shows only on rows bound after it changes.
     */
    var nC_SelectedItem = -1
    private val viewBinderHelper = ViewBinderHelper()

    class CViewHolder (poItemView: View): RecyclerView.ViewHolder(poItemView){
        val och36selectproduct = itemView.findViewById<CheckBox>(R.id.och36selectproduct)
        val otv36productlistname = itemView.findViewById<TextView>(R.id.otv36productlistname)
        val otv36productlistTcg = itemView.findViewById<TextView>(R.id.otv36productlistTcg)
        val otv36productlistdate = itemView.findViewById<TextView>(R.id.otv36productlistdate)
        val ocm36btnEdit = itemView.findViewById<ImageButton>(R.id.ocm36btnEdit)
        val ocm36btnDelete = itemView.findViewById<ImageButton>(R.id.ocm36btnDelete)
  }

    interface cmlAddProductItem {
        fun C_GEToProductItem(poItem : cmlAddproductTemp)
        fun onCheckChange()
        fun onDelete(pnPosition: Int)
        fun onRecreate()
    }

    override fun onCreateViewHolder(
        poParent: ViewGroup,
        pnViewType: Int
    ): CViewHolder {
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w33addproduct_adapter,poParent,false)
        return CViewHolder(oView)
    }

    override fun getItemCount(): Int {
        // The !! throws NullPointerException if the shared list has not been set.
        return C36APSummaryPage.aoProductTemp!!.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {

        if (!CVB.bVB_TabletMode){
            viewBinderHelper?.setOpenOnlyOne(true)
        }

        // Alternate row background
        if(pnPosition%2==0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        poHolder.otv36productlistname.text = C36APSummaryPage.aoProductTemp!![pnPosition].FTPdtName
        poHolder.otv36productlistdate.text = C36APSummaryPage.aoProductTemp!![pnPosition].FDCreateOn

        poHolder.och36selectproduct.setOnCheckedChangeListener { buttonView, isChecked ->
            C36APSummaryPage.aoProductTemp!![pnPosition].IsCheck =  if (isChecked) "1" else "0"
            oLisenter.onCheckChange()
        }
        poHolder.och36selectproduct.isChecked = C36APSummaryPage.aoProductTemp!![pnPosition].IsCheck == "1"

        // tcg
        poHolder.otv36productlistTcg?.text = C36APSummaryPage.aoProductTemp!![pnPosition].FTTcgName


        // The selected row overrides the alternating background with green600 and white text.
        // Every other row gets its text reset to black because a recycled view may still carry
        // white text, e.g. row 4 reusing the view of a formerly selected row 1.
        if(nC_SelectedItem==pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv36productlistname.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv36productlistdate.setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            poHolder.otv36productlistname.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv36productlistdate.setTextColor(poCon.resources.getColor(R.color.black))
        }

// === Edit / delete buttons === //
        poHolder.ocm36btnEdit.setOnClickListener {
            // The lambda captures pnPosition from this bind, so it sends the item that was at that
            // index when the row was bound.
            oLisenter.C_GEToProductItem(C36APSummaryPage.aoProductTemp!![pnPosition])
        }

        poHolder.ocm36btnDelete.setOnClickListener {

            // Only the index is passed; removing the item and refreshing the list are left to the
            // listener.
            oLisenter.onDelete(pnPosition)
        }
    }
}
