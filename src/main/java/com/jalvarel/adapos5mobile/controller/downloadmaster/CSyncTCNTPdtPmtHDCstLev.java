/*
 * Mirrors downloaded TCNTPdtPmtHDCstLev records into the local table, keyed only by branch code
 * and document number. C_CALbSyncLocal may first empty the table according to the shared CVB
 * flags. It then walks the list in order, replacing or inserting each item. Key values are quoted
 * by tEscSql before they enter the SQL. The Boolean result is true on success or for a null list,
 * and false on any other exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCstLev;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHDCstLev {

    /**
     * Doubles single quotes so the value can sit inside '...' in SQL; String.valueOf turns
     * non-strings and null into text first.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHDCstLev> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtHDCstLev> LAtTCNTPdtPmtHDCstLev = new ArrayList<>();
            // Cleared when bVB_ResData is set, or bVB_DelData is set and a list was passed.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHDCstLev.class);
            }

            for (CTCNTPdtPmtHDCstLev LtCNTPmtHDCstLev : paoDatList) {

                // Two items with the same branch and document overwrite each other in turn, so the
                // table keeps only the last one for that pair.
                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHDCstLev WHERE FTBchCode='%s' AND FTPmhDocNo = '%s'", tEscSql(LtCNTPmtHDCstLev.FTBchCode), tEscSql(LtCNTPmtHDCstLev.FTPmhDocNo));
                LAtTCNTPdtPmtHDCstLev = poCAdaAccDB.getAll(CTCNTPdtPmtHDCstLev.class, tWhereCmd);
                if (LAtTCNTPdtPmtHDCstLev.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo;
                    BchCode = LtCNTPmtHDCstLev.FTBchCode ;
                    PmhDocNo = LtCNTPmtHDCstLev.FTPmhDocNo ;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "'" ;

                    // Removing first keeps this condition from matching the row inserted next, and
                    // replaces it wholesale.
                    poCAdaAccDB.delete(CTCNTPdtPmtHDCstLev.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCstLev.class, LtCNTPmtHDCstLev);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCstLev.class, LtCNTPmtHDCstLev);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHDCstLev.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the loop and ends as true; other exceptions give false, with
            // earlier rows left in place.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
