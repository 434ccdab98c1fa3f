package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysApp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

/**
 * Copies downloaded CTSysApp rows into the local TSysApp table, clearing the table first when the
 * CVB flags require it. Each row is upserted on FTAppCode: a stored row with the same code is
 * deleted, then the new row is inserted. The result is true when all rows are written. An
 * exception is logged and returns false, or true if the input list was null.
 */
public class CSyncTSysApp {

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTSysApp> poTSysApp)
    {
        try
        {
            ArrayList<CTSysApp> paoCcTSysApp = new ArrayList<>();
            //Check Sys Value
            if((CVB.bVB_DelData) && poTSysApp != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTSysApp.class);
            }
            for (CTSysApp oTSysApp : poTSysApp) {
                // The count only chooses whether to delete first, since both branches insert;
                // duplicate codes in the input leave the later row stored.
                if(poCAdaAccDB.getAll(CTSysApp.class,String.format("SELECT * FROM TSysApp WHERE FTAppCode= '%s'", oTSysApp.FTAppCode)).size() > 0 )
                {
                    String tFTAppCode = oTSysApp.FTAppCode;
                    poCAdaAccDB.delete(CTSysApp.class,
                            "" + "FTAppCode= '" + tFTAppCode +"'");
                    poCAdaAccDB.insert(CTSysApp.class, oTSysApp);
                }
                else {
                    poCAdaAccDB.insert(CTSysApp.class, oTSysApp);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTSysApp.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws a NullPointerException in the for loop and is reported as
            // success.
            if(poTSysApp==null) {
                return true;
            }
            return false;
        }
    }
}
