/*
 * Stores downloaded special API assignments in the local TCNMTxnSpcAPI table. A row is identified
 * by seven fields taken together: FTApiCode, FTCmpCode, FTAgnCode, FTBchCode, FTMerCode, FTShpCode
 * and FTPosCode. After the optional clear driven by the CVB flags, each record replaces the row
 * that matches all seven fields, or is inserted. The method returns false only when an exception
 * occurs with a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMTxnSpcAPI;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMTxnSpcAPI {

    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMTxnSpcAPI> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMTxnSpcAPI.class);
            }

            for (CTCNMTxnSpcAPI oApi : aoData ) {

                // Each key field goes through String.valueOf before it is quoted. A null field
                // therefore becomes the text 'null', which matches only a stored 'null' string and
                // not an SQL NULL.
                aoRefData = odb.getAll(CTCNMTxnSpcAPI.class, String.format("SELECT * FROM TCNMTxnSpcAPI WHERE FTApiCode= %s AND FTCmpCode=%s AND  FTAgnCode =%s AND FTBchCode =%s AND FTMerCode=%s AND FTShpCode=%s AND FTPosCode=%s",
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTCmpCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTAgnCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTBchCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTMerCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTShpCode)),
                        DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTPosCode))));

                // The delete condition repeats the same seven equalities as the lookup. If a key
                // field is added or removed, change both together, or the old row would remain
                // next to the new one.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMTxnSpcAPI.class, "FTApiCode= " + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode)) +
                                                      " AND FTCmpCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTCmpCode)) +
                                                      " AND FTAgnCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTAgnCode)) +
                                                      " AND FTBchCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTBchCode)) +
                                                      " AND FTMerCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTMerCode)) +
                                                      " AND FTShpCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTShpCode)) +
                                                      " AND FTPosCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTPosCode))
                                );
                    // The insert runs only after the matching row is gone, so the table keeps one
                    // row per seven-field key.
                    odb.insert(CTCNMTxnSpcAPI.class, (oApi));
                } else {
                    //Insert
                    odb.insert(CTCNMTxnSpcAPI.class, (oApi));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMTxnSpcAPI.class, 1).error(e.getMessage());
            e.printStackTrace();

            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
