/*
 * Copies downloaded department records into the local TCNMUsrDepart table, one row per FTDptCode.
 * The table is cleared before loading when CVB.bVB_ResData is set, or when CVB.bVB_DelData is set
 * and the list is non-null. Each record then replaces any row with its code or is added as new.
 * The method returns false only for an exception while handling a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUserDepart {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMUsrDepart> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMUsrDepart.class);
            }

            for (CTCNMUsrDepart oData : aoData ) {

                aoRefData = odb.getAll(CTCNMUsrDepart.class, String.format("SELECT * FROM TCNMUsrDepart WHERE FTDptCode = %s", DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTDptCode))));

                // Deleting and then inserting overwrites the stored department with the downloaded
                // values.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMUsrDepart.class, "FTDptCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTDptCode)));
                    odb.insert(CTCNMUsrDepart.class, (oData));
                } else {
                    //Insert
                    odb.insert(CTCNMUsrDepart.class, (oData));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMUserDepart.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null input ends up here through the loop and returns true.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
