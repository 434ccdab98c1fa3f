/*
 * Syncs CTCNMPdtTouchGrp rows into the CAdaAccDB store by FTTcgCode. The CVB flags may empty the
 * table first, then each item is checked by code, the old row is deleted on a hit and the item is
 * inserted; true means the whole list went through.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtTchGroup {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtTouchGrp> listPdtTchGroup){
        try {
            ArrayList<CTCNMPdtTouchGrp> aryPdtTchGroup = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtTchGroup!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtTouchGrp.class);
            }


            for(CTCNMPdtTouchGrp item:listPdtTchGroup) {
                // A null FTTcgCode becomes the text null through String.valueOf and is looked up
                // as that text.
                ArrayList<CTCNMPdtTouchGrp> listTmp = cPoolDB.getAll(CTCNMPdtTouchGrp.class,
                        String.format( "SELECT * FROM TCNMPdtTouchGrp WHERE FTTcgCode='%s'", String.valueOf(item.FTTcgCode).replace("'", "''")));

                // A list holding code G1 twice keeps only the second item, since it deletes the
                // row the first one wrote.
                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtTouchGrp.class,"FTTcgCode='" +String.valueOf(item.FTTcgCode).replace("'", "''")+"'");
                    cPoolDB.insert(CTCNMPdtTouchGrp.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtTouchGrp.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtTchGroup.class,1).error(e.getMessage());
            e.printStackTrace();
            if(listPdtTchGroup==null){
                return  true;
            }
            return  false;
        }
    }
}
