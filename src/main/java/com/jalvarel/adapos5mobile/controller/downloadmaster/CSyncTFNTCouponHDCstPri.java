/*
 * Syncs downloaded coupon customer-price records into the local TFNTCouponHDCstPri table, keyed by
 * branch code, document number and price list code. An optional full wipe driven by CVB flags runs
 * first, then each record is written.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNTCouponHDCstPri;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNTCouponHDCstPri {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNTCouponHDCstPri> patTFNTCouponHDCstPri){
        boolean buReturn;
        try{
            ArrayList<CTFNTCouponHDCstPri> atAllSevaInet = new ArrayList<>();
            // && binds tighter than ||, so the wipe runs when the delete flag is set with a
            // non-null list, or whenever the reset flag is set.
            if (CVB.bVB_DelData&&patTFNTCouponHDCstPri !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNTCouponHDCstPri.class);
            }


            for (CTFNTCouponHDCstPri ptData:patTFNTCouponHDCstPri){
                String tWhere = "FTBchCode = ? AND FTCphDocNo = ? AND FTPplCode = ?";
                String[] atKey = {String.valueOf(ptData.FTBchCode), String.valueOf(ptData.FTCphDocNo), String.valueOf(ptData.FTPplCode)};

                // An existing row with the same three-part key is deleted first, so a re-sent
                // record replaces it rather than duplicating it.
                if (DatabaseUtils.queryNumEntries(pcDatabase.oSqliteDB, "TFNTCouponHDCstPri", tWhere, atKey) > 0) {
                    pcDatabase.oSqliteDB.delete("TFNTCouponHDCstPri", tWhere, atKey);
                    pcDatabase.insert(CTFNTCouponHDCstPri.class, ptData);
                }else{
                    pcDatabase.insert(CTFNTCouponHDCstPri.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNTCouponHDCstPri.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the loop and lands here, yielding true; other failures yield
            // false, possibly after some rows were written.
            buReturn = patTFNTCouponHDCstPri == null;
        }
        return buReturn;
    }
}
