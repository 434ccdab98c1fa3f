/*
 * Loads downloaded user group assignments into the local TCNTUsrGroup table through the
 * CTCNMUserGrp model. A row is identified by FTUsrCode, FTBchCode, FTShpCode, FTMerCode and
 * FTAgnCode together, so one user can hold several rows that differ in the other four codes. After
 * the optional clear driven by the CVB flags, each record replaces the row that matches all five
 * fields, or is inserted. The method returns false only when handling a non-null list throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUserGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUserGrp {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMUserGrp> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMUserGrp.class);
            }

            for (CTCNMUserGrp oData : aoData ) {

                // All five key values are quoted with sqlEscapeString. A null field becomes the
                // text 'null' through String.valueOf.
                aoRefData = odb.getAll(CTCNMUserGrp.class, String.format("SELECT * FROM TCNTUsrGroup WHERE FTUsrCode = %s AND FTBchCode =%s AND FTShpCode = %s AND FTMerCode=%s AND FTAgnCode =%s",
                                                                          DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTUsrCode)),
                                                                          DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTBchCode)),
                                                                          DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTShpCode)),
                                                                          DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTMerCode)),
                                                                          DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTAgnCode)) ));

                // The delete repeats the lookup's five conditions. Keep the two in step, or a
                // changed key would leave the old row next to the new one.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMUserGrp.class, "FTUsrCode=" +   DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTUsrCode)) +
                                                     " AND FTBchCode =" +   DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTBchCode)) +
                                                     " AND FTShpCode =" +   DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTShpCode)) +
                                                     " AND FTMerCode=" +   DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTMerCode)) +
                                                     " AND FTAgnCode=" +   DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTAgnCode)));
                    // The insert follows the delete, so the key ends up holding only the
                    // downloaded row.
                    odb.insert(CTCNMUserGrp.class, (oData));
                } else {
                    //Insert
                    odb.insert(CTCNMUserGrp.class, (oData));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMUserGrp.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null list throws at the loop and still returns true.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
