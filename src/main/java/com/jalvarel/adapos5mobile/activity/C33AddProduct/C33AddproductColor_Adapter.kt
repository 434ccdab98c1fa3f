/*
 * Shows a product's color choices after two fixed tiles: position 0 opens the image picker and
 * position 1 chooses text. Positions from 2 on map to paoList with an offset of two, and the
 * chosen position is kept in nC_SelectedItem. Every tap goes to the cmlColorCode listener. The
 * color and text tiles share the static flag C36APAddPdtPage.bC_FlagImage: picking a color clears
 * it, and while it is set the text tile is dimmed and disabled.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APAddPdtPage

/**
 * nC_SelectedItem holds an adapter position, not a paoList index, so the color at paoList[0] is
 * stored as 2. A value of -1 means nothing is selected.
 */
class C33AddproductColor_Adapter( val paoList: ArrayList<String>, val poCon: Context, var oLisenter: cmlColorCode, var nC_SelectedItem: Int = -1) : RecyclerView.Adapter<C33AddproductColor_Adapter.CViewHolder>() {

    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {

        val oiv33color = itemView.findViewById<LinearLayout>(R.id.oiv33color)
        val ocv33color = itemView.findViewById<RelativeLayout>(R.id.ocv33color)
        val oiv33colorChk = itemView.findViewById<ImageView>(R.id.oiv33colorChk)

    }

    override fun onCreateViewHolder(poParent: ViewGroup, poViewType: Int): CViewHolder {
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w33color_adapter,poParent,false)
        return CViewHolder(oView)
    }

    /** Direction : เพิ่มช่องสำหรับ รูปภาพ และ Text */
    override fun getItemCount(): Int {
        // The two extra slots are the image and text tiles, so 3 colors give 5 items and an empty
        // paoList still shows both tiles.
        return paoList.size + 2
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {

        /** Direction : การตรวจสอบเงื่อนไขให้แยกระหว่าง รหัสสี กับ Text*/
        poHolder.itemView.isEnabled = true
        // Holders are recycled, so these values are reset first. Otherwise a holder last bound as
        // a disabled text tile would stay dimmed when reused for the image tile or a color, since
        // neither of those sets these values.
        poHolder.itemView.alpha = 1.0f
        when(pnPosition){

            /** Direction : ส่วนของ Text ของสี*/
            1 -> {

                /** Direction : ปรับ รูปแบบการแสดงผล*/
                poHolder.oiv33color.setBackgroundResource(R.drawable.pcn_screen)
                poHolder.oiv33colorChk.setImageResource(R.drawable.pcn_text_black)

                /** Direction : ส่ง Event ไปที่ oLisenter */
                poHolder.itemView.setOnClickListener {
                    oLisenter.C_GETxText()
                }

                /** Direction : ถ้า Flag เป็น True คือ ปิดการใช้งาน  */
                if (C36APAddPdtPage.bC_FlagImage) {
                    // The flag is read only at bind time, so a change made elsewhere shows here
                    // only after this position is rebound.
                    poHolder.itemView.isEnabled = false
                    poHolder.itemView.alpha = 0.5f
                } else {
                    poHolder.itemView.isEnabled = true
                    poHolder.itemView.alpha = 1.0f
                }
            }
            /** Direction : ส่วนของ รูปภาพ สี*/
            0 -> {

                /** Direction : ปรับ รูปแบบการแสดงผล*/
                poHolder.oiv33color.setBackgroundResource(R.drawable.pcn_screen)
                poHolder.oiv33colorChk.setImageResource(R.drawable.pcn_camera_black)

                /** Direction : ส่ง Event ไปที่ oLisenter */
                poHolder.itemView.setOnClickListener {
                    oLisenter.C_PRCxGetImage()
                }
            }
            /** Direction : ส่วนของ รหัสสี */
            else -> {

                /** Direction : ใส่สีจาก paoList */
                poHolder.oiv33color.setBackgroundColor(Color.parseColor(paoList[pnPosition - 2]))

                /** Direction : การตรวจสอบ สถานะ Selected */
                if (nC_SelectedItem == pnPosition) {
                    poHolder.ocv33color.setBackgroundColor(poCon.resources.getColor(R.color.green400))
                    poHolder.oiv33colorChk.setImageResource(R.drawable.pcn_check_32)
                } else {
                    poHolder.ocv33color.setBackgroundColor(poCon.resources.getColor(R.color.white))
                    poHolder.oiv33colorChk.setImageResource(R.drawable.pcn_tran)
                }

                /** Direction : ส่ง Event ไปที่ oLisenter */
                poHolder.itemView.setOnClickListener {
                    // The old position is kept so that both the old and the new tile are rebound,
                    // which moves the check mark without redrawing the whole grid.
                    val nPsition = nC_SelectedItem
                    nC_SelectedItem = pnPosition
                    notifyItemChanged(nPsition)
                    notifyItemChanged(nC_SelectedItem)
                    // Subtract 2 to turn the adapter position back into a paoList index, e.g.
                    // position 4 sends paoList[2].
                    oLisenter.C_GETtColor(paoList[nC_SelectedItem-2])
                    C36APAddPdtPage.bC_FlagImage = false
                }
            }
        }
        /** Direction : ส่งรหัสสีที่เลือกไว้กลับไปที่ oLisenter */
        if (nC_SelectedItem != -1 && nC_SelectedItem > 1) {
            // This runs after every bind, including the two fixed tiles, so the listener gets the
            // selected color again each time any item is bound.
            oLisenter.C_GETtColor(paoList[nC_SelectedItem-2])
        }
    }
    interface cmlColorCode {
        fun C_GETtColor(ptColorCode: String)
        fun C_PRCxGetImage()
        fun C_GETxText()
    }

}
