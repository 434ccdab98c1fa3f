package com.jalvarel.adapos5mobile.controller.sale

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalPd
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Payment-side calculations for the current sale document, keyed by CVB.tVB_BchCode and
 * CVB.tVB_SaleDocNo, working on the temp sale HD, DT and RC tables.
 */
class CPayment {
    companion object {
        private var tC_RsnCode = ""
    }

    private val oC_CSP = CSP()
    private val oC_CCS = CCS()
    private val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    private var aoC_Payment = ArrayList<CPayItem>()
    private var aoC_SumSalDT: ArrayList<cmlLoadSalDT>? = null
    private var aoC_TPSTSalPD: ArrayList<cmlLoadSalPd>? = null
    private var oC_TPSTSalHD: CTPSTSalHD? = null
    private var cC_AmtRepackAvgRef: Double = 0.0 //Repack Amount Used in Calculate Proate on Each Item
    private var cC_AmtDisAvgRef: Double = 0.0    //Ds.Chg Amount Used in Calculate Proate on Each Item
    /**
     * Builds header VAT totals from detail rows. Returns null if any step throws, so callers must
     * handle a missing result.
     */
    private fun C_CALoVatFromSalDT(poTPSTSalHD: CTPSTSalHD, paTPSTSalDT: ArrayList<CTPSTSalDT>): CVatSalHDInfo? {
        var loVatSalHDInfo: CVatSalHDInfo? = null
        var loVatRate = 0.0

        var cAmtSigned = 0.0    //Vatable Amount of HD
        var cAmtVatable = 0.0   //Vatable Amount
        var cAmtNonVat = 0.0    //None Vat Amount
        var cAmtDisAmt = 0.0    //Discount Amount
        var cAmtDisBef = 0.0    //Amount before Discount/Charge
        var cAmtVat = 0.0       //Vat Amount
        var cAmtGrand = 0.0     //Grand Amount
        var cc_Total = 0.0

        try {
            for (loTPSTSalDT in paTPSTSalDT) {

                // Rows with FTXsdStaPdt "4" are left out of every total. The VAT rate below is
                // still read from them.
                if (loTPSTSalDT.FTXsdStaPdt != "4") {
                    // Each operand and each running sum is rounded with the save option, so totals
                    // match stored row values rather than raw double sums.
                    cAmtGrand = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtGrand) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    cAmtDisBef = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisBef) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdAmtB4DisChg))
                    cAmtDisAmt = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdDis))
                    // FCXsdVat is multiplied by quantity here. The other fields are added as
                    // stored.
                    cAmtVat = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVat) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdVat) * loTPSTSalDT.FCXsdQty)
                    if (loTPSTSalDT.FTXsdVatType.equals("1")) {
                        cAmtVatable = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVatable) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    } else {
                        cAmtNonVat = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtNonVat) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    }
                    cAmtSigned = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtSigned) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdVatable))
                }
                // The VAT rate is taken from each row in turn, so the one used below is the last
                // row's, excluded or not.
                loVatRate = loTPSTSalDT.FCXsdVatRate
            }
            cc_Total = cAmtGrand

            // Update Proate Amount
            cC_AmtRepackAvgRef = 0.0
            // Kept before rounding so the discount prorate reference stays unrounded.
            cC_AmtDisAvgRef = cAmtDisAmt

            cAmtDisAmt = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt))
            // 0 - 0 / 0 + 0 ได้ค่า NaN
            val cAmtF = oC_CSP.C_SETcNumberFormatSaveByOption((cAmtVatable * cAmtDisAmt) / (cAmtVatable + cAmtNonVat))
            // With no vatable and no non-vat amount the division is 0/0. That share is then
            // treated as 0.
            val cAmtV = if (cAmtF.isNaN()) 0.0 else cAmtF
            val lcSumTot = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVatable - cAmtV)

            // Takes the VAT out of a VAT-inclusive amount. For example, 107 at rate 7 gives 107 -
            // 10700/107 = 7.
            cAmtVat = oC_CSP.C_SETcNumberFormatSaveByOption(lcSumTot - (lcSumTot * 100) / (100 + loVatRate))
            // Vatable is what is left after VAT, so vatable plus VAT equals lcSumTot.
            cAmtSigned = oC_CSP.C_SETcNumberFormatSaveByOption(lcSumTot - cAmtVat)

            // cAmtGrand now holds the charge amount
            if (poTPSTSalHD.FNXshDocType.toString() == "9") {
                if (cAmtDisAmt >= 0) {
                    cAmtGrand = 0.0
                } else {
                    cAmtGrand = oC_CSP.C_SETcNumberFormat(oC_CSP.C_SETcNumberFormat(cAmtDisAmt) * -1)
                    cAmtDisAmt = 0.0
                }
            } else {
                // Other doc types take the charge from the header as is.
                cAmtGrand = poTPSTSalHD.FCXshChg
            }

            loVatSalHDInfo = CVatSalHDInfo()
            loVatSalHDInfo.setCC_AmtShdTotal(oC_CSP.C_SETcNumberFormatSaveByOption(cc_Total)) // Total Grand
            loVatSalHDInfo.setCC_AmtShdNonVat(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtNonVat))
            loVatSalHDInfo.setCC_AmtShdB4DisChg(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisBef))
            loVatSalHDInfo.setCC_AmtShdDis(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt))
            loVatSalHDInfo.setCC_AmtShdChg(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtGrand))
            loVatSalHDInfo.setCC_AmtShdVat(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVat))
            loVatSalHDInfo.setCC_AmtShdVatable(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtSigned))
            loVatSalHDInfo.setCC_AmtShdMnyCls(oC_CSP.C_SETcNumberFormatSaveByOption(0.00))   //Money Convert Total
            loVatSalHDInfo.setCC_AmtSdtRePackAvg(oC_CSP.C_SETcNumberFormatSaveByOption(0.00))   //Repack Proate Amount
            loVatSalHDInfo.setCC_AmtSdtDisAvg(oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtDisAvgRef))    //Discount Proate Amount
            loVatSalHDInfo.setCC_AmtSdtFootAvg(oC_CSP.C_SETcNumberFormatSaveByOption(0.0))  //Proate Total Amount

        } catch (Ex: Exception) {
            Log.d("MJ", "C_CALoVatFromSalDT: ${Ex.message}")
            return null
        }

        return loVatSalHDInfo
    }

    /**
     * Writes the pending payment items into the temp receive table, then empties the list.
     */
    private fun C_CALxSaveSalRC(pcAmount: Double, pcSrcChg: Double) {
        var lnCurMaxRcvSeqNo = 0
        try {
            // Get Max Receiv Seq No.
            var tSQL: String = """
                SELECT IFNULL(FNXrcSeqNo,0) AS FNXrcSeqNo FROM ${CVB.tVB_TmpSalRC} WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTBchCode = '${CVB.tVB_BchCode}'   ORDER BY FNXrcSeqNo DESC LIMIT 1
            """.trimIndent()

            var loCursor = oC_AdaAccDB.get(tSQL)
            // With no receive rows yet, the sequence number stays 0, so the first insert uses 1.
            loCursor.moveToFirst()

            if (loCursor.count > 0) {
                lnCurMaxRcvSeqNo = loCursor.getInt(loCursor.getColumnIndex("FNXrcSeqNo"))
            }

            if (aoC_Payment != null) {
                if (aoC_Payment.size > 0) {
                    for (loCPayItem in aoC_Payment) {
                        try {
                            tSQL = "INSERT INTO " + CVB.tVB_TmpSalRC + " (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName," + "\n"
                            tSQL += "FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt, " + "\n"
                            tSQL += "FCXrcDep, FCXrcNet, FCXrcChg, " + "\n"
                            tSQL += "FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy,FTRsnCode)" + "\n"
                            // Codes, names and the reason code are bound as ? parameters. The
                            // amounts and sequence number are written into the SQL text.
                            tSQL += "VALUES('" + CVB.tVB_BchCode + "','" + CVB.tVB_SaleDocNo + "'," + (lnCurMaxRcvSeqNo + 1) + ",?,?," + "\n"
                            tSQL += "?," + loCPayItem.getcSrcRteFac() + "," + loCPayItem.getcSrcFAmt() + "," + pcAmount + "," + "\n"
                            tSQL += "0, " + loCPayItem.getcSrcNet() + "," + pcSrcChg + "," + "\n"
                            tSQL += "'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "','" + CVB.tVB_UsrCode + "'" + "\n"
                            tSQL += ",'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "','" + CVB.tVB_UsrCode + "',?)" + "\n"
                            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loCPayItem.gettRcvCode(), loCPayItem.gettRcvName(), loCPayItem.gettRteCode(), tC_RsnCode))
                        } catch (Ex: Exception) {
                        }
                    }
                    // Cleared only after the loop, so a later call does not insert these items
                    // again.
                    aoC_Payment = ArrayList() //Clear Array
                }
            }

        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    /**
     * Writes summed detail totals into the temp header, then the grand total, paid amount,
     * rounding and amount text. Prorates VAT afterwards, even if the header was not updated.
     */
    fun C_PRCxSummarry2HD() {
        val oSTmmSQL = StringBuilder()
        var cAmtPOINET = 0.0
        if ((aoC_SumSalDT != null) && (oC_TPSTSalHD != null)) {
            // Only the first summary row is used.
            val oSklSumSalDT = aoC_SumSalDT!![0]
            //อัพเดทข้อมมูลลง Temp
            oSTmmSQL.append("UPDATE " + CVB.tVB_TmpSalHD + " SET" + "\n")
            oSTmmSQL.append("FCXshTotal = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotal) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalNoDis = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNoDis) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalB4DisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalB4DisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalAfDisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalAfDisChgV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalAfDisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalAfDisChgNV) + ",")
            oSTmmSQL.append("\n")

            oSTmmSQL.append("FCXshAmtV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshAmtV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshAmtNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshAmtNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshVatable = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshVatable) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshVat = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshVat) + ",")
            oSTmmSQL.append("\n")

            // The rounding difference is added before grand rounding. The same value is stored as
            // paid below.
            cAmtPOINET = oC_CSP.C_SETcNumberFormatGnd(oSklSumSalDT.FCXshGrand + CVB.cVB_RoundDiff)
            oSTmmSQL.append("FCXshGrand = " + oC_CSP.C_SETcNumberFormatSaveByOption(cAmtPOINET))
            oSTmmSQL.append("\n")
            //กรณีมี Return ต้องลบออก
            if (aoC_TPSTSalPD != null) {
                val oSklSupCNSum = aoC_TPSTSalPD!![0]
                oSTmmSQL.append(",FCXshTotal = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotal - oSklSupCNSum.FCXshTotal) + ",")

                oSTmmSQL.append("\n")
                oSTmmSQL.append("FCXshTotalNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNV - oSklSupCNSum.FCXshTotalNV) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalNoDis = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNoDis - oSklSupCNSum.FCXshTotalNoDis) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalB4DisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgV - oSklSupCNSum.FCXshTotalB4DisChgV) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalB4DisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgNV - oSklSupCNSum.FCXshTotalB4DisChgNV))
                oSTmmSQL.append("\n")
            }
            oSTmmSQL.append("WHERE FTBchCode = '" + CVB.tVB_BchCode + "'")
            oSTmmSQL.append(" AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
            oC_AdaAccDB.oSqliteDB.execSQL(oSTmmSQL.toString())

            var tNumThai = oC_CSP.C_SETtNumToMnyTha(oC_CSP.C_SETcNumberFormat(cAmtPOINET))
            var tNumEng = oC_CSP.C_SETtNumToMnyEng(oC_CSP.C_SETcNumberFormat(cAmtPOINET))

            oSTmmSQL.clear()
            oSTmmSQL.append("UPDATE " + CVB.tVB_TmpSalHD).append("\n")
            oSTmmSQL.append("SET FCXshGrand = " + cAmtPOINET).append("\n")
            oSTmmSQL.append(",FCXshPaid = " + cAmtPOINET).append("\n")
            oSTmmSQL.append(",FCXshRnd = " + oC_CSP.C_SETcNumberFormatGnd(CVB.cVB_RoundDiff)).append("\n")
            // Amount text is set only for language 1 (Thai) or 2 (English). With any other value
            // the column keeps its old text.
            when (CVB.nVB_Language) {
                1 -> {
                    oSTmmSQL.append(",FTXshGndText = " + "'" + tNumThai + "'").append("\n")
                }

                2 -> {
                    oSTmmSQL.append(",FTXshGndText = " + "'" + tNumEng + "'").append("\n")
                }
            }
            oSTmmSQL.append(",FDLastUpdOn = " + "'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "'").append("\n")
            oSTmmSQL.append(",FTLastUpdBy = " + "'" + CVB.tVB_UsrCode + "'").append("\n")
            oSTmmSQL.append(",FNXshDocPrint = " + "'1'").append("\n")
            oSTmmSQL.append("WHERE FTBchCode = " + "'" + CVB.tVB_BchCode + "'").append("\n")
            oSTmmSQL.append(" AND FTXshDocNo = " + "'" + CVB.tVB_SaleDocNo + "'").append("\n")
            // This second update also needs the doc type to match the loaded header.
            oSTmmSQL.append("AND FNXshDocType = " + oC_TPSTSalHD!!.FNXshDocType).append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oSTmmSQL.toString())
        }
        //Prate VAT to All item
        C_PRCxProrateVatFrmHD()
    }

    /**
     * Reads VAT for vatable rows that are not status 4, in sequence order. It sums VAT over all
     * rows but the last and notes the last row's sequence, then reads header VAT so the two can be
     * compared.
     */
    private fun C_PRCxProrateVatFrmHD() {
        val oSTmmSQL = StringBuilder()
        var nSeqPRD = 0
        var cSumVat = 0.00
        var cSumVatHD = 0.00
        try {
            //Which will add Vat diff (Loop Last)
            oSTmmSQL.append("SELECT FNXsdSeqNo,FCXsdVat,FCXsdVatable").append("\n")
            oSTmmSQL.append("FROM ".plus(CVB.tVB_TmpSalDT)).append("\n")
            oSTmmSQL.append("\tWHERE FTXsdVatType = '1' AND FTXsdStaPdt <> '4'").append("\n")
            oSTmmSQL.append("   AND FTBchCode = '").append(CVB.tVB_BchCode).append("'").append("\n")
            oSTmmSQL.append("   AND FTXshDocNo = '").append(CVB.tVB_SaleDocNo).append("'").append("\n")
            oSTmmSQL.append("ORDER BY FNXsdSeqNo")
            val loCursor = oC_AdaAccDB.get(oSTmmSQL.toString())
            if ((loCursor != null) && (loCursor.count != 0)) {
                loCursor.moveToFirst()

                while (!loCursor.isAfterLast) {

                    // The last row is held back as the one that would take the VAT difference, so
                    // its VAT is not added.
                    if (loCursor.isLast) {
                        nSeqPRD = loCursor.getInt(loCursor.getColumnIndex("FNXsdSeqNo"))
                        break
                    }
                    cSumVat += loCursor.getDouble(loCursor.getColumnIndex("FCXsdVat"))

                    loCursor.moveToNext()
                } //  Loop  While Temp NET

                oSTmmSQL.clear()
                oSTmmSQL.append("SELECT FCXshVat FROM " + CVB.tVB_TmpSalHD + " WHERE FTBchCode='" + CVB.tVB_BchCode + "' AND FTXshDocNo='" + CVB.tVB_SaleDocNo + "' ")
                oSTmmSQL.append("\n")
                val loCursor = oC_AdaAccDB.oSqliteDB.rawQuery(oSTmmSQL.toString(), null)

                if (loCursor.count > 0) {
                    loCursor.moveToFirst()
                    cSumVatHD = loCursor.getDouble(loCursor.getColumnIndex("FCXshVat"))
                }

                oSTmmSQL.clear()
            }
        } catch (Ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    /**
     * Recomputes each detail row's VAT and vatable amount from FCXsdNetAfHD, the net after header
     * discount or charge.
     */
    private fun C_DATxUpdVat() {
        try {
            // Vatable is net minus the already rounded VAT, so the two always add up to the net.
            // For example, net 107 at rate 7 gives VAT 7 and vatable 100. Rows with a VAT type
            // other than 1 get VAT 0 and vatable equal to net.
            val tSQL = """
                UPDATE ${CVB.tVB_TmpSalDT} SET
                FCXsdVat = ROUND( CASE WHEN FTXsdVatType = '1' 
                            THEN ((FCXsdNetAfHD * FCXsdVatRate)/(100+FCXsdVatRate)) 
                            ELSE 0 END, ${CVB.tVB_ADecPntSave})
                ,FCXsdVatable =  ROUND(FCXsdNetAfHD - ROUND( CASE WHEN FTXsdVatType = '1' 
                            THEN ((FCXsdNetAfHD * FCXsdVatRate)/(100 + FCXsdVatRate))
                            ELSE 0 END,${CVB.tVB_ADecPntSave}),${CVB.tVB_ADecPntSave})
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    private fun C_SETtDouble2String(pcAmt: Double): String {
        return if ((pcAmt - pcAmt.toInt()) > 0) {
            "" + pcAmt
        } else {
            pcAmt.toString()
        }
    }
}
