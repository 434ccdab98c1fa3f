package com.jalvarel.adapos5mobile.controller

import android.util.Log
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Bearer token of the KPC member APIs (TCNMTxnAPI codes 00027-00030, see CMemberKPC); "" when none
 * is stored.
 */
class CGetTokenKPC {

    fun C_GetTokenKPC(): String {
        var tToken = ""
        try {
            // Only a non-empty token qualifies. With several such rows, LIMIT 1 has no ORDER BY,
            // so any one may come back. Query errors are only logged.
            val oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                "SELECT IFNULL(FTApiToken,'') FROM TCNMTxnAPI WHERE FTApiCode IN ('00027','00028','00029','00030') AND IFNULL(FTApiToken,'') <> '' LIMIT 1",
                null
            )
            if (oCursor.moveToFirst()) tToken = oCursor.getString(0)
            oCursor.close()
        } catch (oEx: Exception) {
            Log.d("Failed", "C_GetTokenKPC: $oEx")
        }
        return tToken
    }
}
