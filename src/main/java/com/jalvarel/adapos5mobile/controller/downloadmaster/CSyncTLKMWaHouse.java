/*
 * Copies a downloaded list of CmlTLKMWaHouse rows into the local TLKMWaHouse table. The table is
 * first cleared when the CVB flags call for it. Each row is then upserted on the three-part key
 * FTAgnCode, FTBchCode and FTWahCode by deleting any stored match before inserting. Success
 * returns true. An exception is logged and returns false, or true when the input list itself was
 * null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CmlTLKMWaHouse;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTLKMWaHouse {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CmlTLKMWaHouse> poTLKMWaHouse)
    {
        try
        {
            ArrayList<CmlTLKMWaHouse> paoCcTLKMWaHouse = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTLKMWaHouse != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CmlTLKMWaHouse.class);
            }

            for (CmlTLKMWaHouse oTLKMWaHouse : poTLKMWaHouse) {
                // The lookup only decides whether to delete first, since both branches insert; if
                // the input repeats a key, the later row ends up stored.
                if(poCAdaAccDB.getAll(CmlTLKMWaHouse.class,String.format("SELECT * FROM TLKMWaHouse WHERE FTAgnCode = '%s' AND FTBchCode ='%s' AND FTWahCode ='%s'", oTLKMWaHouse.FTAgnCode,oTLKMWaHouse.FTBchCode,oTLKMWaHouse.FTWahCode)).size() > 0 )
                {
                    String tFTAgnCode = oTLKMWaHouse.FTAgnCode;
                    String tFTBchCode = oTLKMWaHouse.FTBchCode;
                    String tFTWahCode = oTLKMWaHouse.FTWahCode;
                    poCAdaAccDB.delete(CmlTLKMWaHouse.class,
                            "" + "FTAgnCode='" + tFTAgnCode + "' AND FTBchCode ='" + tFTBchCode + "' AND FTWahCode = '" + tFTWahCode + "'");
                    poCAdaAccDB.insert(CmlTLKMWaHouse.class, oTLKMWaHouse);
                }
                else {
                    poCAdaAccDB.insert(CmlTLKMWaHouse.class, oTLKMWaHouse);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTSysLanguage.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list reaches this point through the NullPointerException from the for loop,
            // and is reported as success.
            if(poTLKMWaHouse==null) {
                return true;
            }
            return false;
        }
    }
}
