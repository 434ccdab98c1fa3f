/*
 * Copies a downloaded list of API records into the local TCNMTxnAPI table, one row per FTApiCode.
 * The table is emptied first when CVB.bVB_ResData is set, or when CVB.bVB_DelData is set and a
 * list was passed. Each record then overwrites the row with its code by deleting that row and
 * inserting the new one.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMTxnAPI;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMTxnAPI {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMTxnAPI> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMTxnAPI.class );
            }

            for (CTCNMTxnAPI oApi : aoData ) {

                // The code is quoted as an SQL string literal. The delete below quotes it the same
                // way, so both statements match the same row.
                aoRefData = odb.getAll(CTCNMTxnAPI.class, String.format("SELECT * FROM TCNMTxnAPI WHERE FTApiCode= %s", DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode))));
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMTxnAPI.class, "FTApiCode= " + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode)));
                    odb.insert(CTCNMTxnAPI.class, (oApi));
                } else {
                    //Insert
                    odb.insert(CTCNMTxnAPI.class, (oApi));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMTxnAPI.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null input reaches here through the loop and counts as success; an error while
            // handling real data returns false.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
