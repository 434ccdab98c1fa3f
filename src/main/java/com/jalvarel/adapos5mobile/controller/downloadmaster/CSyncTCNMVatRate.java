/*
 * Writes a downloaded list of VAT rate records into the local TCNMVatRate table, keyed by VAT code
 * and start date. The start date is part of the key, so each code can keep several rows, one per
 * start date; a matching row is deleted and the record inserted again.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMVatRate;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMVatRate {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMVatRate> pdbTCNMVatRateList) {
        try {
            ArrayList<CTCNMVatRate> aoTCNMVatRate = new ArrayList<>();

            if (CVB.bVB_DelData && pdbTCNMVatRateList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMVatRate.class);
            }

            for (CTCNMVatRate loTCNMVatRate : pdbTCNMVatRateList) {

                // FDVatStart is matched as quoted text, so it must equal the stored value exactly
                // for a row to be found.
                aoTCNMVatRate = pdbAdaAccDB.getAll(CTCNMVatRate.class, String.format("SELECT * FROM TCNMVatRate WHERE FTVatCode = '%s' AND FDVatStart = '%s'", loTCNMVatRate.FTVatCode, loTCNMVatRate.FDVatStart));
                if (aoTCNMVatRate.size() > 0) {
                    String lsVatCode = loTCNMVatRate.FTVatCode;
                    String lsVatStart = loTCNMVatRate.FDVatStart;
                    pdbAdaAccDB.delete(CTCNMVatRate.class, "FTVatCode='" + lsVatCode +"' AND FDVatStart = '"+lsVatStart+"'");
                    pdbAdaAccDB.insert(CTCNMVatRate.class, loTCNMVatRate);
                } else {
                    pdbAdaAccDB.insert(CTCNMVatRate.class, loTCNMVatRate);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMVatRate.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Returns true only for a null list, the case where the loop threw; other errors
            // return false.
            return pdbTCNMVatRateList == null;
        }
    }
}
