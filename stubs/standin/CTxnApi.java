// Stand-in for the card / member services named in TCNMTxnAPI.FTApiURL: the e-wallet (AWS codes 00001-00004) and the member-point service (KPC 00027).
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * E-wallet (TCNMTxnAPI FTApiURL = url(TXNAPI) + "/AWS/" + code): 00001 profile {customer_id},
 * 00002 pay {customer_id, ftxshdocno, amount}, 00003 inquiry {ftxshdocno}, 00004 void
 * {ftxshdocno, ftxshrefdocno}; answers {code, result, detail, data}, code "100" = done. Wallets are
 * rows of store table TxnWallet (FTCustomerId, FCBalance), payments of TxnWalletTxn (FTXshDocNo,
 * FTCustomerId, FCAmount, FCWalletBefore, FCWalletAfter, FTStatus Settled / Voided).
 * Member points (FTApiURL = url(TXNAPI) + "/KPC/00027"): GET .../{memberId} -> {point, message}
 * from store table KPCMember (FTMemberId, FCPoint).
 */
final class CTxnApi implements BackOffice.CService {

    @Override
    public void C_PRCxHandle(CRequest poReq) {
        String[] atPart = poReq.tPath.split("/");
        if (atPart.length < 3) return;
        String tService = atPart[1].toUpperCase();
        String tCode = atPart[2];
        if (tService.equals("AWS")) {
            switch (tCode) {
                case "00001":
                    C_PRCxProfile(poReq);
                    break;
                case "00002":
                    C_PRCxPay(poReq);
                    break;
                case "00003":
                    C_PRCxInquiry(poReq);
                    break;
                case "00004":
                    C_PRCxVoid(poReq);
                    break;
                default:
                    break;
            }
        } else if (tService.equals("KPC") && tCode.equals("00027") && atPart.length > 3) {
            List<Map<String, Object>> aoMem = BackOffice.oC_Store.C_GETaFind("KPCMember", CStore.C_GEToMap("FTMemberId", atPart[3]));
            JsonObject oAnswer = new JsonObject();
            if (aoMem.isEmpty()) {
                poReq.nStatus = 404;
                oAnswer.addProperty("message", "member not found");
            } else {
                oAnswer.addProperty("point", CStore.C_GETcNumber(aoMem.get(0).get("FCPoint")));
                oAnswer.addProperty("message", "success");
            }
            poReq.C_SETxJson(oAnswer);
        }
    }

    private static JsonObject C_GEToAnswer(boolean pbOk, String ptCode, String ptDetail, JsonObject poData) {
        JsonObject oAnswer = new JsonObject();
        oAnswer.addProperty("code", ptCode);
        oAnswer.addProperty("result", pbOk);
        oAnswer.addProperty("detail", ptDetail);
        if (poData != null) oAnswer.add("data", poData);
        return oAnswer;
    }

    private static Map<String, Object> C_GEToWallet(String ptCustomer) {
        List<Map<String, Object>> aoWallet = BackOffice.oC_Store.C_GETaFind("TxnWallet", CStore.C_GEToMap("FTCustomerId", ptCustomer));
        return aoWallet.isEmpty() ? null : aoWallet.get(0);
    }

    private void C_PRCxProfile(CRequest poReq) {
        String tCst = poReq.C_GETtBody("customer_id");
        Map<String, Object> oWallet = C_GEToWallet(tCst);
        if (oWallet == null) {
            poReq.C_SETxJson(C_GEToAnswer(false, "800", "customer not found", null));
            return;
        }
        JsonObject oData = new JsonObject();
        oData.addProperty("customer_id", tCst);
        oData.addProperty("balance", CStore.C_GETcNumber(oWallet.get("FCBalance")));
        poReq.C_SETxJson(C_GEToAnswer(true, "100", "Success", oData));
    }

    private static JsonObject C_GEToTxnData(Map<String, Object> poTxn) {
        JsonObject oData = new JsonObject();
        oData.addProperty("customer_id", CStore.C_GETtText(poTxn.get("FTCustomerId")));
        oData.addProperty("ftxshdocno", CStore.C_GETtText(poTxn.get("FTXshDocNo")));
        oData.addProperty("amount", CStore.C_GETcNumber(poTxn.get("FCAmount")));
        oData.addProperty("currency", CStore.C_GETtText(poTxn.get("FTCurrency")));
        oData.addProperty("fee", 0);
        oData.addProperty("created", CStore.C_GETtText(poTxn.get("FTCreated")));
        oData.addProperty("source_type", "Card");
        oData.addProperty("comment", "");
        oData.addProperty("status", CStore.C_GETtText(poTxn.get("FTStatus")));
        oData.addProperty("wallet_before", CStore.C_GETtText(poTxn.get("FCWalletBefore")));
        oData.addProperty("wallet_after", CStore.C_GETtText(poTxn.get("FCWalletAfter")));
        return oData;
    }

