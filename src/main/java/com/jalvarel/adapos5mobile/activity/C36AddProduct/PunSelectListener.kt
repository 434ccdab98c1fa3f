/*
 * Applies a unit chosen in the picker. It shows the unit name, stores the unit code in tTmpPun,
 * and builds a barcode item carrying that unit, which it passes with the flag true to
 * C_PRCxInitBarcodeTablet. The shared AtomicReference holds the item only for that call and is
 * reset to null afterwards, and tC_oetBar is cleared in both branches.
 */
package com.jalvarel.adapos5mobile.activity.C36AddProduct

import android.widget.EditText

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem

import java.util.concurrent.atomic.AtomicReference

class PunSelectListener(
    private val page: C36APAddPdtPage,
    private val oBarTmp: AtomicReference<CmlBarItem?>
) : C33AFChooseMenu.CIntSelect {
    override fun C_GETtSelect(ptCode: String, ptItem: String) {
        page.view!!.findViewById<EditText>(R.id.osp36productuni).setText(with(page){ ptItem.toEditable() })
        C36APSummaryPage.tTmpPun = ptCode
        // With no selected item, cost, price and factor come from the page's tC_ values and the
        // barcode from tC_oetBar. Otherwise all four, including the barcode, are copied from the
        // selected item.
        if (page.oItem == null) {
            oBarTmp.set(CmlBarItem())
            oBarTmp.get()!!.FTPunCode = ptCode
            oBarTmp.get()!!.FTPunName = ptItem
            oBarTmp.get()!!.FCPdtCostLast = C36APAddPdtPage.tC_Cost
            oBarTmp.get()!!.FCPdtPrice = C36APAddPdtPage.tC_Price
            oBarTmp.get()!!.FCPdtUnitFact = C36APAddPdtPage.tC_Fact
            page.C_PRCxInitBarcodeTablet(C36APAddPdtPage.tC_oetBar, true, oBarTmp.get())
            C36APAddPdtPage.tC_oetBar = ""
            oBarTmp.set(null)
        } else {
            oBarTmp.set(CmlBarItem())
            oBarTmp.get()!!.FTPunCode = ptCode
            oBarTmp.get()!!.FTPunName = ptItem
            oBarTmp.get()!!.FCPdtCostLast = page.oItem!!.FCPdtCostLast
            oBarTmp.get()!!.FCPdtPrice = page.oItem!!.FCPdtPrice
            oBarTmp.get()!!.FCPdtUnitFact = page.oItem!!.FCPdtUnitFact
            page.C_PRCxInitBarcodeTablet(page.oItem!!.FTBarCode, true, oBarTmp.get())
            C36APAddPdtPage.tC_oetBar = ""
            oBarTmp.set(null)
        }
    }
}
