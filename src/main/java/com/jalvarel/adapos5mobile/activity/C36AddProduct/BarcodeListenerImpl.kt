/*
 * Reacts to events from the barcode page on behalf of the add-product page. It either rebuilds the
 * barcode list and clears the edit state, or sends product search results to a multi-choice list
 * or straight into a single-product lookup.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt

class BarcodeListenerImpl(private val page: C36APAddPdtPage) : C36APBarcodePage.C36APBarListener {
    override fun onUpdateRCV() {
        page.C_RCVxBarAdapter(C36APAddPdtPage.aoBarItem)
        // Setting the update position to -1 and the selected item to null means no barcode row
        // stays marked for editing after the list is rebuilt.
        C36APAddPdtPage.nPositionUpdate = -1
        page.oItem = null
        page.view!!.findViewById<EditText>(R.id.otv36tBarShow).setText("")
    }

    override fun onFindPun() {
    }

    override fun onReturnSearch(aoSchItem: ArrayList<CmlSchPdt>, bFlagTmp: Boolean) {
        if (aoSchItem.isNotEmpty()) {
            page.bC_FlagTmp = bFlagTmp
            C36APAddPdtPage.tTmpPdtOnline = null
            C36APAddPdtPage.nPositionUpdate = -1
            page.oItem = null
            // Two or more matches show the selection list and its header. Exactly one match stores
            // its code in tTmpPdt before C_SCHxSearchPdt runs. An empty list changes nothing.
            if (aoSchItem.size > 1) {
                page.view!!.findViewById<LinearLayout>(R.id.oll36lysearchMulti).visibility = View.VISIBLE
                page.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
                page.view!!.findViewById<View>(R.id.oic36headerSch).findViewById<TextView>(R.id.otvCNHead).text =
                    page.getContext()!!.getString(R.string.tSelectPdt)
                page.C_RCVxSearch(aoSchItem)
            } else {
                C36APAddPdtPage.tTmpPdt = aoSchItem[0].fTPdtCode
                page.C_SCHxSearchPdt()
            }
        }
    }
}
