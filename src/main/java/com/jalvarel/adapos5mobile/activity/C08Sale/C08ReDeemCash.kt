/*
 * Shows the customer's points-redemption offers for the current sale and applies the chosen ones
 * as discounts or redemption payments. When the view is created it fills the header and customer
 * fields. C_GETxRedeemData then reads the newest redeem document from TPSTRedeemHDTmp, joins it
 * with the sale's temporary line, discount, receipt and redemption tables, and lists the eligible
 * lines in a RecyclerView. The adapter reports each selection change back through C_GETxRedeemPdt,
 * which totals the points and refreshes the balance. When the check button is pressed,
 * C_PRCxDiscount writes the rows, and the host gets the code, discount and points only if no limit
 * check failed. State moves through instance fields, shared CVB values, CPayment's static fields
 * and the companion counter.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.sale.CPayment
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem
import com.jalvarel.adapos5mobile.model.cmlProrateDT
import com.jalvarel.adapos5mobile.model.cmlRedeemPointDetail
import com.jalvarel.adapos5mobile.model.cmlSalRDTMP
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

/**
 * Implements the adapter's selection callback and reports the final redemption through oInterface;
 * when oInterface is null the safe calls skip that report. If Android recreates the fragment it
 * uses the no-argument constructor, so oInterface is null then.
 */
class C08ReDeemCash(var oInterface: cmlRedeemListener? = null) : Fragment(), View.OnClickListener, C08ReDeemCash_Adapter.cmlRedeemListener  {

    /**
     * Set to true by any failed limit check in C_GETxRedeemData or C_PRCxDiscount. While it is
     * true, the check button neither notifies the host nor closes the fragment.
     */
    var bC_PriceOver                : Boolean                               = false
    /**
     * Amount of the sale that may be discounted, taken from C08Discount when the data loads and
     * passed on to C_GETxBillData. A value of zero or less stops the offer list from loading.
     */
    var oC_AmtB4BillDis             : Double                                = 0.0
    /**
     * Total points of all checked rows, rebuilt from zero on each selection change. C_PRCxDiscount
     * records this total on every row it writes.
     */
    var cC_UsePoint                 : Double                                = 0.0
    /**
     * For pnType 2 with calculation type 1 this is the offer's fixed money value, not a
     * price-based amount.
     */
    var cC_DiscountFormRedeem       : Double                                = 0.0
    /**
     * Assigned only when the per-bill limit is reached, so it then holds zero or a negative
     * number.
     */
    var nC_SumQtyAval               : Int                                   = 0
    /**
     * Quantity already redeemed on this sale, summed over the loaded rows and compared with the
     * per-bill limit.
     */
    var nC_SumQtyUsed               : Int                                   = 0
    /**
     * Customer's point balance after the selected redemption, set by C_PRCxSumPoint;
     * C_PRCxDiscount copies it into CVB.nVB_CstPoint. If the customer lacks the points, it keeps
     * its previous value, which starts at 0.0.
     */
    var cSumPoint                   : Double                                = 0.0
    /**
     * The adapter's current list, including unchecked rows; C_PRCxDiscount acts only on rows with
     * bCheck set.
     */
    var aoC_RedeemPointDetail       = ArrayList<cmlRedeemPointDetail>()

    /**
     * Starts as a default instance; the pnType 2 paths of C_PRCxDiscount and C_PRCxSumPoint read
     * its calculation type, code, points and money.
     */
    var oC_Redeem                   : cmlDiscountRedeem                     = cmlDiscountRedeem()
    var oCSP                        : CSP                                   = CSP()

    /**
     * Database helper taken from CVB when the fragment is constructed. Reads go through get/getAll
     * and writes through its oSqliteDB.
     */
    var oC_AdaDB                                                            = CVB.oVB_AdaDB
    /**
     * Redeem document number found by C_GETxRedeemData and handed to the host on confirm; it stays
     * empty when no document exists.
     */
    var tC_RedeemCode               : String                                = ""
    /**
     * True while at least one row is checked, as set by C_GETxRedeemPdt. It decides whether
     * confirm applies a discount and whether the points balance is written back.
     */
    var bC_CheckSelectRedeem        : Boolean                               = false


