/*
 * Fetches the template list over HTTPS on a worker thread, waits for it to finish, and returns the
 * parsed raItems. On any failure it returns an empty list and sets the message that gettMsgError
 * returns.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvarel.adapos5mobile.model.CTemplate;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CVB;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the list of database templates from the licence server
 * (GET /Download/Template/GetListUrl). The call runs on its own thread, so it may be made from the
 * UI thread.
 */
public class CDownloadTemplate {

    // name of the downloaded zip in AdaDB/
    public static String tFileName = "AdaDBTemplate.zip";

    /**
     * Cleared at the start of each call and non-empty after a failed one.
     */
    private String tMsgError = "";

    public String gettMsgError() {
        return tMsgError;
    }

    public ArrayList<CTemplate> C_GETaTemplate() {
        ArrayList<CTemplate> aoTemplate = new ArrayList<>();
        tMsgError = "";
        final String tUrl = CVB.tVB_API2CNAdaTmp + "/Download/Template/GetListUrl?ptBusStaType=0";
        // A one-slot array, because the lambda cannot assign a local variable.
        final String[] atJson = new String[1];
        try {
            Thread oThread = new Thread(() -> atJson[0] = new CHttpConnection().C_CALtGETJsonFromUrlHttps(tUrl));
            oThread.start();
            oThread.join();
            // A null reply, an empty reply or the text "timeout" all count as no connection.
            if (atJson[0] == null || atJson[0].isEmpty() || atJson[0].equals("timeout")) {
                tMsgError = "Cannot connect to the server.";
                return aoTemplate;
            }
            JSONObject oJson = new JSONObject(atJson[0]);
            if (oJson.isNull("raItems")) {
                // Uses rtDesc when the reply has it, otherwise a fixed text.
                tMsgError = oJson.optString("rtDesc", "Template not found.");
                return aoTemplate;
            }
            ArrayList<CTemplate> aoItem = new Gson().fromJson(oJson.getJSONArray("raItems").toString(),
                    new TypeToken<ArrayList<CTemplate>>() {}.getType());
            aoTemplate.addAll(aoItem);
        } catch (Exception oEx) {
            // Covers bad JSON, an interrupted join and Gson errors; since addAll comes last, the
            // returned list is then empty.
            tMsgError = String.valueOf(oEx.getMessage());
        }
        return aoTemplate;
    }
}
