/*
 * Copies downloaded per-language API texts into the local TCNMTxnAPI_L table, keyed by FTApiCode
 * and FNLngID. The CVB delete and reset flags decide whether the table is cleared first. Each
 * record then replaces a row with the same key or is added as new. The method returns true unless
 * processing a non-null list throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMTxnAPILng;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMTxnAPILng {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMTxnAPILng> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMTxnAPILng.class);
            }

            for (CTCNMTxnAPILng oApi : aoData ) {

                // Only FTApiCode is quoted. FNLngID is written into the SQL as its plain string
                // form, so a value of 1 gives "FNLngID= 1".
                aoRefData = odb.getAll(CTCNMTxnAPILng.class, String.format("SELECT * FROM TCNMTxnAPI_L WHERE FTApiCode= %s AND FNLngID= %s", DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode)), oApi.FNLngID));
                // Deleting before the insert keeps one row per code and language pair; a later
                // duplicate in the list overwrites an earlier one.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMTxnAPILng.class, "FTApiCode= " + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTApiCode)) + " AND FNLngID=" + oApi.FNLngID );
                    odb.insert(CTCNMTxnAPILng.class, (oApi));
                } else {
                    //Insert
                    odb.insert(CTCNMTxnAPILng.class, (oApi));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMTxnAPILng.class, 1).error(e.getMessage());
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
