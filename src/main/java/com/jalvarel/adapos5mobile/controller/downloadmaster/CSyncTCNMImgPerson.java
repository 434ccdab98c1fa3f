/*
 * Upserts downloaded TCNMImgPerson rows into the local database, keyed by FNImgID. An existing row
 * is updated in place and a new one is inserted. The method returns true once every row is
 * written. An exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMImgPerson;
import com.jalvarel.adapos5mobile.utilities.CSP;

import java.util.ArrayList;
import java.util.List;

public class CSyncTCNMImgPerson {
    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMImgPerson> poObject){
        try {
            ArrayList<CTCNMImgPerson> loObjOld = new ArrayList<>();

            for (CTCNMImgPerson loObj : poObject) {

                // FNImgID is formatted without quotes, so it is compared as a number; any returned
                // row counts as already present.
                List<CTCNMImgPerson> loSelect = poAdaAccDB.getAll(CTCNMImgPerson.class,String.format("SELECT * FROM TCNMImgPerson WHERE FNImgID= %s", loObj.FNImgID));
                if (loSelect.size() > 0 ){
                    String lsTmpRefID = String.valueOf(loObj.FNImgID);
                    poAdaAccDB.update(CTCNMImgPerson.class, loObj, "FNImgID=" + lsTmpRefID);
                    //Update
                }else {
                    poAdaAccDB.insert(CTCNMImgPerson.class, loObj);
                    //Insert
                }


            }

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMImgPerson.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list makes the for-each throw, so a missing download is reported as success.
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }

    }
}
