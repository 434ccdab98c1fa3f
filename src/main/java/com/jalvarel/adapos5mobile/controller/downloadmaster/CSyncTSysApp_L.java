/*
 * Writes a downloaded list of CTSysApp_L rows into the local TSysApp_L table through CAdaAccDB,
 * keyed on FTAppCode together with FNLngID. The whole table may first be cleared when the CVB
 * flags call for it. Each incoming row then replaces any stored row with the same key, so the last
 * row in the list for a key wins. Returns true on success; after a logged exception it returns
 * true only if the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysApp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysApp_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysApp_L> oTSysApp_Ls) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysApp_L> oTSysApp_L = CTSysApp_L.class;
            ArrayList<CTSysApp_L> oTSysApp_LInsert = new ArrayList<>();

            // The table is wiped when bVB_ResData is set, or when bVB_DelData is set and a list
            // was passed.
            if ((CVB.bVB_DelData && (oTSysApp_Ls != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oTSysApp_L);
            }
            for (CTSysApp_L oTSysApp_LRecord : oTSysApp_Ls) {

                ArrayList<CTSysApp_L> oNewTSysApp_L = oDB.getAll(oTSysApp_L,
                        String.format("SELECT * FROM TSysApp_L WHERE FTAppCode= '%s' AND FNLngID= %s ",
                        oTSysApp_LRecord.FTAppCode,oTSysApp_LRecord.FNLngID));

                if(oNewTSysApp_L.size()>0){

                    String Value = oTSysApp_LRecord.FTAppCode;
                    String Value2 = String.valueOf(oTSysApp_LRecord.FNLngID);
                    oDB.delete(CTSysApp_L.class,"FTAppCode= '"+Value+"' AND FNLngID= "+Value2+"");
                    oDB.insert(oTSysApp_L,oTSysApp_LRecord);
                }else {
                    oDB.insert(oTSysApp_L,oTSysApp_LRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysApp_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysApp_Ls == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