    /**
     * All later view lookups go through requireView, so they need this inflated view to exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w08_re_deem_cash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
        // pnType 1 selects the product-line offers and the '007' receiver code.
        C_GETxRedeemData(1)

        // Both buttons route to onClick, which tells them apart by id.
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNCenter        -> {
                CLog.C_WRIxLog(this::class.java, 1, "bC_CheckSelectRedeem $bC_CheckSelectRedeem")
                // With no checked row, confirm just closes the screen, the same as the back
                // button.
                if(bC_CheckSelectRedeem){
                    // Writes the rows and may set bC_PriceOver; any alert shown there closes the
                    // fragment once it is accepted.
                    C_PRCxDiscount(1)
                    if(!bC_PriceOver){
                        // The host receives the document number, the total discount and the total
                        // points, and the flags are reset before the fragment is popped.
                        oInterface?.C_GETxRedeem(tC_RedeemCode,cC_DiscountFormRedeem, cC_UsePoint)
                        bC_PriceOver = false
                        bC_CheckSelectRedeem = false
                        fragmentManager?.popBackStack()
                    }
                }else{
                    fragmentManager?.popBackStack()
                }
            }
            // Back leaves without writing anything.
            R.id.oibCNLeft          -> fragmentManager?.popBackStack()
        }
    }

    /**
     * Fills the title, the check and back icons and the customer name. Both point labels start
     * with the full balance, since nothing is redeemed yet.
     */
    @SuppressLint("SetTextI18n")
    fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t08_sale_redeem_points_discount)

        //Set Button Icons
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.otv08redeemcusname).text = CVB.tVB_CstName
        // toDec prints a whole number whatever tVB_ADecPntShow holds.
        requireView().findViewById<TextView>(R.id.otv08redeemcuspoint).text = oCSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toDouble()).toDec(CVB.tVB_ADecPntShow.toInt())
        requireView().findViewById<TextView>(R.id.otv08balredeemcuspoint).text = oCSP.C_SETcNumberFormat(CVB.nVB_CstPoint.toDouble()).toDec(CVB.tVB_ADecPntShow.toInt())
    }

    //Get data from tpstRedeemHD
    @SuppressLint("SetTextI18n")
    fun C_GETxRedeemData(pnType:Int){
        // Loads the newest redeem document and decides whether the customer may redeem on this
        // sale. pnType 1 lists product-line offers in the RecyclerView; pnType 2 checks bill-level
        // offers against the per-bill use limit. Failures show an alert, and accepting it closes
        // the fragment, but the method keeps running unless it returns.
        val aoRDHDTmp               : ArrayList<cmlDiscountRedeem>      = ArrayList()
        val aoRDHDDT                : ArrayList<cmlDiscountRedeem>      = ArrayList()
        var tRDHDTmpCode            : String                            = ""
        var tCalType                : String                            = ""
        var nLimitPerBill           : Int                               = 0
        var nCountQtyUsed           : Int                               = 0
        var oC_SQLCursor            : Cursor?

        val oSB   : StringBuilder = StringBuilder()
        //get docno
        oSB.append("SELECT FTRdhDocNo FROM TPSTRedeemHDTmp").append("\n")
        // Only the most recently created document is used; older ones in the temp table are
        // ignored.
        oSB.append("ORDER BY FDCreateOn DESC LIMIT 1")

        oC_SQLCursor = oC_AdaDB.get(oSB.toString())

        // With no document the alert is shown and tRDHDTmpCode stays empty, so everything below is
        // skipped.
        if (oC_SQLCursor.count>0 ){
            oC_SQLCursor.moveToFirst()
            tRDHDTmpCode = oC_SQLCursor.getString(oC_SQLCursor.getColumnIndex("FTRdhDocNo"))
        } else {
            C_ALTxMSG(getContext()!!.getString(R.string.tcnnolistdiscount))
        }
        if(tRDHDTmpCode != ""){
            tC_RedeemCode = tRDHDTmpCode

            //get header
            oSB.clear()
            // The calculation type selects the join used later: '1' ties redemptions to discount
            // rows and '2' ties them to receipt rows.
            oSB.append("SELECT FTTmpCalType From TPSTRedeemHDTmp WHERE FTRdhDocNo = '$tRDHDTmpCode'")
            oC_SQLCursor = oC_AdaDB.get(oSB.toString())
            if(oC_SQLCursor.count>0){
                oC_SQLCursor.moveToFirst()
                tCalType = oC_SQLCursor.getString(oC_SQLCursor.getColumnIndex("FTTmpCalType"))

            }else{
                // An empty calculation type leaves the pnType 1 path without a detail query.
                C_ALTxMSG(getContext()!!.getString(R.string.tcnnotfounddiscount))
            }

            if(pnType == 1){
                var nQty  : Int = 0

                oSB.clear()

                // Any receipt row on the sale, whatever its receiver code, blocks product
                // redemption once payment has started.
                oSB.append("SELECT Count(*) AS nCount").append("\n")
                oSB.append("FROM ${CVB.tVB_TmpSalRC}").append("\n")
                oSB.append("WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                oC_SQLCursor = oC_AdaDB.get(oSB.toString())

                if(oC_SQLCursor.count > 0){
                    oC_SQLCursor.moveToFirst()
                    nQty = oC_SQLCursor.getInt(oC_SQLCursor.getColumnIndex("nCount"))
                }

                if(nQty  >  0){
                    C_ALTxMSG(getContext()!!.getString(R.string.tcnnotallowafterpay))
                    return
                }
            }

            oCSP.C_CHKnConvertStringToInt(tCalType, 0)

            if(pnType == 1){
                // Amount open to a discount on this sale, as reported by C08Discount; zero or less
                // ends loading with an alert.
                oC_AmtB4BillDis = C08Discount().C_GETcGetAmtAlwDisc(2, CVB.tVB_StaPrice)

                if(oC_AmtB4BillDis <= 0){
                    C_ALTxMSG(getContext()!!.getString(R.string.gtcnnotvaluestodis))
                }else{
                    // The shared receiver code must be set before the query below is built,
                    // because that query filters receipt rows by it.
                    CPayment.tC_RcvCode = "007"
                    if(tCalType.isNotEmpty()){
                        // Filter Detail
                        oSB.clear()
                        // Each row is a sale line that matches the redeem product and unit,
                        // together with the offer's points, money and limit and how much of the
                        // offer has been used.
                        oSB.append("SELECT DISTINCT").append("\n")
                        oSB.append("\tRdHDTmp.FTTmpRedeemCode AS tRefCode, RdHDTmp.FNTmpLimitPerBill AS nLimitPerBill, IFNULL(RdHDTmp.FCTmpUsePoint,0) AS cUsePoint,").append("\n")
                        oSB.append("\tIFNULL(RdHDTmp.FCTmpUseMny,0.00) AS cUseMny, RdHDTmp.FTTmpCalType AS tCalType,").append("\n")
                        oSB.append("\tDT.FTXsdBarCode AS tBarcode, DT.FTXsdPdtName AS tPdtName, DT.FTPunName AS tUnitName, ").append("\n")
                        oSB.append("\tDT.FNXsdSeqNo AS nSeqNo,IFNULL(DT.FCXsdQty,0) AS cQtyDT, IFNULL(DT.FCXsdSetPrice,0.00) AS cSetPrice,").append("\n")
                        // Available quantity is the line quantity capped at the per-bill limit (0
                        // means no cap), minus the quantity already redeemed. For example, limit
                        // 2, line qty 5 and 1 used gives 1; limit 0, qty 3 and 0 used gives 3.
                        oSB.append("\t( CASE ").append("\n")
                        oSB.append("\t\tWHEN RdHDTmp.FNTmpLimitPerBill = 0 THEN  DT.FCXsdQty").append("\n")
                        oSB.append("\t\tWHEN DT.FCXsdQty >= RdHDTmp.FNTmpLimitPerBill THEN RdHDTmp.FNTmpLimitPerBill").append("\n")
                        oSB.append("\t\tELSE  DT.FCXsdQty").append("\n")
                        oSB.append("").append("\n")
                        oSB.append("\t  END").append("\n")
                        oSB.append("\t) - IFNULL(RD.cQtyUsed,0) AS cQtyAval,").append("\n")
                        oSB.append("\tIFNULL(RD.cQtyUsed,0) AS cRdQtyUsed,").append("\n")
                        oSB.append("\tIFNULL(RD.nPntUsed, 0) AS cRdPntUsed").append("\n")
                        oSB.append("FROM TPSTRedeemHDTmp RdHDTmp").append("\n")
                        oSB.append("INNER JOIN ${CVB.tVB_TmpSalDT} DT ON RdHDTmp.FTTmpPdtCode = DT.FTPdtCode AND RdHDTmp.FTTmpPunCode = DT.FTPunCode ").append("\n")
                        // Line discounts link redemptions of calculation type 1 back to the sale
                        // line.
                        oSB.append("LEFT JOIN ${CVB.tVB_TmpSalDTDis} DTDis ON DT.FNXsdSeqNo = DTDis.FNXsdSeqNo AND  DT.FTXshDocNo = DTDis.FTXshDocNo AND DT.FTBchCode = DTDis.FTBchCode").append("\n")
                        // Receipt rows carrying the current receiver code link redemptions of
                        // calculation type 2.
                        oSB.append("LEFT JOIN ${CVB.tVB_TmpSalRC} RC ON DT.FTXshDocNo = RC.FTXshDocNo AND DT.FTBchCode = RC.FTBchCode AND RC.FTRcvCode = '${CPayment.tC_RcvCode}'")
                        if(tCalType == "1") {
                            // Type 1 sums used quantity and points per discount row, matched by
                            // line sequence and discount reference.
                            oSB.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, SUM(FCXrdPdtQty)AS cQtyUsed, SUM(FNXrdPntUse) AS nPntUsed ").append("\n")
                            oSB.append("\t\t\tFROM ${CVB.tVB_TmpSalRD}").append("\n")
                            oSB.append("\t\t\tGROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD ").append("\n")
                            oSB.append("\tON DTDis.FTXshDocNo = RD.FTXshDocNo AND DTDis.FTBchCode = RD.FTBchCode ").append("\n")
                            oSB.append("\tAND DTDis.FNXsdSeqNo=RD.FNXrdRefSeq AND DTDis.FTXddRefCode=RD.FTXrdRefCode").append("\n")
                        }else if(tCalType == "2"){
                            // Type 2 matches the same totals through the receipt row's first
                            // reference number instead.
                            oSB.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, SUM(FCXrdPdtQty)AS cQtyUsed, SUM(FNXrdPntUse) AS nPntUsed ").append("\n")
                            oSB.append("\t\t\tFROM ${CVB.tVB_TmpSalRD}").append("\n")
                            oSB.append("\t\t\tGROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD ").append("\n")
                            oSB.append("\tON RC.FTXshDocNo = RD.FTXshDocNo AND RC.FTBchCode = RD.FTBchCode ").append("\n")
                            oSB.append("\tAND DT.FNXsdSeqNo = RD.FNXrdRefSeq AND RC.FTXrcRefNo1=RD.FTXrdRefCode").append("\n")
                        }
                        // Conditions: product-level offers of the newest document, the offer
                        // window, points needed not above the customer's balance, and lines of
                        // this sale only.
                        oSB.append("WHERE RdHDTmp.FTTmpDocType = '1' ").append("\n")
                        oSB.append("AND RdHDTmp.FTRdhDocNo = '${tRDHDTmpCode}'").append("\n")
                        // Only the time-of-day parts are compared, so the dates in the start and
                        // stop values play no part.
                        oSB.append("AND TIME('now') BETWEEN TIME(RdHDTmp.FDTmpTStart) AND TIME(RdHDTmp.FDTmpTStop)").append("\n")
                        oSB.append("AND RdHDTmp.FCTmpUsePoint <= ${CVB.nVB_CstPoint} ").append("AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'").append("\n")
                        // The line must have status '1' and allow discounts.
                        oSB.append("AND DT.FTXsdStaPdt = '1' ").append("\n")
                        oSB.append("AND DT.FTXsdStaAlwDis = '1'").append("\n")
                        // Keeps lines with no discount row, plus lines whose discount row carries
                        // a reference code.
                        oSB.append("AND ((IFNULL(DTDis.FTXshDocNo,'') ='' AND IFNULL(DTDis.FTXddRefCode,'') ='') OR IFNULL(DTDis.FTXddRefCode,'') !='') ")

                        val aoRedeem = oC_AdaDB.getAll(cmlRedeemPointDetail ::class.java, oSB.toString())

                        if(aoRedeem.size > 0){
                            // The first row's limit is taken as the limit for the whole bill.
                            nLimitPerBill = aoRedeem[0].nLimitPerBill
                            for(oItem in aoRedeem){
                                // Already-redeemed quantity is added up across every row.
                                nC_SumQtyUsed += oItem.cRdQtyUsed.toInt()
                                C_RCVxRecycleView(aoRedeem)
                            }
                            // A limit of 0 means unlimited. For example, limit 3 with 3 already
                            // used raises the over-limit alert and sets nC_SumQtyAval to 0.
                            if(nLimitPerBill != 0 && nC_SumQtyUsed >= nLimitPerBill){
                                C_ALTxMSG(getContext()!!.getString(R.string.tcnoverlimmit))
                                nC_SumQtyAval = nLimitPerBill - nC_SumQtyUsed
                            }
                        }else{
                            C_ALTxMSG(getContext()!!.getString(R.string.tcnnolistredeem))
                        }
                    }
                }
            }else if (pnType == 2){
                // Bill-level path: the same allowed-amount check, then receiver code '010'. The
                // query built here does not filter by that code.
                oC_AmtB4BillDis = C08Discount().C_GETcGetAmtAlwDisc(2, CVB.tVB_StaPrice)
                if(oC_AmtB4BillDis <= 0){
                    C_ALTxMSG(getContext()!!.getString(R.string.tcnnovaluestodis))
                }else{
                    CPayment.tC_RcvCode = "010"
                    oSB.clear()
                    // Filter Detail
                    oSB.append("SELECT").append("\n")
                    // Each bill-level offer comes with the number of times it has already been
                    // used on this sale.
                    oSB.append("RdHDTmp.FTTmpRedeemCode AS tRefCode, RdHDTmp.FNTmpLimitPerBill AS nLimitPerBill, IFNULL(RdHDTmp.FCTmpUsePoint, 0) AS cUsePoint").append("\n")
                    oSB.append(",IFNULL(RdHDTmp.FCTmpUseMny, 0.00) AS cUseMny, RdHDTmp.FTTmpCalType AS tCalType, FCTmpMinTotBill AS cMinTotBill").append("\n")
                    oSB.append(",IFNULL(RD.nCountUse, 0.00) AS nCountUsed").append("\n")
                    oSB.append("FROM  TPSTRedeemHDTmp RdHDTmp").append("\n")
                    oSB.append("LEFT JOIN (SELECT FTXshDocNo,FTBchCode,FNXrdRefSeq,FTXrdRefCode, COUNT(*)AS nCountUse").append("\n")
                    // Only bill-level (doc type 2) redemption rows of the current sale are counted
                    // as uses of each redeem code.
                    oSB.append("FROM ${CVB.tVB_TmpSalRD} WHERE FTRdhDocType = '2' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' ").append("\n")
                    oSB.append("GROUP BY FTXshDocNo, FTBchCode, FNXrdRefSeq,FTXrdRefCode) RD").append("\n")
                    oSB.append("ON RdHDTmp.FTTmpRedeemCode = RD.FTXrdRefCode").append("\n")
                    oSB.append("WHERE RdHDTmp.FTTmpDocType = '2'").append("\n")
                    oSB.append("AND RdHDTmp.FTRdhDocNo = '${tRDHDTmpCode}'").append("\n")
                    // The offer window here is checked against the local time of day.
                    oSB.append("AND TIME('now','localtime') >= TIME(RdHDTmp.FDTmpTStart) AND TIME('now','localtime') <=  TIME(RdHDTmp.FDTmpTStop)").append("\n")
                    // An offer needs points within the customer's balance and a bill amount of at
                    // least its minimum.
                    oSB.append("AND RdHDTmp.FCTmpUsePoint <= '${CVB.nVB_CstPoint}'").append("\n")
                    oSB.append("AND RdHDTmp.FCTmpMinTotBill <= '${CVB.cVB_Amount}'")


                    val aoRedeem = oC_AdaDB.getAll(cmlDiscountRedeem ::class.java, oSB.toString())

                    if(aoRedeem.size > 0){
                        // The limit again comes from the first row, while use counts are added
                        // across all offers.
                        nLimitPerBill = aoRedeem[0].nLimitPerBill
                        var sumCountUsed = 0
                        for(oItem in aoRedeem){
                            sumCountUsed += oItem.nCountUsed
                        }
                        nCountQtyUsed = sumCountUsed
                    }else{
                        C_ALTxMSG(getContext()!!.getString(R.string.tcnnolistredeem))
                    }

                    // A limit of 0 means no limit. For example, limit 2 with 2 uses already sets
                    // bC_PriceOver, so confirm cannot apply another.
                    if(nLimitPerBill == 0){
                        if(pnType == 1){
                            C_ALTxMSG(getContext()!!.getString(R.string.tcnnolimmit))
                        }
                    }else{
                        if(pnType == 2){
                            if(nCountQtyUsed >= nLimitPerBill){
                                C_ALTxMSG(getContext()!!.getString(R.string.tcnoverlimmit))
                                bC_PriceOver = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the selected offers into stored discount or payment rows. pnType 1 walks the checked
     * product rows; pnType 2 applies oC_Redeem to the whole bill. Any failed check shows an alert,
     * sets bC_PriceOver and returns at once, which also skips the points update at the end.
     */
    fun C_PRCxDiscount(pnType : Int) {
        if(pnType == 1){
            // Bill Discount
            var nSizeCheck: Int = 0
            // Running total of the row discounts, copied to cC_DiscountFormRedeem after the
            // transaction.
            var cSumDiscount = 0.0
            // cC_DiscountFormRedeem is overwritten for each checked row. After the loop it holds
            // the total of all checked rows, which reaches the listener.
            // The rows are written in one transaction: a row that fails a check returns before it
            // is marked successful, so the rows written before it are rolled back with it.
            oC_AdaDB.oSqliteDB.beginTransaction()
            try {
            for (oItemCheck in aoC_RedeemPointDetail){
                if(oItemCheck.bCheck){
                    nSizeCheck += 1
                    val tDis_CalType    : String = oItemCheck.tCalType
                    if(tDis_CalType == "1"){
                        val tDisRefCode = oItemCheck.tRefCode
                        val cUsePoint   = cC_UsePoint
                        // Quantity is capped by what remains available under the per-bill limit.
                        val cQtyUse     = minOf(oItemCheck.cQtyDT, oItemCheck.cQtyAval)
                        val cPriceUnit  = oItemCheck.cSetPrice
                        val cAmount     = cQtyUse * cPriceUnit
                        val cUseMny     = cQtyUse * oItemCheck.cUseMny
                        // Discount is the sale value minus the money the customer still pays. For
                        // example, qty 2, set price 50 and cUseMny 10 give 100 − 20 = 80, which is
                        // then rounded to tVB_ADecPntSave places.
                        cC_DiscountFormRedeem = cAmount - cUseMny
                        cC_DiscountFormRedeem = oCSP.C_SETcNumberFormatbyValue(cC_DiscountFormRedeem, CVB.tVB_ADecPntSave)

                        val cDisAmt             = cC_DiscountFormRedeem
                        // Limit for this one line, looked up by its sequence number.
                        val cAmtAlwDis          = C08Discount().C_GETcGetAmtAlwDisc(3, "2", oItemCheck.nSeqNo)

                        // Check Limit Price To Discount
                        if(cDisAmt > cAmtAlwDis){
                            val tMsg = getContext()!!.getString(R.string.tcndisover)
                            C_ALTxMSG(tMsg)

                            bC_PriceOver = true
                            return
                        }else{
                            // The bill total after this row's discount must stay at or above the
                            // small-bill amount. For example, total 100, discount 80 and minimum
                            // 30 leave 20, which fails.
                            val cDisAmtBill = CVB.cVB_TotalCal - cC_DiscountFormRedeem
                            val cMinAmount = CVB.cVB_AmtSmallBill

                            if (cDisAmtBill < cMinAmount) {
                                val tMsg = getString(R.string.t08_sale_discount_exceeds_limit)
                                C_ALTxMSG(tMsg)

                                bC_PriceOver = true
                                return
                            } else {
                                // The proration list holds just this line, so the discount is
                                // aimed at it alone.
                                val oProrateDisDT   = ArrayList<cmlProrateDT>()
                                val aodDisDT        = cmlProrateDT()

                                aodDisDT.FNSeqNo = oItemCheck.nSeqNo
                                aodDisDT.FTBchCode = CVB.tVB_BchCode
                                aodDisDT.FTSalDocNo = CVB.tVB_SaleDocNo

                                oProrateDisDT.add(aodDisDT)
                                // Records the row's discount as a bill discount carrying the
                                // redeem code and the points.
                                C08Discount().C_GETxBillData(
                                        cC_DiscountFormRedeem,
                                        cC_DiscountFormRedeem,
                                        "${cC_UsePoint.toInt()}",
                                        oC_AmtB4BillDis,
                                        1,
                                        tDisRefCode,
                                        oProrateDisDT,
                                        2,
                                        "",
                                        nSizeCheck)

                                // Insert RD File
                                val oSalRDTmp: cmlSalRDTMP = cmlSalRDTMP()
                                // FNXrdRefSeq and FTXrdRefCode are what the load query's RD join
                                // matches on, so later loads count this quantity as used.
                                oSalRDTmp.FTBchCode = CVB.tVB_BchCode
                                oSalRDTmp.FTXshDocNo = CVB.tVB_SaleDocNo
                                // C_INSxTmpRD replaces this with the next free sequence for the
                                // sale.
                                oSalRDTmp.FNXrdSeqNo = nSizeCheck
                                oSalRDTmp.FTRdhDocType = "1"
                                oSalRDTmp.FNXrdRefSeq = oItemCheck.nSeqNo
                                oSalRDTmp.FTXrdRefCode = tDisRefCode
                                oSalRDTmp.FCXrdPdtQty = cQtyUse
                                // This is the total points of all checked rows, not only this
                                // row's points.
                                oSalRDTmp.FNXrdPntUse = cUsePoint.toInt()
                                C_INSxTmpRD(oSalRDTmp)
                                cSumDiscount += cC_DiscountFormRedeem
                            }
                        }
                    }else if (tDis_CalType == "2"){
                        // Calculation type 2 uses the same discount formula but has no per-line
                        // limit check.
                        val tDisRefCode     = oItemCheck.tRefCode
                        val cUsePoint       = cC_UsePoint
                        val cQtyUse         = minOf(oItemCheck.cQtyDT, oItemCheck.cQtyAval)
                        val cPriceUnit      = oItemCheck.cSetPrice
                        val cAmount         = cQtyUse * cPriceUnit
                        val cUseMny         = cQtyUse * oItemCheck.cUseMny
                        cC_DiscountFormRedeem = cAmount - cUseMny
                        cC_DiscountFormRedeem = oCSP.C_SETcNumberFormatbyValue(cC_DiscountFormRedeem, CVB.tVB_ADecPntSave)

                        // Check the remaining bill amount against the minimum
                        val cDisAmtBill = CVB.cVB_TotalCal - cC_DiscountFormRedeem
                        val cMinAmount = CVB.cVB_AmtSmallBill

                        if (cDisAmtBill < cMinAmount) {
                            val tMsg = getString(R.string.t08_sale_discount_exceeds_limit)
                            C_ALTxMSG(tMsg)

                            bC_PriceOver = true
                            return
                        }

                        // Insert RCTmp
                        CPayment.tC_XrcRef1 = tDisRefCode

                        // Reference 2 reads 'points,discount', for example '120.0,80.0'.
                        CPayment.tC_XrcRef2 = "${cUsePoint},$cC_DiscountFormRedeem"
                        // Records the redemption as a payment line numbered by nSizeCheck with doc
                        // type '1', not as a discount.
                        CPayment().C_PRCxPaymentRedeem(
                                nSizeCheck,
                                "1",
                                cQtyUse,
                                cUsePoint.toInt(),
                                0,
                                cC_DiscountFormRedeem,
                                getContext()!!)
                        cSumDiscount += cC_DiscountFormRedeem

                    }
                }
            }
            // Reached only when every checked row passed, so all rows commit together.
            oC_AdaDB.oSqliteDB.setTransactionSuccessful()
            } finally {
                oC_AdaDB.oSqliteDB.endTransaction()
            }
            // Stays 0.0 when no row was checked.
            cC_DiscountFormRedeem = cSumDiscount
        }else if(pnType == 2){
            // The bill-level path uses a single offer from oC_Redeem, and no transaction wraps its
            // writes.
            var nSizeCheck: Int = 0
            //Discount From Field
            val tReDis_CalType = oC_Redeem.tCalType
            if(tReDis_CalType == "1"){
                nSizeCheck += 1
                val tDisRefCode = oC_Redeem.tRefCode
                val cUsePoint   = oC_Redeem.cUsePoint.toDouble()
                val cUseMny     = oC_Redeem.cUseMny.toDouble()
                cC_DiscountFormRedeem = cUseMny.toDouble()
                val cVB_StaAlwDisBill = oC_AmtB4BillDis
                // This limit applies to the bill as a whole, not to a line.
                val cAmtAlwDis  = C08Discount().C_GETcGetAmtAlwDisc(2, "2")

                //Check Limit Price To Discount
                if(cUseMny > cAmtAlwDis){
                    val tMsg = getString(R.string.t08_sale_discount_value_over_limit)
                    C_ALTxMSG(tMsg)

                    bC_PriceOver = true
                    return

                }else{
                    val cDisAmtBill = CVB.cVB_TotalCal - cUseMny
                    val cMinAmount  = CVB.cVB_AmtSmallBill

                    if(cDisAmtBill < cMinAmount){
                        val tMsg = getString(R.string.t08_sale_discount_exceeds_limit)
                        C_ALTxMSG(tMsg)

                        bC_PriceOver = true
                        return
                    }else{
                        // Passes no proration list, unlike pnType 1.
                        C08Discount().C_GETxBillData(
                                cUseMny,
                                cUseMny,
                                "${cUsePoint.toInt()}",
                                cVB_StaAlwDisBill,
                                1,
                                tDisRefCode,
                                null,
                                2,
                                "",
                                nSizeCheck)

                        // Insert RD File
                        val oSalRDTmp: cmlSalRDTMP = cmlSalRDTMP()
                        // The companion counter advances here, though C_INSxTmpRD then assigns the
                        // stored sequence itself.
                        nC_RDSeqNo++
                        oSalRDTmp.FTBchCode     = CVB.tVB_BchCode
                        oSalRDTmp.FTXshDocNo    = CVB.tVB_SaleDocNo
                        oSalRDTmp.FNXrdSeqNo    = nC_RDSeqNo
                        // Rows of doc type '2' are the ones the bill-level load counts as uses of
                        // the offer.
                        oSalRDTmp.FTRdhDocType  = "2"
                        oSalRDTmp.FNXrdRefSeq   = 0
                        oSalRDTmp.FTXrdRefCode  = tDisRefCode
                        oSalRDTmp.FCXrdPdtQty   = 0.0
                        oSalRDTmp.FNXrdPntUse   = cUsePoint.toInt()
                        C_INSxTmpRD(oSalRDTmp)

                    }
                }
            }else if(tReDis_CalType == "2"){
                // Calculation type 2 records the offer as a payment of cUseMny with quantity 0 and
                // no limit checks.
                nSizeCheck += 1

                val tDisRefCode     = oC_Redeem.tRefCode
                val cUsePoint       = oC_Redeem.cUsePoint.toDouble()
                val cUseMny         = oC_Redeem.cUseMny.toDouble()
                val FCXsdNet        = CVB.cVB_TotalCal
                val cQtyUse         = 0.0

                nC_RDSeqNo++
                CPayment.tC_XrcRef1 = tDisRefCode
                // Reference 2 here carries 'points,0.0': the quantity, not the discount.
                CPayment.tC_XrcRef2 = "${cUsePoint},$cQtyUse"
                CPayment().C_PRCxPaymentRedeem(
                        nC_RDSeqNo,
                        "2",
                        cQtyUse,
                        cUsePoint.toInt(),
                        0,
                        cUseMny,
                        getContext()!!)
            }

        }


        // Writes the balance computed by C_PRCxSumPoint back to the shared customer points,
        // dropping any fraction. For example, 500 points minus 120 used stores 380.
        if(bC_CheckSelectRedeem){
            CVB.nVB_CstPoint = cSumPoint.toInt()
        }
    }

    companion object {
        /**
         * Shared by every instance for the life of the process. Only the pnType 2 paths advance
         * it, and nothing here resets it.
         */
        var nC_RDSeqNo                : Int                                   = 0

    }

    /**
     * Shows the balance left after redemption: pnType 1 subtracts the checked rows' points and
     * pnType 2 the offer's points. Exceptions, such as a missing view, are only logged and leave
     * the label unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun C_PRCxSumPoint(pnType: Int){


        if(pnType == 1){
            try {
                cSumPoint =   CVB.nVB_CstPoint - cC_UsePoint
                requireView().findViewById<TextView>(R.id.otv08balredeemcuspoint).text = (cSumPoint.toDec(CVB.tVB_ADecPntShow.toInt()))

            }catch (e :Exception){
                Log.d("Failed", "SumPoint : ${e.message}")
            }
        }else if(pnType == 2){
            try {
                cSumPoint = CVB.nVB_CstPoint - oC_Redeem.cUsePoint.toDouble()
                requireView().findViewById<TextView>(R.id.otv08balredeemcuspoint).text = (cSumPoint.toDec(CVB.tVB_ADecPntShow.toInt()))
            }catch (e :Exception){
                Log.d("Failed", "SumPoint : ${e.message}")
            }
        }
    }

    fun C_RCVxRecycleView(paoList: ArrayList<cmlRedeemPointDetail>) {
        // Installs a new adapter over the given list, with this fragment as its selection
        // listener.
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).adapter          = C08ReDeemCash_Adapter(paoList, -1, getContext()!!, this)
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).layoutManager    = LinearLayoutManager(getContext())
        requireView().findViewById<RecyclerView>(R.id.orv08redeemlist).setHasFixedSize(true)
    }

    /**
     * Error dialog whose accept button also pops the back stack, so every alert ends this screen
     * once accepted; cancelling it leaves the screen open. The dialog does not block, so the
     * calling code keeps running after show.
     */
    fun C_ALTxMSG(ptMsg: String) {
        AlertDialog.Builder(getContext()).also {
            val oIFH        = LayoutInflater.from(getContext()).inflate(R.layout.wcn_custom_title, null)
            oIFH.findViewById<TextView>(R.id.otvCTMsg).text = getContext()!!.getString(R.string.wcnError)

            it.setCustomTitle(oIFH)
            it.setMessage(ptMsg)
            it.setCancelable(true)

            it.setPositiveButton(getContext()!!.getString(R.string.wcnAccept)) { oDialog,oWhich ->
                oDialog.dismiss()
                fragmentManager!!.popBackStack()
            }
            it.create().show()
        }
    }

    //Insert RDTmp
    fun C_INSxTmpRD(oSalRD: cmlSalRDTMP){

        // Sequence is the highest FNXrdSeqNo for the sale plus 1, or 1 for the first row; for
        // example, rows 1 to 3 give 4. The object passed in is changed to that value, then
        // inserted with every column written as a quoted literal.
        var oSB = StringBuilder()
        oSB.append("SELECT IFNULL(FNXrdSeqNo,0) AS Seq FROM ${CVB.tVB_TmpSalRD} WHERE FTXshDocNo = '${oSalRD.FTXshDocNo}' ORDER BY FNXrdSeqNo DESC LIMIT 1")

        val oC_SQLCursor = oC_AdaDB.get(oSB.toString())

        // Count Seq
        oC_SQLCursor.moveToFirst()
        if (oC_SQLCursor.count>0){
            val nSeq = oC_SQLCursor.getInt(oC_SQLCursor.getColumnIndex("Seq"))
            oSalRD.FNXrdSeqNo= nSeq +1
        }else{
            oSalRD.FNXrdSeqNo = 1
        }

        oSB.clear()
        oSB.append("INSERT INTO ${CVB.tVB_TmpSalRD}").append("\n")
        oSB.append("(FTBchCode,FTXshDocNo,FNXrdSeqNo,FTRdhDocType,FNXrdRefSeq,FTXrdRefCode").append("\n")
        oSB.append(",FCXrdPdtQty,FNXrdPntUse)").append("\n")
        oSB.append("VALUES (").append("\n")
        oSB.append("'${oSalRD.FTBchCode}','${oSalRD.FTXshDocNo}','${oSalRD.FNXrdSeqNo}','${oSalRD.FTRdhDocType}'").append("\n")
        oSB.append(",'${oSalRD.FNXrdRefSeq}','${oSalRD.FTXrdRefCode}','${oSalRD.FCXrdPdtQty}','${oSalRD.FNXrdPntUse}')")

        oC_AdaDB.oSqliteDB.execSQL(oSB.toString())
    }

    /**
     * Every branch uses the same pattern, so the output is always a whole number with grouping
     * separators. For example, 1234.6 gives '1,235' under DecimalFormat's default half-even
     * rounding, with the separator chosen by locale.
     */
    private fun Double.toDec(nShow : Int):String{
        val nCut : String = when(nShow){
            1       ->{ DecimalFormat("###,###,##0").format(this) }
            2       ->{ DecimalFormat("###,###,##0").format(this) }
            3       ->{ DecimalFormat("###,###,##0").format(this) }
            4       ->{ DecimalFormat("###,###,##0").format(this) }
            else    ->{ DecimalFormat("###,###,##0").format(this) }
        }
        return nCut
    }

    /**
     * Implemented by the host to receive the redeem document number, the total discount and the
     * total points.
     */
    interface cmlRedeemListener {
        fun C_GETxRedeem(ptRDCode:String,pCPrice:Double,pcPoint: Double)
    }

    /**
     * Adapter callback on each selection change, carrying the full list. Points per checked row
     * are the offer points times the line quantity; for example, 50 × 2 plus 20 × 1 gives 120.
     */
    override fun C_GETxRedeemPdt(paoRedeemPointDetail: ArrayList<cmlRedeemPointDetail>){
        cC_UsePoint = 0.0
        bC_CheckSelectRedeem = false
        aoC_RedeemPointDetail = paoRedeemPointDetail
        for (oItem in paoRedeemPointDetail ){
            if(oItem.bCheck)  {
                bC_CheckSelectRedeem = true
                val cUsePoint   = oItem.cUsePoint
                oItem.cSumPoint = cUsePoint * oItem.cQtyDT
                cC_UsePoint     += oItem.cSumPoint
            }
        }
        // The balance is refreshed only when the customer has enough points; otherwise the label
        // and cSumPoint keep their previous values.
        if(CVB.nVB_CstPoint >=  cC_UsePoint ) C_PRCxSumPoint(1)
    }

}
