package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.pdt.CPdt
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB

class CCusVRecyPdt : RecyclerView, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock,
    C43PdtWeight.CmlPdtWeightListeners {

    constructor(context: Context) : super(context)

    // ==================================== Object & Variable ==========================================
    private var oC_AdaAccDB : CAdaAccDB       = CVB.oVB_AdaDB
    private var oC_CSP   : CSP   = CSP()
    // ==================================== End Object & Variable ======================================

    // Resolves a scanned code: scale barcodes carry product code, price and weight;
    // otherwise the product is looked up by the current search type.
    fun C_CHKxPdtCodeString(pnData: String) {
        var cmlPdt_ScalePrice  = cmlTCNMPdtScaleTmp()
        var oaPdtScanCheck     = ArrayList<cmlPdt_Scan>()
        var tC_UpperBarCode = CScanBarCode.tCResult.trim().toString()

        var oPdt = CPdt()
        var ptPdtScale = oPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)
        if(ptPdtScale.size > 0){
            try {
                ptPdtScale.forEach {
                    if(it.FTPdsMatchStr.isNullOrEmpty() == false){
                        // A scale format applies only when its configured barcode length equals
                        // the trimmed scan length. Every matching format is tried in turn, and
                        // each match with a known product overwrites oaPdtScanCheck and the CVB
                        // price and quantity values. The last matching format therefore wins.
                        if(it.FNPdsLenBar == CScanBarCode.tCResult.trim().toString().length){
                            var tC_Barcode : String = if(it.FTPdsStaChkDigit == "1"){
                                CScanBarCode.tCResult.trim().toString()
                            }else {
                                CScanBarCode.tCResult.trim().toString()
                            }
                            // The end index here is FNPdsLenPdt itself, not start plus length. The
                            // product code therefore runs from FNPdsPdtStart up to FNPdsLenPdt,
                            // and the two only match when FNPdsPdtStart is 1. A barcode shorter
                            // than that end index throws, and the outer catch only logs it.
                            var pdtCode     = tC_Barcode.substring(it.FNPdsPdtStart!! - 1,it.FNPdsLenPdt!! )
                            var pdtPrice    = if(it.FNPdsLenPri == 0){
                                ""
                            }else{
                                tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().replace(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).length - it.FNPdsPriDec!!),"") + "." + tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsPriStart!! - 1,(it.FNPdsPriStart!! + it.FNPdsLenPri!!) - 1).length - it.FNPdsPriDec!!)
                            }
                            var qty         = if(it.FNPdsLenWeight == 0){
                                ""
                            }else{
                                // Splits the weight field the same way as the price. With field
                                // "01500" and 3 decimals this gives "01.500", read as 1.5.
                                tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().replace(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).length - it.FNPdsWeightDec!!),"") + "." + tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).trim().toString().substring(tC_Barcode.substring(it.FNPdsWeightStart!! - 1,(it.FNPdsWeightStart!! + it.FNPdsLenWeight!!) - 1).length - it.FNPdsWeightDec!!)
                            }
                            oaPdtScanCheck  = C_GETaPdtScan(pdtCode)
                            if(oaPdtScanCheck.size > 0){
                                if(it.FNPdsLenPri != 0){
                                    if(qty != "" ){
                                        // A scale barcode with both price and weight carries the
                                        // total price, so the unit price is total divided by
                                        // weight. For example 12.50 / 0.500 = 25.0 per unit. A
                                        // weight field that parses to 0 makes this division yield
                                        // Infinity or NaN rather than throw.
                                        oaPdtScanCheck[0].FCPdtPrice = pdtPrice.toDouble() / qty.toDouble()
                                        oaPdtScanCheck[0].cQty       = qty.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = pdtPrice.toDouble() / qty.toDouble()
                                        CVB.cVB_PdtQty   = qty.toDouble()
                                    }else{
                                        if(oaPdtScanCheck[0].FCPdtPrice > 0.00){
                                            oaPdtScanCheck[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = pdtPrice.toDouble()
                                            CVB.cVB_PdtQty   = 1.00
                                        }else{
                                            oaPdtScanCheck[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = pdtPrice.toDouble()
                                            CVB.cVB_PdtQty   = 1.00
                                        }
                                    }
                                }else{
                                    if(qty != "" ){
                                        if(oaPdtScanCheck[0].FCPdtPrice > 0.00){
                                            oaPdtScanCheck[0].cQty = qty.toDouble()
                                            // When the barcode has no price field, the price comes
                                            // from the product record and only the quantity comes
                                            // from the barcode.
                                            CVB.cVB_PdtPrice = oaPdtScanCheck[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oaPdtScanCheck[0].FCPdtPrice
                                            CVB.cVB_PdtQty   = qty.toDouble()
                                        }else{
                                            oaPdtScanCheck[0].cQty = qty.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty   = qty.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if(oaPdtScanCheck.size > 0){
                    if(oaPdtScanCheck[0].FTPdtSaleType != "4"){
                        // cVB_SetPrice is only written in this method when a format matched.
                        // Otherwise it holds whatever value an earlier call left there. If the
                        // price is zero, the item is offered for sale only when nVB_AlwSalePriZero
                        // is 1, and then only after confirmation.
                        if(CVB.cVB_SetPrice!! > 0.00) {
                            C_SETxSalDTItemWeight(oaPdtScanCheck[0])
                        }else{
                            if(CVB.nVB_AlwSalePriZero == 1) {
                                C_ALTxMSGT("\nสินค้ารายการนี้ ราคาขาย เท่ากับศูนย์ คุณยืนยันที่จะขายสินค้าด้วยราคาศูนย์บาทหรือไม่", oaPdtScanCheck[0])
                            }
                        }
                    }else{
                        //Weight
                        val fragmentManager = (context as FragmentActivity).supportFragmentManager
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        var oaScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        var list = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        // A weight read from the barcode replaces cVB_Weight. Otherwise the
                        // previous cVB_Weight is kept for the weight screen.
                        CVB.cVB_Weight = if(CVB.cVB_PdtQty!! > 0.00 ) {
                            CVB.cVB_PdtQty!!
                        } else {
                            CVB.cVB_Weight
                        }
                        // list[0] throws IndexOutOfBounds if the scan lookup returns nothing.
                        // Inside the try block the exception is only logged, and no weight screen
                        // is shown.
                        var oC_Fragment : Fragment = C43PdtWeight(list[0],this as C43PdtWeight.CmlPdtWeightListeners)
                        transaction.replace(R.id.ofl01Content, oC_Fragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            } catch (oEx: Exception) {
                // Any failure while parsing the scale barcode, including substring range errors
                // and number format errors, is swallowed after logging. The scan then has no
                // visible effect.
                oC_CSP.C_WRIoLog4J(javaClass,1)
            }
        }else{
            // This branch is for scans that match no scale format. Products are searched only when
            // tVB_DocType is "1". Otherwise only the refund mode (nVB_Refun 4) is handled, and any
            // other combination does nothing.
            if(CVB.tVB_DocType == "1"){
                // Case SearchType
                var pdt = ""
                // Search type 0 matches the raw scan result exactly. Types 1 to 4 do a substring
                // match on pnData instead. An nVB_SearchType outside 0 to 4 leaves pdt as an empty
                // query string.
                when(CVB.nVB_SearchType) {
                    // Single quotes are doubled so the value stays inside the SQL string literal.
                    0  -> pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    1  -> pdt = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%" + pnData.replace("'", "''") + "%'"
                    2  -> pdt = "SELECT * FROM TPSMPdt WHERE FTPdtName LIKE '%" + pnData.replace("'", "''") + "%'"
                    3  -> pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode LIKE '%" + pnData.replace("'", "''") + "%'"
                    4  -> pdt = "SELECT * FROM TPSMPdt WHERE FCPdtPrice LIKE '%" + pnData.replace("'", "''") + "%'"
                }
                var oaPdt: ArrayList<CTPSMPdt> = ArrayList<CTPSMPdt>()
                oaPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java, pdt)
                if(oaPdt.isEmpty() == false){
                    if (oaPdt[0].FTPdtSaleType != "4") {
                        // Product Normal
                        Log.i("asdasasd","112")
                        C_GETxPdtScans(pnData, 1)
                    } else {
                        //Weight
                        val fragmentManager = (context as FragmentActivity).supportFragmentManager
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        var oaScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        var list = C_GETaPdtScanNo(CScanBarCode.tCResult.trim().toString())
                        // This branch is not inside a try block, so an empty list from
                        // C_GETaPdtScanNo throws out of this method.
                        var oC_Fragment : Fragment = C43PdtWeight(list[0],this as C43PdtWeight.CmlPdtWeightListeners)
                        transaction.replace(R.id.ofl01Content, oC_Fragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                } else {
                    // context!! throws if the view has no context. A View normally always has one
                    // after construction.
                    C_ALTxMSG(context!!.getString(R.string.wcnnotfound))
                }
            }else {
                if(CVB.nVB_Refun == 4){
                    //Refun Sales
                    var pdt = "SELECT * FROM TPSMPdt WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    var oaPdt: ArrayList<CTPSMPdt> = ArrayList<CTPSMPdt>()
                    oaPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java, pdt)
                    if (oaPdt.isEmpty() == false) {
                        // The product is added by its stored barcode rather than the raw scan, and
                        // its sale type is then checked. The size check repeats the isEmpty test
                        // above and is always true here.
                        C_GETxPdtScans(oaPdt[0].FTBarCode, 1)
                        if (oaPdt.size > 0) {
                            C_CHKxSaleType(oaPdt[0].FTPdtSaleType)
                        }
                    } else {
                        C_ALTxMSG(context!!.getString(R.string.wcnnotfound))
                    }
                }
            }
        }
    }
}
