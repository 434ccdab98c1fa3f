// Stand-in for the PromptPay / QR payment gateways named in TFNMRcvSpcConfig (ada_genqr, ada_query; Argento source, QR, GetRevive): unpaid until BackOffice.markPaid(ref).
package standin;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Each QR asked for is a row of store table QRPayment (FTRef = the invoice number the app sends,
 * FCAmount, FTStatus PENDING / SUCCESS, FTTransID). The gateway never pays by itself: a test
 * calls BackOffice.markPaid(ref); until then ada_query answers "PENDING" and GetRevive waits.
 */
final class CPromptPayApi implements BackOffice.CService {

    private static final long nC_WaitMs = 10 * 60 * 1000L;

    @Override
    public void C_PRCxHandle(CRequest poReq) throws Exception {
        String tLow = poReq.tPath.toLowerCase();
        if (tLow.endsWith("/ada_genqr")) {
            C_PRCxGenQR(poReq);
        } else if (tLow.endsWith("/ada_query")) {
            C_PRCxQuery(poReq);
        } else if (tLow.endsWith("/source")) {
            C_PRCxArgentoSource(poReq);
        } else if (tLow.endsWith("/api/getrevive")) {
            C_PRCxArgentoHook(poReq);
        } else if (tLow.contains("/genqr") || tLow.endsWith("/qr")) {
            C_PRCxArgentoQR(poReq);
        }
    }

    static synchronized void C_SETxPaid(String ptRef) {
        CStore oStore = BackOffice.oC_Store;
        List<Map<String, Object>> aoPay = oStore.C_GETaFind("QRPayment", CStore.C_GEToMap("FTRef", ptRef));
        if (aoPay.isEmpty()) {
            oStore.C_ADDxRow("QRPayment", CStore.C_GEToMap("FTRef", ptRef, "FCAmount", 0, "FTStatus", "SUCCESS",
                    "FTTransID", "T" + System.currentTimeMillis()));
        } else {
            oStore.C_UPDnRows("QRPayment", CStore.C_GEToMap("FTRef", ptRef), CStore.C_GEToMap("FTStatus", "SUCCESS",
                    "FTTransID", "T" + System.currentTimeMillis(), "FDPaid", CStore.C_GETtNow()));
        }
    }

