/*
 * Copies company-level values from the local SQLite tables into static CVB fields. C_PRCxGetComp
 * reads the company row, looks up the VAT rate and the currency factor for those codes, then reads
 * the price group and language of the branch in CVB.tVB_BchCode, which must already be set.
 * C_GETxAgency overrides the VAT code, the rate code and the inclusive/exclusive flag with the
 * agency's non-empty values, recomputes both rates and loads the agency price group. A database
 * error is logged, and any field not yet written keeps its previous value.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import android.database.Cursor;
import android.util.Log;

import com.jalvarel.adapos5mobile.utilities.CVB;

/**
 * Loads company, agency and branch values into CVB: VAT and currency of TCNMComp (or of
 * TCNMAgencySpc for the agency), and the price groups of the branch and of the agency.
 */
public class CCompany {

    public void C_PRCxGetComp() {
        try {
            // Only the first row of TCNMComp is read; with no rows, the CVB fields keep their
            // previous values.
            Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTCmpCode,'') AS FTCmpCode, IFNULL(FTVatCode,'') AS FTVatCode, IFNULL(FTRteCode,'') AS FTRteCode, IFNULL(FTCmpRetInOrEx,'') AS FTCmpRetInOrEx FROM TCNMComp LIMIT 1", null);
            if (oCursor.moveToFirst()) {
                CVB.tVB_CmpCode = oCursor.getString(0);
                CVB.tVB_VatCode = oCursor.getString(1);
                CVB.tVB_RteCode = oCursor.getString(2);
                CVB.tVB_RetInOrEx = oCursor.getString(3);
            }
            oCursor.close();
            // Must run after the codes above are stored, because it queries with CVB.tVB_VatCode
            // and CVB.tVB_RteCode.
            C_GETxVatRte();

            // price group and default language of this branch
            oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTPplCode,''), IFNULL(FNBchDefLang,0) FROM TCNMBranch WHERE FTBchCode = ?", new String[]{CVB.tVB_BchCode});
            if (oCursor.moveToFirst()) {
                CVB.tVB_PriceGroupBch = oCursor.getString(0);
                // The same price group goes into both fields.
                CVB.tVB_BchPriceGroup = oCursor.getString(0);
                CVB.nVB_LanguageID = oCursor.getInt(1);
            }
            oCursor.close();
        } catch (Exception oEx) {
            Log.d("Failed", "C_PRCxGetComp: " + oEx);
        }
    }

    public void C_GETxAgency() {
        try {
            Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTVatCode,'') AS FTVatCode, IFNULL(FTRteCode,'') AS FTRteCode, IFNULL(FTCmpVatInOrEx,'') AS FTCmpVatInOrEx FROM TCNMAgencySpc WHERE FTAgnCode = ?",
                    new String[]{CVB.tVB_AgnCode});
            if (oCursor.moveToFirst()) {
                // An empty agency value leaves the company value loaded by C_PRCxGetComp in place,
                // so that method has to run first.
                if (!oCursor.getString(0).isEmpty()) CVB.tVB_VatCode = oCursor.getString(0);
                if (!oCursor.getString(1).isEmpty()) CVB.tVB_RteCode = oCursor.getString(1);
                if (!oCursor.getString(2).isEmpty()) CVB.tVB_RetInOrEx = oCursor.getString(2);
            }
            oCursor.close();
            // Recomputes the rates, since the VAT code or the rate code may have just changed.
            C_GETxVatRte();
        } catch (Exception oEx) {
            Log.d("Failed", "C_GETxAgency: " + oEx);
        }
        // Outside the try, so the agency price group is still read when the queries above fail.
        C_GETxADPpl(CVB.tVB_AgnCode);
    }

    // price group of the agency (AD)
    public void C_GETxADPpl(String ptAgnCode) {
        try {
            Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTPplCode,'') FROM TCNMAgency WHERE FTAgnCode = ?", new String[]{ptAgnCode == null ? "" : ptAgnCode});
            // With no agency row the price group becomes empty rather than keeping the old one.
            CVB.tVB_PriceGroupAD = oCursor.moveToFirst() ? oCursor.getString(0) : "";
            oCursor.close();
        } catch (Exception oEx) {
            Log.d("Failed", "C_GETxADPpl: " + oEx);
        }
    }

    // VAT rate in force today and the currency rate
    private void C_GETxVatRte() {
        // Has no catch of its own, so a database error goes to the caller; both callers wrap it in
        // a try.
        Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                "SELECT FCVatRate FROM TCNMVatRate WHERE FTVatCode = ? AND DATE(FDVatStart) <= DATE('now','localtime') ORDER BY FDVatStart DESC LIMIT 1",
                new String[]{CVB.tVB_VatCode});
        // With no matching row the previous rate stays, and the same holds for the currency factor
        // below.
        if (oCursor.moveToFirst()) CVB.cVB_VatRte = oCursor.getDouble(0);
        oCursor.close();
        oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                "SELECT FCRteRate FROM TFNMRate WHERE FTRteCode = ?", new String[]{CVB.tVB_RteCode});
        if (oCursor.moveToFirst()) CVB.cVB_RteFac = oCursor.getDouble(0);
        oCursor.close();
    }
}
