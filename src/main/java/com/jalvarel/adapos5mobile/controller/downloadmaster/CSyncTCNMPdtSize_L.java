/*
 * Syncs CTCNMPdtSize_L rows into the CAdaAccDB store, one per FTPszCode and FNLngID pair. The
 * optional clear under the CVB flags runs first, then each item replaces the stored row for its
 * pair, so one code can hold a row for each FNLngID value.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSize_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtSize_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtSize_L> listPdtSize_L){
        try {
            ArrayList<CTCNMPdtSize_L> aryPdtSize_L = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtSize_L!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtSize_L.class);
            }


            for(CTCNMPdtSize_L item:listPdtSize_L) {
                // The lookup must match the same two columns as the delete below, or a stored row
                // could remain beside the new one.
                ArrayList<CTCNMPdtSize_L> listTmp = cPoolDB.getAll(CTCNMPdtSize_L.class,
                        String.format( "SELECT * FROM TCNMPdtSize_L WHERE FTPszCode= '%s' AND FNLngID= %s", String.valueOf(item.FTPszCode).replace("'", "''"),item.FNLngID));

                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtSize_L.class,"FTPszCode= '" +String.valueOf(item.FTPszCode).replace("'", "''")+"' AND FNLngID = "+item.FNLngID);
                    cPoolDB.insert(CTCNMPdtSize_L.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtSize_L.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtSize_L.class,1).error(e.getMessage());
            e.printStackTrace();
            // Reached only through an exception; a null list makes the loop throw, so null is
            // reported as success.
            if(listPdtSize_L==null){
                return  true;
            }
            return  false;
        }
    }
}
