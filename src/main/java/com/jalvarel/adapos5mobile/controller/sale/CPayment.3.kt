package com.jalvarel.adapos5mobile.controller.sale

import android.annotation.SuppressLint
import android.database.DatabaseUtils
import android.util.Log
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlReqUpdSaleRefer
import com.jalvarel.adapos5mobile.model.cmlTblRefund
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import org.json.JSONObject

// This excerpt shows part of the class CPayment, which updates sale and refund quantities and
// document status in the local database and then uploads the refer data to the server.
// Members used here but declared in other parts:
//   private fun C_GETxgGetSingleValue(ptQuery: String): Double
class CPayment {

    /* Database Properties */
    private val oC_AdaAccDB = CVB.oVB_AdaDB
    /* Function */

    @SuppressLint("Range")
    private fun C_UPDxUpdateQty() {

        try {
            // อัปเดตสถานะเอกสารและปริมาณคงเหลือในตารางสินค้า
            // set FCXsdQtyLef  ลดจำนวนผ่อนอ้างอิงลง
            // set FNXshStaRef = '2' เปลี่ยนสถานะ ที่อ้างอิง เป็นสมบูรณ์
            if (CVB.nVB_Refun == 1 || CVB.nVB_Refun == 2) {
                // Full refund (nVB_Refun 1 or 2): every product line (FTXsdStaPdt = '1') of the
                // referenced bill gets nothing left and its whole sold quantity recorded as
                // refunded. The same change goes to the reference copy, the temp sale table and
                // TPSTSalDT so they stay in step.
                val tSQL = """
                    UPDATE ${C11ReturnBill.tC_Ref_TblSalDT}
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1')
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                    
                    
                    
                    UPDATE ${CVB.tVB_TmpSalDT}
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM ${CVB.tVB_TmpSalDT} DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1')
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                    
                    
                    
                    UPDATE TPSTSalDT
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM TPSTSalDT DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1')
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_RefDocNo))
            } else {
                // Partial refund: each refund row is matched to its source line by FNXsdSeqNoOld =
                // FNXsdSeqNo. Example: 5 left, 1 already refunded, 2 now refunded gives 3 left and
                // 3 refunded. The EXISTS filter limits the update to lines that have a refund row;
                // all other lines keep their values.
                val tSQL = """
                    UPDATE ${C11ReturnBill.tC_Ref_TblSalDT}
                    SET 
                        FCXsdQtyLef = (
                            SELECT (DT.FCXsdQtyLef - Rfn.FCXsdQty)
                            FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo
                        ),
                        FCXsdQtyRfn = (
                            SELECT (DT.FCXsdQtyRfn + Rfn.FCXsdQty)
                            FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo
                        )
                    WHERE EXISTS (
                        SELECT 1 
                        FROM ${CVB.tVB_TmpSalRefund} Rfn 
                        WHERE ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                        AND FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1'
                    );   
                    
                    
                    UPDATE TPSTSalDT
                    SET 
                        FCXsdQtyLef = (
                            SELECT (DT.FCXsdQtyLef - Rfn.FCXsdQty)
                            FROM TPSTSalDT DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = TPSTSalDT.FNXsdSeqNo
                        ),
                        FCXsdQtyRfn = (
                            SELECT (DT.FCXsdQtyRfn + Rfn.FCXsdQty)
                            FROM TPSTSalDT DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = TPSTSalDT.FNXsdSeqNo
                        )
                    WHERE EXISTS (
                        SELECT 1 
                        FROM ${CVB.tVB_TmpSalRefund} Rfn 
                        WHERE TPSTSalDT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                        AND FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1'
                    );

                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_RefDocNo))
            }
        } catch (e: Exception) {
            // Errors are only logged, so the header status below is still recalculated even if the
            // line update failed.
            Log.d("test",  "C_UPDxUpdateQty: update DT error $e")
        }

        // The remaining quantity across the referenced bill decides the header status. Example: 3
        // left gives '1', 0 left gives '2' (fully referenced).
        val nResult = C_GETxgGetSingleValue("SELECT SUM(FCXsdQtyLef) FROM  ${C11ReturnBill.tC_Ref_TblSalDT}  WHERE FTXshDocNo = ${DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")}")
        try {
            // Only the status literal is built into the string; user, branch and document number
            // are bound as parameters.
            val tSQL =
                "UPDATE ${C11ReturnBill.tC_Ref_TblSalHD} SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                        """
                            ,FDLastUpdOn = DATETIME('now')
                            ,FTLastUpdBy = ?
                            WHERE FTBchCode = ?
                            AND FTXshDocNo = ?
                        """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
        //update สถานะการอ้างอิง
        try {
            // The same status is written to the temp header so it matches the reference header.
            val tSQL =
                "UPDATE ${CVB.tVB_TmpSalHD} SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                        """
                            ,FDLastUpdOn = DATETIME('now')
                            ,FTLastUpdBy = ?
                            WHERE FTBchCode = ?
                            AND FTXshDocNo = ?
                        """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
        // The stored sale header gets the same status, so all three header tables agree.
        try {
            // update สถานะการอ้างอิง
            val tSQL = "UPDATE TPSTSalHD SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                    """
                        ,FDLastUpdOn = DATETIME('now')
                        ,FTLastUpdBy = ?
                        WHERE FTBchCode = ?
                        AND FTXshDocNo = ?
                    """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
    }

    /**
     * Runs only when the sale refers to another document; a null or empty reference number skips
     * both updates and the upload.
     */
    private fun C_PRCxUpdateRefer() {
        if (!CVB.tVB_RefDocNo.isNullOrEmpty()) {
            val tSQL = """
                UPDATE ${CVB.tVB_TmpSalHD} SET
                FTXshRefExt = ?
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = ?
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?;
            """.trimIndent()
            // Records the referenced document number on the current sale header (FTXshDocNo =
            // tVB_SaleDocNo).
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_RefDocNo, CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

            val tSQL2 = """
                UPDATE ${CVB.tVB_TmpSalHD}
                SET FNXshStaRef = '2' 
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = ?
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?;
            """.trimIndent()
            // Marks the referenced document itself (keyed by tVB_RefDocNo) with reference status
            // '2'.
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL2, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))

            // Upload starts only after both local updates, so the server gets data that is already
            // saved locally.
            C_PRCxUploadRefer()
        }
    }

    private fun C_PRCxUploadRefer() {
        // Network and database reads run on a new thread. The caller does not wait, and the
        // outcome is only logged.
        Thread {
            val tUrl = CVB.tVB_Api2ARDoc + "/UpdSaleRefer/Data"

            val oVtDataHeader : MutableList<CReqHeader> = ArrayList()
            val oVtDataReqHeader : CReqHeader
            oVtDataReqHeader = CReqHeader()
            val aoGson = Gson()
            val aoConnect = CHttpConnection()
            var oVtHTTP : String
            val aoReq = cmlReqUpdSaleRefer()
            aoReq.ptBchCode = CVB.tVB_BchCode
            aoReq.ptDocNo = CVB.tVB_SaleDocNo
            aoReq.ptRefDocNo = CVB.tVB_RefDocNo
            // tVB_DocType must be numeric here. A parse failure happens outside the try block
            // below.
            aoReq.pnSaleType = CVB.tVB_DocType.toInt()
            aoReq.pnOptionRfn = CVB.nVB_Refun

            val tSQLHD = StringBuilder()
            tSQLHD.append("SELECT FTBchCode FROM ").append(C11ReturnBill.tC_Ref_TblSalHD)
            tSQLHD.append("\n")
            // The reference branch code is read from a header of the opposite document type: a
            // type 9 sale looks for a type 1 header, and any other type looks for type 9.
            if (CVB.tVB_DocType == "9"){
                tSQLHD.append("WHERE FNXshDocType = '1'")
                tSQLHD.append("\n")
            } else {
                tSQLHD.append("WHERE FNXshDocType = '9'")
                tSQLHD.append("\n")
            }
            tSQLHD.append("LIMIT 1")
            val oCrsr = oC_AdaAccDB.get(tSQLHD.toString())
            // If no such header exists, ptRefBchCode is left unset.
            if (oCrsr.count>0){

                oCrsr.moveToFirst()
                aoReq.ptRefBchCode = oCrsr.getString(oCrsr.getColumnIndex("FTBchCode"))
            }


            // Refund lines are sent only for document type 9; other types upload the header fields
            // only.
            if (CVB.tVB_DocType == "9"){
                val tSQL  = """
                    SELECT FNXsdSeqNo AS pnSeqNo, FNXsdSeqNoOld AS pnSeqNoOld, IFNULL(FCXsdQty,0) AS pcQty, IFNULL(FCXsdQtyRfn,0) AS pcQtyRfn FROM ${CVB.tVB_TmpSalRefund}
                """.trimIndent()
                aoReq.aoRfn = oC_AdaAccDB.getAll(cmlTblRefund::class.java, tSQL)
            }

            // Set Header Field
            oVtDataReqHeader.tField = "X-Api-Key"
            oVtDataReqHeader.tValue = "<API_KEY>"

            oVtDataHeader.add(oVtDataReqHeader)

            val json = aoGson.toJson(aoReq)

            // Any failure in the post or in parsing rtCode is logged and dropped; the local
            // updates are not rolled back.
            try {
                oVtHTTP =  aoConnect.C_CALtPostJsonFromUrlHttps(tUrl,json,oVtDataHeader)

                val rtCode = JSONObject(oVtHTTP).getString("rtCode")

                // Both branches only log. An rtCode other than "001" has no further effect.
                if (rtCode == "001"){

                    Log.d("test", "C_PRCxUploadRefer: $rtCode")
                } else {

                    Log.d("test", "C_PRCxUploadRefer: $rtCode")

                }

            } catch (e : Exception){
                Log.d("Failed", "C_PRCxRefund: $e")
            }
        }.start()
    }
}
