/*
 * Copies downloaded per-language department texts into the local TCNMUsrDepart_L table, keyed by
 * FTDptCode and FNLngID. After the optional clear set by the CVB flags, each record replaces any
 * row with the same pair or is inserted. The method returns true unless an exception is raised for
 * a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMUserDepart_L {
    public static Boolean C_CALbSyncLocal (CAdaAccDB odb, ArrayList<CTCNMUsrDepart_L> aoData ){
        Boolean bResult = true;
        try {
            List<?> aoRefData   =  new ArrayList<>();

            // check data for delete
            if ((CVB.bVB_DelData && (aoData != null))|| CVB.bVB_ResData ){
                // delete data
                odb.deleteAll(CTCNMUsrDepart_L.class);
            }

            for (CTCNMUsrDepart_L oData : aoData ) {

                // FTDptCode is quoted as an SQL string and FNLngID goes in as its plain value. For
                // example, department D01 with language 2 gives FTDptCode = 'D01' AND FNLngID = 2.
                aoRefData = odb.getAll(CTCNMUsrDepart_L.class, String.format("SELECT * FROM TCNMUsrDepart_L WHERE FTDptCode = %s AND FNLngID = %s", DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTDptCode)), oData.FNLngID));

                // Only the row for this department and language is replaced; rows for other
                // languages of the same department stay as they are.
                if (aoRefData.size() > 0 ) {
                    //Update
                    odb.delete(CTCNMUsrDepart_L.class, "FTDptCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(oData.FTDptCode)) +
                                                    " AND FNLngID = " + String.valueOf(oData.FNLngID));
                    odb.insert(CTCNMUsrDepart_L.class, (oData));
                } else {
                    //Insert
                    odb.insert(CTCNMUsrDepart_L.class, (oData));
                }
            }
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMUserDepart_L.class, 1).error(e.getMessage());
            e.printStackTrace();

            if(aoData == null){
                bResult = true;
            }else{
                bResult = false;
            }
        }
        return bResult;
    }
}
