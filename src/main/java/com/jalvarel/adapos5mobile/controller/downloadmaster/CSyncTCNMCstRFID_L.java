/*
 * Copies a list of CTCNMCstRFID_L items into the local TCNMCstRFID_L table, where a row is matched
 * on three values: FTCstCode, FTCstID and FNLngID. The table may be emptied first, depending on
 * the CVB flags. Each item then replaces any row with the same three values.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMCstRFID_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMCstRFID_L {

    /**
     * Returns true after the whole list, and also for an empty list. A null list throws inside the
     * loop, and the catch still returns true.
     */
    public static Boolean C_CALbSyncLocal(CAdaAccDB pDbAdaAcc, ArrayList<CTCNMCstRFID_L> paLocalData){
        try
        {
            ArrayList<CTCNMCstRFID_L> loCstRFIDWhere = new ArrayList<>();
            String lsWhere = ""; //เงื่อนไขที่ต้องการ Insert ลง Database

            // เช็คเงี่อนไข สำหรับการ Delete
            if (CVB.bVB_DelData && paLocalData != null || CVB.bVB_ResData){
                //ลบข้อมูลทั้งหมดของ TCNMCstRFID_L
                pDbAdaAcc.deleteAll(CTCNMCstRFID_L.class);
            }
            //จำนวนลูปที่ต้อง Insert
            for (CTCNMCstRFID_L itemLocalData : paLocalData){
                //เช็คเงื่อไขว่า Row ที่ต้องการ Insert ลง database  มีข้อมูลหรือยัง
                lsWhere = String.format("SELECT * FROM TCNMCstRFID_L WHERE FTCstCode='%s' AND FTCstID= '%s' AND FNLngID=%s",
                        String.valueOf(itemLocalData.FTCstCode).replace("'", "''"),
                        String.valueOf(itemLocalData.FTCstID).replace("'", "''"),
                        itemLocalData.FNLngID
                );

                //ถ้ามี WHERE statement มากกว่า 0
                if (pDbAdaAcc.getAll(CTCNMCstRFID_L.class, lsWhere).size() > 0){
                    // Both text keys have their quotes doubled, and FNLngID is left unquoted; code
                    // C1, ID R'9 and FNLngID 1 give FTCstCode='C1' AND FTCstID ='R''9' AND
                    // FNLngID=1. delete takes this bare condition, so it is built again. If the
                    // same three values appear more than once in the list, the last item wins.
                    lsWhere = String.format("FTCstCode='%s' AND FTCstID ='%s' AND FNLngID=%s",
                            String.valueOf(itemLocalData.FTCstCode).replace("'", "''"),
                            String.valueOf(itemLocalData.FTCstID).replace("'", "''"),
                            itemLocalData.FNLngID
                    );
                    //Delete data
                    pDbAdaAcc.delete(CTCNMCstRFID_L.class, lsWhere);

                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstRFID_L.class, itemLocalData);
                }
                // ถ้า WHERE statement  = 0
                else {
                    //Insert data
                    pDbAdaAcc.insert(CTCNMCstRFID_L.class, itemLocalData);
                }
            }
            return true;
        }
        //บันทึก Error
        catch (Exception err)
        {
            // Logs the message under this class and prints the stack trace; the remaining items
            // are skipped.
            new CSP().C_WRIoLog4J(CSyncTCNMCstRFID_L.class, 1).error(err.getMessage());
            err.printStackTrace();
        }

        //เกิด Error: คืนค่า true เฉพาะเมื่อไม่มีข้อมูลส่งเข้ามา
        return paLocalData == null;
    }

}
