/*
 * Upserts CTFNTCouponHDPdt records into the local TFNTCouponHDPdt table, identifying a row by the
 * four values FTBchCode, FTCphDocNo, FTPdtCode and FTPunCode. Optional clearing by CVB flags runs
 * first. Each record is then written one at a time, and the Boolean result is true on success.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDPdt;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHDPdt {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHDPdt> patTFNTCouponHDPdt){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHDPdt> atAllSevaInet = new ArrayList<>();
            // bVB_ResData clears the table even for a null list; bVB_DelData requires a list.
            if (CVB.bVB_DelData&&patTFNTCouponHDPdt !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHDPdt.class);
            }


            for (CTFNTCouponHDPdt ptData:patTFNTCouponHDPdt){
                ArrayList<CTFNTCouponHDPdt> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponHDPdt.class, String
                                .format("SELECT * FROM TFNTCouponHDPdt " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s' AND FTPdtCode = '%s' AND FTPunCode='%s'"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo,ptData.FTPdtCode,ptData.FTPunCode));

                // For example, a record with the same first three values but another FTPunCode
                // does not match, and it is inserted alongside the stored row.
                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    String tPdtCode = ptData.FTPdtCode;
                    String tPunCode = ptData.FTPunCode;
                    // Deleting by the same four values as the lookup leaves no row for the key
                    // before the insert, so exactly one remains afterwards.
                    pcDatabase.delete(CTFNTCouponHDPdt.class, "FTBchCode='" + tBchCode + "'"
                            +" AND FTCphDocNo='" + tCphDocNo+ "'"
                            +" AND FTPdtCode='" + tPdtCode+ "'"
                            +" AND FTPunCode='" + tPunCode+ "'"
                    );
                    pcDatabase.insert(CTFNTCouponHDPdt.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHDPdt.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHDPdt.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the loop and yields true; any other exception yields false.
            buReturn =patTFNTCouponHDPdt == null;
        }
        return buReturn;
    }
}
