/*
 * Turns a list of keyboard options into a grid of buttons for the tablet sale cart and passes each
 * tapped option to the cmlAdapter listener. Each time a row is bound, its button is first
 * re-enabled and then greyed out if the current document type or the cash drawer setup rules it
 * out. The drawer check queries the point-of-sale hardware table through CVB.oVB_AdaDB.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

class C08Sale_Cart_tablet_Adapter(
    var paoOption: ArrayList<cmlDownloadKeyBoard>,
    var oListerner: cmlAdapter
) :
    RecyclerView.Adapter<C08Sale_Cart_tablet_Adapter.Sale_Cart_tablet_ViewHolder>() {

    /**
     * Callback that receives the whole cmlDownloadKeyBoard item of the tapped button.
     */
    interface cmlAdapter {
        fun C_GETxItem(oItem: cmlDownloadKeyBoard)
    }

    class Sale_Cart_tablet_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val ocm08salecartoption: Button = poItemView.findViewById(R.id.ocm08salecartoption)
    }

    override fun onCreateViewHolder(
        poParent: ViewGroup,
        viewType: Int
    ): Sale_Cart_tablet_ViewHolder {
        val view =
            LayoutInflater.from(poParent.context)
                .inflate(R.layout.w08sale_cart_option_tablet, poParent, false)
        return Sale_Cart_tablet_ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paoOption.size
    }

    override fun onBindViewHolder(
        poHolder: Sale_Cart_tablet_ViewHolder,
        pnPosition: Int
    ) {
        // Recycled buttons may still be greyed out from a previous row, so enabled state and alpha
        // are reset before the rules below run.
        poHolder.ocm08salecartoption.text = paoOption[pnPosition].FTGdtName
        poHolder.ocm08salecartoption.isEnabled = true
        poHolder.ocm08salecartoption.alpha = 1f

        // When the document type is "9", only options with system code KB011, KB025 or KB054 stay
        // enabled, and every other option is dimmed to half opacity.
        if (CVB.tVB_DocType == "9" && paoOption[pnPosition].FTSysCode != "KB011" && paoOption[pnPosition].FTSysCode != "KB025" && paoOption[pnPosition].FTSysCode != "KB025" && paoOption[pnPosition].FTSysCode != "KB054") {
            poHolder.ocm08salecartoption.isEnabled = false
            poHolder.ocm08salecartoption.alpha = 0.5f
        }
        // KB006 is dimmed when no drawer row exists, and this runs a database query on each bind
        // of that row.
        if (paoOption[pnPosition].FTSysCode == "KB006" && !C_CHKbHWDrawer()) {
            poHolder.ocm08salecartoption.isEnabled = false
            poHolder.ocm08salecartoption.alpha = 0.5f
        }


        poHolder.ocm08salecartoption.setOnClickListener { clObjCartOption ->
            oListerner.C_GETxItem(
                paoOption[pnPosition]
            )

        }


    }

    // Checks whether a cash drawer (hardware code 003) is configured for this branch and POS
    fun C_CHKbHWDrawer(): Boolean {
        val otQuery = """
                SELECT FTPhwName FROM TCNMPosHW HW 
                WHERE HW.FTBchCode ='${CVB.tVB_BchCode}' 
                AND HW.FTPosCode = '${CVB.tVB_PosCode}'
                AND HW.FTShwCode = '003'
                
            """.trimIndent()

        val oVB_AdaDB = CVB.oVB_AdaDB
        // use closes the cursor after counting its rows, and a failed query counts as no drawer,
        // so the KB006 button is disabled.
        val oRes = try {
            oVB_AdaDB.get(otQuery).use { it.count }
        } catch (oEx: Exception) {
            oEx.printStackTrace()
            return false
        }
        return oRes > 0
    }
}
