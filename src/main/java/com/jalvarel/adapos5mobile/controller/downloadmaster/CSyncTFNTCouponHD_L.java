/*
 * Upserts CTFNTCouponHD_L records into TFNTCouponHD_L, keyed on FTBchCode, FTCphDocNo and the
 * numeric FNLngID. One pair of FTBchCode and FTCphDocNo can therefore hold a row per FNLngID
 * value. CVB flags may clear the table before the loop.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHD_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHD_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHD_L> patTFNTCouponHD_L){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHD_L> atAllSevaInet = new ArrayList<>();
            // && binds before ||: bVB_ResData alone clears the table, while bVB_DelData does so
            // only alongside a non-null list.
            if (CVB.bVB_DelData&&patTFNTCouponHD_L !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHD_L.class);
            }


            for (CTFNTCouponHD_L ptData:patTFNTCouponHD_L){
                ArrayList<CTFNTCouponHD_L> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponHD_L.class, String
                                .format("SELECT * FROM TFNTCouponHD_L " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s' AND FNLngID = %s"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo,ptData.FNLngID));

                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    // Converted to text for the delete filter, where it is likewise appended
                    // without quotes.
                    String tLngID = String.valueOf(ptData.FNLngID);
                    pcDatabase.delete(CTFNTCouponHD_L.class, "FTBchCode='" + tBchCode + "'"
                            +" AND FTCphDocNo='" + tCphDocNo+ "'"
                            +" AND FNLngID=" + tLngID
                    );
                    pcDatabase.insert(CTFNTCouponHD_L.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHD_L.class, ptData);
                }
            }

            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHD_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // True when the list was null (the loop throws on it), false for other exceptions.
            buReturn =patTFNTCouponHD_L == null;
        }
        return buReturn;
    }
}
