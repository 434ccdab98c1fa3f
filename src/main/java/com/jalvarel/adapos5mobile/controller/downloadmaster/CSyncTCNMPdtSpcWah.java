/*
 * Syncs CTCNMPdtSpcWah rows into the CAdaAccDB store, keyed by FTPdtCode, FTBchCode and FTWahCode
 * together. After the optional clear set by the CVB flags, each item replaces the stored row with
 * the same three codes, so one FTPdtCode may keep several rows across FTBchCode and FTWahCode
 * pairs.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSpcWah;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtSpcWah {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtSpcWah> listPdtSpcWah){
        try {
            ArrayList<CTCNMPdtSpcWah> aryPdtSpcWah = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtSpcWah!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtSpcWah.class);
            }


            for(CTCNMPdtSpcWah item:listPdtSpcWah) {
                // Each of the three codes is quote-doubled separately; a stored row P1, B1, W2 is
                // not touched by an item P1, B1, W1.
                ArrayList<CTCNMPdtSpcWah> listTmp = cPoolDB.getAll(CTCNMPdtSpcWah.class,
                        String.format( "SELECT * FROM TCNMPdtSpcWah WHERE FTPdtCode= '%s' AND FTBchCode='%s' AND FTWahCode='%s'", String.valueOf(item.FTPdtCode).replace("'", "''"),String.valueOf(item.FTBchCode).replace("'", "''"),String.valueOf(item.FTWahCode).replace("'", "''") ));

                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtSpcWah.class,"FTPdtCode= '" +String.valueOf(item.FTPdtCode).replace("'", "''")+"' AND FTBchCode= '"+String.valueOf(item.FTBchCode).replace("'", "''")+"' AND FTWahCode= '"+String.valueOf(item.FTWahCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtSpcWah.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtSpcWah.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtSpcWah.class,1).error(e.getMessage());
            e.printStackTrace();
            // The null check runs after logging, so a null list is logged as an error yet returns
            // true.
            if(listPdtSpcWah==null){
                return  true;
            }
            return  false;
        }
    }
}
