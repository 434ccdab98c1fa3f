/*
 * Loads downloaded discount policy records into the local TPSTDiscPolicy table, where the pair
 * FTDpcDisCodeX and FTDpcDisCodeY identifies a row. After an optional full clear driven by the CVB
 * flags, each record's pair is counted in the table. Any matching rows are deleted before the
 * record is inserted, so the last record sent for a pair wins.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTPSTDiscPolicy;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTPSTDiscPolicy {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTPSTDiscPolicy> poTPSTDiscPolicy)
    {
        try
        {
            ArrayList<CTPSTDiscPolicy> paoCcTPSTDiscPolicy = new ArrayList<>();

            //Check Sys Value
            if((CVB.bVB_DelData) && poTPSTDiscPolicy != null || (CVB.bVB_ResData))
            {
                poCAdaAccDB.deleteAll(CTPSTDiscPolicy.class);
            }

            for (CTPSTDiscPolicy oTPSTDiscPolicy : poTPSTDiscPolicy) {
                String[] atDisCode = {String.valueOf(oTPSTDiscPolicy.FTDpcDisCodeX), String.valueOf(oTPSTDiscPolicy.FTDpcDisCodeY)};
                // Both branches insert, so the count only decides whether a delete runs first.
                if(DatabaseUtils.queryNumEntries(poCAdaAccDB.oSqliteDB, "TPSTDiscPolicy", "FTDpcDisCodeX= ? AND FTDpcDisCodeY =?", atDisCode) > 0 )
                {
                    // With no inner try here, a failed delete or insert stops the remaining
                    // records and goes to the outer catch.
                    poCAdaAccDB.oSqliteDB.delete("TPSTDiscPolicy", "FTDpcDisCodeX= ? AND FTDpcDisCodeY =?", atDisCode);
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
            // A null list throws in the loop, but the call still reports success.
            if(poTPSTDiscPolicy==null) {
                return true;
            }
            return false;
        }
    }
}
