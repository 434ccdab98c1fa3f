/*
 * Upserts CTFNTCouponHDBch records into TFNTCouponHDBch. When a lookup finds a stored counterpart,
 * the row matching all six values FTBchCode, FTCphDocNo, FTCphBchTo, FTCphMerTo, FTCphShpTo and
 * FTCphAgnTo is deleted and the record is re-inserted. Otherwise the record is simply inserted.
 * Flags in CVB may wipe the whole table before the loop.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDBch;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHDBch {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHDBch> patTFNTCouponHDBch){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHDBch> atAllSevaInet = new ArrayList<>();
            // && is evaluated before ||, so bVB_ResData alone clears the table, and bVB_DelData
            // clears it only for a non-null list.
            if (CVB.bVB_DelData&&patTFNTCouponHDBch !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHDBch.class);
            }


            for (CTFNTCouponHDBch ptData:patTFNTCouponHDBch){
                ArrayList<CTFNTCouponHDBch> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNTCouponHDBch.class, String
                                .format("SELECT * FROM TFNTCouponHDBch " +
                                                "  WHERE FTBchCode = '%s' AND FTCphDocNo ='%s' AND FTCphBchTo = '%s'" +
                                                "AND FTCphMerTo='%s' AND FTCphShpTo='%s'"
                                        ,ptData.FTBchCode,ptData.FTCphDocNo,ptData.FTCphBchTo,ptData.FTCphMerTo
                                        ,ptData.FTCphShpTo,ptData.FTCphAgnTo));

                // A non-empty result means the record already has a stored counterpart.
                if (atCheckSavePriLoc.size() > 0) {
                    String tBchCode = ptData.FTBchCode;
                    String tCphDocNo = ptData.FTCphDocNo;
                    String tCphBchTo = ptData.FTCphBchTo;
                    String tCphMerTo = ptData.FTCphMerTo;
                    String tCphShpTo = ptData.FTCphShpTo;
                    String tCphAgnTo = ptData.FTCphAgnTo;
                    // The six values are quoted and joined with AND, so only a row equal on all
                    // six is removed.
                    pcDatabase.delete(CTFNTCouponHDBch.class, "FTBchCode='" + tBchCode + "'"
                            +" AND FTCphDocNo='" + tCphDocNo+ "'"
                            +" AND FTCphBchTo='" + tCphBchTo+ "'"
                            +" AND FTCphMerTo='" + tCphMerTo+ "'"
                            +" AND FTCphShpTo='" + tCphShpTo+ "'"
                            +" AND FTCphAgnTo='" + tCphAgnTo+ "'"
                    );
                    pcDatabase.insert(CTFNTCouponHDBch.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHDBch.class, ptData);
                }
            }

        buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHDBch.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Also reached for a null list, since the for-each throws on it; that case returns
            // true, and other failures return false.
            buReturn = patTFNTCouponHDBch == null;
        }
        return buReturn;
    }
}
