/*
 * Brings downloaded CTSysShiftEvent_L rows into local storage keyed on FTEvnCode and FNLngID,
 * removing any stored row with that key before inserting the incoming one. The CVB flags checked
 * first decide whether the whole table is emptied before the loop, in which case a match can only
 * come from an earlier row in the same list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysShiftEvent_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTSysShiftEvent_L
{
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDbCon, ArrayList<CTSysShiftEvent_L> paoData)
    {
        try
        {
            List<CTSysShiftEvent_L>  aoCheck     = new ArrayList<CTSysShiftEvent_L>();;
            if (   (CVB.bVB_DelData && paoData != null)
                || CVB.bVB_ResData) oDbCon.deleteAll(CTSysShiftEvent_L.class);


            // Rows are handled in list order, so when two share a key, the later one is the one
            // that remains stored.
            for (CTSysShiftEvent_L oData :paoData)
            {
                aoCheck  = oDbCon.getAll(CTSysShiftEvent_L.class, String.format("SELECT * FROM TSysShiftEvent_L WHERE FTEvnCode= '%s' AND FNLngID= %s ",oData.FTEvnCode,oData.FNLngID));
                if (aoCheck.size() >0)
                {
                    oDbCon.delete(CTSysShiftEvent_L.class, "FTEvnCode= '" + oData.FTEvnCode + "' AND FNLngID= " + String.valueOf(oData.FNLngID));
                    oDbCon.insert(CTSysShiftEvent_L.class,oData);
                }
                else
                {
                    oDbCon.insert(CTSysShiftEvent_L.class,oData);
                }

            }
            return true;
        }
        catch (Exception oEx)
        {
            new CSP().C_WRIoLog4J(CSyncTSysShiftEvent_L.class,1).error(oEx.getMessage());
            oEx.printStackTrace();
            // A failure returns true only when no list was given.
            if (paoData == null) return true;
            else return false;
        }
    }
}
