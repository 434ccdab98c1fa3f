/*
 * Stores a downloaded list of TFNMCreditCardBIN rows in the local database, keyed on the FTCrdCode
 * and FTCrdBinCode pair, so each incoming row replaces a stored row with the same pair. Exceptions
 * are logged via CSP and reported as a Boolean.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCreditCardBIN;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCreditCardBIN {
    /**
     * The parameter holds CTFNMCreditCardBIN rows; one card code can have several rows as long as
     * their FTCrdBinCode values differ.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCreditCardBIN> aoTFNMCreditCard) {
         Boolean status = true;
            try {
                ArrayList<CTFNMCreditCardBIN> voQuery = new ArrayList<>();
                // Clears the table when bVB_DelData is set with a list, or when bVB_ResData is set
                // even with a null list.
                if ((CVB.bVB_DelData && aoTFNMCreditCard != null) || CVB.bVB_ResData)
                    voDB.deleteAll(CTFNMCreditCardBIN.class);

                for (CTFNMCreditCardBIN voLocal : aoTFNMCreditCard) {
                    // Both key parts are quoted; card "V1" with BIN "411111" gives WHERE
                    // FTCrdCode='V1' AND FTCrdBinCode = '411111'.
                    voQuery = voDB.getAll(CTFNMCreditCardBIN.class, String.format("SELECT * FROM TFNMCreditCardBIN WHERE FTCrdCode='%s' AND FTCrdBinCode = '%s'", voLocal.FTCrdCode, voLocal.FTCrdBinCode));

                    if (voQuery.size() > 0) {
                        String lsFTCrdCode = voLocal.FTCrdCode;
                        String lsFTCrdBinCode = voLocal.FTCrdBinCode;
                        voDB.delete(CTFNMCreditCardBIN.class, "FTCrdCode='" + lsFTCrdCode + "' AND FTCrdBinCode = '" + lsFTCrdBinCode + "'");
                        voDB.insert(CTFNMCreditCardBIN.class, voLocal);
                    } else {
                        voDB.insert(CTFNMCreditCardBIN.class, voLocal);
                    }
                }

                status = true;
            } catch (Exception e) {
                new CSP().C_WRIoLog4J(CSyncTFNMCreditCardBIN.class, 1).error(e.getMessage());
                e.printStackTrace();
                // A null list throws at the loop but is reported as success; any other exception
                // returns false.
                if (aoTFNMCreditCard == null)
                    status = true;
                else
                    status = false;
            }
            return status;
    }
}
