/*
 * Syncs CTCNMPdtType rows into the CAdaAccDB store by FTPtyCode. The table is cleared first when
 * the CVB flags call for it, then each item replaces any stored row with its code; the result is
 * true unless a step throws.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtType> listPdtType){
        try {
            ArrayList<CTCNMPdtType> aryPdtType = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtType!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtType.class);
            }


            for(CTCNMPdtType item:listPdtType) {
                ArrayList<CTCNMPdtType> listTmp = cPoolDB.getAll(CTCNMPdtType.class,
                        String.format( "SELECT * FROM TCNMPdtType WHERE FTPtyCode='%s'", String.valueOf(item.FTPtyCode).replace("'", "''")));

                // Both branches end in the same insert; the lookup only decides whether a stored
                // row for this FTPtyCode is deleted first.
                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtType.class,"FTPtyCode='" +String.valueOf(item.FTPtyCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtType.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtType.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtType.class,1).error(e.getMessage());
            e.printStackTrace();
            // Any failure other than a null list returns false, keeping rows written before it.
            if(listPdtType==null){
                return  true;
            }
            return  false;
        }
    }
}
