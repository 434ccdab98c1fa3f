package com.jalvarel.adapos5mobile.utilities.custom

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Item_Adapter
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight
import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan
import com.jalvarel.adapos5mobile.model.TPSTPdtPrice
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/*
 * Product list view for the sale screen. Looks up products by code or name,
 * checks stock and price, and adds the chosen product to the sale.
 */
@Suppress("DEPRECATION")
class CCusVRecyPdt(context: Context) : RecyclerView(context)
    , C08Item_Adapter.cmlClickItem
    , CSale.cmlResultStock
    , C43PdtWeight.CmlPdtWeightListeners {

    var bC_MultiItem = false
    var aoGetTPSTPdtPrice = arrayListOf<TPSTPdtPrice>()

    private var bC_ReturnItem = false
    private var b_CQRAdd = false
    private var tC_PdtGroup = ""
    private var nC_CheckChangePrice = 0
    private var cPrice = 0.0


    private var oC_CSP = CSP()
    private var oC_CSale = CSale()
    private var oC_AdaAccDB = CVB.oVB_AdaDB


    @SuppressLint("Recycle")
    fun C_GETxPdtScan(ptPdt: String, pnType: Int) {
        val tCmd = StringBuilder()
        // Quotes doubled so the text stays inside the SQL string literal
        val tPdt = ptPdt.replace("'", "''")

        tCmd.appendLine("SELECT DISTINCT PDT.FTPdtCode AS FTPdtCode,")
        tCmd.appendLine(" FTBarCode AS FTBarCode,")
        tCmd.appendLine(" FTPdtName AS FTPdtName,")
        tCmd.appendLine(" PDT.FTPunCode AS FTPunCode,")
        tCmd.appendLine(" FTPunName AS FTPunName,")
        tCmd.appendLine(" FCPdtUnitFact AS FCPdtUnitFact,")
        // Price fallback order: promotion, then the type '1' price, chain promotion, chain price,
        // branch promotion, branch price, company promotion, and last the product's own
        // FCPdtPrice. The first join with a non-empty FTPdtCode wins.
        tCmd.appendLine(" (CASE WHEN IFNULL(PriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("  CASE PriOff.FTPriStaAdj ")
        tCmd.appendLine("   WHEN '1' THEN PriOff.FCPdtPrice")
        // Adjustment '2' treats the promotion value as a percent off. With a base of 200 and a
        // value of 10, the price is 200 - 20 = 180.
        tCmd.appendLine("   WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
        // Adjustment '3' is a flat amount off, floored at zero. With a base of 50 and a value of
        // 80, the price is 0, not -30.
        tCmd.appendLine("   WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - PriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - PriOff.FCPdtPrice) END")
        // Adjustment '4' is a percent added to the base. With a base of 200 and a value of 10, the
        // price is 220.
        tCmd.appendLine("   WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*PriOff.FCPdtPrice)/100)")
        tCmd.appendLine("   WHEN '5' THEN PDT.FCPdtPrice + PriOff.FCPdtPrice")
        tCmd.appendLine("  END")
        tCmd.appendLine(" ELSE")
        tCmd.appendLine("  CASE WHEN IFNULL(GrpPri.FTPdtCode,'') != '' THEN GrpPri.FCPdtPrice")
        tCmd.appendLine("  ELSE")
        tCmd.appendLine("   CASE WHEN IFNULL(ChnPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("    CASE ChnPriOff.FTPriStaAdj ")
        tCmd.appendLine("     WHEN '1' THEN ChnPriOff.FCPdtPrice")
        tCmd.appendLine("     WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("     WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - ChnPriOff.FCPdtPrice) END")
        tCmd.appendLine("     WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*ChnPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("     WHEN '5' THEN PDT.FCPdtPrice + ChnPriOff.FCPdtPrice")
        tCmd.appendLine("    END")
        tCmd.appendLine("   ELSE")
        tCmd.appendLine("    CASE WHEN IFNULL(ChnPri.FTPdtCode,'') != '' THEN ChnPri.FCPdtPrice")
        tCmd.appendLine("    ELSE")
        tCmd.appendLine("     CASE WHEN IFNULL(BchPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("      CASE BchPriOff.FTPriStaAdj ")
        tCmd.appendLine("       WHEN '1' THEN BchPriOff.FCPdtPrice")
        tCmd.appendLine("       WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("       WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - BchPriOff.FCPdtPrice) END")
        tCmd.appendLine("       WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*BchPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("       WHEN '5' THEN PDT.FCPdtPrice + BchPriOff.FCPdtPrice")
        tCmd.appendLine("      END")
        tCmd.appendLine("     ELSE")
        tCmd.appendLine("      CASE WHEN IFNULL(BchPri.FTPdtCode,'') != '' THEN BchPri.FCPdtPrice")
        tCmd.appendLine("      ELSE")
        tCmd.appendLine("       CASE WHEN IFNULL(CmpPriOff.FTPdtCode,'') != '' THEN")
        tCmd.appendLine("        CASE CmpPriOff.FTPriStaAdj ")
        tCmd.appendLine("         WHEN '1' THEN CmpPriOff.FCPdtPrice")
        tCmd.appendLine("         WHEN '2' THEN PDT.FCPdtPrice - ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("         WHEN '3' THEN CASE WHEN (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) < 0 THEN 0 ELSE (PDT.FCPdtPrice - CmpPriOff.FCPdtPrice) END")
        tCmd.appendLine("         WHEN '4' THEN PDT.FCPdtPrice + ((PDT.FCPdtPrice*CmpPriOff.FCPdtPrice)/100)")
        tCmd.appendLine("         WHEN '5' THEN PDT.FCPdtPrice + CmpPriOff.FCPdtPrice")
        tCmd.appendLine("        END")
        tCmd.appendLine("       ELSE")
        tCmd.appendLine("        PDT.FCPdtPrice")
        tCmd.appendLine("       END")
        tCmd.appendLine("      END")
        tCmd.appendLine("     END")
        tCmd.appendLine("    END")
        tCmd.appendLine("   END")
        tCmd.appendLine("  END")
        tCmd.appendLine(" END) AS FCPdtPrice,")
        tCmd.appendLine(" 0 nRowCount,")
        tCmd.appendLine(" '' AS tPicPath,")
        tCmd.appendLine(" FTPdtSaleType AS FTPdtSaleType,")
        tCmd.appendLine(" FTPdtStaAlwDis AS FTPdtStaAlwDis,")
        tCmd.appendLine(" 0 AS cQty,FTVatCode,FCPdtVatRate")
        tCmd.appendLine("FROM TPSMPdt PDT")
        tCmd.appendLine("LEFT JOIN  TPSTPdtPrice GrpPri ON PDT.FTPdtCode = GrpPri.FTPdtCode AND GrpPri.FTPriType = '1'")
        // Each price join matches code, unit and price list, so a product with several units gives
        // one row per unit and price.
        tCmd.appendLine(" AND PDT.FTPunCode = GrpPri.FTPunCode AND (IFNULL(GrpPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "')")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice PriOff ON PDT.FTPdtCode = PriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = PriOff.FTPunCode AND (IFNULL(PriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND PriOff.FTPriType = '2'")
        // Joined only by warehouse code, with no stock column selected. More than one balance row
        // per product still multiplies rows, which DISTINCT then folds.
        tCmd.appendLine(" LEFT JOIN TPSTPdtStkBal BAL ON BAL.FTPdtCode=PDT.FTPdtCode AND BAL.FTWahCode='" + CVB.tVB_WahCode + "'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice BchPri ON PDT.FTPdtCode = BchPri.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = BchPri.FTPunCode AND (IFNULL(BchPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPri.FTPriType = '1'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice BchPriOff ON PDT.FTPdtCode = BchPriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = BchPriOff.FTPunCode AND (IFNULL(BchPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND BchPriOff.FTPriType = '2'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice ChnPri ON PDT.FTPdtCode = ChnPri.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = ChnPri.FTPunCode AND (IFNULL(ChnPri.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPri.FTPriType = '1'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice ChnPriOff ON PDT.FTPdtCode = ChnPriOff.FTPdtCode")
        tCmd.appendLine("  AND PDT.FTPunCode = ChnPriOff.FTPunCode AND (IFNULL(ChnPriOff.FTPplCode,'') = '" + CVB.tVB_PplCode + "') AND ChnPriOff.FTPriType = '2'")
        tCmd.appendLine(" LEFT JOIN  TPSTPdtPrice CmpPriOff ON PDT.FTPdtCode = CmpPriOff.FTPdtCode")
        // Unlike the other joins, this one matches an empty price-list code, so it takes prices
        // that are not tied to any list.
        tCmd.appendLine("  AND PDT.FTPunCode = CmpPriOff.FTPunCode AND (IFNULL(CmpPriOff.FTPplCode,'') = '') AND BchPriOff.FTPriType = '2'")

        if (pnType == 1) {
            // A scan is an exact match on barcode or product code. Any other pnType besides 1 and
            // 2 adds no WHERE clause, so every product up to the limit is returned.
            tCmd.appendLine("WHERE (PDT.FTBarCode = '$tPdt' OR PDT.FTPdtCode = '$tPdt')")
        } else if (pnType == 2){
             // Typed search matches part of a barcode or name. During a return the match is exact
             // on all three fields.
             if (!bC_ReturnItem){ tCmd.appendLine("WHERE (PDT.FTBarCode LIKE '%$tPdt%'  OR PDT.FTPdtName LIKE '%$tPdt%' OR PDT.FTPdtCode = '$tPdt')") }
             else { tCmd.appendLine("WHERE (PDT.FTBarCode = '$tPdt'  OR PDT.FTPdtName = '$tPdt' OR PDT.FTPdtCode = '$tPdt')") }

        }


        // This appends AND after the WHERE clause, so a product-group filter needs pnType 1 or 2
        // to give valid SQL.
        if (!tC_PdtGroup.isNullOrEmpty()) tCmd.appendLine("AND FTTcgCode = '$tC_PdtGroup'  ")
        // Caps the rows read, so a broad name search can return fewer products than actually
        // match.
        tCmd.appendLine(" LIMIT " + CVB.nVB_BrwTopWin)



        val aoPdtScan = oC_AdaAccDB.getAll(cmlPdt_Scan::class.java, tCmd.toString()) as ArrayList<cmlPdt_Scan>

        if (pnType == 1) { //SCAN
            // A group filter skips adding the item directly. The result is then handled as a list.
            if (aoPdtScan.size > 0 && tC_PdtGroup.isNullOrEmpty()) {
                if (aoPdtScan.size == 1) {
                    // A non-zero cPrice overrides the price the query worked out. At 0.0 the query
                    // price is kept.
                    if (cPrice != 0.0) {
                        aoPdtScan[0].FCPdtPrice = cPrice
                    }
                    b_CQRAdd = true
                    C_CHKxPgpChain(aoPdtScan[0], CVB.cVB_Multiple)
                    // The multiplier is reset to 1.0 after use, so it applies only to the next
                    // single add.
                    CVB.cVB_Multiple = 1.0
                    tCmd.clear()
                    return
                } else {
                    // Match each product against the loaded price records
                    for (nI in aoPdtScan.indices) {
                        for (oItemPdtPrice in aoGetTPSTPdtPrice) {
                            if (aoPdtScan[nI].FTPdtCode == oItemPdtPrice.FTPdtCode) {
                                val nPriType = Integer.parseInt(oItemPdtPrice.FTPriType)
                                when (nPriType) {
                                    1 -> {
                                    }
                                    2 -> {
                                        if (oItemPdtPrice.FTPdtCode.isNotEmpty()) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    bC_MultiItem = true
                    tCmd.clear()
                    return
                }
            }
            if (!tC_PdtGroup.isNullOrEmpty()) {
                bC_MultiItem = true
            }
        } else { //Search
            if (aoPdtScan.size > 0 && tC_PdtGroup.isNullOrEmpty()) {
                if (aoPdtScan.size == 1) {
                    // During a return a single match is not marked as added through QR.
                    b_CQRAdd = !bC_ReturnItem
                    if (cPrice != 0.0) {
                        aoPdtScan[0].FCPdtPrice = cPrice
                    }
                    C_CHKxPgpChain(aoPdtScan[0], CVB.cVB_Multiple)
                    CVB.cVB_Multiple = 1.0
                    tCmd.clear()
                    return
                } else {
                    bC_MultiItem = true
                    tCmd.clear()
                    return

                }
            }
            if (!tC_PdtGroup.isNullOrEmpty()) {
                // Only a search filtered by group fills the list. Without a group, several matches
                // just set the multi-item flag.
                C_SETxListPdt(aoPdtScan)
                bC_MultiItem = true
            }
        }

        tCmd.clear()
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun C_CHKxPgpChain(poPdt : cmlPdt_Scan , pcQty : Double) {
        // Keeps the chosen product so later callbacks, such as the stock result and the weight
        // entry, can act on it.
        oC_PdtScan = poPdt
        oC_PdtScan.cQty = pcQty
        val tBarCode = poPdt.FTBarCode

        val tSQLGetPgpChain = "SELECT TCNMPdt.FTPgpChain FROM TCNMPdt INNER JOIN TPSMPdt on TCNMPdt.FTPdtCode = TPSMPdt.FTPdtCode where TPSMPdt.FTPdtCode = '${poPdt.FTPdtCode}'"

        // Stock control is read by barcode, while the chain query uses the product code. A product
        // with no barcode row gives an empty value and falls through to the stock check.
        val tPdtStkControl = """
            SELECT FTPdtStkControl FROM TPSMPdt WHERE FTBarCode = '$tBarCode'
        """.trimIndent()

        val oCursor = oC_AdaAccDB.get(tPdtStkControl)
        var tJsonPdtStkControl = ""

        // With no row, tJsonPdtStkControl stays empty and the code takes the stock-check branch.
        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            tJsonPdtStkControl = oCursor.getString(oCursor.getColumnIndex("FTPdtStkControl"))
        }
        oCursor.close()

        // Weighed items skip stock checks. The first pass asks for the weight through
        // C_CHKxSaleType("2"). When nC_CheckChangePrice is 1, the item is added directly.
        if (poPdt.FTPdtSaleType == "2"){ //ถ้าเป็นสินค้าชั่งน้ำหนัก
            if (nC_CheckChangePrice != 1) {
                C_CHKxSaleType("2")
            } else {
                C_SETxSalDTItem(poPdt)
            }

        }else if (tJsonPdtStkControl == "2") { //ถ้าไม่ควบคุมสต็อก
            // A stock-control value of "2" sets the global flag and adds the item without asking
            // the warehouse.
            CVB.bVB_StkControl = true
            C_SETxSalDTItem(poPdt)
        }else {
            try {
                // A non-empty online-check endpoint selects mode "3" for the stock check,
                // otherwise "1".
                val nStaVatInOut = if (!CVB.tCN_API2CNCheckOnline.equals("")) {"3"} else {"1"}

                val aoCursor: ArrayList<CmlPgpChain>
                aoCursor = oC_AdaAccDB.getAll(CmlPgpChain::class.java , tSQLGetPgpChain ) as ArrayList<CmlPgpChain>
                when(CVB.tVB_WahStaChkStk){
                    "1" -> { // add without a stock check
                        // The quantity is taken from the current multiplier, not from pcQty.
                        poPdt.cQty  = CVB.cVB_Multiple
                        C_SETxSalDTItem(poPdt)
                        // Leaves nC_CheckChangePrice at 1, which affects the next weighed item in
                        // this view.
                        nC_CheckChangePrice = 1
                        return
                    }

                    "2", "3" -> { // check stock before adding
                        // If the check passes, the item is added at once. Otherwise nothing is
                        // added here, and the result may arrive through the stock callback on this
                        // view.
                        if (oC_CSale.C_CHKbCheckStock(aoCursor, poPdt.FTPdtCode, pcQty, context, this, nStaVatInOut, tBarCode, "1", null ) ) { //ที่มาจาก 1 คือ การสแกนสินค้า
                            poPdt.cQty = pcQty
                            C_SETxSalDTItem(poPdt)
                            nC_CheckChangePrice = 0
                        } else {
                            nC_CheckChangePrice = 1
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the query or the stock check is only logged. The item is not
                // added and no error reaches the caller.
                oC_CSP.C_WRIoLog4J(this.javaClass,1)
            }
        }
    }

}
