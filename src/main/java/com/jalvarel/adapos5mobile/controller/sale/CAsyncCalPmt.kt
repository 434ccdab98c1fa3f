/*
 * Runs the promotion calculation for the current sale on a background thread. C_ChkxPmtPriGrp
 * first counts TPMTPmt rows by FTPgtStaGetType to set CVB.bVB_PmtDis and CVB.bVB_PmtPriGrp.
 * C_PRCxCoPmt then prepares the temp DT through CPreparePromotion and runs CCalculatePromotion in
 * mode '1', in mode '2', or in mode '1' followed by '2' when '1' finds nothing. Results from mode
 * '2' replace the document's rows in the temp PD table, and the last non-null result is kept for
 * C_GEToPmtSug. C_DATxUpdateQuotaPmt separately trims quota promotions in TPMTPmtTmp to the
 * customer's quota balances.
 */
package com.jalvarel.adapos5mobile.controller.sale

import android.database.Cursor
import android.os.AsyncTask

import com.jalvarel.adapos5mobile.controller.CCalculatePromotion
import com.jalvarel.adapos5mobile.controller.CPreparePromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

/**
 * Results are read afterwards only through the fields and C_GEToPmtSug; onPostExecute adds
 * nothing, so this class does not signal when the work has finished.
 */
class CAsyncCalPmt : AsyncTask<Void, Void, Void>() {

    /**
     * Set only when a calculation returns a non-null result; C_GEToPmtSug throws
     * UninitializedPropertyAccessException if it is read before that.
     */
    lateinit var oC_PmtSug : cmlGetPmtSug
    /**
     * Promotion and suggestion lists of the last non-null result; both stay null until a
     * calculation succeeds.
     */
    var aoC_Pmt : ArrayList<cmlPromotion>? = null
    var aoC_Sug : ArrayList<cmlSuggest>? = null
    /**
     * True while the price mode '1' calculation is in use; C_PRCxCoPmt switches it off when that
     * mode finds nothing.
     */
    var bC_CalPmtPrice = false

    var oC_CSP : CSP = CSP()
    /**
     * Captured once, when the task object is created.
     */
    val oC_AdaDB = CVB.oVB_AdaDB

    override fun onPreExecute() {
        super.onPreExecute()
    }

