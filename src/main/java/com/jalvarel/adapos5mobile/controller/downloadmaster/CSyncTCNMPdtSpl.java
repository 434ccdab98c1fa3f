/*
 * Syncs CTCNMPdtSpl rows into the CAdaAccDB store, keyed by FTPdtCode, FTBarCode and FTSplCode.
 * The CVB flags may clear the table first; each item is then looked up on all three codes and
 * inserted, after its match is deleted when one exists.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtSpl;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtSpl {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtSpl> listPdtSpl){
        try {
            ArrayList<CTCNMPdtSpl> aryPdtSpl = new ArrayList<>();

            // Without a clear, stored rows whose key is not in the list are left untouched.
            if((CVB.bVB_DelData && listPdtSpl!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtSpl.class);
            }


            for(CTCNMPdtSpl item:listPdtSpl) {
                ArrayList<CTCNMPdtSpl> listTmp = cPoolDB.getAll(CTCNMPdtSpl.class,
                        String.format( "SELECT * FROM TCNMPdtSpl WHERE FTPdtCode= '%s' AND FTBarCode= '%s' AND FTSplCode= '%s'", String.valueOf(item.FTPdtCode).replace("'", "''"),String.valueOf(item.FTBarCode).replace("'", "''"),String.valueOf(item.FTSplCode).replace("'", "''") ));

                // The delete uses the same three quote-doubled codes as the lookup, so only the
                // matched row is removed.
                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtSpl.class,"FTPdtCode= '" +String.valueOf(item.FTPdtCode).replace("'", "''")+"' AND FTBarCode ='"+String.valueOf(item.FTBarCode).replace("'", "''")+ "' AND FTSplCode ='"+String.valueOf(item.FTSplCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtSpl.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtSpl.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtSpl.class,1).error(e.getMessage());
            e.printStackTrace();
            // Other exceptions return false; inserts already done are not undone here.
            if(listPdtSpl==null){
                return  true;
            }
            return  false;
        }
    }
}
