/*
 * Collects the completed sale documents of the current branch, POS and shift, and turns them into
 * a JSON upload message. It also records a JSON reply of the same shape as rows in TCNTTmpLogChg.
 * C_GETtJsonListDocByShift takes its rows from C_GETaListDocByShift and puts them in a
 * cmlListDocByShift envelope that Jackson serializes. C_INSxResultDoc2TmpLogChg parses the reply
 * with C_GEToResultListDocByShift and inserts one row per entry. Both directions depend on the CVB
 * globals (branch, POS, shift, warehouse, table name) and on the shared CVB.oVB_AdaDB database.
 */
package com.jalvarel.adapos5mobile.controller.fixbill

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.fixbill.cmlDocByShift
import com.jalvarel.adapos5mobile.model.fixbill.cmlListDocByShift
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper

class CProcessFixUploadBill {
    /**
     * Taken from CVB when the object is constructed, so CVB.oVB_AdaDB must already be set by then.
     */
    val oC_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
    val oC_CSP: CSP = CSP()
    val oC_CCS = CCS()
    val oC_Mapper = ObjectMapper()

    /**
     * Returns an empty string when the query gives null, which covers both no rows and a query
     * error, so a caller must treat "" as nothing to upload.
     */
    fun C_GETtJsonListDocByShift(): String {
        val oDataDoc = C_GETaListDocByShift()
        if (oDataDoc != null && oDataDoc.size > 0) {
            val oListDocByShift = cmlListDocByShift()
            oListDocByShift.tFunction = "Upload Doc No by Shift"
            oListDocByShift.tSource = "POS.AdaStoreFront"
            oListDocByShift.tDest = "HQ.MQRcvProcess"
            oListDocByShift.tFilter = CVB.tVB_BchCode
            // The filter carries the branch code, while the function, source and destination
            // strings are fixed for every message.
            oListDocByShift.aoData = oDataDoc
            return oC_Mapper.writeValueAsString(oListDocByShift)
        }
        return ""
    }

    /**
     * Rows are inserted one at a time with no transaction, so if a parse or insert fails midway,
     * earlier rows stay and the error is only printed.
     */
    fun C_INSxResultDoc2TmpLogChg(ptResult: String) {
        try {
            val oResult = C_GEToResultListDocByShift(ptResult)
            if (oResult.aoData.isNotEmpty()) {
                oResult.aoData.forEach {
                    // Each entry gets its shift code in FTLogCode and its document number in
                    // FTLogDocNo, with FNLogType fixed at 80, FTLogStaPrc '1' and the current time
                    // as FDCreateOn.
                    val tSQL = """
                            INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FTLogStaPrc, FDCreateOn)
                            VALUES (?,?,80,
                                ?,'1',?)
                        """.trimIndent()
                    // The four bound values follow the order of the ? placeholders: shift code,
                    // document number, warehouse code, then timestamp.
                    oC_AdaDB.oSqliteDB.execSQL(
                        tSQL,
                        arrayOf<Any?>(
                            it.tFTShfCode,
                            it.tFTBdhDocNo,
                            CVB.tVB_WahCode,
                            oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws on malformed JSON or on a shape that does not match; the only caller shown catches
     * this.
     */
    private fun C_GEToResultListDocByShift(ptJson: String): cmlListDocByShift {
        return oC_Mapper.readValue(ptJson, cmlListDocByShift::class.java)
    }

    /**
     * Never returns an empty list: no rows and any exception both give null.
     */
    private fun C_GETaListDocByShift(): java.util.ArrayList<cmlDocByShift>? {
        try {
            // UNION merges the temporary sale header table named by CVB.tVB_TmpSalHD with
            // TPSTSalHD, applying the same branch, POS, shift and FTXshStaDoc='1' filter to each,
            // and drops rows that match in every selected column.
            val tSQL = """
                SELECT FTBchCode AS ptFTBchCode,FTShfCode AS ptFTShfCode,FTPosCode AS ptFTPosCode
                  ,FDXshDocDate AS ptFDXshDocDate,FTXshDocNo AS ptFTBdhDocNo
                  FROM ${CVB.tVB_TmpSalHD} HD
                  WHERE HD.FTBchCode='${CVB.tVB_BchCode}' AND HD.FTPosCode='${CVB.tVB_PosCode}' AND HD.FTShfCode='${CVB.tVB_ShfCode}' AND HD.FTXshStaDoc='1'
                   UNION
                  SELECT FTBchCode AS ptFTBchCode,FTShfCode AS ptFTShfCode,FTPosCode AS ptFTPosCode
                  ,FDXshDocDate AS ptFDXshDocDate,FTXshDocNo AS ptFTBdhDocNo
                  FROM TPSTSalHD HD
                  WHERE HD.FTBchCode='${CVB.tVB_BchCode}' AND HD.FTPosCode='${CVB.tVB_PosCode}' AND HD.FTShfCode='${CVB.tVB_ShfCode}' AND HD.FTXshStaDoc='1'
            """.trimIndent()
            // The pt-prefixed aliases are the column names that getAll receives together with
            // cmlDocByShift.
            val cursor: java.util.ArrayList<cmlDocByShift> = oC_AdaDB.getAll(cmlDocByShift::class.java, tSQL)
            if (cursor.size > 0) {
                return cursor
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
