/*
 * Mirrors downloaded TCNTPdtPmtHDCst records into the local table, keyed only by branch code and
 * document number. C_CALbSyncLocal may clear the table first according to the shared CVB flags. It
 * then replaces or inserts each item in list order. Key values are quoted by tEscSql before they
 * are spliced into the SQL. It returns true on success or for a null list, and false otherwise.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHDCst;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHDCst {

    /**
     * Doubles single quotes, e.g. A'B becomes A''B, after String.valueOf renders the value or a
     * null as text.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHDCst> paoDatList) {
        try {
            //Check Delete Data In Local First.
            ArrayList<CTCNTPdtPmtHDCst> LAtTCNTPdtPmtHDCst = new ArrayList<>();
            // bVB_ResData empties the table regardless of the list, bVB_DelData only when a list
            // is present.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHDCst.class);
            }

            for (CTCNTPdtPmtHDCst LtCNTPmtHDCst : paoDatList) {

                // With only two key columns, items sharing branch and document each delete what
                // the previous one inserted, so only the last item for a given pair remains.
                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHDCst WHERE FTBchCode='%s' AND FTPmhDocNo = '%s'", tEscSql(LtCNTPmtHDCst.FTBchCode), tEscSql(LtCNTPmtHDCst.FTPmhDocNo));
                LAtTCNTPdtPmtHDCst = poCAdaAccDB.getAll(CTCNTPdtPmtHDCst.class, tWhereCmd);
                if (LAtTCNTPdtPmtHDCst.size() > 0) {
                    //Edit
                    String tWhereCond;
                    String BchCode,PmhDocNo;
                    BchCode = LtCNTPmtHDCst.FTBchCode ;
                    PmhDocNo = LtCNTPmtHDCst.FTPmhDocNo ;
                    tWhereCond = "FTBchCode='" + tEscSql(BchCode) + "' AND FTPmhDocNo = '" + tEscSql(PmhDocNo) + "'" ;

                    // Delete precedes insert so the new row is not caught by the same condition.
                    poCAdaAccDB.delete(CTCNTPdtPmtHDCst.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCst.class, LtCNTPmtHDCst);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHDCst.class, LtCNTPmtHDCst);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHDCst.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for-each and is reported as true; any other failure
            // returns false, leaving rows already written.
            if(paoDatList == null){
                return true ;
            }else{
                return false ;
            }
        }
    }
}
