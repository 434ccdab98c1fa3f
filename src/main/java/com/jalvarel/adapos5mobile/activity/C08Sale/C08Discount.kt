/*
 * Applies item-level and bill-level discounts and charges to the sale held in the temporary sale
 * tables, keeping detail rows, detail-discount rows and header totals in step. A policy check
 * first decides whether a keyboard function's discount may follow the newest one already in its
 * group. If it may, the check stores the discount's codes and price basis in CVB for later steps.
 * Bill entries go through C_GETxBillData, which writes a header discount row, rebuilds the header
 * totals split into vatable and non-vatable parts, then spreads the amount over eligible lines
 * with C_PRCxDisChgProrateDT. Item entries go through C_CALxDiscountItem, which records the row
 * and rebuilds that line's totals, and queries take the document number and table names from CVB,
 * which must be set first.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.util.Log

import com.jalvarel.adapos5mobile.controller.sale.CSale
import com.jalvarel.adapos5mobile.model.cmlDisPolicy
import com.jalvarel.adapos5mobile.model.cmlInshdRedeem
import com.jalvarel.adapos5mobile.model.cmlProrateDT
import com.jalvarel.adapos5mobile.model.cmlSalDT
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C08Discount {

    /**
     * Shared database handle from CVB; reads go through get and getAll, writes through its
     * oSqliteDB.execSQL.
     */
    val oC_AdaDB = CVB.oVB_AdaDB
    /**
     * Document type read from TPSTSalHD by the bill path. C_PRCxDisChgProrateDT uses 9 to pick
     * lines with FTXsdStaPdt '2' instead of '1'. It stays 0 until that read or the setter changes
     * it.
     */
    private  var nC_DocType= 0
    /**
     * Formatter whose C_SETcNumberFormatSaveByOption is applied to amounts before they are
     * written.
     */
    val oC_CSP = CSP()

    fun getNC_DocType(): Int {
        return nC_DocType
    }

    fun setNC_DocType(nC_DocType: Int) {
        this.nC_DocType = nC_DocType
    }

    /**
     * Returns true when the discount bound to keyboard function ptKeyBoard_Func may follow the
     * newest discount already recorded in its group: line pnSeqNo for group 1, the whole bill for
     * group 2. It counts TPSTDiscPolicy rows where the newest code is X, the new code is Y and
     * FTDpcStaAlw is '2', and a count of 0 means allowed. Example: the newest line discount is A,
     * the new one is B, and a row (A, B, '2') exists, so the count is 1 and the result is false.
     */
    fun C_CHKbkDiscPolicy(ptKeyBoard_Func : String, pnDiscGroup : Int,  pnSeqNo : Int) : Boolean{
        var bResult = false
        var oSql = StringBuilder()

        // Only the first policy row found is used below.
        oSql.append("SELECT FTDisCode, FTDisCodeRef, FTDisStaPrice FROM TSysDisPolicy WHERE FTDisPosFunc = '$ptKeyBoard_Func'")
        var oDisPolicy = oC_AdaDB.getAll(cmlDisPolicy::class.java, oSql.toString())

        var nCount = oDisPolicy.count()

        oSql.clear()

        oSql.append("SELECT COUNT(DPC.FTDpcStaAlw) AS nCnt FROM (")
        oSql.append("\n")
        // The subquery yields at most one code, the newest by insert time, so only the last
        // discount in the group decides; with none, COUNT gives 0 and the policy is allowed.
        when(pnDiscGroup){
            1 -> {
                oSql.append("SELECT FTDisCode FROM "+CVB.tVB_TmpSalDTDis)
                oSql.append("\n")
                oSql.append("WHERE FTBchCode = '"+CVB.tVB_BchCode+"' AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'")
                oSql.append("\n")
                oSql.append("AND FNXddStaDis = '$pnDiscGroup' AND FNXsdSeqNo ='$pnSeqNo' ORDER BY FDXddDateIns DESC LIMIT 1")
                oSql.append("\n")
            }
            2 -> {
                oSql.append("SELECT FTDisCode FROM "+CVB.tVB_TmpSalDTDis)
                oSql.append("\n")
                oSql.append("WHERE FTBchCode = '"+CVB.tVB_BchCode+"' AND FTXshDocNo ='"+CVB.tVB_SaleDocNo+"'")
                oSql.append("\n")
                oSql.append("AND FNXddStaDis = '$pnDiscGroup' ORDER BY FDXddDateIns DESC LIMIT 1")
                oSql.append("\n")
            }
        }
        oSql.append(") AS DTDis").append("\n")
            .append("INNER JOIN TPSTDiscPolicy DPC ON DTDis.FTDisCode = DPC.FTDpcDisCodeX ")
            .append("WHERE DPC.FTDpcDisCodeY = '${oDisPolicy[0].FTDisCode}' AND DPC.FTDpcStaAlw = '2'")

        // COUNT always returns one row, so this block runs whenever the query succeeds.
        val oCursor = oC_AdaDB.get(oSql.toString())
        if(oCursor.count > 0){
            oCursor!!.moveToFirst()
            nCount = oCursor!!.getDouble(oCursor!!.getColumnIndex("nCnt")).toInt()
            // On success the policy's code, reference and price basis go into CVB, where the
            // discount inserts read tVB_DisCode and the prorate weighting reads tVB_StaPrice.
            if(nCount == 0){
                CVB.tVB_DisCode = oDisPolicy[0].FTDisCode
                CVB.tVB_DisCodeRef = oDisPolicy[0].FTDisCodeRef
                CVB.tVB_StaPrice = oDisPolicy[0].FTDisStaPrice
                bResult = true
            }
        }

        return bResult
    }

    /**
     * Returns the amount a new discount may be based on, taken from discount-allowed product lines
     * only. Price basis "1" measures set price times quantity; basis "2" measures net values:
     * FCXsdNet of the line for group 1, the sum of FCXsdNetAfHD over the bill for group 2, and one
     * line's FCXsdNetAfHD for group 3. Example: basis "1", group 1, price 50 and quantity 2 give
     * 100. Returns 0.0 when no row matches.
     */
    fun C_GETcGetAmtAlwDisc(pnDiscGroup : Int, ptDiscStaPrice : String, pnSeq: Int = 0): Double{
        var cResult = 0.00
        var oSql = StringBuilder()
        if(ptDiscStaPrice == "1") {
            when(pnDiscGroup){
                1 -> {
                    oSql.append("SELECT CAST(IFNULL(((FCXsdSetPrice * FCXsdQty)),0) AS decimal(18, 4)) AS cAmt").append("\n")
                }
                2 -> {
                    oSql.append("SELECT CAST(IFNULL((SUM(FCXsdSetPrice * FCXsdQty)),0) AS decimal(18, 4)) AS cAmt").append("\n")
                }
                3 -> {
                    oSql.append("SELECT CAST(IFNULL(((FCXsdSetPrice * FCXsdQty)),0) AS decimal(18, 4)) AS cAmt").append("\n")
                }
            }
        }else if (ptDiscStaPrice == "2"){
            when(pnDiscGroup){
                1 -> {
                    oSql.append("SELECT IFNULL(FCXsdNet,0) AS cAmt").append("\n")
                }
                2 -> {
                    oSql.append("SELECT IFNULL(SUM(FCXsdNetAfHD),0) AS cAmt").append("\n")
                }
                3 -> {
                    oSql.append("SELECT IFNULL(FCXsdNetAfHD,0) AS cAmt").append("\n")
                }
            }
        }
        // The run block appends through oSql itself; groups 1 and 3 are narrowed to line pnSeq,
        // while group 2 sums the whole bill.
        oSql.append("FROM " + CVB.tVB_TmpSalDT).append("\n")
            .append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXshDocNo= '${CVB.tVB_SaleDocNo}'")
            .append("\n").append(" AND  FTXsdStaAlwDis = '1' AND FTXsdStaPdt ='1'").append("\n")
            .run {
                if(pnDiscGroup == 1 || pnDiscGroup == 3){
                    oSql.append("AND FNXsdSeqNo = $pnSeq ")
                }
            }

        val oCursor = oC_AdaDB.get(oSql.toString())
        if(oCursor.count > 0){
            oCursor!!.moveToFirst()
            cResult = oCursor.getDouble(oCursor.getColumnIndex("cAmt"))
        }
        return cResult
    }

    /**
     * Uses the same selection as C_GETcGetAmtAlwDisc, except that basis "1" reads current net
     * values instead of set price times quantity. It therefore returns the amount after discounts
     * already taken. Any failure is printed and yields 0.0.
     */
    fun C_GETcGetAmtAfDis(pnDiscGroup : Int, ptDiscStaPrice : String, pnSeq: Int = 0): Double{
        var cResult = 0.00
        try {
            var oSql = StringBuilder()
            if(ptDiscStaPrice == "1") {
                when(pnDiscGroup){
                    1 -> {
                        oSql.append("SELECT CAST(IFNULL(FCXsdNet,0) AS decimal(18, 4)) AS cAmt").append("\n")
                    }
                    2 -> {
                        oSql.append("SELECT CAST(IFNULL((SUM(FCXsdNetAfHD)),0) AS decimal(18, 4)) AS cAmt").append("\n")
                    }
                    3 -> {
                        oSql.append("SELECT CAST(IFNULL(FCXsdNet,0) AS decimal(18, 4)) AS cAmt").append("\n")
                    }
                }
            }else if (ptDiscStaPrice == "2"){
                when(pnDiscGroup){
                    1 -> {
                        oSql.append("SELECT IFNULL(FCXsdNet,0) AS cAmt").append("\n")
                    }
                    2 -> {
                        oSql.append("SELECT IFNULL(SUM(FCXsdNetAfHD),0) AS cAmt").append("\n")
                    }
                    3 -> {
                        oSql.append("SELECT IFNULL(FCXsdNetAfHD,0) AS cAmt").append("\n")
                    }
                }
            }
            oSql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
                .append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXshDocNo= '${CVB.tVB_SaleDocNo}'")
                .append("\n").append(" AND  FTXsdStaAlwDis = 1 AND FTXsdStaPdt ='1'").append("\n")
                .run {
                    if(pnDiscGroup == 1 ||  pnDiscGroup  == 3){
                        oSql.append("AND FNXsdSeqNo = '$pnSeq' ")
                    }
                }

            val oCursor = oC_AdaDB.get(oSql.toString())
            if(oCursor.count > 0){
                oCursor!!.moveToFirst()
                cResult = oCursor.getDouble(oCursor.getColumnIndex("cAmt"))
            }

        }catch (oEx : Exception){
            oEx.printStackTrace()
        }
        return cResult
    }

    /**
     * Returns a net amount over product lines without checking the discount-allowed flag. Group 1
     * gives FCXsdNet of line pnSeq, group 3 gives FCXsdNetAfHD of line pnSeq, and group 2 gives
     * the bill's sum of FCXsdNetAfHD.
     */
    fun C_GETcGetAmount(pnDiscGroup : Int, pnSeq: Int = 0): Double{
        var oSql = StringBuilder()
        var cResult = 0.0
        when(pnDiscGroup){
            1 -> {
                if(pnSeq > 0){
                    oSql.append("SELECT IFNULL((FCXsdNet),0) AS cAmt").append("\n")
                    oSql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
                    oSql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXshDocNo ='${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt ='1'").append("\n")
                    oSql.append("AND FNXsdSeqNo = '$pnSeq'")

                }else{
                    // A line group without a positive sequence number returns 0.0 without
                    // querying.
                    return 0.00
                }
            }
            2 -> {
                oSql.append("SELECT IFNULL(SUM(FCXsdNetAfHD),0) AS cAmt").append("\n")
                oSql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
                oSql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt ='1'").append("\n")
            }
            3 ->{
                if(pnSeq > 0){
                    oSql.append("SELECT IFNULL((FCXsdNetAfHD),0) AS cAmt").append("\n")
                    oSql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
                    oSql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTXshDocNo ='${CVB.tVB_SaleDocNo}' AND FTXsdStaPdt ='1'").append("\n")
                    oSql.append("AND FNXsdSeqNo = '$pnSeq'")
                }else{
                    return 0.00
                }
            }
        }

        val oCursor = oC_AdaDB.get(oSql.toString())
        if(oCursor.count > 0){
            oCursor!!.moveToFirst()
            cResult = oCursor.getDouble(oCursor.getColumnIndex("cAmt"))
        }

        return cResult
    }

    /**
     * Only the sequence number of poPdt is used; the line's totals are rebuilt from the stored
     * rows.
     */
    fun C_UPDxUpdateDTDis(poPdt : cmlGetSalDTDis){
        C_SELxSelectToSumValue(poPdt.FNXsdSeqNo)
    }

    /**
     * Rebuilds the discount and charge totals of one line from all its item-level rows in the DT
     * discount table. Types "1" and "2" add to the discount, and types "3" and "4" add to the charge. Any
     * other type is ignored.
     */
    fun C_SELxSelectToSumValue(pnSeq: Int){
        val oSql = "FROM "+CVB.tVB_TmpSalDTDis

        // Only item-level rows (FNXddStaDis '1') of this document and line count, so bill-level
        // shares recorded on the line are left out.
        val oSql2 = "WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"' AND FNXsdSeqNo = $pnSeq AND FNXddStaDis = '1'"

        var nCurrentDisP = 0.0
        var nCurrentChgP = 0.0
        val oResult = oC_AdaDB.getAll(cmlGetSalDTDis::class.java, "SELECT FTBchCode ,FTXshDocNo ,FNXsdSeqNo ,FDXddDateIns\n,FNXddStaDis ,FTXddDisChgTxt ,FTXddDisChgType ,FCXddNet ,FCXddValue,FTXddRefCode,FTDisCode,FTRsnCode\n$oSql\n$oSql2\nORDER BY FDXddDateIns ASC")
        oResult.forEach { poPdt : cmlGetSalDTDis ->
            when(poPdt.FTXddDisChgType){
                "1"->{
                    nCurrentDisP += poPdt.FCXddValue;
                }
                "2"->{
                    nCurrentDisP += poPdt.FCXddValue;
                }
                "3"->{
                    nCurrentChgP += poPdt.FCXddValue;
                }
                "4"->{
                    nCurrentChgP += poPdt.FCXddValue;
                }
            }
        }

        // Totals are written even when no row matched, so a line without item rows gets zero
        // discount and zero charge.
        C_UPDxUpdateDT(nCurrentDisP,nCurrentChgP,pnSeq)

    }

    /**
     * Writes the line totals and sets FCXsdNet to the pre-discount amount less pcDis plus pcChg;
     * for example 100 − 10 + 2 gives 92. FCXsdNetAfHD is left as it was, and the line is matched
     * by document and sequence number only.
     */
    fun C_UPDxUpdateDT(pcDis : Double, pcChg : Double, pnSeq: Int){
        val oSql = "UPDATE "+CVB.tVB_TmpSalDT+" SET FCXsdDis = "+pcDis+", FCXsdChg = "+pcChg+","
        val oSql1 = "FCXsdNet = FCXsdAmtB4DisChg - "+pcDis+" +" + pcChg
        val oSql2 = "WHERE FTXshDocNo = '"+CVB.tVB_SaleDocNo+"' AND FNXsdSeqNo ='$pnSeq'"

        oC_AdaDB.oSqliteDB.execSQL(oSql+"\n"+oSql1+"\n"+oSql2)

        // CSale.C_UPDxVat_Vatable is called only after the new net is stored.
        val oCalVat = CSale()
        oCalVat.C_UPDxVat_Vatable()
    }

    /**
     * Inserts one header discount row from poPdt. The three amounts are inlined as quoted text.
     * The eight bound values fill the placeholders in column order, with FTDisCode and FTRsnCode
     * taken from CVB rather than poPdt.
     */
    fun C_INSxInsertHDDis(poPdt : cmlGetSalHDDis){
        val oSql = "INSERT INTO "+CVB.tVB_TmpSalHDDis
        val oSql1 = "?,?,?,?,"
        val oSql2 = "?,'"+poPdt.FCXhdTotalAfDisChg+"','"+poPdt.FCXhdDisChg+"','"+poPdt.FCXhdAmt+"',"
        val oSql3 = "?,?,? )"

        oC_AdaDB.oSqliteDB.execSQL(oSql+"\n(FTBchCode,FTXshDocNo,FDXhdDateIns,FTXhdDisChgTxt,FTXhdDisChgType,FCXhdTotalAfDisChg,FCXhdDisChg,FCXhdAmt,\nFTXhdRefCode,FTDisCode,FTRsnCode )\nVALUES (\n"+oSql1+"\n"+oSql2+"\n"+oSql3,
            arrayOf<Any?>(poPdt.FTBchCode, poPdt.FTXshDocNo, poPdt.FDXhdDateIns, poPdt.FTXhdDisChgTxt,
                poPdt.FTXhdDisChgType, poPdt.FTXhdRefCode, CVB.tVB_DisCode, CVB.tVB_DisChgRsnCode))
    }

    /**
     * Applies one discount or charge of pcAmt. pnStaDis 1 hands it to C_CALxDiscountItem for line
     * pnSeqNo; pnStaDis 2 treats it as a bill entry: header row, header totals, then prorating
     * over lines. Any other pnStaDis writes nothing. Both paths end by having C08Sale_Cart
     * recompute the pre-discount total. A failure is only logged, and writes already done stay in
     * place.
     */
    fun C_GETxBillData(pcAmt : Double, pcDisChg: Double, ptDisChgTxt : String, pcB4DisChg : Double, pnDisType : Int, ptRefCode : String = "", paoProDT : ArrayList<cmlProrateDT>? = null, pnStaDis : Int = 2, ptRsnCode : String = CVB.tVB_DisChgRsnCode, pnSeqNo :Int){

        val oSql = StringBuilder()
        val oAmt : ArrayList<cmlProrateDT> = ArrayList()

        // Gives the total after this entry: discount types 1, 2, 5 and 6 subtract, and charge
        // types 3 and 4 add. Example: base 1000 and amount 100 give 900 for type 1 and 1100 for
        // type 3; other types keep 1000.
        var oTotalAfD = when(pnDisType){
            1,2,5,6 -> (pcB4DisChg - pcAmt)
            3,4 -> (pcB4DisChg + pcAmt)
            else -> pcB4DisChg
        }

        try {
            val cTotalAfDisChg = oC_CSP.C_SETcNumberFormatSaveByOption(oTotalAfD)
            val ptAmt  = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmt)
            // The text may carry a percent sign; "10%" becomes "10", which is stored below as the
            // header rate.
            val tDisChgNum = ptDisChgTxt.replace("%","").replace("%","")
            val ptDisChgRate = oC_CSP.C_SETcNumberFormatSaveByOption(tDisChgNum)

            when(pnStaDis){
                1 -> {
                    // The item path records pcB4DisChg as the row's FCXddNet.
                    C_CALxDiscountItem(ptAmt,ptDisChgTxt,pnDisType,pcB4DisChg,pnSeqNo,pnStaDis,ptRsnCode)
                }
                2 -> {
                    oSql.append("INSERT INTO "+CVB.tVB_TmpSalHDDis).append("\n")
                    oSql.append("(FTBchCode,FTXshDocNo,FDXhdDateIns,FTXhdDisChgTxt,FTXhdDisChgType,FCXhdTotalAfDisChg,FCXhdDisChg,FCXhdAmt,").append("\n")
                    oSql.append("FTXhdRefCode,FTDisCode,FTRsnCode )").append("\n")
                    oSql.append("VALUES (").append("\n")
                    // The insert time includes fractions of a second, via strftime.
                    oSql.append("'${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}',strftime('%Y-%m-%d %H:%M:%f', 'now'),?,").append("\n")
                    oSql.append("'$pnDisType',ROUND(${cTotalAfDisChg},${CVB.tVB_ADecPntSave}),${ptDisChgRate},ROUND(${ptAmt},${CVB.tVB_ADecPntSave}),").append("\n")
                    oSql.append("?,?,? )")

                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChgTxt, ptRefCode, CVB.tVB_DisCode, ptRsnCode))
                    oSql.clear()
                    // Header discount and charge totals are rebuilt from every header row of the
                    // document, so the new row and earlier ones each count once.
                    oSql.append("SELECT IFNULL(SUM(FCXhdAmt),0) AS FCXshDis").append("\n")
                    oSql.append("FROM ${CVB.tVB_TmpSalHDDis}").append("\n")
                    oSql.append("WHERE FTXhdDisChgType IN ('1','2','5','6') AND FTXshDocNo= '${CVB.tVB_SaleDocNo}'")
                    var cXshDis = 0.0
                    val oCursor = oC_AdaDB.get(oSql.toString())
                    if(oCursor.count > 0){
                        oCursor!!.moveToFirst()
                        cXshDis = oCursor.getDouble(oCursor.getColumnIndex("FCXshDis"))
                    }

                    oSql.clear()
                    oSql.append("SELECT IFNULL(SUM(FCXhdAmt),0) AS FCXshChg").append("\n")
                    oSql.append("FROM ${CVB.tVB_TmpSalHDDis}").append("\n")
                    oSql.append("WHERE FTXhdDisChgType IN ('3','4') AND FTXshDocNo= '${CVB.tVB_SaleDocNo}'")

                    var cXshChg = 0.0
                    val oCursor1 = oC_AdaDB.get(oSql.toString())
                    if(oCursor1.count > 0){
                        oCursor1!!.moveToFirst()
                        cXshChg = oCursor1.getDouble(oCursor1.getColumnIndex("FCXshChg"))
                    }

                    oSql.clear()
                    // The vatable part of the pre-discount total comes from the temporary header.
                    oSql.append("SELECT IFNULL(FCXshTotalB4DisChgV,0) AS B4V").append("\n")
                    oSql.append("FROM ${CVB.tVB_TmpSalHD}").append("\n")
                    oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}'")
                    var cV = 0.0
                    val oCursor2 = oC_AdaDB.get(oSql.toString())
                    if(oCursor2.count > 0){
                        oCursor2!!.moveToFirst()
                        cV = oCursor2.getDouble(oCursor2.getColumnIndex("B4V"))
                    }

                    oSql.clear()
                    // The whole base is the sum of the CVB non-vatable and vatable bases, and it
                    // is also stored back into CVB.cVB_B4DisChg.
                    CVB.cVB_B4DisChg = CVB.cVB_B4DisChgNV + CVB.cVB_B4DisChgV

                    var cXshDisNV = 0.0
                    var cXshChgNV = 0.0
                    var cXshDisV = 0.0
                    var cXshChgV = 0.0

                    // Discounts and charges are split by the vatable share of the base. Example:
                    // base 1000, vatable 600 and discount 100 give 60 vatable and 40 non-vatable.
                    // A zero base with a zero vatable part gives NaN, which is replaced by 0.
                    cXshDisV = (cV)/(CVB.cVB_B4DisChg) * cXshDis
                    if(cXshDisV.isNaN()){
                        cXshDisV = 0.0
                    }

                    cXshDisNV = cXshDis - cXshDisV
                    cXshDisNV = if(cXshDisNV.isNaN()) 0.0 else cXshDisNV

                    cXshChgV = (cV)/(CVB.cVB_B4DisChg) * cXshChg
                    if(cXshChgV.isNaN()){
                        cXshChgV = 0.0
                    }

                    cXshChgNV = cXshChg - cXshChgV
                    cXshChgNV = if(cXshChgNV.isNaN()) 0.0 else cXshChgNV

                    // cB4DisChgNV is the non-vatable base: the whole base minus the vatable part.
                    var cB4DisChgNV = CVB.cVB_B4DisChg - cV
                    cB4DisChgNV = if(cB4DisChgNV.isNaN()) 0.0 else cB4DisChgNV

                    // All header texts of the document are joined with commas, for example
                    // "10%,20"; with no rows the header text becomes empty.
                    oSql.append("SELECT FTXhdDisChgTxt FROM ${CVB.tVB_TmpSalHDDis}").append("\n")
                    oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}'")
                    val oRedeem = oC_AdaDB.getAll(cmlInshdRedeem::class.java,oSql.toString())
                    var ptDisChg = ""
                    oRedeem.forEach { poRedeem : cmlInshdRedeem ->
                        ptDisChg = (if(ptDisChg == "") poRedeem?.FTXhdDisChgTxt else "${ptDisChg},${poRedeem?.FTXhdDisChgTxt}").toString()
                    }
                    oSql.clear()
                    oSql.append("UPDATE ${CVB.tVB_TmpSalHD} SET").append("\n")
                    oSql.append("  FCXshDis=ROUND(${cXshDis},${CVB.tVB_ADecPntSave})").append("\n")
                    oSql.append(" ,FCXshChg=ROUND(${cXshChg},${CVB.tVB_ADecPntSave})").append("\n")
                    // Continuing the example: the vatable total becomes 600 − 60 = 540 and the
                    // non-vatable total 400 − 40 = 360, each plus its share of charges.
                    oSql.append(" ,FCXshTotalAfDisChgV=ROUND(IFNULL(${cV},0) - IFNULL(${cXshDisV},0) + IFNULL(${cXshChgV},0) ,${CVB.tVB_ADecPntSave})").append("\n")
                    oSql.append(" ,FCXshTotalAfDisChgNV=ROUND(IFNULL(${cB4DisChgNV},0) - IFNULL(${cXshDisNV},0) + IFNULL(${cXshChgNV},0) ,${CVB.tVB_ADecPntSave})").append("\n")
                    oSql.append("  ,FTXshDisChgTxt=?").append("\n")
                    oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}'")
                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChg))
                    oSql.clear()

                    // The document type comes from TPSTSalHD, not the temporary header. It must be
                    // read before prorating because it decides which lines take a share.
                    oSql.append("SELECT FNXshDocType FROM TPSTSalHD WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}'")
                    val oCursorHD = oC_AdaDB.get(oSql.toString())
                    if(oCursorHD.count > 0){
                        oCursorHD!!.moveToFirst()
                        nC_DocType = oCursorHD.getInt(oCursorHD.getColumnIndex("FNXshDocType"))
                    }

                    // All three branches prorate the rounded amount ptAmt. An empty list is passed
                    // on as null, which the prorate treats the same way, so no sequence filter
                    // applies.
                    if(ptRefCode.length == 0){
                        if(paoProDT != null && paoProDT!!.size > 0){
                            C_PRCxDisChgProrateDT(ptAmt,ptDisChgTxt,pnDisType,ptRefCode,paoProDT,pnStaDis,ptRsnCode)
                        }else{
                            C_PRCxDisChgProrateDT(ptAmt,ptDisChgTxt,pnDisType,"",null,pnStaDis,ptRsnCode)
                        }
                    }else{
                        C_PRCxDisChgProrateDT(ptAmt,ptDisChgTxt,pnDisType,ptRefCode,paoProDT,pnStaDis,ptRsnCode)
                    }
                }
            }
            // This runs on a new C08Sale_Cart after either path.
            var oClsHome = C08Sale_Cart()
            oClsHome.C_GETxB4DisChg()
        }catch (e : Exception){
            Log.d("Failed", "Discount Bill Data : ${e.message}")
        }
    }

    /**
     * Spreads a bill discount or charge pcAmt over the eligible lines, inserting one
     * detail-discount row per line and adjusting each line's FCXsdNetAfHD. Eligible lines have a
     * positive FCXsdNetAfHD, allow discounts, and are in paoProDT when that list is non-empty.
     * They also need FTXsdStaPdt '2' when nC_DocType is 9, otherwise '1'. Lines are handled in
     * sequence order, and a failure is only logged.
     */
    fun C_PRCxDisChgProrateDT(pcAmt: Double, ptDisChgTxt: String, pnDisType: Int,  ptRefCode : String = "", paoProDT : ArrayList<cmlProrateDT>? = null, pnStaDis : Int = 2, ptRsnCode : String = ""){
        val oSql = StringBuilder()
        val oAmt : ArrayList<cmlProrateDT> = ArrayList()

        try {
            oSql.append("SELECT FNXsdSeqNo, ")

            // With price basis "1", the weights are set price times quantity instead of the
            // current net. Each line's share is still taken off its stored FCXsdNetAfHD, so its
            // item discounts stay.
            if(CVB.tVB_StaPrice == "1"){
                oSql.append("CAST(IFNULL(FCXsdSetPrice * FCXsdQty,0) AS decimal(18, 4)) AS FCXsdNetAfHD").append("\n")
            }else{
                oSql.append("IFNULL(FCXsdNetAfHD,0) AS FCXsdNetAfHD").append("\n")
            }

            oSql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
            oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FCXsdNetAfHD>0 AND FTXsdStaAlwDis='1'").append("\n")
            // Builds an IN list from paoProDT, such as IN (1,3,4).
            if(paoProDT != null && paoProDT.size > 0){
                oSql.append("AND FNXsdSeqNo IN (")
                var i = 0
                paoProDT?.forEach{ poProRow ->
                    oSql.append("${poProRow?.FNSeqNo.toString()}")
                    i++
                    if(i<paoProDT?.size!!){
                        oSql.append(",")
                    }else{
                        oSql.append(")").append("\n")
                    }
                }
            }
            oSql.run {
                if(nC_DocType == 9){
                    oSql.append("AND FTXsdStaPdt = '2'").append("\n")
                }else{
                    oSql.append("AND FTXsdStaPdt = '1'").append("\n")
                }
            }
            oSql.append("ORDER BY FNXsdSeqNo ASC")

            val oRsltSalDT = oC_AdaDB.getAll(cmlSalDT::class.java,oSql.toString())
            // The sum of the weights is the base for each line's share.
            var cTotalAmt = 0.0
            oRsltSalDT.forEach {
                cTotalAmt = cTotalAmt + it.FCXsdNetAfHD

            }

            // Discount types 1, 2, 5 and 6 subtract from the line, and charge types 3 and 4 add.
            var pOperator = ""
            if(oRsltSalDT.size > 0){
                when(pnDisType){
                    1,2,5,6 ->{
                        pOperator = "-"
                    }
                    3,4->{
                        pOperator = "+"
                    }
                }
            }

            // A single eligible line takes the whole amount.
            if(oRsltSalDT.size == 1){
                oSql.clear()
                oSql.append("INSERT INTO ${CVB.tVB_TmpSalDTDis}").append("\n")
                oSql.append("(").append("\n")
                oSql.append("  FTBchCode,FTXshDocNo,FNXsdSeqNo").append("\n")
                oSql.append(" ,FDXddDateIns,FNXddStaDis,FTXddDisChgTxt").append("\n")
                oSql.append(" ,FTXddDisChgType,FCXddNet,FCXddValue").append("\n")
                oSql.append(" ,FTXddRefCode,FTDisCode,FTRsnCode").append("\n")
                oSql.append(")").append("\n")
                oSql.append("VALUES").append("\n")
                oSql.append("(").append("\n")
                oSql.append("'${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${oRsltSalDT[0].FNXsdSeqNo}'").append("\n")
                oSql.append(",datetime('now','localtime'),'$pnStaDis',?").append("\n")
                // FCXddNet records the line's weight before the share, and FCXddValue records the
                // share itself.
                oSql.append(",'$pnDisType',ROUND(${oRsltSalDT[0].FCXsdNetAfHD},${CVB.tVB_ADecPntSave}),ROUND(${oC_CSP.C_SETcNumberFormatSaveByOption(pcAmt!!.toDouble())},${CVB.tVB_ADecPntSave})").append("\n")
                oSql.append(",?,?,?").append("\n")
                oSql.append(")")

                oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChgTxt, ptRefCode, CVB.tVB_DisCode, ptRsnCode))
                oSql.clear()

                oSql.append("UPDATE ${CVB.tVB_TmpSalDT} SET").append("\n")
                oSql.append("FCXsdNetAfHD = ROUND(FCXsdNetAfHD $pOperator ${pcAmt!!.toDouble()},${CVB.tVB_ADecPntSave})").append("\n")
                oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo='${oRsltSalDT[0].FNXsdSeqNo}' AND FTBchCode='${CVB.tVB_BchCode}'")

                oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                oSql.clear()

            }else{
                var cNetTotal = 0.0
                var nSeqNo = 0
                // Every line except the last gets its weight times pcAmt divided by the total.
                // nSeqNo counts the rows handled and stops this branch at the last one.
                oRsltSalDT.forEach { poRsltSalDT : cmlSalDT ->
                    if(oRsltSalDT.size -1 > nSeqNo){
                        nSeqNo++

                        var cFinalPrice = 0.0

                        // Example: an amount of 10 over three lines weighing 1 each gives 3.33 to
                        // each of the first two when the save format keeps two places.
                        val cPrice = poRsltSalDT!!.FCXsdNetAfHD * (pcAmt!!.toDouble() / cTotalAmt)
                        cFinalPrice = CSP().C_SETcNumberFormatSaveByOption(cPrice)
                        cNetTotal += cFinalPrice

                        oSql.clear()
                        oSql.append("INSERT INTO ${CVB.tVB_TmpSalDTDis}").append("\n")
                        oSql.append("(").append("\n")
                        oSql.append("  FTBchCode,FTXshDocNo,FNXsdSeqNo").append("\n")
                        oSql.append(" ,FDXddDateIns,FNXddStaDis,FTXddDisChgTxt").append("\n")
                        oSql.append(" ,FTXddDisChgType,FCXddNet,FCXddValue").append("\n")
                        oSql.append(" ,FTXddRefCode,FTDisCode,FTRsnCode").append("\n")
                        oSql.append(")").append("\n")
                        oSql.append("VALUES").append("\n")
                        oSql.append("(").append("\n")
                        oSql.append("'${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${poRsltSalDT.FNXsdSeqNo}'").append("\n")
                        oSql.append(",datetime('now','localtime'),'$pnStaDis',?").append("\n")
                        oSql.append(",'$pnDisType',ROUND(${poRsltSalDT.FCXsdNetAfHD},${CVB.tVB_ADecPntSave}),ROUND(${cFinalPrice},${CVB.tVB_ADecPntSave})").append("\n")
                        oSql.append(",?,?,?").append("\n")
                        oSql.append(")")

                        oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChgTxt, ptRefCode, CVB.tVB_DisCode, ptRsnCode))
                        oSql.clear()

                        oSql.append("UPDATE ${CVB.tVB_TmpSalDT} SET").append("\n")
                        oSql.append("FCXsdNetAfHD = ROUND(FCXsdNetAfHD $pOperator ${cFinalPrice},${CVB.tVB_ADecPntSave})").append("\n")
                        oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo='${poRsltSalDT.FNXsdSeqNo}' AND FTBchCode='${CVB.tVB_BchCode}'")

                        oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                        oSql.clear()
                    }
                }

                // The last row takes the remainder so the prorated parts add up to the full amount
                val cFinalPrice = (pcAmt!!.toDouble() - cNetTotal)
                oSql.append("INSERT INTO ${CVB.tVB_TmpSalDTDis}").append("\n")
                oSql.append("(").append("\n")
                oSql.append("  FTBchCode,FTXshDocNo,FNXsdSeqNo").append("\n")
                oSql.append(" ,FDXddDateIns,FNXddStaDis,FTXddDisChgTxt").append("\n")
                oSql.append(" ,FTXddDisChgType,FCXddNet,FCXddValue").append("\n")
                oSql.append(" ,FTXddRefCode,FTDisCode,FTRsnCode").append("\n")
                oSql.append(")").append("\n")
                oSql.append("VALUES").append("\n")
                oSql.append("(").append("\n")
                oSql.append("'${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${oRsltSalDT[oRsltSalDT.size - 1].FNXsdSeqNo}'").append("\n")
                oSql.append(",datetime('now','localtime'),'$pnStaDis',?").append("\n")
                oSql.append(",'$pnDisType',ROUND(${oRsltSalDT[oRsltSalDT.size - 1].FCXsdNetAfHD},${CVB.tVB_ADecPntSave}),ROUND(${cFinalPrice},${CVB.tVB_ADecPntSave})").append("\n")
                oSql.append(",?,?,?").append("\n")
                oSql.append(")")

                oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChgTxt, ptRefCode, CVB.tVB_DisCode, ptRsnCode))
                oSql.clear()

                oSql.append("UPDATE ${CVB.tVB_TmpSalDT} SET").append("\n")
                oSql.append("FCXsdNetAfHD = ROUND(FCXsdNetAfHD $pOperator ${cFinalPrice},${CVB.tVB_ADecPntSave})").append("\n")
                oSql.append("WHERE FTXshDocNo='${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo='${oRsltSalDT[oRsltSalDT.size - 1].FNXsdSeqNo}' AND FTBchCode='${CVB.tVB_BchCode}'")

                oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                oSql.clear()
            }
        }catch (e : Exception){
            Log.d("Failed", "Discount DisChgProrateDT : ${e.message}")
        }
    }

    /**
     * Records one item-level entry for line pnSeqNo and rebuilds that line's totals from all its
     * entries with the same FNXddStaDis. The row's FCXddNet is pcB4DisChg, its reference is empty,
     * and its discount code comes from CVB. Failures are printed.
     */
    fun C_CALxDiscountItem(pcAmt: Double, ptDisChgTxt: String, pnDisType: Int, pcB4DisChg: Double, pnSeqNo: Int , pnStaDis : Int = 2, ptRsnCode: String = ""){
        val oSql = StringBuilder()
        var cSumDis = 0.0
        var cSumChg = 0.0

        try {
            oSql.clear()
            oSql.append("INSERT INTO ${CVB.tVB_TmpSalDTDis}").append("\n")
            oSql.append("(").append("\n")
            oSql.append("  FTBchCode,FTXshDocNo,FNXsdSeqNo").append("\n")
            oSql.append(" ,FDXddDateIns,FNXddStaDis,FTXddDisChgTxt").append("\n")
            oSql.append(" ,FTXddDisChgType,FCXddNet,FCXddValue").append("\n")
            oSql.append(" ,FTXddRefCode,FTDisCode,FTRsnCode").append("\n")
            oSql.append(")").append("\n")
            oSql.append("VALUES").append("\n")
            oSql.append("(").append("\n")
            oSql.append("'${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}',${pnSeqNo}").append("\n")
            oSql.append(",datetime('now','localtime'),'$pnStaDis',?").append("\n")
            oSql.append(",'$pnDisType',ROUND(${pcB4DisChg},${CVB.tVB_ADecPntSave}),ROUND(${oC_CSP.C_SETcNumberFormatSaveByOption(pcAmt!!.toDouble())},${CVB.tVB_ADecPntSave})").append("\n")
            oSql.append(",'',?,?").append("\n")
            oSql.append(")")

            oC_AdaDB.oSqliteDB.execSQL(oSql.toString(), arrayOf<Any?>(ptDisChgTxt, CVB.tVB_DisCode, ptRsnCode))
            oSql.clear()

            val ptRawQry = """
                SELECT FTBchCode
                    ,FTXshDocNo
                    ,FNXsdSeqNo
                    ,FDXddDateIns
                    ,FNXddStaDis
                    ,FTXddDisChgTxt
                    ,FTXddDisChgType
                    ,FCXddNet
                    ,FCXddValue
                    ,FTXddRefCode
                    ,FTDisCode
                    ,FTRsnCode
                FROM ${CVB.tVB_TmpSalDTDis} WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
                AND FNXsdSeqNo = ${pnSeqNo} AND FNXddStaDis = '$pnStaDis'
                ORDER BY FDXddDateIns ASC
                """.trimIndent()
            // The row just inserted is included in this read, so the totals cover every discount
            // of the same group on the line.
            var oRatDTDis = oC_AdaDB.getAll(cmlGetSalDTDis::class.java, ptRawQry)
            // Types 1 and 2 add to the discount and types 3 and 4 to the charge; other types are
            // ignored.
            oRatDTDis.forEach {
                when(it?.FTXddDisChgType){
                    "1"->{
                        cSumDis = cSumDis + it.FCXddValue;
                    }
                    "2"->{
                        cSumDis = cSumDis + it.FCXddValue;
                    }
                    "3"->{
                        cSumChg = cSumChg + it.FCXddValue;
                    }
                    "4"->{
                        cSumChg = cSumChg + it.FCXddValue;
                    }
                }
            }

            // Both FCXsdNet and FCXsdNetAfHD are reset to the pre-discount amount less discounts
            // plus charges, so amounts that prorated bill entries took off FCXsdNetAfHD are
            // replaced. Example: 200 with a 10 discount and a 5 charge gives 195. Unlike
            // C_UPDxUpdateDT, no VAT step follows here.
            val ptRawQryUpdate = """
                    UPDATE ${CVB.tVB_TmpSalDT} SET 
                    FCXsdDis = ${cSumDis} 
                    ,FCXsdChg = ${cSumChg}
                    ,FCXsdNet = FCXsdAmtB4DisChg - ${cSumDis} + ${cSumChg}
                    ,FCXsdNetAfHD = FCXsdAmtB4DisChg - ${cSumDis} + ${cSumChg}
                    WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo = ${pnSeqNo}
                """.trimIndent()
            oC_AdaDB.oSqliteDB.execSQL(ptRawQryUpdate.toString())
            oSql.clear()

        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
