// Stand-in back office's customer, member-point and price-check lookups on the store's tables.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CCustomer {

    private CCustomer() {
    }

    /**
     * Master /Customer/CstSearch (cmlAdaCus): customers (TCNMCst + TCNMCst_L + TCNMCstCard) whose
     * code, card ID, member card, name, tel or tax number contain what was typed ('' = left empty); CmlAdaCusRes.
     */
    static void C_PRCxSearch(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tLng = CRequest.C_GETtField(oBody, "pnLngID");
        String[][] atCond = {
                {"FTCstCode", CRequest.C_GETtField(oBody, "ptCstCode")},
                {"FTCstCardID", CRequest.C_GETtField(oBody, "ptCstCardID")},
                {"FTCstCrdNo", CRequest.C_GETtField(oBody, "ptCstCrdNo")},
                {"FTCstName", CRequest.C_GETtField(oBody, "ptCstName")},
                {"FTCstTel", CRequest.C_GETtField(oBody, "ptCstTel")},
                {"FTCstTaxNo", CRequest.C_GETtField(oBody, "ptCstTaxNo")},
                {"FTCgpCode", CRequest.C_GETtField(oBody, "ptCgpCode")}};
        Class<?> oItem = CModelJson.C_GEToClass("CmlAdaCusItem");
        JsonArray aoItem = new JsonArray();
        for (Map<String, Object> oCst : C_GETaCustomers(tLng)) {
            boolean bMatch = true;
            for (String[] atPair : atCond) {
                if (!atPair[1].isEmpty() && !atPair[1].equals("''") && !CStore.C_GETtText(oCst.get(atPair[0])).toLowerCase().contains(atPair[1].toLowerCase())) {
                    bMatch = false;
                }
            }
            if (bMatch) aoItem.add(CModelJson.C_GEToNamed(oItem, oCst, false));
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoItem.size() > 0 ? "1" : "800", aoItem.size() > 0 ? "success" : "data not found");
        oAnswer.add("raItems", aoItem);
        oAnswer.addProperty("rnAllPage", 1);
        oAnswer.addProperty("rnCurrentPage", 1);
        poReq.C_SETxJson(oAnswer);
    }

    /** Each customer as one row: TCNMCst with its name (language pnLng, else any), first member card, level and points. */
    static List<Map<String, Object>> C_GETaCustomers(String ptLng) {
        CStore oStore = BackOffice.oC_Store;
        List<Map<String, Object>> aoCst = new ArrayList<>();
        for (Map<String, Object> oRow : oStore.C_GETaRows("TCNMCst")) {
            Map<String, Object> oCst = new LinkedHashMap<>(oRow);
            String tCode = CStore.C_GETtText(oRow.get("FTCstCode"));
            List<Map<String, Object>> aoName = oStore.C_GETaFind("TCNMCst_L", CStore.C_GEToMap("FTCstCode", tCode, "FNLngID", ptLng));
            if (aoName.isEmpty()) aoName = oStore.C_GETaFind("TCNMCst_L", CStore.C_GEToMap("FTCstCode", tCode));
            if (!aoName.isEmpty()) C_PUTxMissing(oCst, aoName.get(0));
            List<Map<String, Object>> aoCard = oStore.C_GETaFind("TCNMCstCard", CStore.C_GEToMap("FTCstCode", tCode));
            if (!aoCard.isEmpty()) C_PUTxMissing(oCst, aoCard.get(0));
            List<Map<String, Object>> aoLev = oStore.C_GETaFind("TCNMCstLev", CStore.C_GEToMap("FTClvCode", oRow.get("FTClvCode")));
            if (!aoLev.isEmpty()) C_PUTxMissing(oCst, aoLev.get(0));
            oCst.put("FCTxnPntQty", C_GETcPoint(tCode));
            oCst.put("FCTxnBuyTotal", C_GETcBuyTotal(tCode));
            aoCst.add(oCst);
        }
        return aoCst;
    }

    private static void C_PUTxMissing(Map<String, Object> poTo, Map<String, Object> poFrom) {
        for (Map.Entry<String, Object> oEntry : poFrom.entrySet()) poTo.putIfAbsent(oEntry.getKey(), oEntry.getValue());
    }

    /**
     * Points of a member: seeded points (TCNMCst FCMemPoint) + points earned on uploaded sales
     * (TCNTMemTxnSale FCTxnPntBillQty) - points redeemed (TCNTMemTxnRedeem FCRedPntBillQty).
     */
    static double C_GETcPoint(String ptMemCode) {
        CStore oStore = BackOffice.oC_Store;
        double cPoint = 0;
        for (Map<String, Object> oRow : oStore.C_GETaFind("TCNMCst", CStore.C_GEToMap("FTCstCode", ptMemCode))) {
            cPoint += CStore.C_GETcNumber(oRow.get("FCMemPoint"));
        }
        for (Map<String, Object> oRow : oStore.C_GETaFind("TCNTMemTxnSale", CStore.C_GEToMap("FTMemCode", ptMemCode))) {
            cPoint += CStore.C_GETcNumber(oRow.get("FCTxnPntBillQty"));
        }
        for (Map<String, Object> oRow : oStore.C_GETaFind("TCNTMemTxnRedeem", CStore.C_GEToMap("FTMemCode", ptMemCode))) {
            cPoint -= CStore.C_GETcNumber(oRow.get("FCRedPntBillQty"));
        }
        return cPoint;
    }

    /** Total of the uploaded sales (type 1) of a customer, less returns (type 9). */
    static double C_GETcBuyTotal(String ptCstCode) {
        double cTotal = 0;
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaFind("TPSTSalHD", CStore.C_GEToMap("FTCstCode", ptCstCode))) {
            double cGrand = CStore.C_GETcNumber(oRow.get("FCXshGrand"));
            cTotal += CStore.C_GETtText(oRow.get("FNXshDocType")).equals("9") ? -cGrand : cGrand;
        }
        return cTotal;
    }

    static int C_GETnBills(String ptCstCode) {
        return BackOffice.oC_Store.C_GETaFind("TPSTSalHD", CStore.C_GEToMap("FTCstCode", ptCstCode, "FNXshDocType", "1")).size();
    }

    /**
     * Master /Check/CheckProduct (cmlApiCheckPdt): prices (TCNTPdtPrice4PDT), stock of the branch
     * (TCNTPdtStkBal) and promotions (TCNTPdtPmtHD/DT) of one product, read with Jackson.
     */
    static void C_PRCxCheckProduct(CRequest poReq) {
        CStore oStore = BackOffice.oC_Store;
        String tPdt = poReq.C_GETtBody("ptPdtCode");
        String tBch = poReq.C_GETtBody("ptBchCode");
        List<Map<String, Object>> aoBar = oStore.C_GETaFind("TCNMPdtBar", CStore.C_GEToMap("FTBarCode", tPdt));
        if (!aoBar.isEmpty()) tPdt = CStore.C_GETtText(aoBar.get(0).get("FTPdtCode"));
        if (oStore.C_GETaFind("TCNMPdt", CStore.C_GEToMap("FTPdtCode", tPdt)).isEmpty()) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "data not found"));
            return;
        }
        JsonObject oItem = new JsonObject();
        oItem.addProperty("rtPdtCode", tPdt);
        List<Map<String, Object>> aoName = oStore.C_GETaFind("TCNMPdt_L", CStore.C_GEToMap("FTPdtCode", tPdt));
        oItem.addProperty("rtPdtName", aoName.isEmpty() ? "" : CStore.C_GETtText(aoName.get(0).get("FTPdtName")));
        List<Map<String, Object>> aoPrice = new ArrayList<>();
        for (Map<String, Object> oRow : oStore.C_GETaFind("TCNTPdtPrice4PDT", CStore.C_GEToMap("FTPdtCode", tPdt))) {
            Map<String, Object> oPrice = new LinkedHashMap<>(oRow);
            oPrice.put("FCPdtPrice", oRow.get("FCPgdPriceRet"));
            aoPrice.add(oPrice);
        }
        oItem.add("aoPdtPrice", CModelJson.C_GEToArray(CModelJson.C_GEToClass("CheckPrice.cmlApiPdtPrice"), aoPrice, true));
        List<Map<String, Object>> aoStock = new ArrayList<>();
        for (Map<String, Object> oRow : oStore.C_GETaFind("TCNTPdtStkBal", CStore.C_GEToMap("FTPdtCode", tPdt))) {
            if (!tBch.isEmpty() && !tBch.equals(CStore.C_GETtText(oRow.get("FTBchCode")))) continue;
            Map<String, Object> oStk = new LinkedHashMap<>(oRow);
            List<Map<String, Object>> aoWah = oStore.C_GETaFind("TCNMWaHouse_L", CStore.C_GEToMap("FTWahCode", oRow.get("FTWahCode")));
            if (!aoWah.isEmpty()) oStk.put("FTWahName", aoWah.get(0).get("FTWahName"));
            aoStock.add(oStk);
        }
        oItem.add("aoPdtStk", CModelJson.C_GEToArray(CModelJson.C_GEToClass("CheckPrice.cmlApiPdtStock"), aoStock, true));
        oItem.add("aoPdtBar", new JsonArray());
        List<Map<String, Object>> aoPmt = new ArrayList<>();
        for (Map<String, Object> oDT : oStore.C_GETaFind("TCNTPdtPmtDT", CStore.C_GEToMap("FTPmdRefCode", tPdt))) {
            for (Map<String, Object> oHD : oStore.C_GETaFind("TCNTPdtPmtHD", CStore.C_GEToMap("FTPmhDocNo", oDT.get("FTPmhDocNo")))) {
                Map<String, Object> oPmt = new LinkedHashMap<>(oHD);
                oPmt.put("FTPdtCode", tPdt);
                List<Map<String, Object>> aoPmtName = oStore.C_GETaFind("TCNTPdtPmtHD_L", CStore.C_GEToMap("FTPmhDocNo", oDT.get("FTPmhDocNo")));
                if (!aoPmtName.isEmpty()) oPmt.put("FTPmhName", aoPmtName.get(0).get("FTPmhName"));
                aoPmt.add(oPmt);
            }
        }
        oItem.add("aoPdtPmt", CModelJson.C_GEToArray(CModelJson.C_GEToClass("CheckPrice.cmlApiPdtPromotion"), aoPmt, true));
        JsonObject oAnswer = BackOffice.C_GEToAnswer("1", "success");
        oAnswer.add("roItem", oItem);
        poReq.C_SETxJson(oAnswer);
    }
}
