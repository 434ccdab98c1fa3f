/*
 * Syncs downloaded CTSysPosHW rows into the local TSysPosHW table, keyed on the text code
 * FTShwCode. After the optional CVB-driven wipe, each row replaces any stored row with the same
 * code via delete then insert. Returns true on success; a logged exception returns false, or true
 * when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysPosHW;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysPosHW {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysPosHW> oTSysPosHW) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysPosHW> oClass = CTSysPosHW.class;
            ArrayList<CTSysPosHW> oTSysPosHWInsert = new ArrayList<>();

            // The wipe happens when bVB_ResData is set, or when bVB_DelData is set and a list
            // exists.
            if ((CVB.bVB_DelData && (oTSysPosHW != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }
            for (CTSysPosHW oTSysPosHWRecord : oTSysPosHW) {
                ArrayList<CTSysPosHW> oNewTSysPosHW = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysPosHW WHERE FTShwCode= '%s'", oTSysPosHWRecord.FTShwCode));

                if(oNewTSysPosHW.size()>0){

                    String Value = oTSysPosHWRecord.FTShwCode;
                    oDB.delete(CTSysPosHW.class,"FTShwCode= '"+Value+"'");
                    oDB.insert(oClass,oTSysPosHWRecord);
                }else {
                    oDB.insert(oClass,oTSysPosHWRecord);
                }
            }

            bReturn = true ;
        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysPosHW.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysPosHW == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }
        }

        return bReturn;
    }
}
