/*
 * Loads discount policy records into TSysDisPolicy, keyed by FTDisCode alone. Before the loop,
 * global flags in CVB can empty the whole table: with bVB_ResData it is always cleared, and with
 * bVB_DelData only when a list was supplied. Each record then replaces any stored row with its
 * code.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysDisPolicy;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysDisPolicy {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysDisPolicy> oTSysDisPolicy) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysDisPolicy> oClass = CTSysDisPolicy.class;
            ArrayList<CTSysDisPolicy> oTSysDisPolicyInsert = new ArrayList<>();

            // Example: with bVB_ResData true and a null list, the table is cleared, then the loop
            // throws on the null list and the catch returns true, leaving the table empty.
            if ((CVB.bVB_DelData && (oTSysDisPolicy != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysDisPolicy oTSysDisPolicyRecord : oTSysDisPolicy) {

                String[] Value = {String.valueOf(oTSysDisPolicyRecord.FTDisCode)};

                if(DatabaseUtils.queryNumEntries(oDB.oSqliteDB, "TSysDisPolicy", "FTDisCode= ?", Value)>0){

                    oDB.oSqliteDB.delete("TSysDisPolicy", "FTDisCode= ?", Value);
                    oDB.insert(oClass,oTSysDisPolicyRecord);
                }else {
                    oDB.insert(oClass,oTSysDisPolicyRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysDisPolicy.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysDisPolicy == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
