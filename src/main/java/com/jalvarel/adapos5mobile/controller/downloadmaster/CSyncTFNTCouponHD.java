/*
 * Upserts CTFNTCouponHD records into the local TFNTCouponHD table keyed on FTBchCode plus
 * FTCphDocNo. For a non-null list it first appends a progress label to the shared
 * CVB.atVB_ListPrepare list, in the language chosen by CVB.nVB_Language.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHD;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHD {
    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHD> patTFNTCouponHD){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHD> atAllSevaInet = new ArrayList<>();

            // The label is added for any non-null list, including an empty one; a null list adds
            // nothing.
            if (patTFNTCouponHD != null ) {
                // 1 = Thai, 2 = English
                switch (CVB.nVB_Language){
                    case 1:
                        CVB.atVB_ListPrepare.add("เตรียมข้อมูลคูปอง");
                        break;
                    case 2:
                        CVB.atVB_ListPrepare.add("Prepare coupon");
                        break;
                }
            }

            // Runs after the label is added; bVB_ResData clears the table on its own, while
            // bVB_DelData does so only with a list.
            if (CVB.bVB_DelData&&patTFNTCouponHD !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHD.class);
            }

            for (CTFNTCouponHD ptData:patTFNTCouponHD){
                ArrayList<CTFNTCouponHD> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponHD.class, String
                                .format("SELECT * FROM TFNTCouponHD " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s'"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo));

                // A stored row with the same FTBchCode and FTCphDocNo is deleted, then the record
                // is inserted in its place.
                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    pcDatabase.delete(CTFNTCouponHD.class, "FTBchCode='" + tBchCode+ "'" +" AND FTCphDocNo='" + tCphDocNo+ "'");
                    pcDatabase.insert(CTFNTCouponHD.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHD.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHD.class, 1).error(e.getMessage());
            e.printStackTrace();
            // For a null list the loop throws and the method reports true; otherwise it reports
            // false.
            buReturn = patTFNTCouponHD == null;
        }
        return buReturn;
    }
}
