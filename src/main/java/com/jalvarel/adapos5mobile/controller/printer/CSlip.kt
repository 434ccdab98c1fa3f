/*
 * Loads the slip layout settings for the current agency from the local database into one
 * CmlConfigSlip. The header list and the detail list come from two queries that share the same
 * visibility and active-group filters. The details are limited to headers that pass those same
 * filters.
 */
package com.jalvarel.adapos5mobile.controller.printer

import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlConfigSlip
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipDT
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipHD
import com.jalvarel.adapos5mobile.utilities.CVB

class CSlip {
    /**
     * Both queries insert CVB.tVB_AgnCode into the SQL text and keep only rows whose show flag and
     * group use flag are '1'.
     */
    fun C_GETaConfigSlip(): CmlConfigSlip {
        val oVB_AdaDB = CVB.oVB_AdaDB
        val oResult = CmlConfigSlip()

        // DISTINCT drops duplicates produced by the join, and the headers come back ordered by
        // their user sequence FNUshSeq.
        oResult.aoSlipHD = oVB_AdaDB.getAll(CmlSlipHD::class.java,
                """
            SELECT DISTINCT UHD.FTAgnCode AS tAgnCode, UHD.FTGshCode AS tGshCode, SHD.FTGshName AS tGshName, UHD.FNUshSeq AS nSeq
                FROM TPSMUsrSlipHD UHD
                INNER JOIN TPSSGrpSlipHD SHD ON SHD.FTGshCode = UHD.FTGshCode AND SHD.FTGshStaUse = '1' 
                WHERE UHD.FTAgnCode = '${CVB.tVB_AgnCode}' 
                AND UHD.FTUshStaShw = '1' 
                ORDER BY UHD.FNUshSeq ASC 
        """.trimIndent())

        oResult.aoSlipDT = oVB_AdaDB.getAll(CmlSlipDT::class.java,
                """
            SELECT DISTINCT UDT.FTAgnCode AS tAgnCode, UHD.FTGshCode AS tGshCode, UHD.FTGshName AS tGshName, UDT.FNUshSeq AS nSeq
                , SDT.FNGsdSeqNo AS nDTSeq, UDT.FTUsdSubCode AS tSubCode, UDT.FNUsdLine AS nLine
                FROM TPSMUsrSlipDT UDT
                INNER JOIN (SELECT DISTINCT UHD.FTAgnCode, UHD.FTGshCode, SHD.FTGshName, UHD.FNUshSeq
                           FROM TPSMUsrSlipHD UHD
                           INNER JOIN TPSSGrpSlipHD SHD ON SHD.FTGshCode = UHD.FTGshCode AND SHD.FTGshStaUse = '1'
                           WHERE UHD.FTAgnCode = '${CVB.tVB_AgnCode}' 
                           AND UHD.FTUshStaShw = '1'
                   )UHD ON UHD.FTAgnCode = UDT.FTAgnCode AND UHD.FNUshSeq = UDT.FNUshSeq
                INNER JOIN TPSSGrpSlipDT SDT ON SDT.FTGsdSubCode = UDT.FTUsdSubCode AND SDT.FTGsdStaUse = '1'
                WHERE UDT.FTAgnCode = '${CVB.tVB_AgnCode}' 
                AND UDT.FTUsdStaShw = '1' AND UDT.FNUsdLine > 0 
                ORDER BY UDT.FNUshSeq, UDT.FNUsdLine, SDT.FNGsdSeqNo ASC
        """.trimIndent())

        return oResult
    }
}
