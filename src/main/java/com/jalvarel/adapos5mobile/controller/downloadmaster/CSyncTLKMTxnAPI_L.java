/*
 * Copies a downloaded list of CTLKMTxnAPI_L rows into the local TLKMTxnAPI_L table through
 * CAdaAccDB. The table may first be cleared, depending on the global flags in CVB. Each row is
 * then written as an upsert keyed on FTApiCode plus FNLngID: a stored row with that key is deleted
 * and the new one inserted. The Boolean result is true on success. Any exception is logged and
 * gives false, except that a null input list gives true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTLKMTxnAPI_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTLKMTxnAPI_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTLKMTxnAPI_L> poTLKMTxnAPI_L)
    {
        try
        {
            ArrayList<CTLKMTxnAPI_L> paoCcTLKMTxnAPI_L = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTLKMTxnAPI_L != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTLKMTxnAPI_L.class);
            }

            // A null list makes this loop throw a NullPointerException, which the catch below
            // turns into a true result.
            for (CTLKMTxnAPI_L oTLKMTxnAPI_L : poTLKMTxnAPI_L) {
                if(poCAdaAccDB.getAll(CTLKMTxnAPI_L.class,String.format("SELECT * FROM TLKMTxnAPI_L WHERE FTApiCode= '%s' AND FNLngID= %s ", oTLKMTxnAPI_L.FTApiCode,oTLKMTxnAPI_L.FNLngID)).size() > 0 )
                {
                    String tFTApiCode = oTLKMTxnAPI_L.FTApiCode;
                    String tFNLngID = String.valueOf(oTLKMTxnAPI_L.FNLngID);
                    poCAdaAccDB.delete(CTLKMTxnAPI_L.class,
                            "" + "FTApiCode= '" + tFTApiCode + "' AND FNLngID= " + tFNLngID);
                    poCAdaAccDB.insert(CTLKMTxnAPI_L.class, oTLKMTxnAPI_L);
                }
                else {
                    poCAdaAccDB.insert(CTLKMTxnAPI_L.class, oTLKMTxnAPI_L);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTLKMTxnAPI_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(poTLKMTxnAPI_L==null) {
                return true;
            }
            return false;
        }
    }
}
