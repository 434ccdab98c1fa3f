/*
 * Loads downloaded CTSysRsnGrp_L rows into the local store, using FTRsgCode together with FNLngID
 * as the key. For each row it queries for a match and, when one exists, deletes it before
 * inserting, so the latest download wins and keys stay unique.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysRsnGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysRsnGrp_L
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysRsnGrp_L> paoData)
    {
        try
        {
            List<CTSysRsnGrp_L>  aoCheck     = new ArrayList<CTSysRsnGrp_L>();;
            // Nothing is cleared when neither CVB flag applies; bVB_DelData alone does nothing for
            // a null list, while bVB_ResData clears regardless of the list.
            if (   (CVB.bVB_DelData && paoData != null)
                || CVB.bVB_ResData) oDbCon.deleteAll(CTSysRsnGrp_L.class);


            for (CTSysRsnGrp_L oData :paoData)
            {
                aoCheck  = oDbCon.getAll(CTSysRsnGrp_L.class, String.format("SELECT * FROM TSysRsnGrp_L WHERE FTRsgCode= '%s' AND FNLngID= %s ",oData.FTRsgCode,oData.FNLngID));
                if (aoCheck.size() >0)
                {
                    // The delete uses the same two-column condition as the lookup above, so only
                    // the matched row is removed before the new one goes in.
                    oDbCon.delete(CTSysRsnGrp_L.class, "FTRsgCode= '" + oData.FTRsgCode + "' AND FNLngID= " + String.valueOf(oData.FNLngID));
                    oDbCon.insert(CTSysRsnGrp_L.class,oData);
                }
                else
                {
                    oDbCon.insert(CTSysRsnGrp_L.class,oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysRsnGrp_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            if (paoData == null) return true;
            else return false;
        }
    }
}
