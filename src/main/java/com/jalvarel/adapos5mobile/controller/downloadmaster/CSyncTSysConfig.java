/*
 * Writes downloaded system config records into the local TSysConfig table one by one, replacing
 * any stored row with the same FTSysCode, FTSysApp, FTSysSeq and FTSysKey. The single static
 * method returns true when every record was written and false when a record fails. A null list is
 * also reported as true, after the loop throws and the error is logged.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysConfig;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

public class CSyncTSysConfig {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysConfig> oTSysConfigs) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysConfig> oTSysConfig = CTSysConfig.class;
            ArrayList<CTSysConfig> oTSysConfigInsert = new ArrayList<>();

            for (CTSysConfig oTSysConfigRecord : oTSysConfigs) {


                String tWhere = "FTSysCode = ? AND FTSysApp = ? AND FTSysSeq = ? AND FTSysKey = ?";
                String[] atArgs = {String.valueOf(oTSysConfigRecord.FTSysCode), String.valueOf(oTSysConfigRecord.FTSysApp),
                        String.valueOf(oTSysConfigRecord.FTSysSeq), String.valueOf(oTSysConfigRecord.FTSysKey)};

                // An existing match is deleted first, so the incoming record takes its place
                // instead of being added beside it; both branches then insert.
                if(DatabaseUtils.queryNumEntries(oDB.oSqliteDB, "TSysConfig", tWhere, atArgs)>0){

                    oDB.oSqliteDB.delete("TSysConfig", tWhere, atArgs);
                    oDB.insert(oTSysConfig,oTSysConfigRecord);
                }else {
                    oDB.insert(oTSysConfig,oTSysConfigRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysConfig.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysConfigs == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
