/*
 * Writes the given scale rows into the CAdaAccDB store, keyed by the pair FTAgnCode and FTPdsCode.
 * After an optional table clear driven by the CVB flags, each item deletes any stored row with its
 * key pair and is then inserted, so the last duplicate in the list wins.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.TCNMPdtScale;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtScale {
    public static Boolean C_CALbSyncScale(CAdaAccDB cPoolDB, ArrayList<TCNMPdtScale> listScale){
        try {
            ArrayList<TCNMPdtScale> aryScale = new ArrayList<>();

            // Runs before any insert; without it, rows absent from the new list stay in the table.
            if((CVB.bVB_DelData && listScale!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(TCNMPdtScale.class);
            }


            for(TCNMPdtScale item:listScale) {
                // String.valueOf turns a null code into the text null, which is then matched
                // literally.
                ArrayList<TCNMPdtScale> listTmp = cPoolDB.getAll(TCNMPdtScale.class,
                        String.format( "SELECT * FROM TCNMPdtScale WHERE FTAgnCode='%s' AND FTPdsCode='%s'", String.valueOf(item.FTAgnCode).replace("'", "''"),String.valueOf(item.FTPdsCode).replace("'", "''") ));

                if(listTmp.size() >0){
                    cPoolDB.delete(TCNMPdtScale.class,"FTPdsCode='" +String.valueOf(item.FTPdsCode).replace("'", "''")+"' AND FTAgnCode='"+String.valueOf(item.FTAgnCode).replace("'", "''")+"'");
                    cPoolDB.insert(TCNMPdtScale.class,item);
                }else{
                    cPoolDB.insert(TCNMPdtScale.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtScale.class,1).error(e.getMessage());
            e.printStackTrace();
            if(listScale==null){
                return  true;
            }
            return  false;
        }
    }
}
