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
 * /Product/Unit/Insert and /Product/TouchGrp/Insert add a unit / touch group (see C_PRCxInsert);
 * /Upload/Image keeps the image in TCNMImgObj and answers its path.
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
                C_PRCxInsert(poReq, "TCNMPdtUnit", "FTPunCode", "CResultPdtUnit");
                return true;
            case "/product/touchgrp/insert":
                C_PRCxInsert(poReq, "TCNMPdtTouchGrp", "FTTcgCode", "CResultPdtTchGroup");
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
        Map<String, String> oNewCode = new java.util.HashMap<>();
        for (String[] atItem : atList) {
            JsonElement aoRow = oBody.get(atItem[0]);
            if (aoRow == null || !aoRow.isJsonArray()) continue;
            for (JsonElement oRow : aoRow.getAsJsonArray()) {
                Map<String, Object> oMap = CModelJson.C_GEToMap(oRow.getAsJsonObject());
                // a new product comes without a code: the back office gives it the next one
                if (CStore.C_GETtText(oMap.get("FTPdtCode")).isEmpty() && oMap.get("FNPdtID") != null) {
                    oMap.put("FTPdtCode", oNewCode.computeIfAbsent(CStore.C_GETtText(oMap.get("FNPdtID")),
                            k -> String.format("P%04d", oStore.C_GETaRows("TCNMPdt").size() + 1)));
                }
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

    /**
     * A new unit / touch group (cmlUploadUnit, cmlUploadTouchGroup): the back office gives it the
     * next code, keeps it with its name, and answers the rows as the TCNMPdtUnit / TCNMPdtTouchGrp
     * download does (roItem), which the app saves.
     */
    private static void C_PRCxInsert(CRequest poReq, String ptTable, String ptKey, String ptResult) {
        JsonElement oBody = poReq.C_GEToBody();
        JsonArray aoRow = new JsonArray();
        if (oBody != null && oBody.isJsonArray()) aoRow = oBody.getAsJsonArray();
        else if (oBody != null && oBody.isJsonObject()) aoRow.add(oBody);
        String tWhat = ptKey.substring(2, 5);
        java.util.List<Map<String, Object>> aoHD = new java.util.ArrayList<>();
        java.util.List<Map<String, Object>> aoLng = new java.util.ArrayList<>();
        for (JsonElement oRow : aoRow) {
            if (!oRow.isJsonObject()) continue;
            JsonObject oItem = oRow.getAsJsonObject();
            String tCode = String.format("%05d", BackOffice.oC_Store.C_GETaRows(ptTable).size() + 1);
            Map<String, Object> oHD = CStore.C_GEToMap(ptKey, tCode, "FTAgnCode", CRequest.C_GETtField(oItem, "ptAgnCode"),
                    "FT" + tWhat + "StaUse", "1", "FTCreateBy", CRequest.C_GETtField(oItem, "ptWhoUpd"));
            Map<String, Object> oLng = CStore.C_GEToMap(ptKey, tCode, "FNLngID", (long) CStore.C_GETcNumber(CRequest.C_GETtField(oItem, "pnLngID")),
                    "FT" + tWhat + "Name", CRequest.C_GETtField(oItem, "pt" + tWhat + "Name"),
                    "FT" + tWhat + "Rmk", CRequest.C_GETtField(oItem, "pt" + tWhat + "Rmk"));
            BackOffice.oC_Store.C_ADDxRow(ptTable, oHD);
            BackOffice.oC_Store.C_ADDxRow(ptTable + "_L", oLng);
            aoHD.add(oHD);
            aoLng.add(oLng);
        }
        JsonObject oAnswer = BackOffice.C_GEToAnswer("1", "success");
        oAnswer.add("roItem", CModelJson.C_GEToResult(CModelJson.C_GEToClass("ReceiveMaster." + ptResult),
                tTable -> tTable.equals(CStore.C_GETtTable(ptTable)) ? aoHD
                        : tTable.equals(CStore.C_GETtTable(ptTable + "_L")) ? aoLng : new java.util.ArrayList<>()));
        poReq.C_SETxJson(oAnswer);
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
