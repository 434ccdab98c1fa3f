/*
 * Copies a list of CTCNMDocApvRole items into the local TCNMDocApvRole table, keyed on the single
 * value FNDarID. The CVB flags may cause the table to be cleared first. Each item then replaces
 * any row with its FNDarID.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMDocApvRole;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMDocApvRole {

    /**
     * Returns true after all items, and also for an empty list. A null list throws in the loop,
     * and the catch returns true.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pDbAdaAcc, ArrayList<CTCNMDocApvRole> paLocalData) {
        try {
            ArrayList<CTCNMDocApvRole> loVatWhere = new ArrayList<>();
            String lsWhere = ""; //เงื่อนไขที่ต้องการ Insert ลง Database

            // เช็คเงี่อนไข สำหรับการ Delete
            if (CVB.bVB_DelData && paLocalData != null || CVB.bVB_ResData) {
                //ลบข้อมูลทั้งหมดของ TCNMDocApvRole
                pDbAdaAcc.deleteAll(CTCNMDocApvRole.class);
            }
            //จำนวนลูปที่ต้อง Insert
            for (CTCNMDocApvRole itemLocalData : paLocalData) {

                //เช็คเงื่อไขว่า Row ที่ต้องการ Insert ลง database  มีข้อมูลหรือยัง
                lsWhere = String.format("SELECT * FROM TCNMDocApvRole WHERE FNDarID = %s",
                        itemLocalData.FNDarID
                );

                //ถ้ามี WHERE statement มากกว่า 0
                if (pDbAdaAcc.getAll(CTCNMDocApvRole.class, lsWhere).size() > 0) {
                    // FNDarID is formatted without quotes or escaping, so an FNDarID of 5 gives
                    // FNDarID=5. delete takes only this condition, not the SELECT above. If an
                    // FNDarID is repeated in the list, the later item is kept.
                    lsWhere = String.format("FNDarID=%s",
                            itemLocalData.FNDarID
                    );
                    //Delete data
                    pDbAdaAcc.delete(CTCNMDocApvRole.class, lsWhere);

                    //Insert data
                    pDbAdaAcc.insert(CTCNMDocApvRole.class, itemLocalData);
                }
                // ถ้า WHERE statement  = 0
                else {
                    //Insert data
                    pDbAdaAcc.insert(CTCNMDocApvRole.class, itemLocalData);
                }
            }
            return true;
        }
        //บันทึก Error
        catch (Exception err) {
            // An exception stops the loop at that item and is logged under this class along with
            // its stack trace.
            new CSP().C_WRIoLog4J(CSyncTCNMDocApvRole.class, 1).error(err.getMessage());
            err.printStackTrace();
        }

        //เกิด Error: คืนค่า true เฉพาะเมื่อไม่มีข้อมูลส่งเข้ามา
        return paLocalData == null;
    }
}
