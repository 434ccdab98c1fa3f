// Stand-in for the back office document API (tVB_Api2ARDoc): bills to return or refer, credit notes, tax documents, branch transfers.
package standin;

import com.google.gson.JsonArray;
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
 * Bills are found among the sales the app uploaded (TPSTSal*, TPSTTax* of the store); referring
 * or returning a bill updates the original (FNXshStaRef, FCXsdQtyRfn, FTXshStaRefund). Credit notes
 * live in store table TPSTCreditNote (FTBchCode, FTDocNo, FTCstCode, FCAmount); transfer-out
 * documents in TCNTPdtTboHD/DT, transfer notices in TCNTPdtTwxHD/DT.
 */
final class CDocApi implements BackOffice.CService {

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String tLow = poReq.tPath.toLowerCase();
        switch (tLow) {
            case "/saledocrefer/data":
                C_PRCxSaleDoc(poReq);
                break;
            case "/updsalerefer/data":
                C_PRCxUpdRefer(poReq);
                break;
            case "/paycreditnote/search":
                C_PRCxCreditNoteSearch(poReq);
                break;
            case "/paycreditnote/updatestatus":
                C_PRCxCreditNoteUse(poReq);
                break;
            case "/tax/download":
                C_PRCxTaxDownload(poReq);
                break;
            case "/tfnbranch/pdttbobydoc":
            case "/tfnbranch/pdttbobylist":
                C_PRCxTbo(poReq, tLow.endsWith("bydoc"));
                break;
            case "/tfnbranch/pdttbihistory":
                C_PRCxTbiHistory(poReq);
                break;
            case "/pdtstocktransefer/download":
            case "/pdttwx/download":
                C_PRCxTwx(poReq, tLow.startsWith("/pdttwx"));
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ sale bills

    /**
     * C11ReturnBill sends {ptBchCode, ptDocNo, pnDoctype, pdSaleDate}: the bill with that number.
     * The tax-invoice screens send {pnDocType, ptBchCode, ptRefInt, ptDate}: the bills of that
     * type whose number (or internal reference) contains ptRefInt.
     */
    private void C_PRCxSaleDoc(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tBch = CRequest.C_GETtField(oBody, "ptBchCode");
        List<Map<String, Object>> aoHD = new ArrayList<>();
        if (oBody.has("pnDocType") && !oBody.has("pnDoctype")) {
            String tType = CRequest.C_GETtField(oBody, "pnDocType");
            String tRef = C_GETtFirst(oBody, "ptRefInt", "ptXshDocNo", "ptDocNo");
            String tDate = C_GETtFirst(oBody, "ptDate", "pdSaleDate");
            String tCst = CRequest.C_GETtField(oBody, "ptCstCode");
            for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaRows("TPSTSalHD")) {
                if (!tBch.isEmpty() && !tBch.equals(CStore.C_GETtText(oHD.get("FTBchCode")))) continue;
                if (!tType.isEmpty() && !tType.equals(CStore.C_GETtText(oHD.get("FNXshDocType")))) continue;
                if (!tCst.isEmpty() && !tCst.equals(CStore.C_GETtText(oHD.get("FTCstCode")))) continue;
                if (!tDate.isEmpty() && !CStore.C_GETtText(oHD.get("FDXshDocDate")).startsWith(tDate)) continue;
                if (!tRef.isEmpty() && !CStore.C_GETtText(oHD.get("FTXshDocNo")).contains(tRef)
                        && !CStore.C_GETtText(oHD.get("FTXshRefInt")).contains(tRef)) continue;
                aoHD.add(oHD);
            }
        } else {
            // C48 tabview1 (CSTaxRequest) names the bill ptXshDocNo
            String tDoc = C_GETtFirst(oBody, "ptDocNo", "ptXshDocNo");
            String tDate = CRequest.C_GETtField(oBody, "pdSaleDate");
            for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaFind("TPSTSalHD", CStore.C_GEToMap("FTXshDocNo", tDoc))) {
                if (!tBch.isEmpty() && !tBch.equals(CStore.C_GETtText(oHD.get("FTBchCode")))) continue;
                if (!tDate.isEmpty() && !CStore.C_GETtText(oHD.get("FDXshDocDate")).startsWith(tDate)) continue;
                aoHD.add(oHD);
            }
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoHD.isEmpty() ? "800" : "001", aoHD.isEmpty() ? "data not found" : "success");
        oAnswer.add("roItem", C_GEToDocLists(CModelJson.C_GEToClass("returns.RoItem"), aoHD, "FTXshDocNo", false));
        poReq.C_SETxJson(oAnswer);
    }

    private static String C_GETtFirst(JsonObject poJson, String... patName) {
        return CMasterApi.C_GETtAny(poJson, patName);
    }

    /**
     * For each list "aoX" of poRoItem: the rows of store table X that belong to the documents of
     * paoHD (same branch and number in ptKey).
     */
    static JsonObject C_GEToDocLists(Class<?> poRoItem, List<Map<String, Object>> paoHD, String ptKey, boolean pbNamed) {
        Set<String> atDoc = new LinkedHashSet<>();
        for (Map<String, Object> oHD : paoHD) atDoc.add(CStore.C_GETtText(oHD.get("FTBchCode")) + "\t" + CStore.C_GETtText(oHD.get(ptKey)));
        JsonObject oLists = new JsonObject();
        for (Field oField : CModelJson.C_GETaFields(poRoItem)) {
            Class<?> oElement = CModelJson.C_CHKbList(oField) ? CModelJson.C_GEToElement(oField) : null;
            String tKey = CModelJson.C_GETtJsonName(oField);
            if (oElement == null || !tKey.startsWith("ao")) continue;
            List<Map<String, Object>> aoRow = new ArrayList<>();
            for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows(tKey.substring(2))) {
                String tDoc = CStore.C_GETtText(oRow.get("FTBchCode")) + "\t" + CStore.C_GETtText(oRow.get(ptKey));
                if (atDoc.contains(tDoc)) aoRow.add(oRow);
            }
            oLists.add(tKey, pbNamed ? CModelJson.C_GEToNamedArray(oElement, aoRow, false) : CModelJson.C_GEToArray(oElement, aoRow));
        }
        return oLists;
    }

    /**
     * cmlReqUpdSaleRefer: the bill ptRefDocNo is now referred (FNXshStaRef 2) by ptDocNo; for a
     * return (pnSaleType 9) each aoRfn line adds pcQtyRfn to the refunded quantity of line
     * pnSeqNoOld, and FTXshStaRefund becomes "2" once every line is fully returned ("1" before).
     */
    private void C_PRCxUpdRefer(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tRefDoc = CRequest.C_GETtField(oBody, "ptRefDocNo");
        String tRefBch = CRequest.C_GETtField(oBody, "ptRefBchCode");
        Map<String, Object> oWhere = CStore.C_GEToMap("FTXshDocNo", tRefDoc);
        if (!tRefBch.isEmpty()) oWhere.put("FTBchCode", tRefBch);
        CStore oStore = BackOffice.oC_Store;
        List<Map<String, Object>> aoHD = oStore.C_GETaFind("TPSTSalHD", oWhere);
        if (aoHD.isEmpty()) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "data not found"));
            return;
        }
        Map<String, Object> oDoc = CStore.C_GEToMap("FTBchCode", aoHD.get(0).get("FTBchCode"), "FTXshDocNo", tRefDoc);
        oStore.C_UPDnRows("TPSTSalHD", oDoc, CStore.C_GEToMap("FNXshStaRef", 2, "FTXshRefInt", CRequest.C_GETtField(oBody, "ptDocNo")));
        if (CRequest.C_GETtField(oBody, "pnSaleType").equals("9")) {
            JsonElement aoRfn = oBody.get("aoRfn");
            if (aoRfn != null && aoRfn.isJsonArray()) {
                for (JsonElement oItem : aoRfn.getAsJsonArray()) {
                    if (!oItem.isJsonObject()) continue;
                    JsonObject oRfn = oItem.getAsJsonObject();
                    Map<String, Object> oLine = new LinkedHashMap<>(oDoc);
                    oLine.put("FNXsdSeqNo", CRequest.C_GETtField(oRfn, "pnSeqNoOld"));
                    for (Map<String, Object> oDT : oStore.C_GETaFind("TPSTSalDT", oLine)) {
                        double cRfn = CStore.C_GETcNumber(oDT.get("FCXsdQtyRfn")) + CStore.C_GETcNumber(CRequest.C_GETtField(oRfn, "pcQtyRfn"));
                        oStore.C_UPDnRows("TPSTSalDT", oLine, CStore.C_GEToMap("FCXsdQtyRfn", cRfn,
                                "FCXsdQtyLef", CStore.C_GETcNumber(oDT.get("FCXsdQty")) - cRfn));
                    }
                }
            }
            boolean bAll = true;
            for (Map<String, Object> oDT : oStore.C_GETaFind("TPSTSalDT", oDoc)) {
                if (CStore.C_GETtText(oDT.get("FTXsdStaPdt")).equals("4")) continue;
                if (CStore.C_GETcNumber(oDT.get("FCXsdQtyRfn")) < CStore.C_GETcNumber(oDT.get("FCXsdQty"))) bAll = false;
            }
            oStore.C_UPDnRows("TPSTSalHD", oDoc, CStore.C_GEToMap("FTXshStaRefund", bAll ? "2" : "1"));
        }
        poReq.C_SETxJson(BackOffice.C_GEToAnswer("001", "success"));
    }

    // ------------------------------------------------------------------ credit notes

    /** cmlReqPayCreditNote {ptBchCode, ptDocNo, ptCstCode, pcAmtLimit}: open credit notes (read with Jackson: CResultCreditNote). */
    private void C_PRCxCreditNoteSearch(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tBch = CRequest.C_GETtField(oBody, "ptBchCode");
        String tDoc = CRequest.C_GETtField(oBody, "ptDocNo");
        String tCst = CRequest.C_GETtField(oBody, "ptCstCode");
        List<Map<String, Object>> aoDoc = new ArrayList<>();
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows("TPSTCreditNote")) {
            if (CStore.C_GETcNumber(oRow.get("FCAmount")) <= 0) continue;
            if (!tBch.isEmpty() && !CStore.C_GETtText(oRow.get("FTBchCode")).isEmpty() && !tBch.equals(CStore.C_GETtText(oRow.get("FTBchCode")))) continue;
            if (!tDoc.isEmpty() && !CStore.C_GETtText(oRow.get("FTDocNo")).contains(tDoc)) continue;
            if (!tCst.isEmpty() && !tCst.equals(CStore.C_GETtText(oRow.get("FTCstCode")))) continue;
            aoDoc.add(oRow);
        }
        JsonObject oAnswer = new JsonObject();
        oAnswer.add("raItems", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("payment.creditnote.cmlCreditNoteDoc"), aoDoc, true));
        oAnswer.addProperty("rnCurrentPage", 1);
        oAnswer.addProperty("rnAllPage", 1);
        oAnswer.addProperty("rtCode", aoDoc.isEmpty() ? "800" : "001");
        oAnswer.addProperty("rtDesc", aoDoc.isEmpty() ? "data not found" : "success");
        poReq.C_SETxJson(oAnswer);
    }

    /**
     * [cmlReqUpdStatusCreditNote]: sale ptDocNo paid pcPayUse with credit note ptBkpDocNo. The
     * note's amount goes down once per sale (kept in TPSTCreditNoteUse).
     */
    private void C_PRCxCreditNoteUse(CRequest poReq) {
        JsonElement oBody = poReq.C_GEToBody();
        JsonArray aoItem = new JsonArray();
        if (oBody.isJsonArray()) aoItem = oBody.getAsJsonArray();
        else if (oBody.isJsonObject()) aoItem.add(oBody);
        CStore oStore = BackOffice.oC_Store;
        int nDone = 0;
        for (JsonElement oElement : aoItem) {
            if (!oElement.isJsonObject()) continue;
            JsonObject oUse = oElement.getAsJsonObject();
            String tNote = CRequest.C_GETtField(oUse, "ptBkpDocNo");
            String tSale = CRequest.C_GETtField(oUse, "ptDocNo");
            List<Map<String, Object>> aoNote = oStore.C_GETaFind("TPSTCreditNote", CStore.C_GEToMap("FTDocNo", tNote));
            if (aoNote.isEmpty()) continue;
            nDone++;
            Map<String, Object> oKey = CStore.C_GEToMap("FTDocNo", tNote, "FTSaleDocNo", tSale);
            if (!oStore.C_GETaFind("TPSTCreditNoteUse", oKey).isEmpty()) continue;
            double cUse = CStore.C_GETcNumber(CRequest.C_GETtField(oUse, "pcPayUse"));
            Map<String, Object> oRow = new LinkedHashMap<>(oKey);
            oRow.put("FCPayUse", cUse);
            oRow.put("FTStatus", CRequest.C_GETtField(oUse, "ptStatus"));
            oStore.C_ADDxRow("TPSTCreditNoteUse", oRow);
            oStore.C_UPDnRows("TPSTCreditNote", CStore.C_GEToMap("FTDocNo", tNote),
                    CStore.C_GEToMap("FCAmount", CStore.C_GETcNumber(aoNote.get(0).get("FCAmount")) - cUse));
        }
        poReq.C_SETxJson(BackOffice.C_GEToAnswer(nDone > 0 ? "001" : "800", nDone > 0 ? "success" : "data not found"));
    }

    // ------------------------------------------------------------------ tax documents

    /** CTaxDownloadRequest: uploaded tax documents (TPSTTax*) by number, branch, customer, date, type. */
    private void C_PRCxTaxDownload(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tDoc = C_GETtFirst(oBody, "ptXshDocNo", "ptRefInt");
        String tBch = CRequest.C_GETtField(oBody, "ptBchCode");
        String tCst = CRequest.C_GETtField(oBody, "ptCstCode");
        String tDate = C_GETtFirst(oBody, "pdDocDate", "ptDate");
        String tType = CRequest.C_GETtField(oBody, "pnDocType");
        List<Map<String, Object>> aoHD = new ArrayList<>();
        for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaRows("TPSTTaxHD")) {
            if (!tBch.isEmpty() && !tBch.equals(CStore.C_GETtText(oHD.get("FTBchCode")))) continue;
            if (!tCst.isEmpty() && !tCst.equals(CStore.C_GETtText(oHD.get("FTCstCode")))) continue;
            if (!tType.isEmpty() && !tType.equals(CStore.C_GETtText(oHD.get("FNXshDocType")))) continue;
            if (!tDate.isEmpty() && !CStore.C_GETtText(oHD.get("FDXshDocDate")).startsWith(tDate)) continue;
            if (!tDoc.isEmpty() && !CStore.C_GETtText(oHD.get("FTXshDocNo")).contains(tDoc)
                    && !CStore.C_GETtText(oHD.get("FTXshRefInt")).contains(tDoc)) continue;
            aoHD.add(oHD);
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoHD.isEmpty() ? "800" : "001", aoHD.isEmpty() ? "data not found" : "success");
        oAnswer.add("roItem", C_GEToDocLists(CModelJson.C_GEToClass(
                "com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse$RoItem"), aoHD, "FTXshDocNo", true));
        poReq.C_SETxJson(oAnswer);
    }

    // ------------------------------------------------------------------ branch transfers

    /** Transfer-out documents sent to this branch and not received yet (read with Jackson: cmlResultGetTbo). */
    private void C_PRCxTbo(CRequest poReq, boolean pbByDoc) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tBchTo = CRequest.C_GETtField(oBody, "ptBchTo");
        String tDoc = pbByDoc ? CRequest.C_GETtField(oBody, "ptDocNo") : "";
        List<Map<String, Object>> aoHD = new ArrayList<>();
        for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaRows("TCNTPdtTboHD")) {
            if (CStore.C_GETtText(oHD.get("FNXthStaRef")).equals("2")) continue;
            if (!tBchTo.isEmpty() && !tBchTo.equals(CStore.C_GETtText(oHD.get("FTXthBchTo")))) continue;
            if (!tDoc.isEmpty() && !tDoc.equals(CStore.C_GETtText(oHD.get("FTXthDocNo")))) continue;
            // the document API gives its dates as yyyy-MM-dd'T'HH:mm:ss (C39RefDocTFI_Adapter parses them so)
            Map<String, Object> oAnswerHD = new LinkedHashMap<>(oHD);
            oAnswerHD.put("FDXthDocDate", CStore.C_GETtText(oHD.get("FDXthDocDate")).replace(' ', 'T'));
            aoHD.add(oAnswerHD);
        }
        JsonObject oItem = new JsonObject();
        oItem.add("aoPdtTboHD", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("PdtTranfer.cmlTboHD"), aoHD, true));
        oItem.add("aoPdtTboHDDocRef", new JsonArray());
        oItem.add("aoPdtTboDT", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("PdtTranfer.cmlTboDT"),
                C_GETaLines("TCNTPdtTboDT", aoHD), true));
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoHD.isEmpty() ? "800" : "001", aoHD.isEmpty() ? "data not found" : "success");
        oAnswer.add("roItem", oItem);
        poReq.C_SETxJson(oAnswer);
    }

    private static List<Map<String, Object>> C_GETaLines(String ptTable, List<Map<String, Object>> paoHD) {
        Set<String> atDoc = new LinkedHashSet<>();
        for (Map<String, Object> oHD : paoHD) atDoc.add(CStore.C_GETtText(oHD.get("FTXthDocNo")));
        List<Map<String, Object>> aoDT = new ArrayList<>();
        for (Map<String, Object> oDT : BackOffice.oC_Store.C_GETaRows(ptTable)) {
            if (atDoc.contains(CStore.C_GETtText(oDT.get("FTXthDocNo")))) aoDT.add(oDT);
        }
        return aoDT;
    }

    /**
     * Transfer-in upload (cmlApiUploadTbi, on the sale API): kept in TCNTPdtTbiHD/DT, the
     * transfer-out document ptRefDocNo is marked received and the goods go into warehouse ptWahTo.
     */
    static void C_PRCxTransferIn(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        CStore oStore = BackOffice.oC_Store;
        String tDoc = CRequest.C_GETtField(oBody, "ptMobiDocNo");
        String tBch = C_GETtFirst(oBody, "ptBchTo", "ptBchCode");
        String tWah = CRequest.C_GETtField(oBody, "ptWahTo");
        if (!oStore.C_GETaFind("TCNTPdtTbiHD", CStore.C_GEToMap("FTMobileDocNo", tDoc)).isEmpty()) {
            poReq.C_SETxJson(CSaleApi.C_GEToUploadAnswer("001", "already received"));
            return;
        }
        Map<String, Object> oHD = CModelJson.C_GEToMap(oBody);
        oHD.remove("aoDetails");
        oHD.put("FTMobileDocNo", tDoc);
        oStore.C_ADDxRow("TCNTPdtTbiHD", oHD);
        JsonElement aoDetail = oBody.get("aoDetails");
        if (aoDetail != null && aoDetail.isJsonArray()) {
            for (JsonElement oItem : aoDetail.getAsJsonArray()) {
                if (!oItem.isJsonObject()) continue;
                Map<String, Object> oDT = CModelJson.C_GEToMap(oItem.getAsJsonObject());
                oDT.put("FTMobileDocNo", tDoc);
                oStore.C_ADDxRow("TCNTPdtTbiDT", oDT);
                CSaleApi.C_ADDxStock(tBch, tWah, CRequest.C_GETtField(oItem.getAsJsonObject(), "ptPdtCode"),
                        CStore.C_GETcNumber(CRequest.C_GETtField(oItem.getAsJsonObject(), "pcQty")));
            }
        }
        String tRef = CRequest.C_GETtField(oBody, "ptRefDocNo");
        if (!tRef.isEmpty()) oStore.C_UPDnRows("TCNTPdtTboHD", CStore.C_GEToMap("FTXthDocNo", tRef), CStore.C_GEToMap("FNXthStaRef", 2));
        poReq.C_SETxJson(CSaleApi.C_GEToUploadAnswer("001", "success"));
    }

    /**
     * Transfer-in history (C40TranferHistory): [{ptBchTo, ptWahTo, ptMobiDocNo}] gives raItems of the
     * received documents (cmlGetPdtTbiHistory), or raItems null when none was received.
     */
    private void C_PRCxTbiHistory(CRequest poReq) {
        JsonArray aoItem = new JsonArray();
        JsonElement oBody = poReq.C_GEToBody();
        if (oBody != null && oBody.isJsonArray()) {
            for (JsonElement oReq : oBody.getAsJsonArray()) {
                if (!oReq.isJsonObject()) continue;
                String tDoc = CRequest.C_GETtField(oReq.getAsJsonObject(), "ptMobiDocNo");
                for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaFind("TCNTPdtTbiHD", CStore.C_GEToMap("FTMobileDocNo", tDoc))) {
                    JsonObject oItem = new JsonObject();
                    oItem.addProperty("rtDocDate", CStore.C_GETtText(oHD.get("pdDate")));
                    oItem.addProperty("rtDocNo", "TBI" + tDoc);
                    oItem.addProperty("rtStaApv", 1);
                    oItem.addProperty("rtMobiDocNo", tDoc);
                    aoItem.add(oItem);
                }
            }
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoItem.size() > 0 ? "001" : "800", aoItem.size() > 0 ? "success" : "data not found");
        oAnswer.add("raItems", aoItem.size() > 0 ? aoItem : com.google.gson.JsonNull.INSTANCE);
        poReq.C_SETxJson(oAnswer);
    }

    /**
     * Stock-transfer notices (CmlMQDJFromAPI): /PdtStockTransefer/Download {ptBchCode, ptDocNo}
     * gives that document; /PdtTwx/Download (the TCNTPdtTwxHD download task) gives the notices of
     * the branch the POS does not have yet (ptDocNo = "'D1', 'D2'").
     */
    private void C_PRCxTwx(CRequest poReq, boolean pbTask) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tBch = CRequest.C_GETtField(oBody, "ptBchCode");
        String tDoc = CRequest.C_GETtField(oBody, "ptDocNo");
        List<Map<String, Object>> aoHD = new ArrayList<>();
        for (Map<String, Object> oHD : BackOffice.oC_Store.C_GETaRows("TCNTPdtTwxHD")) {
            String tHDDoc = CStore.C_GETtText(oHD.get("FTXthDocNo"));
            if (!tBch.isEmpty() && !tBch.equals(CStore.C_GETtText(oHD.get("FTBchCode")))) continue;
            if (pbTask ? tDoc.contains("'" + tHDDoc + "'") : !tDoc.equals(tHDDoc)) continue;
            aoHD.add(oHD);
        }
        JsonObject oItem = new JsonObject();
        oItem.add("aoPdtTwxHD", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("MQ.AoPdtTwxHD"), aoHD, false));
        oItem.add("aoPdtTwxDT", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("MQ.AoPdtTwxDT"),
                C_GETaLines("TCNTPdtTwxDT", aoHD), false));
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoHD.isEmpty() ? "800" : "001", aoHD.isEmpty() ? "data not found" : "success");
        oAnswer.add("roItem", oItem);
        poReq.C_SETxJson(oAnswer);
    }
}
