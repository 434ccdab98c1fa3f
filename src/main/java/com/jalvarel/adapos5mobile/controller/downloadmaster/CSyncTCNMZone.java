/*
 * Writes a downloaded list of zone records into the local TCNMZone table, keyed by FTZneChain
 * alone. A stored chain value is replaced by deleting its rows and inserting the record; a new
 * value is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMZone;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMZone {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMZone> paoTCNMZoneList) {
        try {
            ArrayList<CTCNMZone> aoTCNMZone = new ArrayList<>();

            if (CVB.bVB_DelData && paoTCNMZoneList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMZone.class);
            }

            for (CTCNMZone loTCNMZone : paoTCNMZoneList) {

                // Only FTZneChain is compared, so two records with the same chain but differing
                // other fields collapse into the later one.
                aoTCNMZone = pdbAdaAccDB.getAll(CTCNMZone.class, String.format("SELECT * FROM TCNMZone WHERE FTZneChain='%s'",loTCNMZone.FTZneChain));
                if (aoTCNMZone.size() > 0) {
                    String lsZneChain = loTCNMZone.FTZneChain;
                    pdbAdaAccDB.delete(CTCNMZone.class, "FTZneChain='" + lsZneChain +"'");
                    pdbAdaAccDB.insert(CTCNMZone.class, loTCNMZone);
                } else {
                    pdbAdaAccDB.insert(CTCNMZone.class, loTCNMZone);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            // Logs the message and stack trace; the result then depends only on whether the list
            // was null.
            new CSP().C_WRIoLog4J(CSyncTCNMZone.class, 1).error(e.getMessage());
            e.printStackTrace();
            return paoTCNMZoneList == null;
        }
    }
}
