/*
 * Syncs CTCNMPdtType_L rows into the CAdaAccDB store, keyed by FTPtyCode with FNLngID. After the
 * optional clear from the CVB flags, each item replaces the stored row for its pair, so rows for
 * other FNLngID values of one code stay.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtType_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtType_L> listPdtType_L){
        try {
            ArrayList<CTCNMPdtType_L> aryPdtType_L = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtType_L!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtType_L.class);
            }


            for(CTCNMPdtType_L item:listPdtType_L) {
                // The lookup and the delete below must use the same pair; the code is
                // quote-doubled and FNLngID goes in unquoted.
                ArrayList<CTCNMPdtType_L> listTmp = cPoolDB.getAll(CTCNMPdtType_L.class,
                        String.format( "SELECT * FROM TCNMPdtType_L WHERE FTPtyCode='%s' AND FNLngID=%s", String.valueOf(item.FTPtyCode).replace("'", "''"),item.FNLngID ));

                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtType_L.class,"FTPtyCode='" +String.valueOf(item.FTPtyCode).replace("'", "''")+"'AND FNLngID="+item.FNLngID);
                    cPoolDB.insert(CTCNMPdtType_L.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtType_L.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtType.class,1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the for loop and returns true; other failures return false.
            if(listPdtType_L==null){
                return  true;
            }
            return  false;
        }
    }
}
