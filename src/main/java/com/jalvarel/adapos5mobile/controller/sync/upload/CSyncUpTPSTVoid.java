/*
 * Reads the void lines and their discount rows for one void number from TPSTVoidDT and
 * TPSTVoidDTDis into a CTPSTVoid. Returns null when there are no line rows or a query fails.
 */
package com.jalvarel.adapos5mobile.controller.sync.upload;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.sync.CTPSTVoid;
import com.jalvarel.adapos5mobile.model.sync.cmlGetVoidDT;
import com.jalvarel.adapos5mobile.model.sync.cmlGetVoidDTDis;

import java.util.List;

public class CSyncUpTPSTVoid {
    public CTPSTVoid C_GEToTPSTVoid(CAdaAccDB poDB,String psVidNo) {
        CTPSTVoid poTPSTVoid = new CTPSTVoid();
        // String.valueOf turns a null psVidNo into the literal text null. No cast column value
        // matches that text, so the empty line result leads to a null return.
        try {
            // Escape quotes so the value stays inside the SQL string literal
            String tVidNo = String.valueOf(psVidNo).replace("'", "''");
            //-- TPSTVoidDT
            java.util.List<cmlGetVoidDT> aoTPSTVoidDT = poDB.getAll(cmlGetVoidDT.class, "" +
                    "SELECT DISTINCT DT.FTBchCode, DT.FNVidNo, DT.FNXidSeqNo, DT.FTVidType, DT.FTRsnCode, DT.FTXihDocNo, DT.FTXihDocType, \n" +
                    "DT.FDXihDocDate, DT.FTXihDocTime, DT.FTPdtCode, DT.FTXidPdtName, DT.FTPunCode, DT.FCXidFactor, DT.FTXidBarCode, \n" +
                    "DT.FTSrnCode, DT.FTXidVatType, DT.FTVatCode, DT.FCXidVatRate, DT.FTXidSaleType, DT.FCXidSalePrice, DT.FCXidQty, \n" +
                    "DT.FCXidSetPrice, DT.FCXidB4DisChg, DT.FCXidQtyAll, DT.FCXidNet, DT.FCXidNetTotal, DT.FCXidVat, DT.FCXidVatable, \n" +
                    "DT.FCXidCostIn, DT.FCXidCostEx, DT.FTXidStaPdt, DT.FCXidQtyLef, DT.FCXidQtyRfn, DT.FTXidStaPrcStk, DT.FNXidPdtLevel, \n" +
                    "DT.FTXidPdtParent, DT.FCXidQtySet, DT.FTPdtStaSet, DT.FTXidRmk, DT.FDLastUpdOn, DT.FTLastUpdBy, DT.FDCreateOn, DT.FTCreateBy\n" +
                    "FROM TPSTVoidDT DT\n" +
                    "WHERE CAST(DT.FNVidNo AS TEXT) = '" + tVidNo + "'");

            //Check Size TPSTVoidDT
            if (aoTPSTVoidDT == null || aoTPSTVoidDT.size() == 0) {
                // FNVidNo is compared after a cast to TEXT, so psVidNo must match its decimal text
                // exactly: 12 matches '12' but not '012'. With no line rows, the discount query is
                // skipped and null is returned through the catch.
                throw new Exception();
            }
            //-- TPSTVoidDTDis
            java.util.List<cmlGetVoidDTDis> aoTPSTVoidDTDis = poDB.getAll(cmlGetVoidDTDis.class, "" +
                    "SELECT DISTINCT DTD.FTBchCode, DTD.FNVidNo, DTD.FNXidSeqNo, DTD.FDXddDateIns, DTD.FTXihDocNo, DTD.FNXddStaDis,\n" +
                    "DTD.FTXddDisChgTxt, DTD.FTXddDisChgType, DTD.FCXddNet, DTD.FCXddValue\n" +
                    "FROM TPSTVoidDTDis DTD\n" +
                    "WHERE CAST(DTD.FNVidNo AS TEXT) = '" + tVidNo + "'");

            if (aoTPSTVoidDTDis != null) {
                if (aoTPSTVoidDTDis.size() != 0) {

                }
            }
            //Set Data
            poTPSTVoid.aoTPSTVoidDT = aoTPSTVoidDT;
            // The discount list is stored exactly as returned, even when it is null or empty.
            poTPSTVoid.aoTPSTVoidDTDis = aoTPSTVoidDTDis;

            return poTPSTVoid;
        } catch (Exception e) {
            // Any query failure, or the no-lines throw with its null message, is logged at debug
            // level and the method returns null.
            Log.d("MJ", "C_GEToTPSTShift: " + e.getMessage());
            return null;
        }
    }
}
