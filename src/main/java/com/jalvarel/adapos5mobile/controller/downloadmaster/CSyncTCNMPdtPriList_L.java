/*
 * Copies the given price-list rows into the CAdaAccDB store, keyed by FTPplCode and FNLngID. The
 * CVB flags decide whether the table is cleared first; each item then replaces any stored row with
 * the same key pair.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtPriList_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtPriList_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtPriList_L> listPdtPriList){
        try {
            ArrayList<CTCNMPdtPriList_L> aryPdtPriListTmp = new ArrayList<>();

            // A null list clears the table only when bVB_ResData is set.
            if((CVB.bVB_DelData && listPdtPriList!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtPriList_L.class);
            }


            for(CTCNMPdtPriList_L item:listPdtPriList) {
                // Quotes are doubled so the code stays one SQL literal, e.g. O'K becomes 'O''K';
                // FNLngID goes in unquoted.
                ArrayList<CTCNMPdtPriList_L> listTmp = cPoolDB.getAll(CTCNMPdtPriList_L.class,
                        String.format( "SELECT * FROM TCNMPdtPriList_L WHERE FTPplCode = '%s' AND FNLngID = %s", String.valueOf(item.FTPplCode).replace("'", "''"),item.FNLngID ));

                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtPriList_L.class,"FTPplCode='" +String.valueOf(item.FTPplCode).replace("'", "''")+"' AND FNLngID ="+item.FNLngID);
                    cPoolDB.insert(CTCNMPdtPriList_L.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtPriList_L.class,item);
                }

            }
            return  true;
         }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtPriList_L.class,1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the for loop and still returns true; other failures return
            // false, and rows already written stay in place.
            if(listPdtPriList==null){
                return  true;
            }
           return  false;
        }
    }
}
