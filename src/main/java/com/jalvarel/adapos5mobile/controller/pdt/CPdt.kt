/*
 * Finds the active scale format for a scanned barcode. A row matches when its match string is a
 * prefix of the trimmed barcode and its bar length equals the barcode length, within the current
 * agency. At most one row is returned: the one with the highest FTPdsCode.
 */
package com.jalvarel.adapos5mobile.controller.pdt

import android.util.Log

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

@Suppress("NAME_SHADOWING")
class CPdt {
    //=========================================================
    /*
    *Variable
    */
    val oCSP = CSP()                                                           //Global Function
    lateinit var oC_AdaDB: CAdaAccDB                                           //Ada DB
    //=========================================================
    /*
     * Get the scale format matching the barcode
     */
    fun C_GETaFmtPdtScale(ptBarCode: String): ArrayList<cmlTCNMPdtScaleTmp> {
        var aoItem: ArrayList<cmlTCNMPdtScaleTmp> = ArrayList()
        // Single quotes in the barcode are doubled so they stay inside the SQL literal. For
        // example, the 13-character barcode 2012345678901 matches a row with FTPdsMatchStr 20 and
        // FNPdsLenBar 13, because substr yields 20.
        val tSql  = """
            SELECT *
            FROM TCNMPdtScale
            WHERE FTPdsMatchStr = substr( '${ptBarCode.trim().replace("'", "''")}', 1, length(FTPdsMatchStr))
            AND FNPdsLenBar = ${ptBarCode.trim().length} and FTPdsStaUse='1' and FTAgnCode='${CVB.tVB_AgnCode}'
            ORDER BY FTPdsCode DESC limit 1
        """.trimIndent()
        Log.i("LogTest",tSql)
        // The shared database from CVB is read on every call, so the lateinit field is set before
        // use.
        oC_AdaDB = CVB.oVB_AdaDB
        try {
            aoItem = oC_AdaDB.getAll(cmlTCNMPdtScaleTmp::class.java,tSql)
        }catch (oEx: Exception){
            // On failure aoItem keeps its empty list, so callers get no match rather than an
            // exception.
            oCSP.C_WRIoLog4J(javaClass, 1) //เขียน Error ลง Temp log ภายใน Application
        }
        return aoItem;
    }
    //=========================================================
}