    private synchronized void C_PRCxPay(CRequest poReq) {
        String tCst = poReq.C_GETtBody("customer_id");
        String tDoc = poReq.C_GETtBody("ftxshdocno");
        double cAmt = CStore.C_GETcNumber(poReq.C_GETtBody("amount"));
        Map<String, Object> oWallet = C_GEToWallet(tCst);
        if (oWallet == null) {
            poReq.C_SETxJson(C_GEToAnswer(false, "800", "customer not found", null));
            return;
        }
        double cBal = CStore.C_GETcNumber(oWallet.get("FCBalance"));
        if (cAmt <= 0 || cAmt > cBal + 1e-9) {
            poReq.C_SETxJson(C_GEToAnswer(false, "9000", "balance not enough", null));
            return;
        }
        CStore oStore = BackOffice.oC_Store;
        oStore.C_UPDnRows("TxnWallet", CStore.C_GEToMap("FTCustomerId", tCst), CStore.C_GEToMap("FCBalance", cBal - cAmt));
        Map<String, Object> oTxn = CStore.C_GEToMap("FTXshDocNo", tDoc, "FTCustomerId", tCst, "FCAmount", cAmt,
                "FCWalletBefore", cBal, "FCWalletAfter", cBal - cAmt, "FTStatus", "Settled",
                "FTCurrency", poReq.C_GETtBody("currency"), "FTCreated", poReq.C_GETtBody("created"));
        oStore.C_ADDxRow("TxnWalletTxn", oTxn);
        poReq.C_SETxJson(C_GEToAnswer(true, "100", "Success", C_GEToTxnData(oTxn)));
    }

    private void C_PRCxInquiry(CRequest poReq) {
        List<Map<String, Object>> aoTxn = BackOffice.oC_Store.C_GETaFind("TxnWalletTxn", CStore.C_GEToMap("FTXshDocNo", poReq.C_GETtBody("ftxshdocno")));
        if (aoTxn.isEmpty()) {
            poReq.C_SETxJson(C_GEToAnswer(false, "800", "transaction not found", null));
            return;
        }
        poReq.C_SETxJson(C_GEToAnswer(true, "100", "Success", C_GEToTxnData(aoTxn.get(aoTxn.size() - 1))));
    }

    private synchronized void C_PRCxVoid(CRequest poReq) {
        String tDoc = poReq.C_GETtBody("ftxshdocno");
        CStore oStore = BackOffice.oC_Store;
        List<Map<String, Object>> aoTxn = oStore.C_GETaFind("TxnWalletTxn", CStore.C_GEToMap("FTXshDocNo", tDoc, "FTStatus", "Settled"));
        if (aoTxn.isEmpty()) {
            poReq.C_SETxJson(C_GEToAnswer(false, "800", "transaction not found", null));
            return;
        }
        Map<String, Object> oTxn = aoTxn.get(0);
        String tCst = CStore.C_GETtText(oTxn.get("FTCustomerId"));
        Map<String, Object> oWallet = C_GEToWallet(tCst);
        double cBal = oWallet == null ? 0 : CStore.C_GETcNumber(oWallet.get("FCBalance"));
        double cAmt = CStore.C_GETcNumber(oTxn.get("FCAmount"));
        oStore.C_UPDnRows("TxnWallet", CStore.C_GEToMap("FTCustomerId", tCst), CStore.C_GEToMap("FCBalance", cBal + cAmt));
        oStore.C_UPDnRows("TxnWalletTxn", CStore.C_GEToMap("FTXshDocNo", tDoc, "FTStatus", "Settled"),
                CStore.C_GEToMap("FTStatus", "Voided", "FTRefDocNo", poReq.C_GETtBody("ftxshrefdocno"),
                        "FCWalletBefore", cBal, "FCWalletAfter", cBal + cAmt));
        poReq.C_SETxJson(C_GEToAnswer(true, "100", "Success",
                C_GEToTxnData(oStore.C_GETaFind("TxnWalletTxn", CStore.C_GEToMap("FTXshDocNo", tDoc)).get(0))));
    }
}
