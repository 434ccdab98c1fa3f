/*
 * Syncs CTCNMPdtSpcBch rows into the CAdaAccDB store, keyed on FTPdtCode alone. An optional clear
 * under the CVB flags comes first; each item then replaces any stored row carrying its FTPdtCode.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSpcBch;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtSpcBch {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtSpcBch> listPdtSpcBch){
        try {
            ArrayList<CTCNMPdtSpcBch> aryPdtSpcBch = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtSpcBch!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtSpcBch.class);
            }


            for(CTCNMPdtSpcBch item:listPdtSpcBch) {
                ArrayList<CTCNMPdtSpcBch> listTmp = cPoolDB.getAll(CTCNMPdtSpcBch.class,
                        String.format( "SELECT * FROM TCNMPdtSpcBch WHERE FTPdtCode= '%s'", String.valueOf(item.FTPdtCode).replace("'", "''") ));

                // Since only FTPdtCode is matched, two items with code P1 leave one row: the
                // second deletes the first before inserting.
                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtSpcBch.class,"FTPdtCode= '" +String.valueOf(item.FTPdtCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtSpcBch.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtSpcBch.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtSpcBch.class,1).error(e.getMessage());
            e.printStackTrace();
            // Other exceptions return false, and rows inserted before the failure stay in place.
            if(listPdtSpcBch==null){
                return  true;
            }
            return  false;
        }
    }
}
