package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysConfig;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

/**
 * Copies downloaded TSysConfig rows into the local database, keyed by FTSysCode, FTSysApp,
 * FTSysSeq and FTSysKey together.
 */
public class CSyncTSysConfig {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysConfig> oTSysConfigs) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysConfig> oTSysConfig = CTSysConfig.class;
            ArrayList<CTSysConfig> oTSysConfigInsert = new ArrayList<>();

            // This table is never cleared first, so local rows missing from the download stay in
            // place.
            for (CTSysConfig oTSysConfigRecord : oTSysConfigs) {


                ArrayList<CTSysConfig> oNewSysConfig = oDB.getAll(oTSysConfig,
                        String.format("SELECT * FROM TSysConfig WHERE FTSysCode = '%s' AND FTSysApp = '%s' AND FTSysSeq = '%s' AND FTSysKey = '%s'",oTSysConfigRecord.FTSysCode, oTSysConfigRecord.FTSysApp, oTSysConfigRecord.FTSysSeq, oTSysConfigRecord.FTSysKey));

                // A row matching all four key columns is deleted and the record reinserted, so the
                // last record for a key wins.
                if(oNewSysConfig.size()>0){

                    String FTSysCode = oTSysConfigRecord.FTSysCode;
                    String FTSysApp = oTSysConfigRecord.FTSysApp;
                    String FTSysSeq = oTSysConfigRecord.FTSysSeq;
                    String FTSysKey = oTSysConfigRecord.FTSysKey;
                    oDB.delete(CTSysConfig.class,"FTSysCode='"+FTSysCode+"' AND FTSysApp = '"+ FTSysApp +"' AND FTSysSeq = '"+ FTSysSeq +"' AND FTSysKey = '"+ FTSysKey +"'");
                    oDB.insert(oTSysConfig,oTSysConfigRecord);
                }else {
                    oDB.insert(oTSysConfig,oTSysConfigRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysConfig.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            // A null list throws at the loop and counts as success; any other exception returns
            // false.
            if (oTSysConfigs == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
