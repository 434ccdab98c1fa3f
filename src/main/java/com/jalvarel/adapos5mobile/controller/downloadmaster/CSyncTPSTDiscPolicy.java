package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSTDiscPolicy;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSTDiscPolicy {
    /**
     * Writes downloaded TPSTDiscPolicy rows, keyed by the pair FTDpcDisCodeX and FTDpcDisCodeY.
     * Returns true on success or for a null list, false otherwise.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSTDiscPolicy> poTPSTDiscPolicy)
    {
        try
        {
            ArrayList<CTPSTDiscPolicy> paoCcTPSTDiscPolicy = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSTDiscPolicy != null || (CVB.bVB_ResData))
            {
                // bVB_ResData clears the table even with a null list, because && binds before ||.
                poCAdaAccDB.deleteAll(CTPSTDiscPolicy.class);
            }

            for (CTPSTDiscPolicy oTPSTDiscPolicy : poTPSTDiscPolicy) {
                // The pair is ordered. X=A,Y=B and X=B,Y=A are different rows, and only an exact
                // match is replaced.
                if(poCAdaAccDB.getAll(CTPSTDiscPolicy.class,String.format("SELECT * FROM TPSTDiscPolicy  WHERE FTDpcDisCodeX= '%s' AND FTDpcDisCodeY ='%s'", oTPSTDiscPolicy.FTDpcDisCodeX, oTPSTDiscPolicy.FTDpcDisCodeY)).size() > 0 )
                {
                    String tFTDpcDisCodeX = oTPSTDiscPolicy.FTDpcDisCodeX;
                    String tFTDpcDisCodeY = oTPSTDiscPolicy.FTDpcDisCodeY;
                    poCAdaAccDB.delete(CTPSTDiscPolicy.class,
                            "" + "FTDpcDisCodeX= '" + tFTDpcDisCodeX + "' AND FTDpcDisCodeY ='" + tFTDpcDisCodeY + "'");
                    poCAdaAccDB.insert(CTPSTDiscPolicy.class, oTPSTDiscPolicy);
                }
                else {
                    poCAdaAccDB.insert(CTPSTDiscPolicy.class, oTPSTDiscPolicy);
                }
            }

            return true;
        }
        catch (Exception e)
        {
            CSP poCSP = new CSP();
            poCSP.C_WRIoLog4J(CSyncTSysDisPolicy.class, 1).error(e.getMessage());
            e.printStackTrace();
            if(poTPSTDiscPolicy==null) {
                // A null list reaches here and counts as success.
                return true;
            }
            return false;
        }
    }
}
