/*
 * Syncs downloaded CTSysDocType rows into the local TSysDocType table through CAdaAccDB, keyed on
 * the numeric FNSdtID. After an optional full wipe driven by the CVB flags, each row is looked up
 * by its ID, any match is deleted, and the row is inserted. A repeated ID in the list therefore
 * leaves only its last row. Returns true on success; after a logged exception, true only for a
 * null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTSysDocType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTSysDocType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDB, ArrayList<CTSysDocType> oTSysDocType) {
        Boolean bReturn = false;             // Set Return Function
        try {
            Class<CTSysDocType> oClass = CTSysDocType.class;
            ArrayList<CTSysDocType> oTSysDocTypeInsert = new ArrayList<>();

            if ((CVB.bVB_DelData && (oTSysDocType != null)) || CVB.bVB_ResData) {
                oDB.deleteAll(oClass);
            }

            for (CTSysDocType oTSysDocTypeRecord : oTSysDocType){

                // The ID is formatted without quotes, e.g. FNSdtID= 5, the same form the delete
                // below uses.
                ArrayList<CTSysDocType> oNewTSysDocType = oDB.getAll(oClass,
                        String.format("SELECT * FROM TSysDocType WHERE FNSdtID= %s",oTSysDocTypeRecord.FNSdtID));


                if(oNewTSysDocType.size()>0){

                    String Value = String.valueOf(oTSysDocTypeRecord.FNSdtID);
                    oDB.delete(oClass,"FNSdtID= "+Value+"");
                    oDB.insert(oClass,oTSysDocTypeRecord);
                }else {
                    oDB.insert(oClass,oTSysDocTypeRecord);
                }
            }

            bReturn = true ;


        } catch (Exception oEx) {
            new CSP().C_WRIoLog4J(CSyncTSysDocType.class,1).error(oEx.getMessage());
            oEx.printStackTrace();

            if (oTSysDocType == null){
                bReturn = true ;
            }else{
                bReturn = false;
            }


        }

        return bReturn;
    }
}
