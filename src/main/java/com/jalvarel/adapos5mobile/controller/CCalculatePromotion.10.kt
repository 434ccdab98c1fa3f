package com.jalvarel.adapos5mobile.controller

import android.database.Cursor
import android.util.Log

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.utilities.CSP

class CCalculatePromotion(private val oSale: CSale, private val oA5: CA5) {

    //region Variables
    /**
     * Tag class for printing logs
     */
    private val TAG: String = this.javaClass.name

    /**
     * Local SQLite database object.
     */
    private val oC_DB: CAdaAccDB = CAdaAccDB()

    /**
     * Global helper functions.
     */
    private val oC_CSP: CSP = CSP()

    /********** System configs **********/
    private lateinit var tApp: String
    private lateinit var tPmtDisChn: String
    private var tStaPmtPrice: String = ""
    private var tSysFmt: String = ""

    private lateinit var tLCY: String

    /********** Queries **********/
    private var tQSelTTmpPD: String = ""

    private var tQSelTTmpPDcQtyForSuggest: String = ""

    //endregion

    //region Functions

    /**
     * Executes a query; returns false and logs the error when it fails.
     */
    fun C_GETbExecQueryDone(ptKey: String, ptQuery: String): Boolean {
        //Execute query
        return try {
            this.oC_DB.oSqliteDB.execSQL(ptQuery)
            true
        } catch (e: Exception) {
            Log.d(TAG, "C_GETbUpdateQueryDone: $ptKey: $e")
            false
        }
    }

    /**
     * Returns "" when the cursor is null, has no rows, or the column index is out of range; a SQL
     * NULL in the first row comes back as null.
     */
    fun C_GETxgGetSingleValueString(ptQuery: String, pnColumn: Int): String? {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        return try {
            oCursor!!.moveToFirst()
            oCursor.getString(pnColumn)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True only when the first row's first column is not SQL NULL; an empty result or a failed
     * query gives false.
     */
    fun C_GETbChkNull(ptQuery: String): Boolean {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        return try {
            oCursor!!.moveToFirst()
            oCursor.getString(0) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike the String variant, this has no catch: a null cursor or an empty result throws
     * instead of returning a default.
     */
    fun C_GETxgGetSingleValueDouble(ptQuery: String, pnColumn: Int): Double? {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        oCursor!!.moveToFirst()
        return if (oCursor.isNull(pnColumn)) {
            null
        } else {
            oCursor.getDouble(pnColumn)
        }
    }

    /**
     * Both lists are read from TTmpPD through the two query fields; if either read throws, the
     * error is logged and the whole result is null rather than partly filled.
     */
    fun C_GEToPmtSug(): cmlGetPmtSug? {
        return try {
            val oPmtSug = cmlGetPmtSug()
            val aoPmt: List<cmlPromotion> = this.oC_DB.getAll(cmlPromotion::class.java, tQSelTTmpPD)
            val aoSug: List<cmlSuggest> =
                this.oC_DB.getAll(cmlSuggest::class.java, tQSelTTmpPDcQtyForSuggest)
            oPmtSug.aoPmt = aoPmt
            oPmtSug.aoSug = aoSug
            oPmtSug
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
            null
        }
    }

    fun C_PRCxUpdateDisCode() {
        // Only "1" and "2" change FTDisCode; any other value, including the empty default, skips
        // straight to the delete below.
        when (tStaPmtPrice) {

                "1" -> {
                    C_GETbExecQueryDone(
                        "",
                        "UPDATE TTmpPD SET FTDisCode = '00005' WHERE FTXpdGetType = '4'"
                    )
                }
            "2" -> {
                // Under SKC the updates run in order and later ones overwrite FTDisCode on rows
                // matched earlier, so the '00006' pass wins over '00007'..'00011' where both
                // match.
                if (tSysFmt == "SKC") {

                            // Quota-checked promotions get '00007'; the four updates after it all
                            // require FTPmhStaChkQuota != '1', so they never touch these rows.
                            C_GETbExecQueryDone(
                                "",
                                "" +
                                        "UPDATE TTmpPD SET FTDisCode = '00007'\n" +
                                        "WHERE EXISTS(\n" +
                                        "    SELECT FTPmhCode FROM TPMTPmtTmp TMP WHERE TTmpPD. FTPmhCode = TMP.FTPmhDocNo\n" +
                                        "    AND TMP.FTPmhStaChkQuota = '1' " +
                                        ")"
                            )


                    // The four non-quota codes come from two flags: FTPmhStaLimitCst '1' with
                    // FTPgtStaGetType '2' gives '00008', '1' with '1' gives '00009', '2' with '2'
                    // gives '00010', and '2' with '1' gives '00011'.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00008'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '1' AND TMP.FTPgtStaGetType = '2'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00009'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '1' AND TMP.FTPgtStaGetType = '1'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00010'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '2' AND TMP.FTPgtStaGetType = '2'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00011'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '2' AND TMP.FTPgtStaGetType = '1'" +
                                ")--04.03.00--"
                    )

                    // In SQL, AND binds tighter than OR, so this condition reads as (link AND type
                    // '3') OR type '5'; any TMP row with type '5' makes EXISTS true for every
                    // TTmpPD row.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "                        UPDATE TTmpPD SET FTDisCode = '00006' \n" +
                                "                        WHERE EXISTS(\n" +
                                "                            SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "                            WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "\t\t\t                AND TMP.FTPgtStaGetType = '3' OR TMP.FTPgtStaGetType = '5'" +
                                ")"
                    )

                } else {
                    // Same AND/OR precedence as the SKC branch: a single TMP row with type '5'
                    // matches every TTmpPD row, not just linked ones.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "     UPDATE TTmpPD SET FTDisCode = '00006' \n" +
                                "     WHERE EXISTS(\n" +
                                "         SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "         WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "AND TMP.FTPgtStaGetType = '3' OR TMP.FTPgtStaGetType = '5'" +
                                ")"
                    )
                }
            }

            }

        // Runs for every tStaPmtPrice value, after the codes are set, so lines whose sequence
        // number and FTDisCode match a row in TPMTSalDTNotAlw are dropped from TTmpPD.
        C_GETbExecQueryDone(
            "",
            "DELETE FROM TTmpPD \n" +
                    "WHERE EXISTS(\n" +
                    "        SELECT FTDisCode FROM TPMTSalDTNotAlw PLC \n" +
                    "        WHERE TTmpPD.FNSdtSeqNo = PLC.FNXsdSeqNo \n" +
                    "        AND TTmpPD.FTDisCode = PLC.FTDisCode" +
                    ")"
        )
    }
    // endregion
}
