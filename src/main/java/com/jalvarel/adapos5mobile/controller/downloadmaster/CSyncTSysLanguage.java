/*
 * Syncs downloaded CTSysLanguage rows into the local TSysLanguage table, keyed on the numeric
 * FNLngID. An optional full wipe comes first, controlled by the CVB flags. Each row is then
 * queried by ID and written with a delete followed by an insert, so the stored copy always matches
 * the latest row. Failures are logged and return false unless the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysLanguage;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysLanguage {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysLanguage> oTSysLanguage) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysLanguage> oClass = CTSysLanguage.class;
            ArrayList<CTSysLanguage> oTSysLanguageInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysLanguage != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysLanguage oTSysLanguageRecord : oTSysLanguage) {

                ArrayList<CTSysLanguage> oNewTSysLanguage = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysLanguage WHERE FNLngID = %s",oTSysLanguageRecord.FNLngID));


                // A match means this language ID is already stored; for example, with FNLngID 2
                // the delete clause becomes FNLngID=2 before the fresh insert.
                if(oNewTSysLanguage.size()>0){

                    String Value = String.valueOf(oTSysLanguageRecord.FNLngID);
                    oDB.delete(oClass,"FNLngID="+Value+"");
                    oDB.insert(oClass,oTSysLanguageRecord);
                }else{
                    oDB.insert(oClass,oTSysLanguageRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysLanguage.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysLanguage == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
