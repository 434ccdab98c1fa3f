/*
 * Copies a list of CTCNMCstLev_L items into the local TCNMCstLev_L table, where a row is
 * identified by FTClvCode together with FNLngID. The table may first be wiped, depending on the
 * shared CVB flags. Then each item replaces any row that has the same two values.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstLev_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstLev_L {

    /**
     * Returns true once the list is done, including an empty list. With a null list the for-each
     * throws and the catch returns true, whether or not the wipe ran.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pDbAdaAcc,ArrayList<CTCNMCstLev_L> paLocalData){
        try
        {
            ArrayList<CTCNMCstLev_L> loCstLevWhere = new ArrayList<>();
            String lsWhere = ""; //เงื่อนไขที่ต้องการ Insert ลง Database

            // เช็คเงี่อนไข สำหรับการ Delete
            if (CVB.bVB_DelData && paLocalData != null || CVB.bVB_ResData){
                //ลบข้อมูลทั้งหมดของ TCNMCstLev_L
                pDbAdaAcc.deleteAll(CTCNMCstLev_L.class);
            }
            //จำนวนลูปที่ต้อง Insert
            for (CTCNMCstLev_L itemLocalData : paLocalData){

                //เช็คเงื่อไขว่า Row ที่ต้องการ Insert ลง database  มีข้อมูลหรือยัง
                lsWhere = String.format("SELECT * FROM TCNMCstLev_L WHERE FTClvCode='%s' AND FNLngID=%s",
                        String.valueOf(itemLocalData.FTClvCode).replace("'", "''"),
                        itemLocalData.FNLngID
                );

                //ถ้ามี WHERE statement มากกว่า 0
                if (pDbAdaAcc.getAll(CTCNMCstLev_L.class, lsWhere).size() > 0){
                    // Only the code has its quotes doubled; FNLngID goes in through %s unquoted,
                    // so code 001 with FNLngID 1 gives FTClvCode='001' AND FNLngID=1. delete takes
                    // this bare condition, whereas getAll was given the full SELECT.
                    lsWhere = String.format("FTClvCode='%s' AND FNLngID=%s",
                            String.valueOf(itemLocalData.FTClvCode).replace("'", "''"),
                            itemLocalData.FNLngID
                    );
                    //Delete data
                    pDbAdaAcc.delete(CTCNMCstLev_L.class, lsWhere);

                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstLev_L.class, itemLocalData);
                }
                // ถ้า WHERE statement  = 0
                else {
                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstLev_L.class, itemLocalData);
                }
            }
            return true;
        }
        //บันทึก Error
        catch (Exception err)
        {
            // Logs the exception message under this class and prints the stack trace; items after
            // the failing one are not written.
            new CSP().C_WRIoLog4J(CSyncTCNMCstLev_L.class, 1).error(err.getMessage());
            err.printStackTrace();
        }

        //เกิด Error: คืนค่า true เฉพาะเมื่อไม่มีข้อมูลส่งเข้ามา
        return paLocalData == null;
    }

}