    /**
     * The whole calculation, including its database reads and writes, runs on the worker thread.
     */
    override fun doInBackground(vararg params: Void?): Void? {
        C_ChkxPmtPriGrp()
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)

    }

    /**
     * C_PRCxPdtPmt must set the two flags before they are tested. When price-group rows exist the
     * work starts in mode '1'; when only other rows exist it uses mode '2'; when there are no rows
     * at all, no calculation runs.
     */
    fun C_ChkxPmtPriGrp() {

        C_PRCxPdtPmt()

        if (CVB.bVB_PmtPriGrp) {
            bC_CalPmtPrice = true
            C_PRCxCoPmt()
        } else if (CVB.bVB_PmtDis) {
            bC_CalPmtPrice = false
            C_PRCxCoPmt()
        }

    }

    fun C_PRCxCoPmt() {

        val oPromotion = CPreparePromotion()
        val tC_TmpSalDT = CVB.tVB_TmpSalDT
        val tC_DNo = CVB.tVB_SaleDocNo
        // The temp DT of the current document is prepared before any calculation reads it.
        oPromotion.C_PRCxPrepareDT(tC_TmpSalDT,tC_DNo)


        if(bC_CalPmtPrice) {
            //ราคาชั้น
            C_PRCoCalPmt("1")
                // When mode '1' finds no promotions, the work falls back to mode '2', but only if
                // discount rows exist. Only that fallback writes to the temp PD table, so a
                // non-empty mode '1' result stays in aoC_Pmt and oC_PmtSug alone. aoC_Pmt!! throws
                // if no calculation has set the list yet.
                if (aoC_Pmt!!.size <= 0) {
                    bC_CalPmtPrice = false
                    if(CVB.bVB_PmtDis) {
                        C_PRCoCalPmt("2")
                        if (aoC_Pmt!!.size > 0) {
                            C_PRCbINSPmtPD(aoC_Pmt!!)
                        }
                    }
                }

        }else{
            //ส่วนลด
            C_PRCoCalPmt("2")
            // An empty result leaves the document's existing PD rows in place, because the delete
            // happens only inside C_PRCbINSPmtPD.
            if (aoC_Pmt!!.size > 0) {
                C_PRCbINSPmtPD(aoC_Pmt!!)
            }
        }
    }

    /**
     * Builds CCalculatePromotion from the branch, document, customer and price-list globals, plus
     * the mode and the fixed 'SKC' argument. A null result keeps the previous field values; an
     * exception is logged and also keeps them.
     */
    fun C_PRCoCalPmt(ptStaPmtPrice: String) {
        try {
            val oPmt = CCalculatePromotion(
                CVB.tVB_BchCode,
                CVB.tVB_SaleDocNo,
                CVB.tVB_CstCode,
                CVB.tVB_PplCode,
                ptStaPmtPrice ,
               "SKC"
            )
            val oPmtSug = oPmt.PRCoStartQuery()
            if (oPmtSug != null) {
                oC_PmtSug = oPmtSug
                aoC_Pmt = oPmtSug.aoPmt
                aoC_Sug = oPmtSug.aoSug
            }
        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass,1)
        }
    }

    /**
     * COUNT always returns one row, so moveToFirst succeeds even on an empty table and yields 0.
     * With 3 rows of type '1' and none of type '4', bVB_PmtDis becomes true and bVB_PmtPriGrp
     * false. A row with a NULL FTPgtStaGetType is counted by neither query. On an exception both
     * flags keep their previous values.
     */
    fun C_PRCxPdtPmt() {
        var dtPmt: Cursor
        try {
            var nCount = 0
            ////////////////////////////////ลำดับที่ 1 ส่วนลดทั้งหมดก่อน
            dtPmt = oC_AdaDB.get("SELECT COUNT(FTPgtStaGetType) AS FTPgtStaGetType FROM TPMTPmt WHERE FTPgtStaGetType != '4'")
            dtPmt.moveToFirst()
            nCount = dtPmt.getInt(dtPmt.getColumnIndex("FTPgtStaGetType"))
            CVB.bVB_PmtDis = nCount > 0
            ////////////////////////////////ลำดับที่ 2 ลำดับสุดท้าย
            dtPmt = oC_AdaDB.get("SELECT COUNT(FTPgtStaGetType) AS FTPgtStaGetType FROM TPMTPmt WHERE FTPgtStaGetType = '4'")
            dtPmt.moveToFirst()
            nCount = dtPmt.getInt(dtPmt.getColumnIndex("FTPgtStaGetType"))
            CVB.bVB_PmtPriGrp = nCount > 0
        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass,1)
        }
    }

    /**
     * Replaces the document's promotion rows. The branch and document number of the first entry
     * decide which rows are deleted, and then every entry is inserted. Some source fields map to
     * differently named columns, e.g. FTPmhCode to FTPmhDocNo, FNSdtSeqNo to FNXsdSeqNo and
     * FCXdtPerDisAvg to FCXpdPerDisAvg. An empty list deletes nothing.
     */
    fun C_PRCbINSPmtPD(paoPmt: ArrayList<cmlPromotion>) {

        if (paoPmt.size > 0) {
            var tSql = """
                DELETE FROM ${CVB.tVB_TmpSalPD}
                WHERE FTBchCode = '${paoPmt[0].FTBchCode}'
                AND FTXshDocNo = '${paoPmt[0].FTXshDocNo}'
            """.trimIndent()

            oC_AdaDB.oSqliteDB.execSQL(tSql)
            // Declared outside the loop, so an entry whose FCXpdPoint prints as empty reuses the
            // previous entry's formatted point value.
            var tXpdPoint = ""
            for(oPmt in paoPmt) {
                if(oPmt.FCXpdPoint.toString().isNotEmpty()) {
                    tXpdPoint = oC_CSP.C_SETtNumberFormat(oPmt.FCXpdPoint)
                }
                tSql = """
                    INSERT INTO ${CVB.tVB_TmpSalPD}
                        (FTBchCode ,FTXshDocNo ,FTPmhDocNo ,FNXsdSeqNo
                        ,FTPmdGrpName,FTPdtCode,FTPunCode,FCXsdQty
                        ,FCXsdQtyAll,FCXsdSetPrice ,FCXsdNet ,FCXpdGetQtyDiv
                        ,FTXpdGetType,FCXpdGetValue,FCXpdDis,FCXpdPerDisAvg
                        ,FCXpdDisAvg,FCXpdPoint,FTXpdStaRcv,FTPplCode,FTXpdCpnText,FTCpdBarCpn)
                        VALUES ('${oPmt.FTBchCode}','${oPmt.FTXshDocNo}','${oPmt.FTPmhCode}',${oPmt.FNSdtSeqNo}
                        ,'${oPmt.FTPmdGrpName}','${oPmt.FTPdtCode}','${oPmt.FTPunCode}',${oPmt.FCXsdQty}
                        ,${oPmt.FCXsdQtyAll},${oPmt.FCXsdSetPrice},${oPmt.FCXsdNet},${oPmt.FCXpdGetQtyDiv}
                        ,${oPmt.FTXpdGetType},${oPmt.FCXpdGetValue},${oPmt.FCXpdDis},${oPmt.FCXdtPerDisAvg}
                        ,${oPmt.FCXdtDisAvg},$tXpdPoint,'${oPmt.FTXpdStaRcv}','${oPmt.FTPplCode}'
                        ,'${oPmt.FTPgtCpnText}','${oPmt.FTCpdBarCpn}')
                """.trimIndent()
                oC_AdaDB.oSqliteDB.execSQL(tSql)
            }
        }
    }

    fun C_DATxUpdateQuotaPmt() {
        // Every quota-checked promotion first gets -1 as its max value, which marks it for removal
        // unless a quota below restores it.
        oC_AdaDB.oSqliteDB.execSQL("UPDATE TPMTPmtTmp\n" +
                "    SET FCPbyMaxValue = -1 \n" +
                "WHERE FTPmhStaChkQuota = '1'")

        // Each product of the customer's quota with a balance left keeps its quota promotions,
        // their maximum set to the minimum times that balance.
        for (oQuota in CVB.aoVB_Quota) {
            if (oC_CSP.C_SETcNumberFormat(oQuota.tQtyBal) > 0) {
                oC_AdaDB.oSqliteDB.execSQL("UPDATE TPMTPmtTmp\n" +
                        "SET FCPbyMaxValue = FCPbyMinValue * CAST(? AS Double)\n" +
                        ",FTPmhStaLimitCst = '1'\n" +
                        "WHERE FTPmhStaChkQuota = '1'\n" +
                        "AND FTPmdRefCode = ?", arrayOf<Any?>(oQuota.tQtyBal, oQuota.tMatNo))
            }
        }

        // Quota promotions still marked -1 matched no quota product with a positive balance and
        // are removed. For example, with FCPbyMinValue 2 and a balance of '3', a kept row ends
        // with FCPbyMaxValue 6.
        oC_AdaDB.oSqliteDB.execSQL("DELETE FROM TPMTPmtTmp\n" +
                        "WHERE FTPmhStaChkQuota = '1'\n" +
                        "AND FCPbyMaxValue = -1 ;")
    }

    //ค่าหลังคำนวณโปรโมชั่น
    fun C_GEToPmtSug(): cmlGetPmtSug{
        return oC_PmtSug
    }

}
