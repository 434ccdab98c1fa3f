/*
 * Writes a downloaded list of tax address records into the local TCNMTaxAddress_L table. The table
 * is cleared first if CVB.bVB_ResData is set, or if CVB.bVB_DelData is set and a list was given.
 * Each record then replaces any row with the same FTAddTaxNo and FNLngID, or is inserted as new.
 * The result is true unless an exception is raised while a non-null list is being processed.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMTaxAddress_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMTaxAddress_L {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMTaxAddress_L> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMTaxAddress_L.class);
            }

            for (CTCNMTaxAddress_L oApi : aoData ) {

                // Fetches the rows that have this record's key. Only their count is used, to
                // choose between replace and insert.
                aoRefData = odb.getAll(CTCNMTaxAddress_L.class, String.format("SELECT * FROM TCNMTaxAddress_L WHERE FTAddTaxNo= %s AND FNLngID= %s ", DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTAddTaxNo)), oApi.FNLngID));

                // Deleting the matching row before inserting replaces the stored row with the
                // downloaded one instead of adding a second row.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMTaxAddress_L.class, "FTAddTaxNo= " + DatabaseUtils.sqlEscapeString(String.valueOf(oApi.FTAddTaxNo)) + " AND FNLngID= " + String.valueOf(oApi.FNLngID));
                    odb.insert(CTCNMTaxAddress_L.class, (oApi));
                } else {
                    //Insert
                    odb.insert(CTCNMTaxAddress_L.class, (oApi));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMTaxAddress_L.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null list throws at the for-each and ends up here, yet the method still returns
            // true.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
