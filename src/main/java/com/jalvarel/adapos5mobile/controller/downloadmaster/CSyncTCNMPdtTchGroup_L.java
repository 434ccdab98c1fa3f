/*
 * Syncs CTCNMPdtTouchGrp_L rows into the CAdaAccDB store, one per FTTcgCode and FNLngID pair. The
 * optional clear under the CVB flags runs before the loop; each item then replaces the stored row
 * for its pair, leaving rows for other FNLngID values of the same code alone.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtTchGroup_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB cPoolDB, ArrayList<CTCNMPdtTouchGrp_L> listPdtTouchGrp_L){
        try {
            ArrayList<CTCNMPdtTouchGrp_L> aryPdtTouchGrp_L = new ArrayList<>();

            if((CVB.bVB_DelData && listPdtTouchGrp_L!=null) || CVB.bVB_ResData){
                cPoolDB.deleteAll(CTCNMPdtTouchGrp_L.class);
            }


            for(CTCNMPdtTouchGrp_L item:listPdtTouchGrp_L) {
                // FNLngID goes into the SQL unquoted; the code is quote-doubled, e.g. A'B becomes
                // 'A''B'.
                ArrayList<CTCNMPdtTouchGrp_L> listTmp = cPoolDB.getAll(CTCNMPdtTouchGrp_L.class,
                        String.format( "SELECT * FROM TCNMPdtTouchGrp_L WHERE FTTcgCode = '%s' AND FNLngID = %s", String.valueOf(item.FTTcgCode).replace("'", "''"),item.FNLngID));

                if(listTmp.size() >0){
                    cPoolDB.delete(CTCNMPdtTouchGrp_L.class,"FTTcgCode='" +String.valueOf(item.FTTcgCode).replace("'", "''")+"' AND FNLngID ="+item.FNLngID);
                    cPoolDB.insert(CTCNMPdtTouchGrp_L.class,item);
                }else{
                    cPoolDB.insert(CTCNMPdtTouchGrp_L.class,item);
                }

            }
            return  true;
        }catch (Exception e){
            CSP csp = new CSP();
            csp.C_WRIoLog4J(CSyncTCNMPdtTchGroup_L.class,1).error(e.getMessage());
            e.printStackTrace();
            // A null list is reported as success even after the table was cleared under
            // bVB_ResData.
            if(listPdtTouchGrp_L==null){
                return  true;
            }
            return  false;
        }
    }
}
