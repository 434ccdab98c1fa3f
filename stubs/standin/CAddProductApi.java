// Stands in for the back office's add-product services (Master API and its RabbitMQ result queue).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * /Product/Upload/AddProduct (CUploadProduct) keeps the products in the store tables the product
 * downloads read (TCNMPdt, _L, Bar, PackSize, CostAvg, TCNMImgPdt, and the retail price in
 * TCNTPdtPrice4PDT), answers "1", then sends the result (cmlMqRetrun) to the queue
 * RESADDPDT_{agn}_{bch}_{pos} on the RabbitMQ broker at {@link #tC_MQHost} (guest/guest, vhost /).
 * /Product/Unit/Insert and /Product/TouchGrp/Insert keep their body in TCNMPdtUnit(_L) /
 * TCNMPdtTouchGrp(_L); /Upload/Image keeps the image in TCNMImgObj and answers its path.
 */
final class CAddProductApi {

    /** The broker the result goes to (the app reads it from TSysSetting tPS_MQ, seq 0). */
    static String tC_MQHost = "127.0.0.1";

    private CAddProductApi() {
    }

    static boolean C_PRCbHandle(String ptLow, CRequest poReq) {
        switch (ptLow) {
            case "/product/upload/addproduct":
                C_PRCxAddProduct(poReq);
                return true;
            case "/product/unit/insert":
                C_PRCxInsert(poReq, "TCNMPdtUnit", "FTPunCode");
                return true;
            case "/product/touchgrp/insert":
                C_PRCxInsert(poReq, "TCNMPdtTouchGrp", "FTTcgCode");
                return true;
            case "/upload/image":
                C_PRCxImage(poReq);
                return true;
            default:
                return false;
        }
    }

    private static void C_PRCxAddProduct(CRequest poReq) {
        JsonObject oBody = poReq.C_GEToBodyObject();
        CStore oStore = BackOffice.oC_Store;
        String[][] atList = {{"paPdt", "TCNMPdt"}, {"paPdtLng", "TCNMPdt_L"}, {"paPdtBar", "TCNMPdtBar"},
                {"paPdtPackSize", "TCNMPdtPackSize"}, {"paPdtCostAvg", "TCNMPdtCostAvg"}, {"paImgPdt", "TCNMImgPdt"}};
        JsonArray aoResult = new JsonArray();
        for (String[] atItem : atList) {
            JsonElement aoRow = oBody.get(atItem[0]);
            if (aoRow == null || !aoRow.isJsonArray()) continue;
            for (JsonElement oRow : aoRow.getAsJsonArray()) {
                Map<String, Object> oMap = CModelJson.C_GEToMap(oRow.getAsJsonObject());
                oStore.C_ADDxRow(atItem[1], oMap);
                if (atItem[1].equals("TCNMPdt")) {
                    JsonObject oRes = new JsonObject();
                    oRes.addProperty("rtPdtCode", CStore.C_GETtText(oMap.get("FTPdtCode")));
                    oRes.addProperty("rnPdtID", (long) CStore.C_GETcNumber(oMap.get("FNPdtID")));
                    oRes.addProperty("rtStaPrc", "1");
                    aoResult.add(oRes);
                } else if (atItem[1].equals("TCNMPdtPackSize")) {
                    oStore.C_ADDxRow("TCNTPdtPrice4PDT", CStore.C_GEToMap("FTPdtCode", oMap.get("FTPdtCode"),
                            "FTPunCode", oMap.get("FTPunCode"), "FTPplCode", "", "FTPghDocNo", "PG" + oMap.get("FTPdtCode"),
                            "FTPghDocType", "1", "FDPghDStart", "2000-01-01", "FDPghDStop", "2099-12-31",
                            "FTPghTStart", "00:00:00", "FTPghTStop", "23:59:59", "FCPgdPriceRet", oMap.get("FCPdtPriceRET"),
                            "FTPghStaAdj", "1"));
                }
            }
        }
        poReq.C_SETxJson(BackOffice.C_GEToAnswer("1", "success"));
        JsonObject oMsg = new JsonObject();
        oMsg.addProperty("ptFunction", "RESADDPDT");
        oMsg.addProperty("ptSource", "BackOffice");
        oMsg.addProperty("ptDest", "POS");
        oMsg.addProperty("ptFilter", "");
        oMsg.add("ptData", aoResult);
        String tQueue = "RESADDPDT_" + CRequest.C_GETtField(oBody, "ptAgnCode") + "_"
                + CRequest.C_GETtField(oBody, "ptBchCode") + "_" + CRequest.C_GETtField(oBody, "ptPosCode");
        new Thread(() -> C_PUBxResult(tQueue, oMsg.toString())).start();
    }

    /** The back office answers after the upload call has returned, as its queue worker does. */
    private static void C_PUBxResult(String ptQueue, String ptMsg) {
        try {
            Thread.sleep(500);
            ConnectionFactory oFactory = new ConnectionFactory();
            oFactory.setHost(tC_MQHost);
            try (Connection oConn = oFactory.newConnection(); Channel oChannel = oConn.createChannel()) {
                oChannel.queueDeclare(ptQueue, true, false, false, null);
                oChannel.basicPublish("", ptQueue, null, ptMsg.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception oEx) {
            System.err.println("standin: no RabbitMQ result sent: " + oEx);
        }
    }

    private static void C_PRCxInsert(CRequest poReq, String ptTable, String ptKey) {
        JsonElement oBody = poReq.C_GEToBody();
        JsonArray aoRow = new JsonArray();
        if (oBody != null && oBody.isJsonArray()) aoRow = oBody.getAsJsonArray();
        else if (oBody != null && oBody.isJsonObject()) aoRow.add(oBody);
        for (JsonElement oRow : aoRow) {
            if (!oRow.isJsonObject()) continue;
            Map<String, Object> oMap = CModelJson.C_GEToMap(oRow.getAsJsonObject());
            BackOffice.oC_Store.C_ADDxRow(ptTable, oMap);
            BackOffice.oC_Store.C_ADDxRow(ptTable + "_L", oMap);
        }
        poReq.C_SETxJson(BackOffice.C_GEToAnswer("1", "success"));
    }

    private static void C_PRCxImage(CRequest poReq) {
        String tPath = "/AdaImage/Product/" + System.nanoTime() + ".png";
        BackOffice.oC_Store.C_ADDxRow("TCNMImgObj", CStore.C_GEToMap("FTImgObj", tPath,
                "FTImgBase64", poReq.C_GETtBody("ptImgBase64"), "FTImgRef1", poReq.C_GETtBody("ptRef1")));
        JsonObject oAnswer = BackOffice.C_GEToAnswer("001", "success");
        oAnswer.addProperty("rtData", tPath);
        poReq.C_SETxJson(oAnswer);
    }
}
