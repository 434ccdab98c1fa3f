/*
 * Writes a downloaded list of localized zone records into the local TCNMZone_L table, keyed by
 * FTZneChain and language ID. An existing key has its row deleted and the record inserted; a new
 * key is just inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMZone_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMZone_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMZone_L> paoTCNMZone_LList) {
        try {
            ArrayList<CTCNMZone_L> aoTCNMZone_L = new ArrayList<>();

            // When this clears the table, every lookup below can only match records already
            // inserted from this list.
            if (CVB.bVB_DelData && paoTCNMZone_LList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMZone_L.class);
            }

            for (CTCNMZone_L loTCNMZone_L : paoTCNMZone_LList) {

                // The language ID is compared as an unquoted number, e.g. chain 'Z1' in language 1
                // gives FTZneChain='Z1' AND FNLngID=1.
                aoTCNMZone_L = pdbAdaAccDB.getAll(CTCNMZone_L.class, String.format("SELECT * FROM TCNMZone_L WHERE FTZneChain='%s' AND FNLngID=%s", loTCNMZone_L.FTZneChain, loTCNMZone_L.FNLngID));
                if (aoTCNMZone_L.size() > 0) {
                    String lsZneChain = loTCNMZone_L.FTZneChain;
                    String lsLngID = String.valueOf(loTCNMZone_L.FNLngID);
                    pdbAdaAccDB.delete(CTCNMZone_L.class, "FTZneChain='" + lsZneChain +"' AND FNLngID ="+lsLngID);
                    pdbAdaAccDB.insert(CTCNMZone_L.class, loTCNMZone_L);
                } else {
                    pdbAdaAccDB.insert(CTCNMZone_L.class, loTCNMZone_L);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMZone_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // True here means the list was null; other exceptions give false.
            return paoTCNMZone_LList == null;
        }
    }
}
