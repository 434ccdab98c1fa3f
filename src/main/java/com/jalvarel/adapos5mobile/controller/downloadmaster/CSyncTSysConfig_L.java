/*
 * Does the same upsert for the language table TSysConfig_L, where the key adds the language id to
 * the four config columns, so each language row of a config entry is replaced on its own. Records
 * are handled in list order against the shared database handle. The method returns true on
 * success, false when a record in the list fails, and true for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysConfig_L;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

public class CSyncTSysConfig_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysConfig_L> oTSysConfig_L) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysConfig_L> oClass = CTSysConfig_L.class;
            ArrayList<CTSysConfig_L> oTSysConfig_LInsert = new ArrayList<>();

            for (CTSysConfig_L oTSysConfig_LRecord : oTSysConfig_L) {


                String tWhere = "FTSysCode = ? AND FTSysApp = ? AND FTSysSeq = ? AND FTSysKey = ? AND FNLngId = ?";
                String[] atArgs = {String.valueOf(oTSysConfig_LRecord.FTSysCode)
                                , String.valueOf(oTSysConfig_LRecord.FTSysApp)
                                , String.valueOf(oTSysConfig_LRecord.FTSysSeq)
                                , String.valueOf(oTSysConfig_LRecord.FTSysKey)
                                , String.valueOf(oTSysConfig_LRecord.FNLngID)};

                if(DatabaseUtils.queryNumEntries(oDB.oSqliteDB, "TSysConfig_L", tWhere, atArgs)>0){

                    oDB.oSqliteDB.delete("TSysConfig_L", tWhere, atArgs);
                    oDB.insert(oClass,oTSysConfig_LRecord);
                }else {
                    oDB.insert(oClass,oTSysConfig_LRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            // No transaction is opened here, so records written before a failing one stay in the
            // table when false is returned.
            new CSP().C_WRIoLog4J(CSyncTSysConfig_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysConfig_L == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
