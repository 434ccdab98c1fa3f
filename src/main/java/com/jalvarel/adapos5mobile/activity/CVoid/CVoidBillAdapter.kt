/*
 * Shows each CmlVoidBill as its reason code and name in a RecyclerView, striping row backgrounds
 * and highlighting the row at pnSelect. Every bind sets a click handler that passes the item and
 * its position to CVoidBillListener; what a selection means is left to the listener.
 */
package com.jalvarel.adapos5mobile.activity.CVoid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlVoidBill
import kotlinx.android.synthetic.main.wcn_void_item.view.*

class CVoidBillAdapter(var aoList: ArrayList<CmlVoidBill>?,
                            var pnSelect: Int,
                            val poCon: Context,
                            var listener: CVoidBillListener
) :
    RecyclerView.Adapter<CVoidBillAdapter.CVoidBillViewHolder>()  {

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CVoidBillViewHolder {
        return CVoidBillViewHolder(
            LayoutInflater.from(poParent.context).inflate(
                R.layout.wcn_void_item,
                poParent,
                false
            )
        )
    }

    // aoList must be non-null whenever the RecyclerView asks for the count, or !! throws.
    override fun getItemCount(): Int = aoList!!.size

    override fun onBindViewHolder(poHolder: CVoidBillViewHolder, poPosition: Int) {
        // กำหนดสีพื้นหลังสลับกัน
        if (poPosition % 2 == 0) {
            // Even positions get green100 and odd ones white. For the selected row, select() then
            // replaces this colour with green400.
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // แสดงข้อมูลจาก aoList
        aoList?.get(poPosition)?.let { item ->
            poHolder.bind(item)

            // เปลี่ยนสีเมื่อเลือก Item อื่น
            if (pnSelect == poPosition) {
                // The row at pnSelect gets white text on green400 and is disabled.
                poHolder.select(poCon)
            } else {
                // Resets the colours and the enabled flag, because a recycled view may still carry
                // the white text and disabled state that select() gave it.
                poHolder.poViewItem.otvCNVoidBillCode.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.poViewItem.otvCNVoidBillName.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.poViewItem.isEnabled = true
            }

            // แจ้ง listener เมื่อคลิก
            poHolder.poViewItem.setOnClickListener {
                // Reports the position captured at bind time.
                listener.onClickItem(item, poPosition)
            }
        }
    }

    // ViewHolder class
    class CVoidBillViewHolder(var poViewItem: View) : RecyclerView.ViewHolder(poViewItem) {

        // bind values
        fun bind(poItem: CmlVoidBill) = with(poViewItem) {
            otvCNVoidBillCode.text = poItem.FTRsnCode
            otvCNVoidBillName.text = poItem.FTRsnName
        }

        // set highlight color
        fun select(poCon: Context) = with(poViewItem) {
            setBackgroundColor(ContextCompat.getColor(poCon, R.color.green400))
            poViewItem.isEnabled = false
            otvCNVoidBillCode.setTextColor(poCon.resources.getColor(R.color.white))
            otvCNVoidBillName.setTextColor(poCon.resources.getColor(R.color.white))
        }
    }

    // Receives row taps with the tapped item and its position.
    interface CVoidBillListener {
        fun onClickItem(poItem: CmlVoidBill, poPosition: Int)
    }


}
