/*
 * Syncs downloaded CTSysEdc rows into the local TSysEdc table, keyed on the text code FTSedCode.
 * The table is first wiped if the CVB flags ask for it. Each row is then looked up by code, any
 * stored match is deleted, and the new row is inserted. Returns true on success, or after a logged
 * exception only when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysEdc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysEdc {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysEdc> oTSysEdcs)  {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysEdc> oTSysEdc = CTSysEdc.class;
            ArrayList<CTSysEdc> oTSysEdcInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysEdcs != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oTSysEdc);
            }


            // A null list throws when the loop starts; the catch then reports true, so a missing
            // list counts as success.
            for (CTSysEdc oTSysEdcRecord : oTSysEdcs) {

                ArrayList<CTSysEdc> oNewSysEdc = oDB.getAll(oTSysEdc,
                        String.format("SELECT * FROM TSysEdc WHERE FTSedCode= '%s'", oTSysEdcRecord.FTSedCode));


                if(oNewSysEdc.size()>0){

                    String Value = oTSysEdcRecord.FTSedCode;
                    oDB.delete(CTSysEdc.class,"FTSedCode= '"+Value+"'");
                    oDB.insert(oTSysEdc,oTSysEdcRecord);
                }else {
                    oDB.insert(oTSysEdc,oTSysEdcRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysEdc.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysEdcs == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
