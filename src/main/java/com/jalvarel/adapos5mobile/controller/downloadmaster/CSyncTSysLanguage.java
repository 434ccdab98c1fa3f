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
            Class<CTSysLanguage> oTSysLanguage2 = CTSysLanguage.class;
            ArrayList<CTSysLanguage> oTSysLanguageInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysLanguage != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oTSysLanguage2);
            }
            for (CTSysLanguage oTSysLanguageRecord : oTSysLanguage) {

                ArrayList<CTSysLanguage> oNewTSysLanguage = oDB.getAll(oTSysLanguage2,
                        String.format("SELECT * FROM TSysLanguage WHERE FNLngID = %s",oTSysLanguageRecord.FNLngID));


                if(oNewTSysLanguage.size()>0){

                    String Value = String.valueOf(oTSysLanguageRecord.FNLngID);
                    oDB.delete(oTSysLanguage2,"FNLngID="+Value+"");
                    oDB.insert(oTSysLanguage2,oTSysLanguageRecord);
                }else{
                    oDB.insert(oTSysLanguage2,oTSysLanguageRecord);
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
