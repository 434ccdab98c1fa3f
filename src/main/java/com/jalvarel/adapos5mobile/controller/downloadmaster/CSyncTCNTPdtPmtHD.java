/*
 * Mirrors downloaded TCNTPdtPmtHD records into the local table, keyed by branch code and document
 * number. C_CALbSyncLocal also queues a progress label in CVB.atVB_ListPrepare. It may then clear
 * the table according to the shared CVB flags, and replaces or inserts each incoming item in list
 * order. Key values are quoted by tEscSql before they enter the SQL text.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNTPdtPmtHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNTPdtPmtHD {

    /**
     * Doubles single quotes so a value fits inside '...' in SQL; non-strings go through
     * String.valueOf.
     */
    private static String tEscSql(Object poValue) {
        return String.valueOf(poValue).replace("'", "''");
    }

    public static Boolean C_CALbSyncLocal(CAdaAccDB poCAdaAccDB, ArrayList<CTCNTPdtPmtHD> paoDatList) {
        try {
            ArrayList<CTCNTPdtPmtHD> LAtTCNTPdtPmtHD = new ArrayList<>();

            if (paoDatList != null) {
                // nVB_Language picks the label: 1 and 2 each add their own text, and any other
                // value adds none. The label is queued before any table work, so it stays even if
                // the sync then fails.
                switch (CVB.nVB_Language){
                    case 1:
                        CVB.atVB_ListPrepare.add("เตรียมข้อมูลโปรโมชั่น") ;
                        break ;
                    case 2:
                        CVB.atVB_ListPrepare.add("Prepare promotion") ;
                        break ;
                }
            }

            //Check Delete Data In Local First.
            if ((CVB.bVB_DelData && paoDatList != null) || CVB.bVB_ResData) {
                // Runs when bVB_ResData is set, or bVB_DelData is set with a list present; after
                // it, every item is inserted fresh unless the list repeats a key.
                poCAdaAccDB.deleteAll(CTCNTPdtPmtHD.class);
            }

            for (CTCNTPdtPmtHD LtCNTPmtHD : paoDatList) {

                String tWhereCmd = String.format("SELECT * FROM TCNTPdtPmtHD WHERE FTBchCode='%s' AND FTPmhDocNo = '%s'", tEscSql(LtCNTPmtHD.FTBchCode), tEscSql(LtCNTPmtHD.FTPmhDocNo));
                LAtTCNTPdtPmtHD = poCAdaAccDB.getAll(CTCNTPdtPmtHD.class, tWhereCmd);
                if (LAtTCNTPdtPmtHD.size() > 0) {
                    //Edit
                    String tWhereCond;
                    tWhereCond = "FTBchCode='" + tEscSql(LtCNTPmtHD.FTBchCode) + "' AND FTPmhDocNo = '" + tEscSql(LtCNTPmtHD.FTPmhDocNo) + "'" ;
                    // The old row is removed before the insert so the condition cannot match the
                    // new one; all columns come from the incoming object.
                    poCAdaAccDB.delete(CTCNTPdtPmtHD.class, tWhereCond);
                    poCAdaAccDB.insert(CTCNTPdtPmtHD.class, LtCNTPmtHD);
                } else {
                    //Add
                    poCAdaAccDB.insert(CTCNTPdtPmtHD.class, LtCNTPmtHD);

                }
            }

            return true ;
        }catch (Exception ex) {
            new CSP().C_WRIoLog4J(CSyncTCNTPdtPmtHD.class,1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the for-each and is reported as true; any other exception
            // returns false, and rows already written stay.
            if(paoDatList == null){
                return true ;
            }else if (paoDatList == null) {
                return true;
            }else{
                return false ;
            }
        }
    }
}
