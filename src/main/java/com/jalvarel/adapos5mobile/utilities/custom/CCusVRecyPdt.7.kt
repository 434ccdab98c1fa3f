package com.jalvarel.adapos5mobile.utilities.custom

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CScanBarCode
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlinx.android.synthetic.main.wcn_custom_title.view.*

class CCusVRecyPdt(context: Context?) : RecyclerView(context!!), C08Item_Adapter.cmlClickItem, CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {

    private var listener: CCusVPdtListener? = null

    // Callbacks through which this list reports cart totals, stock results, loading state and
    // scale items to its host.
    interface CCusVPdtListener {
        fun onInterchange(paoInterChange: ArrayList<CResultCheckStock>)
        fun onSearch(pbSta: Boolean)
        fun onAdjust(pcPdtPrice: Double)
        fun onAddPdt(pbSta: Boolean)
        fun onUpdateCart(pnCart: Double, pcValue: Double, ocGetitem: cmlPdt_Scan)
        fun onPreview(ocGetitem: cmlPdt_Scan, tcTextimage:String)
        fun onPdtWeight(poPdtScale: cmlTCNMPdtScaleTmp, poPdt : cmlPdt_Scan)
    }

    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var oC_GetItem : cmlPdt_Scan? = null
    private var oC_CSP = CSP()
    private var b_CQRAdd = false
    private var nC_Cart = 0.0
    private var cC_Total = 0.0
    private var bC_ReturnItem = false
    private var bC_HasError = false

