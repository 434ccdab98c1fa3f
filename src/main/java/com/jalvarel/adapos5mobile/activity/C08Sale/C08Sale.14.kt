package com.jalvarel.adapos5mobile.activity.C08Sale

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard
import com.jalvarel.adapos5mobile.activity.CAdjust
import com.jalvarel.adapos5mobile.activity.CPdtWeight
import com.jalvarel.adapos5mobile.controller.quickaction.CQuickAction
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import ru.nikartm.support.ImageBadgeView

class C08Sale : Fragment() ,
        View.OnClickListener,
        CQuickAction.OnActionItemClickListener,
        CAdjust.CmlAdajustListener,
        C08Item_Adapter.cmlClickItem,
        CSale.cmlResultStock,
        CDlg_RefHoldBill.C_GETxDataFromDlgHold,
        C08InterChange.cmlSelectChainListener,
        CPdtWeight.CmlPdtWeightListener,
        C43PdtWeight.CmlPdtWeightListeners,
        C45SDCard.C45SDCardListener {
    private var cC_Total = 0.0
    private var nC_Cart = 0
    private var oC_CSP: CSP = CSP()
    private fun C_CHKxSaleType(ptSaleType: String, poPdtScale: cmlTCNMPdtScaleTmp?, poPdt:cmlPdt_Scan?) {
        try {
            // The scanned code is trimmed so stray whitespace from the scanner does not break the
            // length check.
            val tPdtCode  = CScanBarCode.tCResult.trim();
            when(ptSaleType){
                "2" -> {
                    this.C_SHWxAdjustPrice()
                }
                "3" -> {
                    // Scale-barcode parsing runs only when a match string is configured and the
                    // trimmed scan has exactly the configured barcode length; otherwise poPdt is
                    // left unchanged.
                    if(!poPdtScale?.FTPdsMatchStr.isNullOrEmpty() && poPdtScale?.FNPdsLenBar==tPdtCode.length){
                        var tDigit = ""
                        if (poPdtScale?.FTPdsStaChkDigit == "1") {
                            val Start = (poPdtScale?.FNPdsLenPdt!!+poPdtScale?.FNPdsLenPri!!+poPdtScale?.FNPdsLenWeight!!) -1

                            val End = poPdtScale?.FNPdsLenBar!! - ((poPdtScale?.FNPdsLenPdt!! + poPdtScale?.FNPdsLenPri!! + poPdtScale?.FNPdsLenWeight!!))

                            tDigit = tPdtCode.substring(Start, End)
                            tDigit.toInt()

                        }
                        if (poPdtScale?.FNPdsLenPri!! > 0) {
                            var tPri = ""
                            val sPri = poPdtScale?.FNPdsPriStart!! - 1
                            val ePri = poPdtScale?.FNPdsLenPri!!
                            tPri = tPdtCode.substring(sPri, ePri)
                            val tPriStart = tPri.substring(0, tPri.length - poPdtScale?.FNPdsPriDec!!)
                            val tPriEnd = tPri.substring(tPri.length - poPdtScale?.FNPdsPriDec!! + 1, poPdtScale?.FNPdsPriDec!!)
                            // The decimal is rebuilt by joining the integer-part digits and the
                            // fraction digits with a dot, so the fraction length is set by the
                            // scale's decimal count.
                            var tNet = tPriStart + "." + tPriEnd
                            poPdt?.cNet = tNet.toDouble()

                            if(poPdtScale?.FNPdsLenWeight!! > 0){
                                val sWeight = poPdtScale?.FNPdsWeightStart!! -1
                                val eWeight = poPdtScale?.FNPdsLenWeight!!
                                val tWeight = tPdtCode.substring(sWeight,eWeight)

                                val tWeightStart = tWeight.substring(0,tWeight.length - poPdtScale?.FNPdsWeightDec!!)
                                val tWeightEnd = tWeight.substring(tWeight.length - poPdtScale?.FNPdsWeightDec!! + 1,poPdtScale?.FNPdsWeightDec!!)

                                var tNetWeight = tWeightStart+"."+tWeightEnd
                                poPdt?.cQty = tNetWeight.toDouble()
                            }else if (poPdt != null) {
                                // With a price field but no weight field, quantity is derived from
                                // the embedded price, e.g. net 50.0 at unit price 20.0 gives 2.5.
                                poPdt.cQty = poPdt.cNet/poPdt.FCPdtPrice
                            }
                        }
                        // This block runs after the price block, so when a weight field exists it
                        // overwrites cQty and recomputes cNet as unit price times quantity, and
                        // the weight wins over any embedded price.
                        if (poPdtScale?.FNPdsLenWeight!! > 0) {
                            var tWeight = ""
                            val eWeight = poPdtScale?.FNPdsLenWeight!!
                            val sWeight = poPdtScale?.FNPdsWeightStart!! - 1
                            tWeight = tPdtCode.substring(sWeight, eWeight)

                            val tWeightStart = tWeight.substring(0, tWeight.length - poPdtScale?.FNPdsWeightDec!!)
                            val tWeightEnd = tWeight.substring(tWeight.length - poPdtScale?.FNPdsWeightDec!! + 1, poPdtScale?.FNPdsWeightDec!!)

                            var tNetweight = tWeightStart + "." + tWeightEnd
                            if (poPdt != null) {
                                poPdt.cQty = tNetweight.toDouble()
                                poPdt.cNet = poPdt.FCPdtPrice * poPdt.cQty
                            }
                        }
                    }
                }
                "4" ->{

                    // Type "4" requires both the scale record and the product to be non-null and
                    // hands them to the weight-entry screen.
                    val fragmentC301500 = CPdtWeight(poPdtScale!!,poPdt!!,this)
                    val fragmentManager = getFragmentManager()
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.replace(R.id.ofl01Content,fragmentC301500)
                    // Adding to the back stack lets Back return to the sale screen.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }
        }catch (e: Exception){
            Log.i("asdasdasd", "ptSaleType$ptSaleType")
            oC_CSP.C_WRIoLog4J(javaClass, 1)
        }
    }
    //#Add product cart
    private fun C_ADDxPdt2Cart() {
            // Totals are rebuilt from scratch on every call from CVB.aoVB_Pdt, so repeated calls
            // never double-count.
            nC_Cart = 0
            cC_Total = 0.0
            val oLCart_Size = CVB.aoVB_Pdt.size
            // With an empty cart the total label and badge keep their previous values, but the
            // input field below is still cleared.
            if (oLCart_Size > 0) {
                for (Item in CVB.aoVB_Pdt) {
                    // The badge count truncates each quantity to an integer, e.g. quantities 1.5
                    // and 2.0 give a count of 3.
                    nC_Cart = nC_Cart + Item.FCXsdQty.toInt()
                    cC_Total = cC_Total + Item.FCXsdNet
                }
                // The formatted total is stored in CVB.cVB_TotalCal and the label is formatted
                // from that stored value.
                CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total.tf())
                view!!.findViewById<TextView>(R.id.otv08total_value).text = oC_CSP.C_SETtNumberFormat(CVB.cVB_TotalCal.tf())
                view!!.findViewById<ImageBadgeView>(R.id.oiv08cart).setBadgeValue(nC_Cart)
            }
            CLog.C_WRIxLog(this.javaClass, 1, "C_ADDxPdt2Cart cart size $nC_Cart")
            view!!.findViewById<EditText>(R.id.otvCNHead).text = "".toEditable()
    }
    private fun C_SHWxAdjustPrice() {
        val fragmentC30AdJ = CAdjust(
                CAdjust.CmlAdjust.ADJUST_PRICE,
                oC_PdtScan.FCPdtPrice, requireContext(), this@C08Sale)

        val fragmentManager = getFragmentManager()
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction.replace(R.id.ofl01Content, fragmentC30AdJ)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }


}
