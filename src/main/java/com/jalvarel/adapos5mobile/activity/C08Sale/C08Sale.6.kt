package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.View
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
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener, CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold, C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener ,C43PdtWeight.CmlPdtWeightListeners  ,C45SDCard.C45SDCardListener {

    /**
     * Shared database handle held in CVB and used for every product query here.
     */
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB                                                  // OBJECT DATABASE SYSTEM
    private var oC_CSP: CSP = CSP()                                                                     // OBJECT CLASS GLOBAL SCOPE

    // REF CODE STRING => CHECK PDTCODE , PRICE , WEIGHT TO BARCODE
    private fun C_CHKxPdtCodeString(pnData: String) {
        val oPdtScan: cmlTCNMPdtScaleTmp = cmlTCNMPdtScaleTmp()                                             // OBJECT INITIAL OBJECT
        val oaScale: ArrayList<cmlTCNMPdtScaleTmp>                                                          // ARRAY INITIAL ITEMS
        var oaPdt: ArrayList<cmlPdt_Scan> = ArrayList()                                                 // ARRAYLIST INITIAL
        val oCPdt: CPdt?                                                                                // OBJECT VARIABLE INITIAL
        var tPgmOfl: String = ""                                                                        // STRING QUERY

        val vScanCode = CScanBarCode.tCResult.trim { it <= ' ' }
        oCPdt = CPdt()
        // Scale formats are looked up from the raw scan text, while the later checks use the
        // trimmed text.
        oaScale = oCPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)  // GET STRING FORMAT ITEM
        if (oaScale.size > 0) {
            try {
                // GET STRING FORMAT OBJECT
                for (rPdtScan in oaScale) {
                    // CHECK FORMAT LENGTH EQUAL
                    val vLenMatch = rPdtScan.FTPdsMatchStr ?: ""
                    // Formats without a match string are skipped entirely.
                    if (vLenMatch != "") {
                        // A format applies only when its barcode length equals the trimmed scan
                        // length.
                        if (rPdtScan.FNPdsLenBar == CScanBarCode.tCResult.trim { it <= ' ' }.length) {
                            // SET STRING MASK CHECK DIGIT
                            var tScanStr: String = ""
                            if (rPdtScan.FTPdsStaChkDigit == "1") {
                                // START
                                tScanStr = CScanBarCode.tCResult.trim { it <= ' ' }
                            } else {
                                // END
                                tScanStr = CScanBarCode.tCResult.trim { it <= ' ' }
                            }

                            // STRING PDTCODE
                            val tPdtCode = tScanStr.substring(rPdtScan.FNPdsPdtStart!! - 1, rPdtScan.FNPdsLenPdt!!)

                            // STRING PRICE
                            var tPrice: String = ""
                            if (rPdtScan.FNPdsLenPri == null || rPdtScan.FNPdsLenPri != 0) {
                                // Price digits are FNPdsLenPri characters starting at the 1-based
                                // FNPdsPriStart. For example, start 8 and length 5 read string
                                // indices 7 to 11.
                                val tDecPri = tScanStr.substring(rPdtScan.FNPdsPriStart!!.minus(1), rPdtScan.FNPdsPriStart!!.plus(rPdtScan.FNPdsLenPri!!).minus(1))
                                // The last FNPdsPriDec characters are the decimal part. For
                                // example, "01250" with 2 decimals gives "50".
                                var tDecString = tDecPri.trim { it <= ' ' }.substring(tDecPri.length - rPdtScan.FNPdsPriDec!!)
                                // The decimal digits are removed and then put back after a dot.
                                // For example, "01250" becomes "012.50", which parses as 12.5.
                                tPrice = tDecPri.trim { it <= ' ' }.replace(tDecString, "") + "." + tDecString
                            }

                            // STRING WEIGHT
                            var tWeight: String = ""
                            if (rPdtScan.FNPdsLenWeight == null || rPdtScan.FNPdsLenWeight != 0) {
                                // Weight uses the same 1-based start and length rule as the price.
                                val tDecWeight = tScanStr.substring(rPdtScan.FNPdsWeightStart!!.minus(1), rPdtScan.FNPdsWeightStart!!.plus(rPdtScan.FNPdsLenWeight!!).minus(1))
                                val tDecString = tDecWeight.trim { it <= ' ' }.substring(tDecWeight.length - rPdtScan.FNPdsWeightDec!!)
                                // Same split as the price. For example, "02500" with 3 decimals
                                // becomes "02.500".
                                tWeight = tDecWeight.trim { it <= ' ' }.replace(tDecString, "") + "." + tDecString
                            }

                            // GET PDTCODE IF HAVE ITEM SALE SUC
                            oaPdt = C_GETaPdtScan(tPdtCode)
                            // Only the first product row returned by the lookup is priced.
                            if (oaPdt.size > 0) {
                                // CHECK PRICE IN BARCODE , THEN WEIGHT
                                if (rPdtScan.FNPdsLenPri == null || rPdtScan.FNPdsLenPri != 0) {
                                    if (tWeight != "") {
                                        // Unit price is the barcode total divided by the barcode
                                        // weight, and the weight becomes the quantity. For
                                        // example, 100.00 for 2.500 gives a unit price of 40.00
                                        // and a quantity of 2.5.
                                        oaPdt[0].FCPdtPrice = tPrice.toDouble() / tWeight.toDouble()
                                        oaPdt[0].cQty = tWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = tPrice.toDouble() / tWeight.toDouble()
                                        CVB.cVB_PdtQty = tWeight.toDouble()
                                    } else {
                                        if (oaPdt[0].FCPdtPrice > 0) {
                                            oaPdt[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = tPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        } else {
                                            oaPdt[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = tPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }
                                    }
                                } else {
                                    // CHECK WEIGHT THIS ITEM
                                    if (tWeight != "") {
                                        // With no price in the barcode, the stored product price
                                        // is kept and only the quantity comes from the weight.
                                        // Without a stored price, both prices stay zero.
                                        if (oaPdt[0].FCPdtPrice > 0) {
                                            oaPdt[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = oaPdt[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oaPdt[0].FCPdtPrice
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        } else {
                                            oaPdt[0].cQty = tWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty = tWeight.toDouble()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // CHECK IF HAVE OBJECT AND LENGTH OBJECT > 0
                if (oaPdt.size > 0) {
                    // Sale type "4" items do not go on the bill directly. They open the
                    // C43PdtWeight screen.
                    if (oaPdt[0].FTPdtSaleType != "4") {
                        // CHECK PRICE CONDITION
                        if (CVB.cVB_SetPrice.toDouble() > 0) {
                            C_SETxSalDTItemWeight(oaPdt[0])
                        } else {
                            // When nVB_AlwSalePriZero is not 1, a zero-price scan is dropped
                            // without any message.
                            if (CVB.nVB_AlwSalePriZero == 1) {
                                var tMSg = "\n" + getString(R.string.t08_sale_confirm_zero_price_sale)
                                C_ALTxMSGT(tMSg, oaPdt[0])
                            }
                        }
                    } else {
                        val vFragmentManager = fragmentManager!!
                        val vFragmentTransaction = vFragmentManager.beginTransaction()
                        val vPdtNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        val vObjNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        // Only a positive parsed quantity is passed on as the preset weight, so an
                        // earlier cVB_Weight survives otherwise.
                        if (CVB.cVB_PdtQty > 0) {
                            CVB.cVB_Weight = CVB.cVB_PdtQty
                        }
                        // The weight screen replaces the content area and is added to the back
                        // stack, so Back returns to the sale screen.
                        vFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(vObjNo[0], this))
                        vFragmentTransaction.addToBackStack(null)
                        vFragmentTransaction.commit()
                    }
                }
            } catch (e: Exception) {
                // Any failure while parsing or pricing, such as a short barcode or a non-numeric
                // field, is only logged and the scan is ignored.
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }
        } else {
            // No scale format exists for this code. For document type "1", the product is searched
            // by the current search mode.
            if (CVB.tVB_DocType == "1") {
                when (CVB.nVB_SearchType) {
                    0 -> {
                        // Single quotes are doubled so the scanned text stays inside the SQL
                        // string literal.
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult.replace("'", "''")}'"
                    }
                    1 -> {
                        // Modes 1 to 4 search by the typed text pnData with a substring LIKE
                        // match. Mode 0 needs an exact barcode match.
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTPdtCode LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    2 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTPdtName LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    3 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    4 -> {
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FCPdtPrice LIKE '%${pnData.replace("'", "''")}%'"
                    }
                    else -> {
                        // An unknown search mode leaves the query empty.
                        tPgmOfl = ""
                    }
                }

                // QUERY SUCCESS
                val vData = ArrayList<CTPSMPdt>()
                vData.addAll(oC_AdaAccDB.getAll((CTPSMPdt::class.java), tPgmOfl))

                // CHECK LIST OBJECT HAVE ITEM ROW
                if (vData.isNotEmpty()) {
                    // Normal items go through the regular scan path. Sale type "4" opens the
                    // weight screen, as in the scale path.
                    if (vData[0].FTPdtSaleType != "4") {
                        C_GETxPdtScans(pnData, 1)
                    } else {
                        val vFragmentManager = fragmentManager!!
                        val vFragmentTransaction = vFragmentManager.beginTransaction()
                        val vPdtNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        val vObjNo = C_GETaPdtScanNo(CScanBarCode.tCResult.trim { it <= ' ' })
                        vFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(vObjNo[0], this))
                        vFragmentTransaction.addToBackStack(null)
                        vFragmentTransaction.commit()
                    }
                } else {
                    // MESSAGE ALARM NO FIND ITEM ROW
                    var tMSg = getString(R.string.wcnnotfound)
                    // Nothing matched, so the user is told the item was not found.
                    C_ALTxMSG(tMSg)
                }
            }
            else {
                // REFUND TYPE 4
                if (CVB.nVB_Refun != null) {
                    // For other document types, a scan is handled only when the refund mode is 4.
                    // Every other mode ignores it.
                    if (CVB.nVB_Refun == 4 ) {

                        // QUERY ITEM BY BARCODE
                        tPgmOfl = "SELECT * FROM TPSMPdt WHERE FTBarCode = '${CScanBarCode.tCResult.replace("'", "''")}'"
                        val vData = ArrayList<CTPSMPdt>()
                        vData.addAll(oC_AdaAccDB.getAll((CTPSMPdt::class.java), tPgmOfl))

                        if (vData.isNotEmpty()) {
                            // The product is added by its stored barcode, and then its sale type
                            // is checked.
                            C_GETxPdtScans(vData[0].FTBarCode, 1)
                            if (vData.size > 0) {
                                C_CHKxSaleType(vData[0].FTPdtSaleType)
                            }
                        } else {
                            // MESSAGE ALARM NO FIND ITEM ROW
                            var tMSg = getString(R.string.wcnnotfound)
                            C_ALTxMSG(tMSg)
                        }
                    }
                }
            }
        }
    }
}
