/*
 * Lists a product's barcodes, one row per CmlBarItem, showing the barcode, the unit name, a price
 * column and cost and sale prices formatted by toDec. Rows flagged as duplicates get a dimmed
 * status and a disabled delete button. nC_Selected keeps the tapped row, which is drawn green with
 * white text. Taps and deletes reach the C33BarListener only as positions, so the host changes
 * aoItem itself.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

class C33BarcodeAdapter(val aoItem: ArrayList<CmlBarItem>, val poCon: Context, var listener: C33BarListener) : RecyclerView.Adapter<C33BarcodeAdapter.C33VHolderBarAdapter>() {

    /**
     * Adapter position of the highlighted row, or -1 for none. It is set only by a row tap.
     */
    var nC_Selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C33VHolderBarAdapter {
        val oView = LayoutInflater.from(poCon).inflate(R.layout.w33_bar_adapter_item, parent, false)
        return C33VHolderBarAdapter(oView)
    }

    override fun getItemCount(): Int {
        return aoItem.size
    }

    // ตัว Holder ถือว่าเป็น UI ใน 1 แถวของ List
    override fun onBindViewHolder(holder: C33VHolderBarAdapter, position: Int) {
        holder.otv33barItemBar.text = aoItem[position].FTBarCode
        holder.otv33barItemUni.text = aoItem[position].FTPunName

        // In tablet mode the third column shows FCPdtUnitFact instead of FCPdtPrice, with the same
        // decimal formatting.
        when(CVB.bVB_TabletMode){
            true -> {
                holder.otv33barItemPrc.text = toDec(aoItem[position].FCPdtUnitFact, CVB.nVB_DecShow)
            }
            else -> {
                holder.otv33barItemPrc.text = toDec(aoItem[position].FCPdtPrice, CVB.nVB_DecShow)
            }
        }

        holder.otv33batICPrc.text = toDec(aoItem[position].FCPdtCostLast, CVB.nVB_DecShow)
        holder.otv33batISPrc.text = toDec(aoItem[position].FCPdtPrice, CVB.nVB_DecShow)
        // การดูว่าติดBarซ้ำไหม ว่า ItemใหนBar ไหน
        if(aoItem[position].tFlag == "2") {
            // A tFlag of "2" marks a duplicate barcode, so the row cannot be deleted and shows the
            // duplicate label. Any other flag counts as a new item. Both branches set all four
            // values because holders are recycled.
            holder.ocm33barIDelete.isEnabled = false
            holder.otv33barIStatus.text = poCon.resources.getString(R.string.t33duplicate)
            holder.otv33barIStatus.alpha = 0.5f
            holder.ocm33barIDelete.alpha = 0.5f
        }else{
            holder.ocm33barIDelete.isEnabled =  true
            holder.otv33barIStatus.text = poCon.resources.getString(R.string.t33varnewitem)
            holder.otv33barIStatus.alpha = 1f
            holder.ocm33barIDelete.alpha = 1f
        }

        // สลับสีพื้นหลังของแถวคู่และแถวคี่
        if (position % 2 == 0) {
            // Row backgrounds alternate by position: even rows are white and odd rows are
            // green100. The selection check below runs afterwards, so its green400 overrides this
            // color.
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        } else {
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }

        holder.itemView.setOnClickListener {
            // notifyDataSetChanged rebinds every row so the previous selection loses its
            // highlight. Both click handlers use the position captured at bind time.
            nC_Selected = position
            listener.onSelect(aoItem[position], position)
            notifyDataSetChanged()
        }
        holder.ocm33barIDelete.setOnClickListener {
            // Only the position is reported; removing the item and refreshing the list are left to
            // the listener.
            listener.onDelete(position) // ** ถ้ากด ลบ ให้แจ้ง listener
        }
        // Select And Not
        if(nC_Selected == position) {
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            holder.otv33barItemBar.setTextColor(poCon.resources.getColor(R.color.white))
            holder.otv33barItemUni.setTextColor(poCon.resources.getColor(R.color.white))
            holder.otv33barItemPrc.setTextColor(poCon.resources.getColor(R.color.white))
            holder.otv33batICPrc.setTextColor(poCon.resources.getColor(R.color.white))
            holder.otv33batISPrc.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            // Only text colors are reset here, because the alternating background step above has
            // already set the background.
            holder.otv33barItemBar.setTextColor(poCon.resources.getColor(R.color.black))
            holder.otv33barItemUni.setTextColor(poCon.resources.getColor(R.color.black))
            holder.otv33barItemPrc.setTextColor(poCon.resources.getColor(R.color.black))
            holder.otv33batICPrc.setTextColor(poCon.resources.getColor(R.color.black))
            holder.otv33batISPrc.setTextColor(poCon.resources.getColor(R.color.black))
        }
    }

    /**
     * Formats a numeric string with grouping and nShow decimals. Values 1 to 4 are used as given
     * and any other value gives 2. DecimalFormat rounds half-even and uses the default locale's
     * symbols. For example, "1234.5" with nShow 2 gives "1,234.50" where the locale groups digits
     * with commas.
     */
    private fun toDec(ptValue: String, nShow: Int): String {
        val pattern: String

        when(nShow){
            1 -> {
                pattern = "###,###,##0.0"
            }
            2 -> {
                pattern = "###,###,##0.00"
            }
            3 -> {
                pattern = "###,###,##0.000"
            }
            4 -> {
                pattern = "###,###,##0.0000"
            }
            else -> pattern = "###,###,##0.00"
        }

        val mDecimals = DecimalFormat(pattern)
        val pcNumber: String

        if (ptValue == "") {
            pcNumber = mDecimals.format("0".toDouble())
        } else {

            pcNumber = mDecimals.format(ptValue.replace(",", "").toDouble())
        }

        return pcNumber
    }

    class C33VHolderBarAdapter(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var otv33barItemBar: TextView = itemView.findViewById(R.id.otv33barItemBar)
        var otv33barItemUni: TextView = itemView.findViewById(R.id.otv33barItemUni)
        var otv33barItemPrc: TextView = itemView.findViewById(R.id.otv33barItemPrc)
        var ocm33barIDelete: ImageButton = itemView.findViewById(R.id.ocm33barIDelete)
        var otv33barIStatus: TextView = itemView.findViewById(R.id.otv33barIStatus)
        var otv33batICPrc: TextView = itemView.findViewById(R.id.otv33batICPrc)
        var otv33batISPrc: TextView = itemView.findViewById(R.id.otv33batISPrc)
    }

    /**
     * Both callbacks receive the adapter position captured when the row was bound.
     */
    interface C33BarListener {
        fun onSelect(potItem: CmlBarItem, position: Int)
        fun onDelete(position: Int)
    }
}
