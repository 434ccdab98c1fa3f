/*
 * Shows stock-check results as a striped, single-selection list inside a pop-up and passes the
 * chosen product on to a listener. Each bind fills the row's text, paints an alternating
 * background, then runs C_CLKxPosition, which applies the selected or unselected look and attaches
 * the click handler. Selecting a row looks up its tMatNo in the TPSMPdt table through
 * CVB.oVB_AdaDB. Only a row whose lookup returns data becomes nC_SelectedItem, and that is when
 * the listener receives the product. nC_SelectedItem is the only selection state shared between
 * binds and clicks.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C08ItemPopUp_Adapter(
    val aoC_ResultCheckStock: ArrayList<CResultCheckStock>,
    var nC_SelectedItem: Int = -1,
    var poCon: Context,
    var poListener: cmlChainListener
) : RecyclerView.Adapter<C08ItemPopUp_Adapter.C08ItemPopUp_ViewHolder>() {

    /**
     * Used only to format the quantity text in onBindViewHolder.
     */
    var oC_CSP = CSP()

    class C08ItemPopUp_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08itemname: TextView = poItemView.findViewById(R.id.otv08itemname)
        val otv08unitname: TextView = poItemView.findViewById(R.id.otv08unitname)
        val otv08binLocation: TextView = poItemView.findViewById(R.id.otv08binLocation)
        val otv08itemQty: TextView = poItemView.findViewById(R.id.otv08itemQty)
        val otv08itemno: TextView = poItemView.findViewById(R.id.otv08itemno)
    }

    /**
     * Receives the first TPSMPdt row found for the chosen result, either from a click or from the
     * one-result auto selection.
     */
    interface cmlChainListener {
        fun C_GETxItem(poItem: CTPSMPdt)
    }

    override fun onCreateViewHolder(poParent: ViewGroup,pnViewType: Int): C08ItemPopUp_Adapter.C08ItemPopUp_ViewHolder {
        val oC08ItemPopUpAdapter = LayoutInflater.from(poParent.context).inflate(R.layout.w08popup_cardview,poParent,false)
        return C08ItemPopUp_ViewHolder(oC08ItemPopUpAdapter)
    }

    override fun getItemCount(): Int {
        return aoC_ResultCheckStock.size
    }

    override fun onBindViewHolder(poHolder: C08ItemPopUp_Adapter.C08ItemPopUp_ViewHolder, pnPosition: Int) {
        poHolder.otv08itemname.text = aoC_ResultCheckStock[pnPosition].tPdtName
        poHolder.otv08unitname.text = aoC_ResultCheckStock[pnPosition].tMatUnit
        poHolder.otv08binLocation.text = aoC_ResultCheckStock[pnPosition].tBinLoc
        poHolder.otv08itemQty.text =
            oC_CSP.C_SETtNumberFormat(aoC_ResultCheckStock[pnPosition].tMatQty)
        poHolder.otv08itemno.text = aoC_ResultCheckStock[pnPosition].tMatNo

        // Stripes the rows by position parity: positions 0 and 2 get green100, positions 1 and 3
        // get white. C_CLKxPosition runs afterwards, so the selected colour overrides this stripe.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(
                poCon.resources.getColor(
                    R.color.green100
                )
            )
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        C_CLKxPosition(poHolder, pnPosition)
    }
    /**
     * Applies the selected or unselected styling to a bound row and wires its click. The
     * unselected branch resets the text colour and the enabled flag but leaves the background
     * alone, so it relies on the stripe that onBindViewHolder has just painted.
     */
    fun C_CLKxPosition(poHolder: C08ItemPopUp_Adapter.C08ItemPopUp_ViewHolder, pnPosition: Int) {
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            // A disabled view does not fire its click listener, so tapping the already selected
            // row does nothing.
            poHolder.itemView.isEnabled = false
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemname).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.itemView.findViewById<TextView>(R.id.otv08unitname).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.itemView.findViewById<TextView>(R.id.otv08binLocation).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemQty).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemno).setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemname).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.findViewById<TextView>(R.id.otv08unitname).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.findViewById<TextView>(R.id.otv08binLocation).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemQty).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.findViewById<TextView>(R.id.otv08itemno).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.isEnabled = true
        }

        // When the result list has exactly one entry, that entry is selected without a tap. This
        // runs on every bind of that row, so the listener can be called more than once for the
        // same product.
        if (aoC_ResultCheckStock.size == 1) {
            try {
                // เป็นการเอาค่าที่ได้รับมาจาก Results
                val tSql = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '${aoC_ResultCheckStock[pnPosition].tMatNo?.replace("'", "''")}'"
                val oResult = CVB.oVB_AdaDB.getAll(CTPSMPdt::class.java, tSql)
                val CTPSMPdt = ArrayList<CTPSMPdt>()
                // An empty result leaves the row unstyled and does not call the listener. Only the
                // first matching row is ever used.
                if (oResult.isNotEmpty()) {
                    poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
                    poHolder.itemView.isEnabled = false
                    poHolder.itemView.findViewById<TextView>(R.id.otv08itemname).setTextColor(poCon.resources.getColor(R.color.white))
                    poHolder.itemView.findViewById<TextView>(R.id.otv08unitname).setTextColor(poCon.resources.getColor(R.color.white))
                    poHolder.itemView.findViewById<TextView>(R.id.otv08binLocation).setTextColor(poCon.resources.getColor(R.color.white))
                    poHolder.itemView.findViewById<TextView>(R.id.otv08itemQty).setTextColor(poCon.resources.getColor(R.color.white))
                    poHolder.itemView.findViewById<TextView>(R.id.otv08itemno).setTextColor(poCon.resources.getColor(R.color.white))

                    poListener.C_GETxItem(oResult[0])
                }
            } catch (e: Exception) {
                C_ALTxMSG(poCon.getString(R.string.wcnnotfound))
            }

        }
        // The query runs again on every tap. The selection moves only if the product exists
        // locally, so tapping an unknown code changes nothing.
        poHolder.itemView.setOnClickListener {
            val tSql = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '${aoC_ResultCheckStock[pnPosition].tMatNo?.replace("'", "''")}'"
            val oResult = CVB.oVB_AdaDB.getAll(CTPSMPdt::class.java, tSql)
            val CTPSMPdt = ArrayList<CTPSMPdt>()
            if (oResult.isNotEmpty()) {
                val nPrevItem = nC_SelectedItem
                nC_SelectedItem = pnPosition
                // Rebinding both the old and the new position clears the previous highlight and
                // draws the new one through C_CLKxPosition.
                notifyItemChanged(nPrevItem)
                notifyItemChanged(pnPosition)
                poListener.C_GETxItem(oResult[0])
            }
        }
    }
    /**
     * Shows ptMsg in a cancelable dialog with the app's custom title view. Its single accept
     * button only dismisses the dialog.
     */
    fun C_ALTxMSG(ptMsg: String) {
        val oAltDialog = AlertDialog.Builder(poCon)
        val oInflater = LayoutInflater.from(poCon)
        val oTitleView = oInflater.inflate(R.layout.wcn_custom_title, null)
        oTitleView.findViewById<TextView>(R.id.wcnalertTitle).setText(poCon.getString(R.string.wcnalertmsg))
        oAltDialog.setCustomTitle(oTitleView)
        oAltDialog.setMessage(ptMsg)
        oAltDialog.setCancelable(true)
        oAltDialog.setPositiveButton(
            poCon.getString(R.string.wcnAccept)
        ) { poDialog: DialogInterface, id: Int -> poDialog.cancel() }
        val oAlert = oAltDialog.create()
        oAlert.show()
    }
}
