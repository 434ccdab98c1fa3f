package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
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

class C08Sale : Fragment(), View.OnClickListener, CQuickAction.OnActionItemClickListener, CAdjust.CmlAdajustListener, C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock, CDlg_RefHoldBill.C_GETxDataFromDlgHold,
    C08InterChange.cmlSelectChainListener, CPdtWeight.CmlPdtWeightListener, C43PdtWeight.CmlPdtWeightListeners, C45SDCard.C45SDCardListener {

    private var oC_CSP : CSP = CSP()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    // Handles a scanned barcode: matches it against scale formats, reads price and weight from it,
    // and routes the result to the sale, weight or refund flow.
    private fun C_CHKxPdtCode() {
        cmlTCNMPdtScaleTmp()
        var oC_Mdtscan = ArrayList<cmlPdt_Scan>()
        CScanBarCode.tCResult.trim()

        var oC_CPdt = CPdt()
        val nPdt = oC_CPdt.C_GETaFmtPdtScale(CScanBarCode.tCResult)

        if(nPdt.size>0){

            try{
                var sBarcode = ""
                var sPdtCode = ""
                var sPrice = ""
                var sWeight = ""
                for(CmlTCNMPdtScaleTmp in nPdt) {

                    if(!CmlTCNMPdtScaleTmp.FTPdsMatchStr.isNullOrEmpty()){
                        // A format applies only when its barcode length equals the scanned length
                        // exactly. The loop does not stop at a match, so the last matching format
                        // sets the values used below.
                        if (CmlTCNMPdtScaleTmp.FNPdsLenBar == CScanBarCode.tCResult.trim().length) {

                            sBarcode = if(CmlTCNMPdtScaleTmp.FTPdsStaChkDigit.equals("1")) {
                                CScanBarCode.tCResult.trim()
                            }else{
                                CScanBarCode.tCResult.trim()
                            }

                            //รหัสสินค้า
                            sPdtCode = sBarcode.substring(CmlTCNMPdtScaleTmp.FNPdsPdtStart!! -1  ,  CmlTCNMPdtScaleTmp.FNPdsLenPdt!!)

                            //ราคา
                            if (CmlTCNMPdtScaleTmp.FNPdsLenPri == 0) {
                                sPrice = ""
                            } else {
                                // The price field covers positions FNPdsPriStart to FNPdsPriStart
                                // + FNPdsLenPri - 1. Its last FNPdsPriDec characters become the
                                // decimals. For a field "01250" with 2 decimals, sDec is "50" and
                                // sPrice becomes "012.50", which parses as 12.5.
                                var nSPl = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).length
                                var sDec = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).trim().substring(nSPl - CmlTCNMPdtScaleTmp.FNPdsPriDec!!)
                                sPrice = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsPriStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsPriStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenPri!! - 1)).trim().removeSuffix(sDec) + "." + sDec
                            }

                            // If the whole field was only decimal digits, nothing is left before
                            // the point. For example, with 2 decimals the result is ".50", length
                            // 3, and the price is forced to "0.0".
                            if(sPrice.length == CmlTCNMPdtScaleTmp.FNPdsPriDec!! + 1){sPrice = "0.0"}

                            //น้ำหนัก
                            if (CmlTCNMPdtScaleTmp.FNPdsLenWeight == 0) {
                                sWeight = ""
                            } else {
                                // The weight is split the same way as the price. A field "01500"
                                // with 3 decimals gives "01.500", which is 1.5.
                                var nSPl = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).length
                                var sDec = (sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).trim().substring(nSPl - CmlTCNMPdtScaleTmp.FNPdsWeightDec!!)
                                sWeight =(sBarcode.substring((CmlTCNMPdtScaleTmp.FNPdsWeightStart!! - 1), (CmlTCNMPdtScaleTmp.FNPdsWeightStart!!) + CmlTCNMPdtScaleTmp.FNPdsLenWeight!! - 1)).trim().removeSuffix(sDec) + "." + sDec
                            }


                            oC_Mdtscan = C_GETaPdtScan(sPdtCode)

                            // The CVB price and quantity values are set only when the product code
                            // from the barcode is found.
                            if (oC_Mdtscan.size > 0) {
                                //ราคา + น้ำหนัก
                                if (CmlTCNMPdtScaleTmp.FNPdsLenPri != 0) {
                                    //ราคา จาก Barcode
                                    if(sWeight!="") {
                                        // When the barcode has both a total price and a weight,
                                        // the unit price is total divided by weight. For example,
                                        // 150.00 / 1.5 gives 100.0 per unit, and the weight
                                        // becomes the quantity.
                                        oC_Mdtscan[0].FCPdtPrice = sPrice.toDouble() / sWeight.toDouble()
                                        oC_Mdtscan[0].cQty = sWeight.toDouble()
                                        CVB.cVB_PdtPrice = 0.00
                                        CVB.cVB_SetPrice = sPrice.toDouble() / sWeight.toDouble()
                                        CVB.cVB_PdtQty = sWeight.toDouble()

                                    }else{
                                        // Both branches give quantity 1 and take the set price
                                        // from the barcode, whatever the stored product price is.
                                        if (oC_Mdtscan[0].FCPdtPrice > 0.00) {
                                            oC_Mdtscan[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = sPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }else{
                                            oC_Mdtscan[0].cQty = 1.00
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = sPrice.toDouble()
                                            CVB.cVB_PdtQty = 1.00
                                        }
                                    }
                                } else {
                                    //ราคา จาก สินค้า

                                    if(sWeight!="") {//มี น้ำหนัก
                                        // With no price in the barcode, the stored product price
                                        // is used. The scanned weight becomes the quantity.
                                        if (oC_Mdtscan[0].FCPdtPrice > 0.00) {
                                            oC_Mdtscan[0].cQty = sWeight.toDouble()
                                            CVB.cVB_PdtPrice = oC_Mdtscan[0].FCPdtPrice
                                            CVB.cVB_SetPrice = oC_Mdtscan[0].FCPdtPrice
                                            CVB.cVB_PdtQty = sWeight.toDouble()
                                        }else{
                                            oC_Mdtscan[0].cQty = sWeight.toDouble()
                                            CVB.cVB_PdtPrice = 0.00
                                            CVB.cVB_SetPrice = 0.00
                                            CVB.cVB_PdtQty = sWeight.toDouble()
                                        }
                                    }
                                }


                            }
                        }
                    }
                }

                // Sale type "4" goes to the weight entry screen instead of being added directly.
                if (oC_Mdtscan.size > 0) {
                    //ตรวจสอบการขายสินค้า
                    if(oC_Mdtscan[0].FTPdtSaleType != "4"){
                        // The line is added directly only when both the barcode-derived price and
                        // the product's stored price are above zero.
                        if (CVB.cVB_SetPrice > 0.00 && oC_Mdtscan[0].FCPdtPrice > 0.00) {
                            C_SETxSalDTItemWeight(oC_Mdtscan[0])
                        } else {
                            // A zero price sale is offered, with a confirmation, only when
                            // nVB_AlwSalePriZero is 1. Otherwise the scan adds nothing.
                            if (CVB.nVB_AlwSalePriZero == 1) {
                                var sMsg = ""
                                sMsg = "\n"+getString(R.string.t08_sale_confirm_zero_price_sale)
                                C_ALTxMSGT(sMsg, oC_Mdtscan[0])
                            } else {
                                //'จำกัดสิทธิ์ ขายสินค้าราคา 0 บาท
                            }
                        }
                    }else {
                        var fmFragmentManager: FragmentManager = this.getFragmentManager()!!
                        var ftFragmentTransaction: FragmentTransaction = fmFragmentManager.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        var oC_PdtScan: ArrayList<cmlPdt_Scan> = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        // A weight read from the barcode is carried into the weight screen, but
                        // only when it is above zero.
                        if (CVB.cVB_PdtQty > 0.00) CVB.cVB_Weight = CVB.cVB_PdtQty
                        // The weight screen replaces the content area and is put on the back
                        // stack, so Back returns to the sale.
                        ftFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(oC_PdtScan[0], this))
                        ftFragmentTransaction.addToBackStack(null)
                        ftFragmentTransaction.commit()
                    }

                }
            }catch(oEx:Exception){
                // Any failure here is logged and the scan is dropped without adding a line. This
                // covers an out-of-range substring, a null format field hit by !!, or a number
                // that won't parse.
                oC_CSP.C_WRIoLog4J(javaClass, 1)
            }

        }else{
            // With no matching scale format, the barcode is looked up as a plain code. This
            // happens only for doc type "1", or in refund mode 4.
            if(CVB.tVB_DocType=="1") {
                // Single quotes are doubled so the barcode stays one SQL string literal.
                var tQuery = "SELECT * FROM TPSMPdt " + "WHERE FTBarCode = '" + CScanBarCode.tCResult.trim().replace("'", "''") + "'"
                var listBCode: ArrayList<Any> = arrayListOf()
                listBCode = oC_AdaAccDB.getAll(CTPSMPdt::class.java, tQuery)
                if (listBCode.isNotEmpty()) {

                    // Only the first matching row is used when several products share the barcode.
                    if (((listBCode[0] as CTPSMPdt).FTPdtSaleType != "4")) {
                        var sCode = (listBCode[0] as CTPSMPdt).FTBarCode

                        C_GETxPdtScans(sCode, 1).toString()
                    } else {
                        var fmFragmentManager: FragmentManager = this.getFragmentManager()!!
                        var ftFragmentTransaction: FragmentTransaction = fmFragmentManager.beginTransaction()
                        C_GETaPdtScanNo(CScanBarCode.tCResult.trim())
                        var oC_PdtScan: ArrayList<cmlPdt_Scan> = C_GETaPdtScanNo(CScanBarCode.tCResult.trim())

                        ftFragmentTransaction.replace(R.id.ofl01Content, C43PdtWeight(oC_PdtScan[0], this))
                        ftFragmentTransaction.addToBackStack(null)
                        ftFragmentTransaction.commit()
                    }
                } else {
                    C_ALTxMSG(getString(R.string.wcnnotfound))
                }
            }else{
                if(CVB.nVB_Refun == 4){
                    // Unlike the sale branch, the barcode is not trimmed before this lookup.
                    var tQuery = "SELECT * FROM TPSMPdt " + "WHERE FTBarCode = '" + CScanBarCode.tCResult.replace("'", "''") + "'"
                    var listBCode: ArrayList<Any> = arrayListOf()
                    listBCode = oC_AdaAccDB.getAll(CTPSMPdt::class.java, tQuery)
                    if (listBCode.isNotEmpty()) {
                        var sCode = (listBCode[0] as CTPSMPdt).FTBarCode

                        C_GETxPdtScans(sCode, 1)
                        if (listBCode.size > 0) {
                            // In refund mode, the sale type is checked after the product has been
                            // added.
                            C_CHKxSaleType((listBCode[0] as CTPSMPdt).FTPdtSaleType)
                        }
                    } else {
                        C_ALTxMSG(getString(R.string.wcnnotfound))
                    }
                }
            }
        }


    }

}
