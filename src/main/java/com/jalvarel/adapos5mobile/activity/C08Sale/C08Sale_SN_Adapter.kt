/*
 * Shows the serial numbers of a sale line as a numbered list, each row with a remove button.
 * Removal asks for confirmation in a dialog, then deletes the entry from paoC_PdtSN in place.
 * Because that list is the one passed in, the caller sees the removal as well.
 * C_GETxgGetSingleValue reads one value through oDB, the database handle taken from CVB when the
 * adapter is built.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class C08Sale_SN_Adapter(
    val paoC_PdtSN: ArrayList<cmlSalDTSN>,
    var poCon: Context,
    var pbTablet: Boolean = false
) :
    RecyclerView.Adapter<C08Sale_SN_Adapter.C08Sale_SN_ViewHolder>() {
    class C08Sale_SN_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08sn_no: TextView = poItemView.findViewById(R.id.otv08sn_no)
        val otv08sn_serial: TextView = poItemView.findViewById(R.id.otv08sn_serial)
        val otv08sn_remove: ImageButton = poItemView.findViewById(R.id.otv08sn_remove)
    }

    var oC_CSP = CSP()
    var oDB = CVB.oVB_AdaDB
    override fun onCreateViewHolder(
        pparent: ViewGroup,
        pnviewType: Int
    ): C08Sale_SN_ViewHolder {

        // Every branch inflates w08sale_sn_adapter, so neither pbTablet nor CVB.bVB_Mode changes
        // the row layout.
        val v: View = if (pbTablet == true) {
            if (CVB.bVB_Mode == true) {
                LayoutInflater.from(pparent.context).inflate(
                    R.layout.w08sale_sn_adapter,
                    pparent, false
                )
            } else {
                LayoutInflater.from(pparent.context).inflate(
                    R.layout.w08sale_sn_adapter,
                    pparent, false
                )
            }
        } else {

            LayoutInflater.from(pparent.context).inflate(
                R.layout.w08sale_sn_adapter,
                pparent, false
            )
        }

        return C08Sale_SN_ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return paoC_PdtSN.size
    }

    override fun onBindViewHolder(
        poHolder: C08Sale_SN_ViewHolder,
        pnPosition: Int
    ) {
        // Row numbers start at 1, so position 0 shows "1".
        poHolder.otv08sn_no.text = (pnPosition + 1).toString()
        poHolder.otv08sn_serial.text = paoC_PdtSN.get(pnPosition).FTPdtSerial

        // The dialog uses the custom wcn_custom_title view for its title and puts the serial in
        // the message, so the user can see which entry will go.
        poHolder.otv08sn_remove.setOnClickListener {it:View->
            var oBuilder = AlertDialog.Builder(poCon)
            val iViewDialogTitle: View = LayoutInflater.from(poCon)
                .inflate(R.layout.wcn_custom_title, null)
            iViewDialogTitle.findViewById<TextView>(R.id.tv_title)
                .setText(poHolder.itemView.context.getString(R.string.wcnadeletemsg))
            oBuilder.setCustomTitle(iViewDialogTitle)

            oBuilder.setMessage("S/N: ${paoC_PdtSN.get(pnPosition).FTPdtSerial}")
            oBuilder.setCancelable(true)
            oBuilder.setPositiveButton(
                poCon.getString(R.string.wcnAccept),
                DialogInterface.OnClickListener { dialog, id ->
                    paoC_PdtSN.removeAt(pnPosition)
                    // Notifying a full data change rebinds every row, so each remaining remove
                    // button gets its updated position. After deleting position 1 of three
                    // serials, the former third entry is renumbered "2".
                    notifyDataSetChanged()
                    notifyItemRemoved(pnPosition)
                    notifyItemRangeChanged(pnPosition, paoC_PdtSN.size)
                    notifyDataSetChanged()
                    dialog.cancel()
                })
            oBuilder.setNegativeButton(
                poHolder.itemView.context.getString(R.string.wcncancel)
            ) { dialog, id -> dialog.cancel() }
            var oAlert = oBuilder.create()
            oAlert.show()


        }
    }

    /**
     * Returns the first column of the first result row, or "" when the query fails or the
     * first-row read throws. Every path counts the latch down before await, so await returns at
     * once.
     */
    private fun C_GETxgGetSingleValue(ptQuery: String): String {

        val poRes = oDB.get(ptQuery)
        var ptValue = ""
        val oCountDown = CountDownLatch(1)

        try {
            poRes!!.moveToFirst()


            ptValue = poRes.getString(0)

            try {

                    oCountDown.countDown()


            } catch (oEx: Exception) {
                Log.d("test", "C_GETxgGetSingleValue: ${oEx} " )
                oCountDown.countDown()


            }
        } catch (oEx: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: ${oEx} " )
            oCountDown.countDown()
        }
        oCountDown.await()

        return ptValue
    }


}
