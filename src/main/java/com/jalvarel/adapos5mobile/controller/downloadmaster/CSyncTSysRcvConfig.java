/*
 * Syncs downloaded CTSysRcvConfig rows into the local TSysRcvConfig table, keyed on the pair
 * FTFmtCode and FTSysKey. An optional full wipe driven by the CVB flags runs first. Each row is
 * then looked up by the pair, any stored match is deleted, and the row is inserted, so a repeated
 * pair in the list keeps only its last row. Returns true on success; a logged exception returns
 * false unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysRcvConfig;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysRcvConfig {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysRcvConfig> oTSysRcvConfig) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysRcvConfig> oClass = CTSysRcvConfig.class;
            ArrayList<CTSysRcvConfig> oTSysRcvConfigInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysRcvConfig != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }

            for (CTSysRcvConfig oTSysRcvConfigRecord : oTSysRcvConfig) {

                // Both key parts are text, so each is wrapped in single quotes, in both the query
                // and the delete below.
                ArrayList<CTSysRcvConfig> oNewTSysRcvConfig = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysRcvConfig WHERE FTFmtCode = '%s' AND FTSysKey = '%s'",
                                oTSysRcvConfigRecord.FTFmtCode
                                , oTSysRcvConfigRecord.FTSysKey));


                if(oNewTSysRcvConfig.size()>0){

                    String FTFmtCode = oTSysRcvConfigRecord.FTFmtCode;
                    String FTSysKey = oTSysRcvConfigRecord.FTSysKey;
                    oDB.delete(CTSysRcvConfig.class,"FTFmtCode = '"+FTFmtCode+"' AND FTSysKey='"+ FTSysKey +"'");
                    oDB.insert(oClass,oTSysRcvConfigRecord);
                }else {
                    oDB.insert(oClass,oTSysRcvConfigRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysRcvConfig.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            // A null list throws at the loop and lands here, where it is reported as success.
            if (oTSysRcvConfig == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
