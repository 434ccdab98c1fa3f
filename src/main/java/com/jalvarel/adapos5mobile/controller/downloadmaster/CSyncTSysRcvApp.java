/*
 * Syncs downloaded CTSysRcvApp rows into the local TSysRcvApp table, keyed on four columns
 * together: FTAppCode, FNAppSeq, FTFmtCode and FNLngID. The table is first cleared if the CVB
 * flags say so. Each row is then matched on all four columns, any hit is deleted, and the row is
 * inserted, so rows differing in any one key part coexist. Returns true on success; after a logged
 * exception, true only for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysRcvApp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysRcvApp {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysRcvApp> oTSysRcvApp) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysRcvApp> oClass = CTSysRcvApp.class;
            ArrayList<CTSysRcvApp> oTSysRcvAppInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysRcvApp != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }


            for (CTSysRcvApp oTSysRcvAppRecord : oTSysRcvApp) {

                // The text parts FTAppCode and FTFmtCode are quoted; the numeric FNAppSeq and
                // FNLngID are not.
                ArrayList<CTSysRcvApp> oNewTSysRcvApp = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysRcvApp WHERE FTAppCode = '%s' AND FNAppSeq = %s AND FTFmtCode = '%s' AND FNLngID = %s",oTSysRcvAppRecord.FTAppCode,oTSysRcvAppRecord.FNAppSeq,oTSysRcvAppRecord.FTFmtCode,oTSysRcvAppRecord.FNLngID));


                if(oNewTSysRcvApp.size()>0){

                    String FTAppCode = oTSysRcvAppRecord.FTAppCode;
                    String FNAppSeq = String.valueOf(oTSysRcvAppRecord.FNAppSeq);
                    String FTFmtCode = oTSysRcvAppRecord.FTFmtCode;
                    String FNLngID = String.valueOf(oTSysRcvAppRecord.FNLngID);
                    // The delete repeats the same four-column match, so only the exact duplicate
                    // is removed; for example, app A, seq 1, format F and language 1 leave seq 2
                    // untouched.
                    oDB.delete(CTSysRcvApp.class,"FTAppCode='"+FTAppCode+"' AND FNAppSeq = "+ FNAppSeq +" AND FTFmtCode = '"+FTFmtCode+"' AND FNLngID = "+FNLngID);
                    oDB.insert(oClass,oTSysRcvAppRecord);
                }else {
                    oDB.insert(oClass,oTSysRcvAppRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysRcvApp.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysRcvApp == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
