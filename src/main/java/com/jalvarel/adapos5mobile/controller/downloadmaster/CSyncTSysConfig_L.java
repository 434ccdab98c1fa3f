package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysConfig_L;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;

/**
 * Works like the TSysConfig sync, with FNLngID added as a fifth key column.
 */
public class CSyncTSysConfig_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysConfig_L> oTSysConfig_L) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysConfig_L> oClass = CTSysConfig_L.class;
            ArrayList<CTSysConfig_L> oTSysConfig_LInsert = new ArrayList<>();

            // Nothing is cleared beforehand, so local rows absent from the download remain.
            for (CTSysConfig_L oTSysConfig_LRecord : oTSysConfig_L) {


                // Text keys are quoted and the language id is not. For example, FNLngID 1 becomes
                // "FNLngId = 1".
                ArrayList<CTSysConfig_L> oNewTSysConfig_L = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysConfig_L WHERE FTSysCode = '%s' AND FTSysApp = '%s' AND FTSysSeq = '%s' AND FTSysKey = '%s'AND FNLngId = %s",
                                oTSysConfig_LRecord.FTSysCode
                                , oTSysConfig_LRecord.FTSysApp
                                , oTSysConfig_LRecord.FTSysSeq
                                , oTSysConfig_LRecord.FTSysKey
                                , oTSysConfig_LRecord.FNLngID));

                // Delete then insert replaces the stored row for this key; a key repeated later in
                // the list overwrites the earlier record.
                if(oNewTSysConfig_L.size()>0){

                    String FTSysCode = oTSysConfig_LRecord.FTSysCode;
                    String FTSysApp = oTSysConfig_LRecord.FTSysApp;
                    String FTSysSeq = oTSysConfig_LRecord.FTSysSeq;
                    String FTSysKey = oTSysConfig_LRecord.FTSysKey;
                    String FNLngId = String.valueOf(oTSysConfig_LRecord.FNLngID);
                    oDB.delete(CTSysConfig_L.class,"FTSysCode='"+FTSysCode+"' AND FTSysApp = '"+ FTSysApp +"' AND FTSysSeq = '"+ FTSysSeq +"' AND FTSysKey = '"+ FTSysKey +"' AND FNLngId = "+FNLngId+"");
                    oDB.insert(oClass,oTSysConfig_LRecord);
                }else {
                    oDB.insert(oClass,oTSysConfig_LRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysConfig_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            // A null list throws at the loop and is reported as success; other failures return
            // false.
            if (oTSysConfig_L == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
