/*
 * Fetches keyboard function keys through the shared database handle CVB.oVB_AdaDB and returns them
 * as cmlDownloadKeyBoard rows. Each query is built by joining the function detail, language,
 * header and licence tables. It keeps only active entries with a positive user sequence, in the
 * language held in CVB.nVB_Language, whose header code is one of a fixed five. The three overloads
 * narrow the result differently: by page, by page plus a single key, or neither. The first two
 * also record the requested page in CVB.nVB_GdtPage, where other code can read it.
 */
package com.jalvarel.adapos5mobile.controller;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlDownloadKeyBoard;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CDownloadKeyborad {
    public CDownloadKeyborad() {
    }

    public ArrayList CKeyBoardFunc(String ptKbdApp, String ptKbdScreen, String ptKbdGrpName, int pnGdtPage) {
        // The requested page is written to shared CVB state before querying. The two page-based
        // overloads do this; the third overload does not.
        CVB.nVB_GdtPage = pnGdtPage;
        CAdaAccDB oVB_AdaDB = CVB.oVB_AdaDB;

        // The app, screen, group and page values are pasted into the text as quoted literals,
        // while the language id goes in unquoted as a number.
        String oVB_WHERE = "SELECT DISTINCT FDTL.FTGdtName as FTGdtName, FDT.FTSysCode as FTSysCode, FDTL.FNLngID as FNLngID, FDT.FNGdtPage as FNGdtPage, FDT.FNGdtUsrSeq as FNGdtUsrSeq, FDT.FTGdtCallByName as FTGdtCallByName, FDTLC.FTLicStartFinish as FTLicStartFinish " +
                "\nFROM TPSMFuncDT FDT " +
                "\nINNER JOIN TPSMFuncDT_L FDTL  ON FDTL.FTGhdCode = FDT.FTGhdCode " +
                "\n   AND FDTL.FTSysCode = FDT.FTSysCode " +
                "\nINNER JOIN TPSMFuncHD FHD  ON FHD.FTGhdCode = FDT.FTGhdCode " +
                "\nINNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode  " +
                "\nWHERE FDT.FTGdtStaUse = '1' " +
                "\nAND FHD.FTGhdApp = '" + ptKbdApp + "' " +
                "\nAND FHD.FTKbdScreen = '" + ptKbdScreen + "' " +
                "\nAND FHD.FTKbdGrpName = '" + ptKbdGrpName + "'" +
                " AND FDT.FNGdtUsrSeq > 0 " +
                "\nAND FNGdtPage ='" + pnGdtPage + "' " +
                "\nAND FDTL.FNLngID = " + CVB.nVB_Language +
                "\n AND FDT.FTGhdCode IN ('057','058','059','060','091')";

        // When the API type is 3, key KB007 is dropped from the result as well.
        if (CVB.nVB_ApiType == 3) {
            oVB_WHERE = oVB_WHERE + "AND FDT.FTSysCode NOT IN ('KB007')";
        }
        // getAll receives the model class and the finished SQL text, and its list is returned as
        // it comes.
        return oVB_AdaDB.getAll(cmlDownloadKeyBoard.class, oVB_WHERE);
    }

    /**
     * Runs the same filters as the overload above, plus one exact system code, so only that key's
     * rows on the page can come back. The API-type exclusion of KB007 is not applied here.
     */
    public ArrayList CKeyBoardFunc(String ptKbdApp, String ptKbdScreen, String ptKbdGrpName, int pnGdtPage, String SysCode) {
        CVB.nVB_GdtPage = pnGdtPage;
        CAdaAccDB oVB_AdaDB = CVB.oVB_AdaDB;

        String oVB_Query = "SELECT DISTINCT FDTL.FTGdtName as FTGdtName, FDT.FTSysCode as FTSysCode, FDTL.FNLngID as FNLngID, FDT.FNGdtPage as FNGdtPage, FDT.FNGdtUsrSeq as FNGdtUsrSeq, FDT.FTGdtCallByName as FTGdtCallByName, FDTLC.FTLicStartFinish as FTLicStartFinish " +
                "\nFROM TPSMFuncDT FDT " +
                "\nINNER JOIN TPSMFuncDT_L FDTL  ON FDTL.FTGhdCode = FDT.FTGhdCode " +
                "\n   AND FDTL.FTSysCode = FDT.FTSysCode " +
                "\nINNER JOIN TPSMFuncHD FHD  ON FHD.FTGhdCode = FDT.FTGhdCode " +
                "\nINNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode  " +
                "\nWHERE FDT.FTGdtStaUse = '1' " +
                "\nAND FHD.FTGhdApp = '" + ptKbdApp + "' " +
                "\nAND FHD.FTKbdScreen = '" + ptKbdScreen + "' " +
                "\nAND FHD.FTKbdGrpName = '" + ptKbdGrpName + "'" +
                " AND FDT.FNGdtUsrSeq > 0 " +
                "\nAND FNGdtPage ='" + pnGdtPage + "' " +
                "\nAND FDTL.FNLngID = " + CVB.nVB_Language +
                "\nAND FDT.FTGhdCode IN ('057','058','059','060','091')" +
                "\nAND FDT.FTSysCode = '" + SysCode + "'";

        return oVB_AdaDB.getAll(cmlDownloadKeyBoard.class, oVB_Query);
    }

    /**
     * Returns the active keys for the app and screen in the current language across every page,
     * with KB032, KB033 and KB048 excluded. It adds no page filter, and CVB.nVB_GdtPage keeps
     * whatever value it already had.
     */
    public ArrayList CKeyBoardFunc(String ptKbdApp, String ptKbdScreen, String ptKbdGrpName, String ptKbdGrpSecName) {
        CAdaAccDB oVB_AdaDB = CVB.oVB_AdaDB;

        // The group-name filter is sent inside an SQL comment, so it does not restrict the result
        String oVB_WHERE = "SELECT DISTINCT FDTL.FTGdtName as FTGdtName, FDT.FTSysCode as FTSysCode, FDTL.FNLngID as FNLngID, FDT.FNGdtPage as FNGdtPage, FDT.FNGdtUsrSeq as FNGdtUsrSeq, FDT.FTGdtCallByName as FTGdtCallByName, FDTLC.FTLicStartFinish as FTLicStartFinish " +
                "\nFROM TPSMFuncDT FDT " +
                "\nINNER JOIN TPSMFuncDT_L FDTL  ON FDTL.FTGhdCode = FDT.FTGhdCode " +
                "\n   AND FDTL.FTSysCode = FDT.FTSysCode " +
                "\nINNER JOIN TPSMFuncHD FHD  ON FHD.FTGhdCode = FDT.FTGhdCode " +
                "\nINNER JOIN TRGSFuncDTLic FDTLC ON FDTLC.FTLicPdtCode = FDT.FTLicPdtCode  " +
                "\nWHERE FDT.FTGdtStaUse = '1' " +
                "\nAND FHD.FTGhdApp = '" + ptKbdApp + "' " +
                "\nAND FHD.FTKbdScreen = '" + ptKbdScreen + "' " +
                "\n" + "/*AND (FHD.FTKbdGrpName = '" + ptKbdGrpName + "' OR " +
                " (FHD.FTKbdGrpName = '" + ptKbdGrpSecName + "' AND (FDT.FTSysCode='KB072') OR FDT.FTSysCode='KB054'))*/" +
                "  AND FDT.FTSysCode NOT IN ('KB032','KB033','KB048') " +
                "\nAND FDT.FNGdtUsrSeq > 0 " +
                "\nAND FDTL.FNLngID = " + CVB.nVB_Language +
                " \n" +
                " AND FDT.FTGhdCode IN ('057','058','059','060','091')";

        return oVB_AdaDB.getAll(cmlDownloadKeyBoard.class, oVB_WHERE);

    }
}
