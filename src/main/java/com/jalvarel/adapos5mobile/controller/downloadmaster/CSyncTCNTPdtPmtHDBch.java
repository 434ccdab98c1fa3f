/*
 * Mirrors downloaded TCNTPdtPmtHDBch records into the local table. The key is five columns: branch
 * code, document number, and the FTPmhBchTo, FTPmhMerTo and FTPmhShpTo codes. C_CALbSyncLocal may
 * first empty the table according to the shared CVB flags, then replaces or inserts each item in
 * list order. Its SQL is built from values quoted by tEscSql. It returns true on success or for a
 * null list, and false on any other exception.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDBch;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHDBch {

    /**
     * Doubles single quotes, e.g. A'B becomes A''B, after String.valueOf turns the value, or a
     * null, into text.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHDBch> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtHDBch> LAtTCNTPdtPmtHDBch = new ArrayList<>();
            // bVB_ResData clears the table on its own, bVB_DelData only when a list came in;
            // afterwards the lookup matches only if the list holds the same five-part key twice.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHDBch.class);
            }

            for (CTCNTPdtPmtHDBch LtCNTPmtHDBch : paoDatList) {

                // All five columns must match for a row to count as existing, so items differing
                // in any one of them are stored side by side.
                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHDBch WHERE FTBchCode='%s' AND FTPmhDocNo = '%s' AND FTPmhBchTo='%s'AND FTPmhMerTo='%s' AND FTPmhShpTo='%s'"
                        , tEscSql(LtCNTPmtHDBch.FTBchCode), tEscSql(LtCNTPmtHDBch.FTPmhDocNo),tEscSql(LtCNTPmtHDBch.FTPmhBchTo),tEscSql(LtCNTPmtHDBch.FTPmhMerTo),tEscSql(LtCNTPmtHDBch.FTPmhShpTo));
                LAtTCNTPdtPmtHDBch = poCAdaAccDB.getAll(CTCNTPdtPmtHDBch.class, tWhereCmd);
                if (LAtTCNTPdtPmtHDBch.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo,PmhBchTo,PmhMerTo,PmhShpTo;
                    BchCode = LtCNTPmtHDBch.FTBchCode ;
                    PmhDocNo = LtCNTPmtHDBch.FTPmhDocNo ;
                    PmhBchTo = LtCNTPmtHDBch.FTPmhBchTo ;
                    PmhMerTo = LtCNTPmtHDBch.FTPmhMerTo ;
                    PmhShpTo = LtCNTPmtHDBch.FTPmhShpTo ;
                    // The same five columns as the lookup, so the delete removes exactly the rows
                    // the lookup counted.
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "' AND FTPmhBchTo='" + tEscSql(PmhBchTo) +
                                 "' AND FTPmhMerTo = '" + tEscSql(PmhMerTo) + "' AND FTPmhShpTo ='" + tEscSql(PmhShpTo) + "'" ;

                    // Deleting first keeps the condition from matching the row just inserted, and
                    // replaces the stored row wholesale.
                    poCAdaAccDB.delete(CTCNTPdtPmtHDBch.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHDBch.class, LtCNTPmtHDBch);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHDBch.class, LtCNTPmtHDBch);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHDBch.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the loop and is reported as true; other failures give false,
            // with rows written before them left in place.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
