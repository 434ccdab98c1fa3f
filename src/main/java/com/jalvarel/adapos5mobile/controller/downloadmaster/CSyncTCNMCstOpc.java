/*
 * Copies a list of CTCNMCstOpc items into the local TCNMCstOpc table, keyed on FTOcpCode alone.
 * The table may be cleared first, depending on the shared CVB flags bVB_DelData and bVB_ResData.
 * Each item then replaces any row that holds its code.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstOpc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstOpc {

    /**
     * Returns true after every item, and also for an empty list. A null list makes the for-each
     * throw, and the catch turns that into true.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pDbAdaAcc,ArrayList<CTCNMCstOpc> paLocalData){
        try
        {
            ArrayList<CTCNMCstOpc> loCstOpcWhere = new ArrayList<>();
            String lsWhere = ""; //เงื่อนไขที่ต้องการ Insert ลง Database

            // เช็คเงี่อนไข สำหรับการ Delete
            if (CVB.bVB_DelData && paLocalData != null || CVB.bVB_ResData){
                //ลบข้อมูลทั้งหมดของ TCNMCstOpc
                pDbAdaAcc.deleteAll(CTCNMCstOpc.class);
            }
            //จำนวนลูปที่ต้อง Insert
            for (CTCNMCstOpc itemLocalData : paLocalData){
                //เช็คเงื่อไขว่า Row ที่ต้องการ Insert ลง database  มีข้อมูลหรือยัง
                lsWhere = String.format("SELECT * FROM TCNMCstOpc WHERE FTOcpCode='%s'",
                        String.valueOf(itemLocalData.FTOcpCode).replace("'", "''")
                );

                //ถ้ามี WHERE statement มากกว่า 0
                if (pDbAdaAcc.getAll(CTCNMCstOpc.class, lsWhere).size() > 0){
                    // The condition is rebuilt because delete wants only the WHERE part. Doubling
                    // quotes keeps a code such as A'1 inside its literal as 'A''1'. Because the
                    // old row is deleted first, a code listed twice leaves only its last item.
                    lsWhere = String.format("FTOcpCode='%s'",
                            String.valueOf(itemLocalData.FTOcpCode).replace("'", "''")
                    );
                    //Delete data
                    pDbAdaAcc.delete(CTCNMCstOpc.class, lsWhere);

                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstOpc.class, itemLocalData);
                }
                // ถ้า WHERE statement  = 0
                else {
                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstOpc.class, itemLocalData);
                }
            }
            return true;
        }
        //บันทึก Error
        catch (Exception err)
        {
            // A failure ends the sync at the current item, and the message is logged under this
            // class.
            new CSP().C_WRIoLog4J(CSyncTCNMCstOpc.class, 1).error(err.getMessage());
            err.printStackTrace();
        }

        //เกิด Error: คืนค่า true เฉพาะเมื่อไม่มีข้อมูลส่งเข้ามา
        return paLocalData == null;
    }

}
