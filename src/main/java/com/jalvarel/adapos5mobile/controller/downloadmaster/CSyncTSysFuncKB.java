/*
 * Syncs function key records into TSysFuncKB, keyed by FTSysCode, with the same optional full
 * clear driven by the CVB flags before the per-record replace. The result is true after all
 * records are written, false if one fails, and true for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysFuncKB;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysFuncKB {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysFuncKB> oTSysFuncKB) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysFuncKB> oClass = CTSysFuncKB.class;
            ArrayList<CTSysFuncKB> oTSysFuncKBInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysFuncKB != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysFuncKB oTSysFuncKBRecord : oTSysFuncKB) {
                // Each code is bound as text through String.valueOf, and a stored row with that
                // code is removed before the record is inserted, so only the last record for a
                // code in the list is kept.
                String[] Value = {String.valueOf(oTSysFuncKBRecord.FTSysCode)};

                if(DatabaseUtils.queryNumEntries(oDB.oSqliteDB, "TSysFuncKB", "FTSysCode= ?", Value)>0){

                    oDB.oSqliteDB.delete("TSysFuncKB", "FTSysCode= ?", Value);
                    oDB.insert(oClass,oTSysFuncKBRecord);
                }else {
                    oDB.insert(oClass,oTSysFuncKBRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysFuncKB.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysFuncKB == null){
                bReturn = true;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
