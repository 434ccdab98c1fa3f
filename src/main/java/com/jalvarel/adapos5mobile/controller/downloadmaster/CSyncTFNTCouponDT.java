/*
 * Upserts CTFNTCouponDT records into the local TFNTCouponDT table, where a row is identified by
 * FTBchCode, FTCphDocNo and FTCpdBarCpn together. Flags in CVB may clear the table first. Each
 * record then replaces the row with the same three values or is added as new. The result is true
 * unless an exception hits a non-null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponDT;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponDT {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponDT> patTFNTCouponDT){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponDT> atAllSevaInet = new ArrayList<>();
            // bVB_ResData clears the table regardless of the list; bVB_DelData clears it only when
            // a list was passed.
            if (CVB.bVB_DelData&&patTFNTCouponDT !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponDT.class);
            }

            for (CTFNTCouponDT ptData:patTFNTCouponDT){
                ArrayList<CTFNTCouponDT> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponDT.class, String
                                .format("SELECT * FROM TFNTCouponDT " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s' AND FTCpdBarCpn = '%s'"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo,ptData.FTCpdBarCpn));

                // All three values must match for a row to be replaced; a record differing in any
                // one of them is inserted as an extra row.
                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    String tCpdBarCupn = ptData.FTCpdBarCpn;
                    pcDatabase.delete(CTFNTCouponDT.class, "FTBchCode='" + tBchCode+ "'"
                            +" AND FTCphDocNo='" + tCphDocNo+ "'"
                            +" AND FTCpdBarCpn='" + tCpdBarCupn+ "'"
                    );
                    pcDatabase.insert(CTFNTCouponDT.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponDT.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponDT.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the loop and returns true here; other failures return false.
            buReturn = patTFNTCouponDT == null;
        }
        return buReturn;
    }
}
