/*
 * Syncs the given CTCNMPdtSize rows into the CAdaAccDB store by FTPszCode. The table may be
 * cleared first under the CVB flags; each item then goes through a lookup, a delete on a hit and
 * an insert, and the result is true unless a step throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSize;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtSize {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtSize> listPdtSize){
        try {
            ArrayList<CTCNMPdtSize> aryPdtSize = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtSize!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtSize.class);
            }


            for(CTCNMPdtSize item:listPdtSize) {
                ArrayList<CTCNMPdtSize> listTmp = cPoolDB.getAll(CTCNMPdtSize.class,
                        String.format( "SELECT * FROM TCNMPdtSize WHERE FTPszCode= '%s'", String.valueOf(item.FTPszCode).replace("'", "''") ));

                // Both branches insert; the lookup only decides whether the old row with this code
                // is removed first, e.g. a second item with code S replaces the first.
                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtSize.class,"FTPszCode= '" +String.valueOf(item.FTPszCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtSize.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtSize.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtSize.class,1).error(e.getMessage());
            e.printStackTrace();
            // A null list is reported as success after the error logging above.
            if(listPdtSize==null){
                return  true;
            }
            return  false;
        }
    }
}
