/*
 * Copies downloaded user records into the local TCNMUser table, one row per FTUsrCode. The CVB
 * flags may clear the table first. Each record then replaces the row with its code, or is inserted
 * if none exists. The method returns true unless an exception occurs on a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUser;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUser {

    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMUser> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMUser.class);
            }

            for (CTCNMUser oData : aoData ) {

                // The lookup and the delete quote FTUsrCode the same way, so they address the same
                // row.
                aoRefData = odb.getAll(CTCNMUser.class, String.format("SELECT * FROM TCNMUser WHERE FTUsrCode = %s", DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTUsrCode))));
                // The matching row is removed first, so a user sent again overwrites the old data.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMUser.class, "FTUsrCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTUsrCode)));
                    odb.insert(CTCNMUser.class, (oData));
                } else {
                    //Insert
                    odb.insert(CTCNMUser.class, (oData));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMUser.class, 1).error(e.getMessage());
            e.printStackTrace();

            // A null list throws at the loop and is still reported as success.
            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }

}
