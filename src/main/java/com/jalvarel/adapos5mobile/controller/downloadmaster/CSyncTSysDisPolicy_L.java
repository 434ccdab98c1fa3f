/*
 * Applies the same clear-then-upsert flow to the language table TSysDisPolicy_L, matching rows on
 * discount code and language id, so one code may hold a row per language. The CVB flags decide
 * whether the table is emptied first. Afterwards each record deletes its matching row, if any, and
 * is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysDisPolicy_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysDisPolicy_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysDisPolicy_L> oTSysDisPolicy_L) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysDisPolicy_L> oClass = CTSysDisPolicy_L.class;
            ArrayList<CTSysDisPolicy_L> oTSysDisPolicy_LInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysDisPolicy_L != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysDisPolicy_L oTSysDisPolicy_LRecord : oTSysDisPolicy_L) {

                // The array order must follow the placeholders: the code binds to the first ? and
                // the language id to the second.
                String[] Value = {String.valueOf(oTSysDisPolicy_LRecord.FTDisCode), String.valueOf(oTSysDisPolicy_LRecord.FNLngID)};


                if(DatabaseUtils.queryNumEntries(oDB.oSqliteDB, "TSysDisPolicy_L", "FTDisCode= ? AND FNLngID= ?", Value)>0){

                    oDB.oSqliteDB.delete("TSysDisPolicy_L", "FTDisCode= ? AND FNLngID= ?", Value);
                    oDB.insert(oClass,oTSysDisPolicy_LRecord);
                }else {
                    oDB.insert(oClass,oTSysDisPolicy_LRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysDisPolicy_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            // A null list reaches here from the loop and returns true, whether or not the table
            // was cleared above.
            if (oTSysDisPolicy_L == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
