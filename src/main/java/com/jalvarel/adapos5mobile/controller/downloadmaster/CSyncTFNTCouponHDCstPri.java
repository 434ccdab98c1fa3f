package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDCstPri;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHDCstPri {

    /**
     * Copies downloaded coupon price-group rows into TFNTCouponHDCstPri, keeping one row per
     * branch, document number and FTPplCode. Returns true on success or when the list is null.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHDCstPri> patTFNTCouponHDCstPri){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHDCstPri> atAllSevaInet = new ArrayList<>();
            // && binds before ||, so bVB_ResData alone empties the table, even for a null list.
            if (CVB.bVB_DelData&&patTFNTCouponHDCstPri !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHDCstPri.class);
            }


            for (CTFNTCouponHDCstPri ptData:patTFNTCouponHDCstPri){
                ArrayList<CTFNTCouponHDCstPri> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponHDCstPri.class, String
                                .format("SELECT * FROM TFNTCouponHDCstPri " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s' AND FTPplCode = '%s'"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo,ptData.FTPplCode));

                // The stored row is deleted and re-inserted, so the last duplicate key in the list
                // wins.
                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    String tPplCode = ptData.FTPplCode;
                    pcDatabase.delete(CTFNTCouponHDCstPri.class, "FTBchCode='" + tBchCode + "'"
                            +" AND FTCphDocNo='" + tCphDocNo+ "'"
                            +" AND FTPplCode='" + tPplCode+ "'"
                    );
                    pcDatabase.insert(CTFNTCouponHDCstPri.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHDCstPri.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHDCstPri.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop yet reports true. Rows saved before a failure stay.
            buReturn = patTFNTCouponHDCstPri == null;
        }
        return buReturn;
    }
}
