package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysDisPolicy_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

/**
 * Copies downloaded TSysDisPolicy_L rows into the local database, keyed by FTDisCode and FNLngID.
 */
public class CSyncTSysDisPolicy_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysDisPolicy_L> oTSysDisPolicy_L) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysDisPolicy_L> oClass = CTSysDisPolicy_L.class;
            ArrayList<CTSysDisPolicy_L> oTSysDisPolicy_LInsert = new ArrayList<>();

            // The reset flag clears the table even when the list is null; the delete flag needs a
            // non-null list.
            if ((CVB.bVB_DelData && (oTSysDisPolicy_L != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysDisPolicy_L oTSysDisPolicy_LRecord : oTSysDisPolicy_L) {

                // The code is quoted and the language id is not. For example, code "D1" with
                // language 2 gives "FTDisCode= 'D1' AND FNLngID= 2".
                ArrayList<CTSysDisPolicy_L> oNewTSysDisPolicy_L = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysDisPolicy_L WHERE FTDisCode= '%s' AND FNLngID= %s ",
                                oTSysDisPolicy_LRecord.FTDisCode,oTSysDisPolicy_LRecord.FNLngID));


                // The existing row is deleted before insert, so a pair repeated in the list keeps
                // the last record.
                if(oNewTSysDisPolicy_L.size()>0){

                    String Value = oTSysDisPolicy_LRecord.FTDisCode;
                    String Value2 = String.valueOf(oTSysDisPolicy_LRecord.FNLngID);
                    oDB.delete(CTSysDisPolicy_L.class,"FTDisCode= '"+Value+"' AND FNLngID= "+Value2+"");
                    oDB.insert(oClass,oTSysDisPolicy_LRecord);
                }else {
                    oDB.insert(oClass,oTSysDisPolicy_LRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysDisPolicy_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            // A null list fails at the loop and counts as success; any other exception returns
            // false.
            if (oTSysDisPolicy_L == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
