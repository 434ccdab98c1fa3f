// Stand-in for the back office sale-upload API (tVB_API2PSSale): online check and the sale, shift, void, tax and transfer-in uploads.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uploads are the Gson form of CTPSTSal / CTPSTShift / CTPSTVoid / CTPSTTax: each list "aoX" goes
 * to store table X (rows keyed by column). A document sent again replaces its rows. A sale moves
 * the stock of its warehouse (TCNTPdtStkBal): type 1 takes out, type 9 (return) puts back.
 */
final class CSaleApi implements BackOffice.CService {

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String tLow = poReq.tPath.toLowerCase();
        if (tLow.equals("/checkonline/isonline")) {
            JsonObject oAnswer = BackOffice.C_GEToAnswer("001", "online");
            oAnswer.addProperty("rtResult", "1");
            poReq.C_SETxJson(oAnswer);
        } else if (tLow.equals("/service/upload/sale")) {
            C_PRCxUpload(poReq, "sync.CTPSTSal");
        } else if (tLow.equals("/service/upload/shiftsale")) {
            C_PRCxUpload(poReq, "sync.CTPSTShift");
        } else if (tLow.equals("/service/upload/void")) {
            C_PRCxUpload(poReq, "sync.CTPSTVoid");
        } else if (tLow.equals("/service/upload/tax")) {
            C_PRCxUpload(poReq, "sync.CTPSTTax");
        } else if (tLow.equals("/service/upload/tnfbranchin")) {
            CDocApi.C_PRCxTransferIn(poReq);
        } else if (tLow.startsWith("/service/upload/")) {
            poReq.C_SETxJson(C_GEToUploadAnswer("800", "unknown upload type"));
        }
    }

    static JsonObject C_GEToUploadAnswer(String ptCode, String ptMsg) {
        JsonObject oAnswer = BackOffice.C_GEToAnswer(ptCode, ptMsg);
        oAnswer.addProperty("rtMsg", ptMsg);
        return oAnswer;
    }

    private void C_PRCxUpload(CRequest poReq, String ptClass) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        Class<?> oUpload = CModelJson.C_GEToClass(ptClass);
        Map<String, List<Map<String, Object>>> oTables = new LinkedHashMap<>();
        for (Field oField : CModelJson.C_GETaFields(oUpload)) {
            if (!CModelJson.C_CHKbList(oField)) continue;
            JsonElement oList = oBody.get(oField.getName());
            if (oList == null || !oList.isJsonArray()) continue;
            Class<?> oElement = CModelJson.C_GEToElement(oField);
            List<Map<String, Object>> aoRow = new ArrayList<>();
            for (JsonElement oItem : oList.getAsJsonArray()) {
                if (oItem.isJsonObject()) aoRow.add(CModelJson.C_GEToRow(oElement, oItem.getAsJsonObject()));
            }
            if (!aoRow.isEmpty()) oTables.put(C_GETtTable(oField.getName()), aoRow);
        }
        if (oTables.isEmpty()) {
            poReq.C_SETxJson(C_GEToUploadAnswer("800", "no data"));
            return;
        }
        boolean bNewSale = false;
        List<Map<String, Object>> aoHD = oTables.get("TPSTSalHD");
        if (aoHD != null) {
            Map<String, Object> oHD = aoHD.get(0);
            bNewSale = BackOffice.oC_Store.C_GETaFind("TPSTSalHD",
                    CStore.C_GEToMap("FTBchCode", oHD.get("FTBchCode"), "FTXshDocNo", oHD.get("FTXshDocNo"))).isEmpty();
        }
        for (Map.Entry<String, List<Map<String, Object>>> oEntry : oTables.entrySet()) C_PUTxDocRows(oEntry.getKey(), oEntry.getValue());
        if (bNewSale) C_PRCxStock(aoHD.get(0), oTables.get("TPSTSalDT"));
        poReq.C_SETxJson(C_GEToUploadAnswer("001", "success"));
    }

    // aoTPSTSalHD -> TPSTSalHD; the tax address list goes to the address table
    private static String C_GETtTable(String ptField) {
        String tTable = ptField.startsWith("ao") ? ptField.substring(2) : ptField;
        return tTable.equals("TCNMTaxAddress") ? "TCNMTaxAddress_L" : tTable;
    }

    /** Replaces the rows of the documents in paoRow (branch + document/shift number), then adds them. */
    static void C_PUTxDocRows(String ptTable, List<Map<String, Object>> paoRow) {
        CStore oStore = BackOffice.oC_Store;
        Set<Map<String, Object>> aoDoc = new LinkedHashSet<>();
        for (Map<String, Object> oRow : paoRow) {
            for (String tKey : new String[]{"FTXshDocNo", "FTXthDocNo", "FTShfCode"}) {
                if (oRow.get(tKey) != null) {
                    aoDoc.add(CStore.C_GEToMap("FTBchCode", oRow.get("FTBchCode"), tKey, oRow.get(tKey)));
                    break;
                }
            }
        }
        for (Map<String, Object> oDoc : aoDoc) oStore.C_DELxRows(ptTable, oDoc);
        for (Map<String, Object> oRow : paoRow) oStore.C_ADDxRow(ptTable, oRow);
    }

    private static void C_PRCxStock(Map<String, Object> poHD, List<Map<String, Object>> paoDT) {
        if (paoDT == null) return;
        String tType = CStore.C_GETtText(poHD.get("FNXshDocType"));
        double cSign = tType.equals("9") ? 1 : tType.equals("1") ? -1 : 0;
        if (cSign == 0) return;
        for (Map<String, Object> oDT : paoDT) {
            if (CStore.C_GETtText(oDT.get("FTXsdStaPdt")).equals("4")) continue;
            double cQty = oDT.get("FCXsdQtyAll") != null ? CStore.C_GETcNumber(oDT.get("FCXsdQtyAll"))
                    : CStore.C_GETcNumber(oDT.get("FCXsdQty")) * (oDT.get("FCXsdFactor") == null ? 1 : CStore.C_GETcNumber(oDT.get("FCXsdFactor")));
            C_ADDxStock(CStore.C_GETtText(poHD.get("FTBchCode")), CStore.C_GETtText(poHD.get("FTWahCode")),
                    CStore.C_GETtText(oDT.get("FTPdtCode")), cSign * cQty);
        }
    }

    /** Adds pcQty to the stock of a product in a warehouse (store table TCNTPdtStkBal). */
    static void C_ADDxStock(String ptBch, String ptWah, String ptPdt, double pcQty) {
        CStore oStore = BackOffice.oC_Store;
        Map<String, Object> oKey = CStore.C_GEToMap("FTBchCode", ptBch, "FTWahCode", ptWah, "FTPdtCode", ptPdt);
        List<Map<String, Object>> aoRow = oStore.C_GETaFind("TCNTPdtStkBal", oKey);
        double cQty = aoRow.isEmpty() ? 0 : CStore.C_GETcNumber(aoRow.get(0).get("FCStkQty"));
        Map<String, Object> oRow = new LinkedHashMap<>(oKey);
        oRow.put("FCStkQty", cQty + pcQty);
        oStore.C_PUTxRow("TCNTPdtStkBal", oRow, "FTBchCode", "FTWahCode", "FTPdtCode");
    }
}
