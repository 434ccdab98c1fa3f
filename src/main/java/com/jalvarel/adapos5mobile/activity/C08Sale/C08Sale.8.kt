package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.pdt.CPdt
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.CTPSMPdt
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class C08Sale : Fragment(), View.OnClickListener , CQuickAction.OnActionItemClickListener , CAdjust.CmlAdajustListener , C08Item_Adapter.cmlClickItem ,
        CSale.cmlResultStock , CDlg_RefHoldBill.C_GETxDataFromDlgHold , C08InterChange.cmlSelectChainListener , CPdtWeight.CmlPdtWeightListener ,
        C43PdtWeight.CmlPdtWeightListeners , C45SDCard.C45SDCardListener {
    companion object {

        private var tC_PdtGroup = ""
    }
    private var bC_Option : Boolean = false
    private var aoGetTPSTPdtPrice = ArrayList<TPSTPdtPrice>()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var oC_CSP: CSP = CSP()
    private var nC_Offset: Int = 0
    private var cPrice: Double = 0.0
    private fun C_CHKxPdtByText(ptPdtCode: String) {
        var aoPdtScan  = ArrayList<cmlPdt_Scan>()
        val oPdt: CPdt = CPdt()
        val aoPdtScale: ArrayList<cmlTCNMPdtScaleTmp> = oPdt.C_GETaFmtPdtScale(ptPdtCode.trim())
        val oPdtScaleTmp = cmlTCNMPdtScaleTmp() // Field Scale ตัวแปรชั่วคราว

        if (aoPdtScale.size > 0) {

            try {
                // Every scale format whose bar length matches is applied in turn; aoPdtScan and
                // the CVB price and quantity globals keep the values from the last format that
                // matched.
                aoPdtScale.forEach {
                    if (!it.FTPdsMatchStr.isNullOrEmpty()) {
                        // Only formats with a match string and a bar length equal to the trimmed
                        // scanned code are used; a length mismatch skips the format without error.
                        if (it.FNPdsLenBar != null && it.FNPdsLenBar == CScanBarCode.tCResult.trim().length) {//ดูจำนวน Digit ของบาร์โค้ดว่าตรงกันไหม
                            val tCheckBar: String
                            if (it.FTPdsStaChkDigit.equals("1")) {
                                tCheckBar = CScanBarCode.tCResult.trim()
                            } else {// No Check Digit
                                tCheckBar = CScanBarCode.tCResult.trim()
                            }

                            // Takes characters from FNPdsPdtStart (1-based) up to index
                            // FNPdsLenPdt, so FNPdsLenPdt works as an end position rather than a
                            // length; with start 2 and FNPdsLenPdt 7, "2012345001500" gives
                            // "01234".
                            val tPdt_Code = tCheckBar.substring(it.FNPdsPdtStart - 1, it.FNPdsLenPdt)
                            var tPri: String
                            if (it.FNPdsLenPri != 0) {
                                // The price field is FNPdsLenPri characters from the 1-based
                                // FNPdsPriStart; with start 8 and length 5, "2012345001500" gives
                                // "00150".
                                val tPriTmp = tCheckBar.substring(it.FNPdsPriStart - 1, it.FNPdsPriStart + it.FNPdsLenPri - 1)
                                // The last FNPdsPriDec characters are the decimals; with "00150"
                                // and 2 decimals this is "50".
                                val tPriDec = tPriTmp.trim().substring(tPriTmp.length - it.FNPdsPriDec)
                                tPri = tPriTmp.trim().replace(tPriDec, "", false) + "." + tPriDec
                            } else {
                                tPri = ""
                            }

                            if (tPri.length == it.FNPdsPriDec + 1)
                                tPri = "0.0"

                            val tWeight: String
                            if (it.FNPdsLenWeight != 0) {
                                // Weight uses the same layout as price: FNPdsLenWeight characters
                                // from the 1-based FNPdsWeightStart, with FNPdsWeightDec trailing
                                // decimals split off by the same replace.
                                val tWeightTmp = tCheckBar.substring(it.FNPdsWeightStart - 1, it.FNPdsWeightStart + it.FNPdsLenWeight - 1)
                                val tWeightDec = tWeightTmp.toString().trim().substring(tWeightTmp.toString().length - it.FNPdsWeightDec)
                                tWeight = tWeightTmp.toString().trim().replace(tWeightDec, "", false) + "." + tWeightDec
                            } else {
                                tWeight = ""
                            }

                            aoPdtScan = C_GETaPdtScan(tPdt_Code)

                            if (aoPdtScan.size > 0) {
                                if (it.FNPdsLenPri != 0) {
                                    if (tWeight != "") {
                                        // Price and weight are both encoded, so the unit price is
                                        // total price divided by weight; 150.00 over 1.500 gives
                                        // 100.0. A weight of zero gives an infinite or NaN price.
                                        aoPdtScan[0].FCPdtPrice = tPri.toDouble() / tWeight.toDouble()
                                        aoPdtScan[0].cQty = tWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.0
                                        CVB.cVB_SetPrice = tPri.toDouble() / tWeight.toDouble()
                                        CVB.cVB_PdtQty = tWeight.toDouble()
                                    } else {
                                        if (aoPdtScan[0].FCPdtPrice > 0) {
                                            aoPdtScan[0].cQty = 1.0
                                            CVB.cVB_PdtPrice = 0.0
                                            // With a price but no weight the encoded price is used
                                            // as the set price for a quantity of one, whether or
                                            // not the master price is positive.
                                            CVB.cVB_SetPrice = tPri.toDouble()
                                            CVB.cVB_PdtQty = 1.0
                                        } else {
                                            aoPdtScan[0].cQty = 1.0
                                            CVB.cVB_PdtPrice = 0.0
                                            CVB.cVB_SetPrice = tPri.toDouble()
                                            CVB.cVB_PdtQty = 1.0
                                        }
                                    }
                                } else {
                                    if (tWeight != "") {
                                        // With only a weight encoded the master price FCPdtPrice
                                        // is kept; when that price is not positive both CVB prices
                                        // are zeroed.
                                        if (aoPdtScan[0].FCPdtPrice > 0) {
                                            aoPdtScan[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = aoPdtScan[0].FCPdtPrice
                                            CVB.cVB_SetPrice = aoPdtScan[0].FCPdtPrice
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        } else {
                                            aoPdtScan[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.0
                                            CVB.cVB_SetPrice = 0.0
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (aoPdtScan.size > 0) {

                    // Sale type "4" opens the weight screen in place of ofl01Content and adds it
                    // to the back stack so that back returns to the sale screen.
                    if (aoPdtScan[0].FTPdtSaleType == "4") {
                        val oFragmentM = fragmentManager
                        val oTransaction = oFragmentM!!.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        // This list shadows the outer aoPdtScan; the weight screen gets the
                        // product looked up by the full scanned code, not by the extracted product
                        // code.
                        val aoPdtScan = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        // A weight taken from the barcode is passed on through cVB_Weight only
                        // when positive, so a barcode without weight leaves the previous
                        // cVB_Weight in place.
                        if (CVB.cVB_PdtQty > 0) {
                            CVB.cVB_Weight = CVB.cVB_PdtQty
                        }

                        oTransaction.replace(R.id.ofl01Content, C43PdtWeight(aoPdtScan[0], this))

                        oTransaction.addToBackStack(null)
                        oTransaction.commit()
                    } else if (CVB.cVB_SetPrice > 0 && aoPdtScan[0].FCPdtPrice > 0) {
                        C_SETxSalDTItemWeight(aoPdtScan[0])
                    } else {
                        if(CVB.nVB_AlwSalePriZero == 1) {
                            val tMsg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                            C_ALTxMSGT(tMsg, aoPdtScan[0])
                        }
                    }
                }
            }catch (e : java.lang.Exception) {
                oC_CSP.C_WRIoLog4J(this::class.java,1)
            }

        } else {

            CLog.C_WRIxLog(this::class.java,1,"C_CHKxPdtByText text search $ptPdtCode")


            // Doc type "1" looks up the customer price group price first; cPrice ends as the price
            // of the last returned row and keeps its old value when there are no rows.
            if(CVB.tVB_DocType == "1") {

                var tFPplCode: String = CVB.tVB_PriceGroupCst ?: ""
                val sql1 =
                    "SELECT TPSTPdtPrice.FTPdtCode , TPSTPdtPrice.FTPunCode, TPSTPdtPrice.FTPriType, TPSTPdtPrice.FTPplCode , TPSTPdtPrice.FCPdtPrice\n" +
                            "    FROM TPSTPdtPrice JOIN TPSMPdt \n" +
                            "    WHERE  TPSTPdtPrice.FTPdtCode = TPSMPdt.FTPdtCode AND TPSMPdt.FTBarCode = \'${ptPdtCode.replace("\'","\'\'")}\' AND TPSTPdtPrice.FTPplCode = \'${tFPplCode.replace("\'","\'\'")}\'" +
                            "AND TPSTPdtPrice.FTPriType = 2"
                aoGetTPSTPdtPrice = oC_AdaAccDB.getAll(TPSTPdtPrice::class.java, sql1)
                aoGetTPSTPdtPrice.forEach {
                    val pdtPrice = it.FCPdtPrice
                    cPrice = pdtPrice.toDouble()
                }

                // The match is a substring on code, name or barcode, capped at 10 rows; this query
                // only checks that something matches before C_GETxPdtScans runs the search.
                val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE \'%" +
                        ptPdtCode.trim().replace("\'","\'\'") + "%\' OR FTPdtName LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") +
                        "%\' OR FTBarCode LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") + "%\' LIMIT 10"
                var aoPdtOpenBillTmp = ArrayList<CTPSMPdt>()
                aoPdtOpenBillTmp = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
                if (aoPdtOpenBillTmp.size > 0) {
                    C_GETxPdtScans(ptPdtCode, 2)
                } else {
                    val tMsg = getString(R.string.wcnnotfound)
                    C_ALTxMSG(tMsg)
                    // The entry field is cleared only on a not found result for doc type "1".
                    requireView().findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
                }


            } else {
                // Outside doc type "1" the text search only runs when nVB_Refun is 4; any other
                // value does nothing.
                if (CVB.nVB_Refun == 4) {

                    //ค้นหาสินค้าแบบไม่คำนึงว่ามี บิลรึยัง
                    val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE \'%" +
                            ptPdtCode.trim().replace("\'","\'\'") + "%\' OR FTPdtName LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") +
                            "%\' OR FTBarCode LIKE \'%" + ptPdtCode.trim().replace("\'","\'\'") + "%\' LIMIT 10"
                    var aoPdtOpenBillTmp = ArrayList<CTPSMPdt>()
                    aoPdtOpenBillTmp = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
                    if (aoPdtOpenBillTmp.size > 0) {
                        C_GETxPdtScans(ptPdtCode, 2)
                    } else {
                        val tMsg = getString(R.string.wcnnotfound)
                        C_ALTxMSG(tMsg)
                    }
                }
            }

        }
    }
    private fun C_CHKxPdtByGroup(ptPdtGupCode : String) {
        CLog.C_WRIxLog(this::class.java,1,"C_CHKxPdtByText text search $ptPdtGupCode")

        // The group is stored in the companion object, so it is shared by every instance of this
        // fragment, and the paging offset is reset for the new group.
        tC_PdtGroup = ""
        tC_PdtGroup = ptPdtGupCode
        nC_Offset = 0
        if (ptPdtGupCode == "") {
            val aoPdt: ArrayList<cmlPdt_Scan>? = null
            C_SETxListPdt(aoPdt)
        }else{
            bC_Option = true
            // An empty text search goes to the scale lookup with "" and then to the LIKE '%%'
            // query, which matches every product within the limit.
            C_CHKxPdtByText("")
        }
    }
    private fun C_CHKxPdtByClicked(ptPdt: cmlPdt_Scan) {
        try {
            val sql = "SELECT * FROM TPSMPdt WHERE FTPdtCode = '" + ptPdt.FTPdtCode.toString().replace("\'","\'\'") + "' AND FTBarCode = '" + ptPdt.FTBarCode.toString().replace("\'","\'\'") + "' LIMIT 1"
            var aoPdt = ArrayList<CTPSMPdt>()
            aoPdt = oC_AdaAccDB.getAll(CTPSMPdt::class.java,sql)
            if(aoPdt.size > 0){
                // A positive master price goes on to the promotion chain check with the current
                // multiple; scanned result is set first so the later steps see this barcode.
                if(aoPdt[0].FCPdtPrice > 0){
                    CScanBarCode.tCResult = ptPdt.FTBarCode
                    C_CHKxPgpChain(ptPdt, CVB.cVB_Multiple)
                }else {
                    if (CVB.nVB_AlwSalePriZero == 1) {
                        val tMsg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                        C_ALTxMSGT(tMsg, ptPdt)
                    } else {
                        // This path is used when zero price sales are not allowed, and the sale is
                        // blocked with a fixed message.
                        C_ALTxSETTAuthS("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e19\u0e35\u0e49\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e34\u0e43\u0e2b\u0e49\u0e40\u0e02\u0e49\u0e32\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e04\u0e32\u0e40\u0e1b\u0e47\u0e19\u0e28\u0e39\u0e19\u0e22\u0e4c")
                    }
                }
            }else{
                val tMsg = getString(R.string.wcnnotfound)
                C_ALTxMSG(tMsg)
            }
        }catch (e: java.lang.Exception){
            oC_CSP.C_WRIoLog4J(this::class.java,1)
        }
    }
    private fun C_SCNxByText() {
        requireView().findViewById<EditText>(R.id.otvCNHead).setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                try {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.otvCNHead).windowToken, 0)

                            val text = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                           // Enter with empty text clears the product list instead of searching.
                           if(text.isEmpty()){
                               var aoPdt_Scan: ArrayList<cmlPdt_Scan>? = null
                               C_SETxListPdt(aoPdt_Scan)
                           } else {
                               try {
                                    // A typed search clears the selected group and stores the text
                                    // as the scanned result, because the scale parsing reads
                                    // CScanBarCode.tCResult rather than its argument.
                                    tC_PdtGroup = ""
                                    CScanBarCode.tCResult = requireView().findViewById<EditText>(R.id.otvCNHead).text.toString()
                                    C_CHKxPdtByText(requireView().findViewById<EditText>(R.id.otvCNHead).text.toString())
                                    true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                   oC_CSP.C_WRIoLog4J(this::class.java,1)
                                    true
                                }
                            }
                            true
                        }
                        // Back is forwarded to the activity and reported as consumed.
                        KeyEvent.KEYCODE_BACK -> {
                            activity?.onBackPressed()
                            true
                        }
                        else -> true
                    }

                } catch (e: Exception) {
                    e.message?.let { Log.e("Fail", it) }
                    true
                }

            } else {
                false
            }
        }
    }
}