    private fun C_UPDxUpdateArrayPdt() {
        val tSqlQry = StringBuilder()
        tSqlQry.append(
            "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FNXsdSeqNo,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdQty,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdFactor,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdNet,FCXsdSetPrice,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdDis,")
        tSqlQry.appendLine()
        tSqlQry.append("FCXsdChg,PDT.FTPunName as FTPunName")
        tSqlQry.appendLine()
        tSqlQry.append("FROM " + CVB.tVB_TmpSalDT + " SDT")
        tSqlQry.appendLine()
        // LEFT JOIN keeps sale lines that have no matching product master row.
        tSqlQry.append("LEFT JOIN "+"TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode")
        tSqlQry.appendLine()
        tSqlQry.append("WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
        tSqlQry.appendLine()
        // The list is cleared and then replaced, so the cart always mirrors only the current
        // document's rows.
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Pdt = oC_AdaAccDB.getAll(cmlPdt_Cart::class.java, tSqlQry.toString() )
        if(b_CQRAdd){
            b_CQRAdd = false

        }
        C_ADDxPdt2Cart()
        tSqlQry.clear()
    }

    fun C_ADDxPdt2Cart() {
        nC_Cart = 0.0
        cC_Total = 0.0
        // An empty cart leaves both quantity and total at zero.
        if (CVB.aoVB_Pdt.size > 0) {
            for (item in CVB.aoVB_Pdt) {
                nC_Cart += item.FCXsdQty
                cC_Total+= item.FCXsdNet
            }
        }
        CVB.cVB_TotalCal = oC_CSP.C_SETcNumberFormat(cC_Total.orZero())
        CLog.C_WRIxLog(javaClass,1, "C_ADDxPdt2Cart cart size $nC_Cart")
        // When a listener is attached, oC_GetItem must already be set or the !! throws
        // NullPointerException.
        listener?.onUpdateCart(nC_Cart,CVB.cVB_TotalCal,oC_GetItem!!)
    }

    private fun C_CHKxSaleType(ptSaleType: String,poPdtScale : cmlTCNMPdtScaleTmp? = null,poPdt : cmlPdt_Scan? = null) {
        when (ptSaleType) {
            "2" -> {
                // Sale type 2 hands the unit price to the listener for adjustment.
                listener!!.onAdjust(oC_PdtScan.FCPdtPrice)
            }

            "3" -> {
                // Scale barcode: price and weight are read from fixed positions of the scanned code
                poPdtScale?: return
                val tBarcode = CScanBarCode.tCResult.trim()
                // Without a match string the scale layout is not applied.
                if (poPdtScale.FTPdsMatchStr.isNullOrEmpty()) return
                // A scanned code whose length differs from the configured barcode length is
                // ignored and the product is left unchanged.
                if (poPdtScale.FNPdsLenBar == null || poPdtScale.FNPdsLenBar != tBarcode.length ) return
                if(poPdtScale.FTPdsStaChkDigit == "1"){
                    // The check digit slice is placed after the product, price and weight fields,
                    // so its position comes from the sum of their lengths.
                    val tCheckDigit = poPdtScale.FNPdsLenPdt + poPdtScale.FNPdsLenPri + poPdtScale.FNPdsLenWeight
                    val tCheckDigitPos = tCheckDigit - 1
                    val tCheckDigitCalc = poPdtScale.FNPdsLenBar - tCheckDigit
                    val tCheckDigitStr = tBarcode.substring(tCheckDigitPos,tCheckDigitCalc)
                    // throws if the check digit part is not numeric
                    tCheckDigitStr.toInt()
                }
                if(poPdtScale.FNPdsLenPri > 0) {
                    // Start positions in the scale setup count from 1, so one is subtracted before
                    // slicing the scanned code.
                    val tMoneyStr = (poPdtScale.FNPdsPriStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenPri) }
                    val tMoneyLen = tMoneyStr.length
                    val tMoneyIntegral = tMoneyStr.substring(0, tMoneyLen - poPdtScale.FNPdsPriDec )
                    val tMoneyDecimal = tMoneyStr.substring(tMoneyLen - poPdtScale.FNPdsPriDec + 1, poPdtScale.FNPdsPriDec)
                    val tPrice = "$tMoneyIntegral.$tMoneyDecimal"
                    poPdt?.cNet = tPrice.toDouble()
                    if(poPdtScale.FNPdsLenWeight > 0)
                    {
                        val tWeightStr = (poPdtScale.FNPdsWeightStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenWeight) }
                        val tLen = tWeightStr.length
                        val tIntegral = tWeightStr.substring(0, tLen - poPdtScale.FNPdsWeightDec )
                        val tDecimal = tWeightStr.substring(tLen - poPdtScale.FNPdsWeightDec + 1, poPdtScale.FNPdsWeightDec)
                        val tWeight = "$tIntegral.$tDecimal"
                        poPdt?.cQty = tWeight.toDouble()
                    }else{
                        // With a price field but no weight field, quantity is derived as net over
                        // unit price, e.g. net 45.0 at unit price 90.0 gives 0.5.
                        poPdt?.cQty = (poPdt?.cNet?.div(poPdt.FCPdtPrice))!!
                    }
                }
                // This runs after the price block, so when both price and weight lengths are set
                // the weight is parsed again and net becomes unit price times weight, replacing
                // the price read from the barcode.
                if(poPdtScale.FNPdsLenWeight > 0) {
                    val tWeightStr = (poPdtScale.FNPdsWeightStart - 1).run { tBarcode.substring(this, poPdtScale.FNPdsLenWeight) }
                    val tLen = tWeightStr.length
                    val tIntegral = tWeightStr.substring(0, tLen - poPdtScale.FNPdsWeightDec )
                    val tDecimal = tWeightStr.substring(tLen - poPdtScale.FNPdsWeightDec + 1, poPdtScale.FNPdsWeightDec)
                    val tWeight = "$tIntegral.$tDecimal"
                    poPdt?.cQty = tWeight.toDouble()
                    poPdt?.cNet = poPdt?.FCPdtPrice!! * poPdt.cQty!!
                }
            }
            "4" ->{
                // Sale type 4 requires both the scale setup and the product; either being null
                // throws.
                listener?.onPdtWeight(poPdtScale!!,poPdt!!)
            }
        }
    }

    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    // Treats a null total as zero so formatting never receives null.
    private fun Double?.orZero(): Double {
        return this ?: 0.0
    }

    private fun C_SETxLoading(pbSta : Boolean = true) {
        listener?.onAddPdt(pbSta)
    }

    // The header defaults to the error title.
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = context.getString(R.string.wcnError)) {
        // While bC_ReturnItem is set no dialog is shown; the error is only recorded in bC_HasError
        // for the caller to check.
        if(!bC_ReturnItem) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val title = inflater.inflate(R.layout.wcn_custom_title, null)
            title.title_name.text = ptHeader
            builder.setCustomTitle(title)
            builder.setMessage(ptMsg)
            CLog.C_WRIxLog(this.javaClass, 1, "C_ALTxMSG $ptHeader $ptMsg")
            builder.setCancelable(false)
            // Accepting ends the loading state through onAddPdt(false) before the dialog closes.
            builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        }
        else{
            bC_HasError = true
        }
    }

    private fun C_ALTxMSGError(ptStatusCode: String,ptDescription: String) {
        if(!bC_ReturnItem) {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            val title = inflater.inflate(R.layout.wcn_custom_title, null)
            title.title_name.text = context.getString(R.string.wcnError)
            builder.setCustomTitle(title)
            CLog.C_WRIxLog(this.javaClass, 3, "C_ALTxMSGError $ptStatusCode $ptDescription")
            builder.setMessage("$ptStatusCode\n$ptDescription")
            builder.setCancelable(false)
            builder.setPositiveButton(context.getString(R.string.wcnAccept)) { dialog, _ ->
                C_SETxLoading(false)
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        }
        else{
            bC_HasError = true
        }
    }

    private fun C_GETaPdtScanNo(ptPdt: String): ArrayList<cmlPdt_Scan>{
        // quotes doubled so the code stays a single SQL literal
        val tPdt = ptPdt.replace("'", "''")
        val tSqlQry =  StringBuilder()
        tSqlQry.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTBarCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtName,")
        tSqlQry.appendLine()
        tSqlQry.append("PDT.FTPunCode,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPunName,")
        tSqlQry.appendLine()
        tSqlQry.append("FCPdtUnitFact,")
        tSqlQry.appendLine()
        // A group price for the current price level wins, highest FTPriType first; otherwise the
        // master price is used, then 0.
        tSqlQry.append(("""
            IFNULL((SELECT GrpPri.FCPdtPrice AS FCPdtPrice
			FROM TPSTPdtPrice GrpPri 
			WHERE GrpPri.FTPdtCode = PDT.FTPdtCode 
			AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '${CVB.tVB_PplCode}')
			ORDER BY GrpPri.FTPriType DESC), IFNULL(PDT.FCPdtPrice,0)) AS FCPdtPrice,
        """).trimIndent())
        tSqlQry.appendLine()
        // Constant columns fill the remaining cmlPdt_Scan fields with zero or empty defaults.
        tSqlQry.append("0 nRowCount, '' AS tPicPath,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtStaAlwDis,")
        tSqlQry.appendLine()
        tSqlQry.append("FTPdtSaleType,")
        tSqlQry.appendLine()
        tSqlQry.append("0 cQty")
        tSqlQry.appendLine()
        tSqlQry.append("FROM "+"TPSMPdt PDT")
        tSqlQry.appendLine()
        // The input matches either a barcode or a product code.
        tSqlQry.append("WHERE (PDT.FTBarCode = '$tPdt' OR PDT.FTPdtCode = '$tPdt')")
        tSqlQry.appendLine()
        // Results are narrowed to the selected product group only when one is set.
        if(!C08Sale.TC_PdtGroup.isNullOrEmpty()){
            tSqlQry.append("AND FTTcgCode = '${C08Sale.TC_PdtGroup}'  ")
            tSqlQry.appendLine()
        }
        // The number of rows returned is capped by nVB_BrwTopWin.
        tSqlQry.append("LIMIT ${CVB.nVB_BrwTopWin}")
        tSqlQry.appendLine()
        val aoPdt: ArrayList<cmlPdt_Scan> = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java,tSqlQry.toString())
        tSqlQry.clear()
        return aoPdt
    }

}
