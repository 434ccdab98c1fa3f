package com.jalvarel.adapos5mobile.utilities.custom

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.cmlItemPdtStock
import com.jalvarel.adapos5mobile.model.cmlcheckstk
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

@SuppressLint("ViewConstructor")
class CCusVRecyPdt(poContext: Context) : RecyclerView(poContext), C08Item_Adapter.cmlClickItem,
    CSale.cmlResultStock, C43PdtWeight.CmlPdtWeightListeners {

    private var nC_CheckChangePrice : Int = 0
    private var nC_Offset = 0
    private var oC_GetItem: cmlPdt_Scan? = null
    private var oC_CSale : CSale = CSale()
    private var oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    private fun C_GETxPdt(ptSearchPdt: String): ArrayList<cmlPdt_Scan> {
        CVB.bVB_ProviderCheck = true
        val loRes = StringBuilder()
        var loResult= ArrayList<cmlPdt_Scan>()
        // The price resolves through a fixed order of precedence, and the first joined row with a
        // non-empty product code wins: the price-list offer (PriOff), the group price (GrpPri),
        // the channel offer, the channel price, the branch offer, the branch price, the company
        // offer, and finally the product's own FCPdtPrice. If a chosen price row has an
        // FTPriStaAdj outside '1' to '5', its CASE has no ELSE, so the price comes out NULL.
        loRes.append("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
            .append("\n").append(" FTBarCode AS FTBarCode,")
            .append("\n").append(" FTPdtName AS FTPdtName,")
            .append("\n").append(" PDT.FTPunCode AS FTPunCode,")
            .append("\n").append(" FTPunName AS FTPunName,")
            .append("\n").append(" FCPdtUnitFact AS FCPdtUnitFact,")
            .append("\n").append(" (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("  CASE PriOff.FTPriStaAdj ")
            .append("\n").append("   WHEN '1' THEN PriOff.FCPdtPrice")
            .append("\n").append("   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
            .append("\n").append("   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END")
            .append("\n").append("   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
            .append("\n").append("   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice")
            .append("\n").append("  END")
            .append("\n").append(" ELSE")
            .append("\n").append("  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice")
            .append("\n").append("  ELSE")
            .append("\n").append("   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("    CASE ChnPriOff.FTPriStaAdj ")
            .append("\n").append("     WHEN '1' THEN ChnPriOff.FCPdtPrice")
            .append("\n").append("     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
            .append("\n").append("     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END")
            .append("\n").append("     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
            .append("\n").append("     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice")
            .append("\n").append("    END")
            .append("\n").append("   ELSE")
            .append("\n").append("    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice")
            .append("\n").append("    ELSE")
            .append("\n").append("     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("      CASE BchPriOff.FTPriStaAdj ")
            .append("\n").append("       WHEN '1' THEN BchPriOff.FCPdtPrice")
            .append("\n").append("       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
            .append("\n").append("       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END")
            .append("\n").append("       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
            .append("\n").append("       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice")
            .append("\n").append("      END")
            .append("\n").append("     ELSE")
            .append("\n").append("      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice")
            .append("\n").append("      ELSE")
            .append("\n").append("       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN")
            .append("\n").append("        CASE CmpPriOff.FTPriStaAdj ")
            .append("\n").append("         WHEN '1' THEN CmpPriOff.FCPdtPrice")
            .append("\n").append("         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
            .append("\n").append("         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END")
            .append("\n").append("         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
            .append("\n").append("         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice")
            .append("\n").append("        END")
            .append("\n").append("       ELSE")
            .append("\n").append("        PDT.FCPdtPrice")
            .append("\n").append("       END")
            .append("\n").append("      END")
            .append("\n").append("     END")
            .append("\n").append("    END")
            .append("\n").append("   END")
            .append("\n").append("  END")
            .append("\n").append(" END) AS FCPdtPrice,")
            .append("\n").append(" 0 nRowCount,")
            .append("\n").append(" '' AS tPicPath,")
            .append("\n").append(" FTPdtSaleType AS FTPdtSaleType,")
            .append("\n").append(" FTPdtStaAlwDis AS FTPdtStaAlwDis,")
            .append("\n").append(" 0 AS cQty,FTVatCode,FCPdtVatRate")
            .append("\n").append("FROM TPSMPdt PDT")
            .append("\n").append("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
            .append("\n").append(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"')")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND PriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND BchPri.FTPriType = '1'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND BchPriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND ChnPri.FTPriType = '1'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '"+ CVB.tVB_PplCode+"') AND ChnPriOff.FTPriType = '2'")
            .append("\n").append(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode")
            .append("\n").append("  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '"+""+"') AND BchPriOff.FTPriType = '2'")
            .append("\n")
        // In stock-check mode "2" the query gets an inner join on the stock balance and keeps only
        // rows with FCStkQty > 0. Any filters after that must start with AND, because that branch
        // has already written the WHERE.
        if (CVB.tVB_WahStaChkStk != "2") {
            if (C08Sale.TC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    // The search text is matched as a substring of either the name or the barcode.
                    // Single quotes are doubled so that a quote in the text cannot end the SQL
                    // string literal.
                    loRes.append("WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("WHERE FTTcgCode = '"+ C08Sale.TC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        } else if (CVB.tVB_WahStaChkStk == "2") {
            // Only products with stock in the warehouse, or not under stock control
            loRes.append(" JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='"+CVB.tVB_WahCode+"' OR PDT.FTPdtStkControl != '1'")
                .append("\n").append("WHERE BAL.FCStkQty > 0 ")
                .append("\n")
            if (C08Sale.TC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("AND FTTcgCode = '"+ C08Sale.TC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        } else {
            if (C08Sale.TC_PdtGroup.isNullOrEmpty()){
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("WHERE (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            } else {
                loRes.append("WHERE FTTcgCode = '"+ C08Sale.TC_PdtGroup +"' ")
                    .append("\n")
                if (ptSearchPdt.isNotEmpty()) {
                    loRes.append("AND (FTPdtName LIKE '%" + ptSearchPdt.replace("'", "''") + "%' OR FTBarCode LIKE '%"+ptSearchPdt.replace("'", "''")+"%')")
                        .append("\n")
                }
            }
        }
        // The query is paged by nC_Offset in steps of CVB.nVB_LimitToShowItem. For example, with a
        // limit of 20 and an offset of 40, the query returns rows 41 to 60 of the filtered set.
        loRes.append("LIMIT "+CVB.nVB_LimitToShowItem+"  OFFSET "+nC_Offset)
            .append("\n")
        val toGetItem = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, loRes.toString())
        CLog.C_WRIxLog(this.javaClass, 1, "C_GETxPdt query item "+toGetItem.size)
        // The result of getAll is cast straight to ArrayList. The method returns that list to the
        // caller rather than a copy.
        loResult  = toGetItem as ArrayList<cmlPdt_Scan>
        loRes.clear()
        return loResult
    }

    /**
     * This method adds a scanned product to the temporary sale lines. When a matching open line
     * already exists and stock control is off, the scanned quantity is merged into that line.
     * Otherwise a new line is inserted at the next sequence number. Any exception is logged at
     * level 3 and swallowed, so the caller gets no signal that the add failed.
     */
    fun C_SETxSalDTItem(poPdt_Scan: cmlPdt_Scan) {
        var oSumStockAndCart = cmlcheckstk()
        val loRes = StringBuilder()
        try {
            // This loop sums the cart quantity for this product, but only when the product also
            // appears in the stock list. Each quantity is truncated by toInt, so a cart quantity
            // of 1.5 counts as 1.
            for (stkItem: cmlItemPdtStock in CVB.aoVB_ItemStcok!!) {
                for (cartItem: cmlPdt_Cart in CVB.aoVB_Pdt) {
                    if (stkItem.tPdtCode == cartItem.FTPdtCode && cartItem.FTPdtCode == poPdt_Scan.FTPdtCode) {
                        if (oSumStockAndCart.FTPdtCode.isNullOrEmpty())
                            oSumStockAndCart.FTPdtCode = cartItem.FTPdtCode
                        oSumStockAndCart.FNCurStk = oSumStockAndCart.FNCurStk + cartItem.FCXsdQty.toInt()
                    }
                }
            }
            // Refuse the item when the cart quantity plus the new quantity exceeds the stock
            for (stk: cmlItemPdtStock in CVB.aoVB_ItemStcok!!) {
                // If nothing was summed above, FTPdtCode stays unset, and no stock row matches a
                // real product code. The stock limit is therefore enforced only for products that
                // are already in the cart. For example, with a stock of 5, 4 already in the cart
                // and a scan of 2, the total of 6 exceeds 5 and the item is refused.
                if (stk.tPdtCode == oSumStockAndCart.FTPdtCode) {
                    if (stk.tPdtStock.toDouble() < (oSumStockAndCart.FNCurStk.toDouble() + poPdt_Scan.cQty.toDouble())) {
                        C_ALTxMSG(context!!.getString(R.string.t08pdtnotenought)+ " 0 UNI")
                        return
                    }
                }
            }
            oC_DTItem = cmlPdt2SalDT()
            oC_DTItem.FTPdtCode = poPdt_Scan.FTPdtCode
            oC_DTItem.FTPdtName = poPdt_Scan.FTPdtName
            oC_DTItem.FTBarCode = poPdt_Scan.FTBarCode
            oC_DTItem.FTPunCode = poPdt_Scan.FTPunCode
            oC_DTItem.FTPunName = poPdt_Scan.FTPunName
            oC_DTItem.FCPdtUnitFact = poPdt_Scan.FCPdtUnitFact
            oC_DTItem.FCPdtPrice = poPdt_Scan.FCPdtPrice
            oC_DTItem.FTVatCode = poPdt_Scan.FTVatCode
            oC_DTItem.FCXsdVatRate = poPdt_Scan.FCPdtVatRate
            var seqno = 1
            // The latch is counted down once after the sequence lookup and once more in whichever
            // branch runs below. Once both have run, await returns at once.
            var latch = CountDownLatch(2)
            loRes.append("SELECT COUNT(FNXsdSeqNo)")
                .append("\n")
                .append("FROM "+CVB.tVB_TmpSalDT)
                .append("\n")
                .append("WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'")
                .append("\n")
            val item: Cursor = oC_AdaAccDB.get(loRes.toString())
            item.moveToFirst()
            // A COUNT query always returns one row, so the next sequence number is the number of
            // existing lines for this document plus one. For example, 3 lines give sequence number
            // 4.
            if (item.count > 0) {
                seqno = item.getInt(item.getColumnIndex("COUNT(FNXsdSeqNo)")) + 1
            }
            latch.countDown()
            var tQuery = StringBuilder()
            tQuery.append("SELECT FCXsdQty,FNXsdSeqNo")
            .append("\n")
                .append("FROM "+CVB.tVB_TmpSalDT)
                .append("\n")
                .append("WHERE FTPdtCode = ? AND FTXsdBarCode = ? AND FTXshDocNo = ? AND FTXsdStaPdt <> '4'")
                .append("\n")

            val cursorItem = oC_AdaAccDB.oSqliteDB.rawQuery(
                tQuery.toString(),
                arrayOf(
                    poPdt_Scan.FTPdtCode.toString(),
                    poPdt_Scan.FTBarCode.toString(),
                    CVB.tVB_SaleDocNo.toString()
                )
            )
            cursorItem.moveToFirst()
            // Only the first matching line is merged. nQty is the stored quantity plus the scanned
            // quantity, so 2 on file plus a scan of 1 gives 3.
            if (cursorItem.count > 0 && !CVB.bVB_StkControl) {
                val nQty = cursorItem.getDouble(cursorItem.getColumnIndex("FCXsdQty")) + poPdt_Scan.cQty.toDouble()
                val fnSeqNo = cursorItem.getInt(cursorItem.getColumnIndex("FNXsdSeqNo"))

                loRes.clear()
                // The line's discount rows are deleted before its totals are recomputed. This
                // matches the UPDATE below, which zeroes FCXsdDis and FCXsdChg and sets the net to
                // FCXsdSetPrice times nQty. For example, a set price of 50 with nQty of 3 gives a
                // net of 150.
                loRes.append("DELETE FROM "+ CVB.tVB_TmpSalDTDis+" WHERE  FTBchCode = '"+CVB.tVB_BchCode+"'")
                    .append("\n")
                loRes.append("AND FTXshDocNo = '"+CVB.tVB_SaleDocNo+"'")
                    .append("\n")
                loRes.append("AND FNXsdSeqNo = "+fnSeqNo)
                oC_AdaAccDB.oSqliteDB.execSQL(loRes.toString())
                loRes.clear()

                loRes.append("UPDATE "+CVB.tVB_TmpSalDT)
                    .append("\n")
                    .append("SET FCXsdQty ="+nQty)
                    .append("\n")
                    .append(",FCXsdQtyAll = FCXsdFactor*"+nQty)
                    .append("\n")
                    .append(",FCXsdAmtB4DisChg = FCXsdSetPrice*"+nQty)
                    .append("\n")
                    .append(",FCXsdDis = 0.00")
                    .append("\n")
                    .append(",FCXsdChg = 0.00")
                    .append("\n")
                    .append(",FCXsdNet = FCXsdSetPrice*"+nQty)
                    .append("\n")
                    .append(",FCXsdNetAfHD = FCXsdSetPrice *"+nQty)
                    .append("\n")
                    .append(",FCXsdQtyLef="+nQty)
                    .append("\n")
                    .append("WHERE FTBchCode ='"+CVB.tVB_BchCode+"'")
                    .append("\n")
                    .append("AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'")
                    .append("\n")
                    .append("AND FNXsdSeqNo ="+fnSeqNo)
                oC_AdaAccDB.oSqliteDB.execSQL(loRes.toString())
                latch.countDown()
            } else {
                // Only the new-line path resets bVB_StkControl and nC_CheckChangePrice. After the
                // merge path, both keep their previous values.
                oC_DTItem.FCXsdQty = poPdt_Scan.cQty.toDouble()
                oC_CSale.C_INSxSalDT(oC_DTItem, seqno, "1")
                CVB.bVB_StkControl = false
                nC_CheckChangePrice = 0
                latch.countDown()
            }
            latch.await()
            // The scanned product is stored here before C_UPDxUpdateArrayPdt runs.
            oC_GetItem = poPdt_Scan
            C_UPDxUpdateArrayPdt()
            // The cursor from the count query is never closed, and cursorItem is closed only when
            // no exception was thrown before this point.
            cursorItem.close()
            tQuery.clear()
        } catch (ex: Exception) {
            CLog.C_WRIxLog(this.javaClass, 3, "C_SETxSalDTItem "+ex)
            ex.printStackTrace()
        }
    }

}
