/*
 * Copies a list of CTCNMCstOpc_L items into the local TCNMCstOpc_L table, matching rows on
 * FTOcpCode plus FNLngID. The whole table may be deleted first, depending on the CVB flags. Each
 * item is then inserted, replacing any row that shares both key values.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstOpc_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstOpc_L {

    /**
     * The result is true when the loop completes, including for an empty list. With a null list
     * the loop throws and the catch returns true.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pDbAdaAcc, ArrayList<CTCNMCstOpc_L> paLocalData){
        try
        {
            ArrayList<CTCNMCstOpc_L> loCstOpcWhere = new ArrayList<>();
            String lsWhere = ""; //เงื่อนไขที่ต้องการ Insert ลง Database

            // เช็คเงี่อนไข สำหรับการ Delete
            if (CVB.bVB_DelData && paLocalData != null || CVB.bVB_ResData){
                //ลบข้อมูลทั้งหมดของ TCNMCstOpc_L
                pDbAdaAcc.deleteAll(CTCNMCstOpc_L.class);
            }
            //จำนวนลูปที่ต้อง Insert
            for (CTCNMCstOpc_L itemLocalData : paLocalData){
                //เช็คเงื่อไขว่า Row ที่ต้องการ Insert ลง database  มีข้อมูลหรือยัง
                lsWhere = String.format("SELECT * FROM TCNMCstOpc_L WHERE FTOcpCode='%s' AND FNLngID=%s",
                        String.valueOf(itemLocalData.FTOcpCode).replace("'", "''"),
                        itemLocalData.FNLngID
                );

                //ถ้ามี WHERE statement มากกว่า 0
                if (pDbAdaAcc.getAll(CTCNMCstOpc_L.class, lsWhere).size() > 0){
                    // Only the text code is quote-escaped; FNLngID goes in as it is, so code X
                    // with FNLngID 2 yields FTOcpCode='X' AND FNLngID=2. Because delete takes just
                    // this condition, it is formatted again instead of reusing the SELECT.
                    lsWhere = String.format("FTOcpCode='%s' AND FNLngID=%s",
                            String.valueOf(itemLocalData.FTOcpCode).replace("'", "''"),
                            itemLocalData.FNLngID
                    );
                    //Delete data
                    pDbAdaAcc.delete(CTCNMCstOpc_L.class, lsWhere);

                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstOpc_L.class, itemLocalData);
                }
                // ถ้า WHERE statement  = 0
                else {
                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstOpc_L.class, itemLocalData);
                }
            }
            return true;
        }
        //บันทึก Error
        catch (Exception err)
        {
            // Any exception halts the loop, so items after the failing one are not written; the
            // exception is logged under this class.
            new CSP().C_WRIoLog4J(CSyncTCNMCstOpc_L.class, 1).error(err.getMessage());
            err.printStackTrace();
        }

        //เกิด Error: คืนค่า true เฉพาะเมื่อไม่มีข้อมูลส่งเข้ามา
        return paLocalData == null;
    }

}