    static List<String> C_GETaRefs() {
        List<String> atRef = new ArrayList<>();
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows("QRPayment")) atRef.add(CStore.C_GETtText(oRow.get("FTRef")));
        return atRef;
    }

    private static Map<String, Object> C_GEToPayment(String ptRef) {
        List<Map<String, Object>> aoPay = BackOffice.oC_Store.C_GETaFind("QRPayment", CStore.C_GEToMap("FTRef", ptRef));
        return aoPay.isEmpty() ? null : aoPay.get(0);
    }

    private static synchronized void C_ADDxPayment(String ptRef, double pcAmount, String ptSource) {
        if (C_GEToPayment(ptRef) != null) return;
        BackOffice.oC_Store.C_ADDxRow("QRPayment", CStore.C_GEToMap("FTRef", ptRef, "FCAmount", pcAmount,
                "FTStatus", "PENDING", "FTSourceId", ptSource, "FDCreate", CStore.C_GETtNow()));
    }

    /** A QR code (PNG, base64) holding the amount and reference. */
    static String C_GETtQRImage(String ptText) throws Exception {
        BitMatrix oMatrix = new QRCodeWriter().encode(ptText, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage oImage = new BufferedImage(oMatrix.getWidth(), oMatrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int nX = 0; nX < oMatrix.getWidth(); nX++) {
            for (int nY = 0; nY < oMatrix.getHeight(); nY++) oImage.setRGB(nX, nY, oMatrix.get(nX, nY) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream oOut = new ByteArrayOutputStream();
        ImageIO.write(oImage, "png", oOut);
        return Base64.getEncoder().encodeToString(oOut.toByteArray());
    }

    /** CPromptPayGenQRReq {InvoiceID, InvoiceAmt, MerchantID, ...} -> CPromptPayGenQRRes {Resp_Code, Resp_Desc, QRStrImg}. */
    private void C_PRCxGenQR(CRequest poReq) throws Exception {
        String tRef = poReq.C_GETtBody("InvoiceID");
        double cAmt = CStore.C_GETcNumber(poReq.C_GETtBody("InvoiceAmt"));
        C_ADDxPayment(tRef, cAmt, "");
        JsonObject oAnswer = new JsonObject();
        oAnswer.addProperty("Resp_Code", "00");
        oAnswer.addProperty("Resp_Desc", "success");
        oAnswer.addProperty("QRStrImg", C_GETtQRImage(poReq.C_GETtBody("MerchantID") + "|" + tRef + "|" + cAmt));
        poReq.C_SETxJson(oAnswer);
    }

    /** CPromptPayBaseReq {InvoiceID} -> CPromptPayBaseRes: payment_status PENDING until marked paid, then SUCCESS. */
    private void C_PRCxQuery(CRequest poReq) {
        String tRef = poReq.C_GETtBody("InvoiceID");
        Map<String, Object> oPay = C_GEToPayment(tRef);
        JsonObject oAnswer = new JsonObject();
        if (oPay == null) {
            oAnswer.addProperty("Resp_Code", "99");
            oAnswer.addProperty("Resp_Desc", "transaction not found");
            oAnswer.addProperty("payment_status", "NOTFOUND");
        } else {
            boolean bPaid = CStore.C_GETtText(oPay.get("FTStatus")).equals("SUCCESS");
            oAnswer.addProperty("Resp_Code", "00");
            oAnswer.addProperty("Resp_Desc", "success");
            oAnswer.addProperty("payment_status", bPaid ? "SUCCESS" : "PENDING");
            oAnswer.addProperty("ADA_Trans_ID", tRef);
            oAnswer.addProperty("ADA_Trans_Time", CStore.C_GETtText(oPay.get("FDPaid")));
            oAnswer.addProperty("transactionId", CStore.C_GETtText(oPay.get("FTTransID")));
            oAnswer.addProperty("bankSlipNo", bPaid ? CStore.C_GETtText(oPay.get("FTTransID")) : "");
            oAnswer.addProperty("receivingBank", "");
            oAnswer.addProperty("sendingBank", "");
        }
        poReq.C_SETxJson(oAnswer);
    }

    /** CPromptPayArgentoSourceReq {invoiceNo, amount, merchantID} -> {respCode, respDesc, sourceId, webPaymentUrl}. */
    private void C_PRCxArgentoSource(CRequest poReq) {
        String tRef = poReq.C_GETtBody("invoiceNo");
        String tSource = "SRC" + tRef;
        C_ADDxPayment(tRef, CStore.C_GETcNumber(poReq.C_GETtBody("amount")), tSource);
        JsonObject oAnswer = new JsonObject();
        oAnswer.addProperty("respCode", "0000");
        oAnswer.addProperty("respDesc", "success");
        oAnswer.addProperty("sourceId", tSource);
        oAnswer.addProperty("webPaymentUrl", "");
        poReq.C_SETxJson(oAnswer);
    }

    /** CPromptPayArgentoGenQRReq {sourceId, qrTimeOut} -> {respCode, respDesc, qrId, qrImage, qrTimeOut, transactionNo}. */
    private void C_PRCxArgentoQR(CRequest poReq) throws Exception {
        String tSource = poReq.C_GETtBody("sourceId");
        Map<String, Object> oPay = null;
        for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaFind("QRPayment", CStore.C_GEToMap("FTSourceId", tSource))) oPay = oRow;
        JsonObject oAnswer = new JsonObject();
        oAnswer.addProperty("respCode", oPay == null ? "9999" : "0000");
        oAnswer.addProperty("respDesc", oPay == null ? "source not found" : "success");
        oAnswer.addProperty("qrId", tSource);
        oAnswer.addProperty("qrImage", C_GETtQRImage(tSource));
        oAnswer.addProperty("qrTimeOut", (int) CStore.C_GETcNumber(poReq.C_GETtBody("qrTimeOut")));
        oAnswer.addProperty("transactionNo", oPay == null ? "" : CStore.C_GETtText(oPay.get("FTRef")));
        poReq.C_SETxJson(oAnswer);
    }

    /**
     * GetRevive (event stream): waits until the newest Argento payment is marked paid, then sends
     * its hook (CmlHookData) as one line and ends.
     */
    private void C_PRCxArgentoHook(CRequest poReq) throws InterruptedException {
        long nEnd = System.currentTimeMillis() + nC_WaitMs;
        Map<String, Object> oPaid = null;
        while (oPaid == null && System.currentTimeMillis() < nEnd && BackOffice.base() != null) {
            Map<String, Object> oLast = null;
            for (Map<String, Object> oRow : BackOffice.oC_Store.C_GETaRows("QRPayment")) {
                if (!CStore.C_GETtText(oRow.get("FTSourceId")).isEmpty()) oLast = oRow;
            }
            if (oLast != null && CStore.C_GETtText(oLast.get("FTStatus")).equals("SUCCESS")) oPaid = oLast;
            else Thread.sleep(200);
        }
        poReq.tType = "text/event-stream";
        if (oPaid == null) {
            poReq.C_SETxText("");
            return;
        }
        JsonObject oHook = new JsonObject();
        oHook.addProperty("transactionNo", CStore.C_GETtText(oPaid.get("FTTransID")));
        oHook.addProperty("invoiceNo", CStore.C_GETtText(oPaid.get("FTRef")));
        oHook.addProperty("transactionDate", CStore.C_GETtText(oPaid.get("FDPaid")));
        oHook.addProperty("status", "SUCCESS");
        oHook.addProperty("paymentChannel", "promptpay");
        oHook.addProperty("amount", CStore.C_GETcNumber(oPaid.get("FCAmount")));
        oHook.addProperty("paidAmount", CStore.C_GETcNumber(oPaid.get("FCAmount")));
        poReq.C_SETxText(oHook + "\n");
    }
}
