// Stand-in for the back office wallet API (tVB_API2FNWallet): store-debit cards (info, OTP, pay, void, check) and coupons.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cards are store rows of TFNMCard (FTCrdCode, FCCrdValue = balance, FDCrdExpireDate,
 * FTCrdStaActive, FTCtyCode, FTCrdHolderID, FTCrdName, FTCrdOTP); every payment and void is a row
 * of TFNTCrdTxn (FNTxnID, FTCrdCode, FTTxnDocNoRef, FCTxnValue, FTTxnType PAY/VOID, FNTxnIDRef,
 * FTStaVoid). Paying lowers the balance, voiding gives it back. Coupons are the master rows
 * TFNTCouponHD/_L/DT; each use is a row of TFNTCouponDTHis, up to FNCpdAlwMaxUse.
 */
final class CWalletApi implements BackOffice.CService {

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String tLow = poReq.tPath.toLowerCase();
        switch (tLow) {
            case "/card/cardinfo":
                C_PRCxCardInfo(poReq);
                break;
            case "/card/checkotp":
                C_PRCxCheckOtp(poReq, false);
                break;
            case "/line/card/checkotp":
                // CWalletOtpAsyncTask (CVB.tVB_API2Wallet + "Card/CheckOTP") reads the answer with Jackson into cmlWalletOtpRes' own field names
                C_PRCxCheckOtp(poReq, true);
                break;
            case "/pay/paytxn":
                C_PRCxPay(poReq, false);
                break;
            case "/pay/voidpaytxn":
                C_PRCxPay(poReq, true);
                break;
            case "/pay/checkpaytxn":
                C_PRCxCheckPay(poReq);
                break;
            case "/coupon/checkcouponhd":
                C_PRCxCouponCheck(poReq);
                break;
            case "/coupon/paycoupon":
                C_PRCxCouponPay(poReq);
                break;
            default:
                break;
        }
    }

    private static Map<String, Object> C_GEToCard(String ptCard) {
        List<Map<String, Object>> aoCard = BackOffice.oC_Store.C_GETaFind("TFNMCard", CStore.C_GEToMap("FTCrdCode", ptCard));
        return aoCard.isEmpty() ? null : aoCard.get(0);
    }

    // ------------------------------------------------------------------ cards

    /** {CardNo, Lang} -> CmlCardInfo: the card, its type and its open payments (raCardType). */
    private void C_PRCxCardInfo(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        String tCard = CMasterApi.C_GETtAny(oBody, "CardNo", "ptCrdCode");
        String tLng = CMasterApi.C_GETtAny(oBody, "Lang", "pnLngID");
        Map<String, Object> oCard = C_GEToCard(tCard);
        if (oCard == null) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "card not found"));
            return;
        }
        Map<String, Object> oRow = new LinkedHashMap<>(oCard);
        CStore oStore = BackOffice.oC_Store;
        for (Map<String, Object> oType : oStore.C_GETaFind("TFNMCardType", CStore.C_GEToMap("FTCtyCode", oCard.get("FTCtyCode")))) {
            for (Map.Entry<String, Object> oEntry : oType.entrySet()) oRow.putIfAbsent(oEntry.getKey(), oEntry.getValue());
        }
        List<Map<String, Object>> aoName = oStore.C_GETaFind("TFNMCardType_L", CStore.C_GEToMap("FTCtyCode", oCard.get("FTCtyCode"), "FNLngID", tLng));
        if (aoName.isEmpty()) aoName = oStore.C_GETaFind("TFNMCardType_L", CStore.C_GEToMap("FTCtyCode", oCard.get("FTCtyCode")));
        if (!aoName.isEmpty()) oRow.put("FTCtyName", aoName.get(0).get("FTCtyName"));
        double cValue = CStore.C_GETcNumber(oCard.get("FCCrdValue"));
        oRow.put("FCCardAmt", cValue);
        oRow.put("FCCardTotal", cValue);
        oRow.put("FCCardCheckout", 0);
        oRow.putIfAbsent("FNCtyExpirePeriod", 0);
        oRow.putIfAbsent("FNCtyExpiredType", 0);
        oRow.put("FNLngID", tLng.isEmpty() ? 1 : (int) CStore.C_GETcNumber(tLng));
        oRow.put("FDCrdExpireDate", C_GETtDateT(oCard.get("FDCrdExpireDate")));
        oRow.put("FDCrdResetDate", C_GETtDateT(oCard.get("FDCrdResetDate")));
        JsonObject oAnswer = CModelJson.C_GEToNamed(CModelJson.C_GEToClass("storedebit.CmlCardInfo"), oRow, false);
        oAnswer.addProperty("rtCode", "1");
        oAnswer.addProperty("rtDesc", "success");
        JsonArray aoPaid = new JsonArray();
        int nSeq = 0;
        for (Map<String, Object> oTxn : oStore.C_GETaFind("TFNTCrdTxn", CStore.C_GEToMap("FTCrdCode", tCard, "FTTxnType", "PAY", "FTStaVoid", "0"))) {
            JsonObject oPaid = new JsonObject();
            oPaid.addProperty("rnTxnSeq", ++nSeq);
            oPaid.addProperty("rtCrdName", tCard);
            oPaid.addProperty("rcCrdValue", CStore.C_GETcNumber(oTxn.get("FCTxnValue")));
            oPaid.addProperty("rtCrdTxnCode", CStore.C_GETtText(oTxn.get("FNTxnID")));
            aoPaid.add(oPaid);
        }
        oAnswer.add("raCardType", aoPaid);
        poReq.C_SETxJson(oAnswer);
    }

    // "2030-12-31" or "2030-12-31 00:00:00" -> "2030-12-31T00:00:00" (CCS.tCS_FDateT)
    private static String C_GETtDateT(Object poDate) {
        String tDate = CStore.C_GETtText(poDate).trim().replace(' ', 'T');
        if (tDate.isEmpty()) return null;
        return tDate.length() == 10 ? tDate + "T00:00:00" : tDate;
    }

    /** {ptCrdCode, ptOTP}: "1" when the OTP is the card's (FTCrdOTP), else "800". */
    private void C_PRCxCheckOtp(CRequest poReq, boolean pbJackson) {
        Map<String, Object> oCard = C_GEToCard(poReq.C_GETtBody("ptCrdCode"));
        boolean bOk = oCard != null && !CStore.C_GETtText(oCard.get("FTCrdOTP")).isEmpty()
                && CStore.C_GETtText(oCard.get("FTCrdOTP")).equals(poReq.C_GETtBody("ptOTP"));
        JsonObject oAnswer = new JsonObject();
        oAnswer.addProperty(pbJackson ? "tCode" : "rtCode", bOk ? "1" : "800");
        oAnswer.addProperty(pbJackson ? "tDesc" : "rtDesc", bOk ? "success" : "OTP not valid");
        poReq.C_SETxJson(oAnswer);
    }

    /**
     * {ptFunction, ptData: "{paItem:[...]}"} -> CmlPay_VoidTxn {rtCode, rtDesc, rtData:
     * "{raItem:[{rtCrdCode, rtTxnID, rtStaPrc, rcCrdValue}]}"}. rtStaPrc: 1 done, 2 card not found
     * or closed, 3 balance too low, 4 payment to void not found, 5 already voided.
     */
    private void C_PRCxPay(CRequest poReq, boolean pbVoid) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        JsonElement oData = oBody.get("ptData");
        JsonObject oItems = new JsonObject();
        if (oData != null && oData.isJsonPrimitive()) {
            oItems = new CRequest("POST", "", null, oData.getAsString()).C_GEToBodyObject();
        } else if (oData != null && oData.isJsonObject()) {
            oItems = oData.getAsJsonObject();
        } else if (oBody.has("paItem")) {
            oItems = oBody;
        }
        JsonArray aoResult = new JsonArray();
        JsonElement aoItem = oItems.get("paItem");
        if (aoItem != null && aoItem.isJsonArray()) {
            for (JsonElement oItem : aoItem.getAsJsonArray()) {
                if (oItem.isJsonObject()) aoResult.add(pbVoid ? C_PRCoVoid(oItem.getAsJsonObject()) : C_PRCoPay(oItem.getAsJsonObject()));
            }
        }
        JsonObject oRtData = new JsonObject();
        oRtData.add("raItem", aoResult);
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoResult.size() > 0 ? "1" : "800", aoResult.size() > 0 ? "success" : "no item");
        oAnswer.addProperty("rtData", oRtData.toString());
        poReq.C_SETxJson(oAnswer);
    }

    private static synchronized JsonObject C_PRCoPay(JsonObject poItem) {
        String tCard = CRequest.C_GETtField(poItem, "ptCrdCode");
        double cValue = CStore.C_GETcNumber(CRequest.C_GETtField(poItem, "pcTxnValue"));
        Map<String, Object> oCard = C_GEToCard(tCard);
        if (oCard == null || CStore.C_GETtText(oCard.get("FTCrdStaActive")).equals("2")) return C_GEToResult(tCard, "", "2", 0, "card not found");
        double cBal = CStore.C_GETcNumber(oCard.get("FCCrdValue"));
        if (cValue <= 0 || cValue > cBal + 1e-9) return C_GEToResult(tCard, "", "3", cBal, "balance not enough");
        CStore oStore = BackOffice.oC_Store;
        oStore.C_UPDnRows("TFNMCard", CStore.C_GEToMap("FTCrdCode", tCard), CStore.C_GEToMap("FCCrdValue", cBal - cValue));
        int nTxn = C_GETnNextTxn();
        oStore.C_ADDxRow("TFNTCrdTxn", CStore.C_GEToMap("FNTxnID", nTxn, "FTCrdCode", tCard, "FTTxnType", "PAY",
                "FTTxnDocNoRef", CRequest.C_GETtField(poItem, "ptTxnDocNoRef"), "FCTxnValue", cValue, "FNTxnIDRef", 0,
                "FTBchCode", CRequest.C_GETtField(poItem, "ptBchCode"), "FTPosCode", CRequest.C_GETtField(poItem, "ptTxnPosCode"),
                "FDTxnDocDate", CStore.C_GETtNow(), "FTStaVoid", "0", "FCCrdValue", cBal - cValue));
        return C_GEToResult(tCard, String.valueOf(nTxn), "1", cBal - cValue, "success");
    }

    private static synchronized JsonObject C_PRCoVoid(JsonObject poItem) {
        String tCard = CRequest.C_GETtField(poItem, "ptCrdCode");
        String tRef = CRequest.C_GETtField(poItem, "pnTxnRef");
        CStore oStore = BackOffice.oC_Store;
        Map<String, Object> oWhere = CStore.C_GEToMap("FTCrdCode", tCard, "FTTxnType", "PAY");
        if (!tRef.isEmpty() && !tRef.equals("0")) oWhere.put("FNTxnID", tRef);
        else oWhere.put("FTTxnDocNoRef", CRequest.C_GETtField(poItem, "ptTxnDocNoRef"));
        List<Map<String, Object>> aoTxn = oStore.C_GETaFind("TFNTCrdTxn", oWhere);
        Map<String, Object> oCard = C_GEToCard(tCard);
        if (aoTxn.isEmpty() || oCard == null) return C_GEToResult(tCard, "", "4", 0, "payment not found");
        Map<String, Object> oTxn = aoTxn.get(0);
        double cBal = CStore.C_GETcNumber(oCard.get("FCCrdValue"));
        if (CStore.C_GETtText(oTxn.get("FTStaVoid")).equals("1")) return C_GEToResult(tCard, "", "5", cBal, "already voided");
        double cValue = CStore.C_GETcNumber(oTxn.get("FCTxnValue"));
        oStore.C_UPDnRows("TFNTCrdTxn", CStore.C_GEToMap("FNTxnID", oTxn.get("FNTxnID")), CStore.C_GEToMap("FTStaVoid", "1"));
        oStore.C_UPDnRows("TFNMCard", CStore.C_GEToMap("FTCrdCode", tCard), CStore.C_GEToMap("FCCrdValue", cBal + cValue));
        int nTxn = C_GETnNextTxn();
        oStore.C_ADDxRow("TFNTCrdTxn", CStore.C_GEToMap("FNTxnID", nTxn, "FTCrdCode", tCard, "FTTxnType", "VOID",
                "FTTxnDocNoRef", CRequest.C_GETtField(poItem, "ptTxnDocNoRef"), "FCTxnValue", cValue, "FNTxnIDRef", oTxn.get("FNTxnID"),
                "FTBchCode", CRequest.C_GETtField(poItem, "ptBchCode"), "FTPosCode", CRequest.C_GETtField(poItem, "ptTxnPosCode"),
                "FDTxnDocDate", CStore.C_GETtNow(), "FTStaVoid", "0", "FCCrdValue", cBal + cValue));
        return C_GEToResult(tCard, String.valueOf(nTxn), "1", cBal + cValue, "success");
    }

    private static int C_GETnNextTxn() {
        int nMax = 0;
        for (Map<String, Object> oTxn : BackOffice.oC_Store.C_GETaRows("TFNTCrdTxn")) nMax = Math.max(nMax, (int) CStore.C_GETcNumber(oTxn.get("FNTxnID")));
        return nMax + 1;
    }

    private static JsonObject C_GEToResult(String ptCard, String ptTxn, String ptSta, double pcBal, String ptDesc) {
        JsonObject oResult = new JsonObject();
        oResult.addProperty("rtCrdCode", ptCard);
        oResult.addProperty("rtTxnID", ptTxn);
        oResult.addProperty("rtStaPrc", ptSta);
        oResult.addProperty("rcCrdValue", pcBal);
        oResult.addProperty("rtDesc", ptDesc);
        return oResult;
    }

    /** {ptDocNo} -> CmlCheckPayTxn: the card payments made for that sale document. */
    private void C_PRCxCheckPay(CRequest poReq) {
        String tDoc = poReq.C_GETtBody("ptDocNo");
        List<Map<String, Object>> aoTxn = new ArrayList<>();
        for (Map<String, Object> oTxn : BackOffice.oC_Store.C_GETaFind("TFNTCrdTxn", CStore.C_GEToMap("FTTxnDocNoRef", tDoc, "FTTxnType", "PAY"))) {
            Map<String, Object> oRow = new LinkedHashMap<>(oTxn);
            Map<String, Object> oCard = C_GEToCard(CStore.C_GETtText(oTxn.get("FTCrdCode")));
            if (oCard != null) {
                oRow.put("FTCrdHolderID", oCard.get("FTCrdHolderID"));
                oRow.put("FTCrdName", oCard.get("FTCrdName"));
            }
            oRow.put("FCTxnCrdValue", oTxn.get("FCCrdValue"));
            oRow.put("FDTxnDocDate", C_GETtDateT(oTxn.get("FDTxnDocDate")));
            aoTxn.add(oRow);
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer(aoTxn.isEmpty() ? "800" : "1", aoTxn.isEmpty() ? "data not found" : "success");
        oAnswer.addProperty("rnCount", aoTxn.size());
        if (!aoTxn.isEmpty()) oAnswer.add("roItem", CModelJson.C_GEToNamed(CModelJson.C_GEToClass("storedebit.cmlRoItem"), aoTxn.get(aoTxn.size() - 1), false));
        oAnswer.add("raoItems", CModelJson.C_GEToNamedArray(CModelJson.C_GEToClass("storedebit.cmlRaoItem"), aoTxn, false));
        poReq.C_SETxJson(oAnswer);
    }

    // ------------------------------------------------------------------ coupons

    /** cmlCpnUploadApi {ptBarCpn, ptCpnDocNo, ...} -> cmlCpnRes: the coupon, if it can still be used. */
    private void C_PRCxCouponCheck(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        Map<String, Object> oCpn = C_GEToCoupon(CRequest.C_GETtField(oBody, "ptBarCpn"), CRequest.C_GETtField(oBody, "ptCpnDocNo"),
                CRequest.C_GETtField(oBody, "pnLangID"));
        if (oCpn == null) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "coupon not found"));
            return;
        }
        JsonArray aoCpn = new JsonArray();
        aoCpn.add(CModelJson.C_GEToNamed(CModelJson.C_GEToClass("cmlRaoCoupon"), oCpn, false));
        boolean bLeft = CStore.C_GETcNumber(oCpn.get("FNQtyLef")) > 0;
        JsonObject oAnswer = BackOffice.C_GEToAnswer(bLeft ? "1" : "400", bLeft ? "success" : "coupon used up");
        oAnswer.add("raoCoupon", aoCpn);
        poReq.C_SETxJson(oAnswer);
    }

    private static Map<String, Object> C_GEToCoupon(String ptBar, String ptDoc, String ptLng) {
        CStore oStore = BackOffice.oC_Store;
        Map<String, Object> oWhere = CStore.C_GEToMap("FTCpdBarCpn", ptBar.trim());
        if (!ptDoc.isEmpty()) oWhere.put("FTCphDocNo", ptDoc);
        List<Map<String, Object>> aoDT = oStore.C_GETaFind("TFNTCouponDT", oWhere);
        if (aoDT.isEmpty()) return null;
        Map<String, Object> oCpn = new LinkedHashMap<>(aoDT.get(0));
        Object oDoc = oCpn.get("FTCphDocNo");
        for (Map<String, Object> oHD : oStore.C_GETaFind("TFNTCouponHD", CStore.C_GEToMap("FTCphDocNo", oDoc))) {
            for (Map.Entry<String, Object> oEntry : oHD.entrySet()) oCpn.putIfAbsent(oEntry.getKey(), oEntry.getValue());
        }
        List<Map<String, Object>> aoName = oStore.C_GETaFind("TFNTCouponHD_L", CStore.C_GEToMap("FTCphDocNo", oDoc, "FNLngID", ptLng));
        if (aoName.isEmpty()) aoName = oStore.C_GETaFind("TFNTCouponHD_L", CStore.C_GEToMap("FTCphDocNo", oDoc));
        if (!aoName.isEmpty()) {
            for (Map.Entry<String, Object> oEntry : aoName.get(0).entrySet()) oCpn.putIfAbsent(oEntry.getKey(), oEntry.getValue());
        }
        for (Map<String, Object> oType : oStore.C_GETaFind("TFNMCouponType", CStore.C_GEToMap("FTCptCode", oCpn.get("FTCptCode")))) {
            oCpn.putIfAbsent("FTCptType", oType.get("FTCptType"));
        }
        List<Map<String, Object>> aoTypeName = oStore.C_GETaFind("TFNMCouponType_L", CStore.C_GEToMap("FTCptCode", oCpn.get("FTCptCode")));
        if (!aoTypeName.isEmpty()) oCpn.putIfAbsent("FTCptName", aoTypeName.get(0).get("FTCptName"));
        int nMax = (int) CStore.C_GETcNumber(oCpn.get("FNCpdAlwMaxUse"));
        int nUsed = oStore.C_GETaFind("TFNTCouponDTHis", CStore.C_GEToMap("FTCphDocNo", oDoc, "FTCpdBarCpn", oCpn.get("FTCpdBarCpn"))).size();
        oCpn.put("FNQtyAvailable", nMax);
        oCpn.put("FNQtyLef", Math.max(nMax - nUsed, 0));
        return oCpn;
    }

    /** {ptCphDocNo, ptCpdBarCpn, ptSaleDocNo, ptCpbFrmBch, ptCpbFrmPos} -> cmlReturnMQ: "200" used, "400" no use left. */
    private synchronized void C_PRCxCouponPay(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        Map<String, Object> oCpn = C_GEToCoupon(CRequest.C_GETtField(oBody, "ptCpdBarCpn"), CRequest.C_GETtField(oBody, "ptCphDocNo"), "");
        if (oCpn == null) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("800", "coupon not found"));
            return;
        }
        if (CStore.C_GETcNumber(oCpn.get("FNQtyLef")) <= 0) {
            poReq.C_SETxJson(BackOffice.C_GEToAnswer("400", "coupon used up"));
            return;
        }
        int nSeq = BackOffice.oC_Store.C_GETaRows("TFNTCouponDTHis").size() + 1;
        BackOffice.oC_Store.C_ADDxRow("TFNTCouponDTHis", CStore.C_GEToMap("FNCpbSeqID", nSeq,
                "FTCphDocNo", oCpn.get("FTCphDocNo"), "FTCpdBarCpn", oCpn.get("FTCpdBarCpn"),
                "FTCpbFrmSalRef", CRequest.C_GETtField(oBody, "ptSaleDocNo"), "FTCpbFrmBch", CRequest.C_GETtField(oBody, "ptCpbFrmBch"),
                "FTCpbFrmPos", CRequest.C_GETtField(oBody, "ptCpbFrmPos"), "FTCpbStaBook", "2",
                "FDCpbFrmStart", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
        poReq.C_SETxJson(BackOffice.C_GEToAnswer("200", "success"));
    }
}
