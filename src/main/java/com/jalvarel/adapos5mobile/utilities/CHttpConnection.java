/*
 * Sends JSON requests with OkHttp and hands back the reply as text, or for downloads as a file.
 * Every public method funnels into C_CALoExecute, which builds a client with one timeout, sets
 * Accept: application/json plus any caller headers, and attaches a body only when JSON is given.
 * The SKC methods share auth through CVB: C_CALoGETJsonFromUrlHttpsSKCToken returns the CSRF token
 * and cookies without writing CVB, while C_CALtPostJsonFromUrlHttpsSKC sends whatever
 * CVB.tVB_CstRegToken and CVB.tVB_CstRegCookie hold, so the caller must store the fetched values
 * there between the two calls.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.os.Environment;
import android.util.Log;

import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.cmlZAR6CookieAndToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON over HTTP(S). The text methods return the response body, "timeout" when the server did not
 * answer in time, or null when the call failed.
 */
public class CHttpConnection {

    /**
     * Default limit in seconds, applied separately to connecting, reading and writing rather than
     * to the whole call.
     */
    private static final int nC_TimeOut = 30;

    /**
     * Same request as C_CALtGETJsonFromUrl; whether it goes over HTTPS or HTTP is decided by the
     * scheme in ptUrl.
     */
    public String C_CALtGETJsonFromUrlHttps(String ptUrl) {
        return C_CALtRequest("GET", ptUrl, null, null, nC_TimeOut);
    }

    public String C_CALtGETJsonFromUrl(String ptUrl) {
        return C_CALtRequest("GET", ptUrl, null, null, nC_TimeOut);
    }

    public String C_CALtPostJsonFromUrlHttps(String ptUrl, String ptJson) {
        return C_CALtRequest("POST", ptUrl, ptJson, null, nC_TimeOut);
    }

    public String C_CALtPostJsonFromUrlHttps(String ptUrl, String ptJson, List<CReqHeader> paoHeader) {
        return C_CALtRequest("POST", ptUrl, ptJson, paoHeader, nC_TimeOut);
    }

    // pnTimeOut in seconds
    public String C_CALtPostJsonFromUrlHttps(String ptUrl, String ptJson, int pnTimeOut) {
        return C_CALtRequest("POST", ptUrl, ptJson, null, pnTimeOut);
    }

    public String C_CALtPostJsonFromUrl(String ptUrl, String ptJson, List<CReqHeader> paoHeader) {
        return C_CALtRequest("POST", ptUrl, ptJson, paoHeader, nC_TimeOut);
    }

    public String C_CALtPostJsonFromUrlHttpsQRcode(String ptUrl, String ptJson, List<CReqHeader> paoHeader) {
        return C_CALtRequest("POST", ptUrl, ptJson, paoHeader, nC_TimeOut);
    }

    // OData calls: Basic auth from CCheckAPI
    public String C_CALtGETJsonFromUrlHttpsSKC(String ptUrl) {
        return C_CALtRequest("GET", ptUrl, null, C_GETaSKCHeader(false), nC_TimeOut);
    }

    // OData POST with the CSRF token and cookies fetched by C_CALoGETJsonFromUrlHttpsSKCToken
    public String C_CALtPostJsonFromUrlHttpsSKC(String ptUrl, String ptJson) {
        return C_CALtRequest("POST", ptUrl, ptJson, C_GETaSKCHeader(true), nC_TimeOut);
    }

    public cmlZAR6CookieAndToken C_CALoGETJsonFromUrlHttpsSKCToken(String ptUrl) {
        cmlZAR6CookieAndToken oResult = new cmlZAR6CookieAndToken();
        int nCode = -1;
        ArrayList<CReqHeader> aoHeader = C_GETaSKCHeader(false);
        // Sent alongside Basic auth. When the status is below 400, the reply's X-CSRF-Token header
        // and Set-Cookie values are copied into oResult.
        aoHeader.add(C_GEToHeader("X-CSRF-Token", "Fetch"));
        try (Response oResponse = C_CALoExecute("GET", ptUrl, null, aoHeader, nC_TimeOut)) {
            nCode = oResponse.code();
            if (nCode < 400) {
                oResult.aoCookie = oResponse.headers("Set-Cookie");
                oResult.tToken = oResponse.header("X-CSRF-Token");
            }
        } catch (Exception oEx) {
            Log.d("CHttpConnection", "C_CALoGETJsonFromUrlHttpsSKCToken: " + oEx);
        }
        // tError always holds the status as text: "200" after a successful fetch, "403" with token
        // and cookies left as created, or "-1" when the call threw before any response.
        oResult.tError = String.valueOf(nCode);
        return oResult;
    }

    public boolean C_CALbGETIMGFromUrlHttps(String ptName, String ptUrl, String ptDir) {
        return C_CALbDownload(ptUrl, new File(ptDir, ptName));
    }

    // media for the customer display (TCNMMediaObj.FTMedPath becomes /AdaMedia/PosAds)
    public boolean C_CALbGETFileFromUrlHttps(String ptName, String ptUrl) {
        // Saves under the public Documents directory in Jalvarel/AdaMedia/PosAds; C_CALbDownload
        // creates the folders if they are missing.
        File oDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Jalvarel/AdaMedia/PosAds");
        return C_CALbDownload(ptUrl, new File(oDir, ptName));
    }

    private ArrayList<CReqHeader> C_GETaSKCHeader(boolean pbToken) {
        ArrayList<CReqHeader> aoHeader = new ArrayList<>();
        // The stored value is sent after "Basic " unchanged, so it must already be in encoded
        // form, since nothing here encodes it.
        aoHeader.add(C_GEToHeader("Authorization", "Basic " + CVB.tVB_APIAuthorizeB64));
        if (pbToken) {
            aoHeader.add(C_GEToHeader("X-CSRF-Token", CVB.tVB_CstRegToken));
            aoHeader.add(C_GEToHeader("Cookie", CVB.tVB_CstRegCookie));
        }
        return aoHeader;
    }

    private CReqHeader C_GEToHeader(String ptField, String ptValue) {
        CReqHeader oHeader = new CReqHeader();
        oHeader.tField = ptField;
        oHeader.tValue = ptValue;
        return oHeader;
    }

    private Response C_CALoExecute(String ptMethod, String ptUrl, String ptJson, List<CReqHeader> paoHeader, int pnTimeOut) throws Exception {
        // A new client is built for each call, so requests share no connections.
        OkHttpClient oClient = new OkHttpClient.Builder()
                .connectTimeout(pnTimeOut, TimeUnit.SECONDS)
                .readTimeout(pnTimeOut, TimeUnit.SECONDS)
                .writeTimeout(pnTimeOut, TimeUnit.SECONDS)
                .build();
        Request.Builder oRequest = new Request.Builder().url(ptUrl).header("Accept", "application/json");
        if (paoHeader != null) {
            for (CReqHeader oHeader : paoHeader) {
                // header() replaces any earlier value with the same name, so a caller header can
                // override Accept, and with duplicate names in paoHeader the last one wins.
                oRequest.header(oHeader.tField, oHeader.tValue);
            }
        }
        // Without a body no method is set and OkHttp sends a GET, so a POST method called with
        // ptJson null goes out as a GET. Every GET here passes null, because OkHttp rejects a GET
        // that carries a body.
        if (ptJson != null) {
            oRequest.method(ptMethod, RequestBody.create(ptJson, MediaType.get("application/json; charset=utf-8")));
        }
        // execute() blocks the calling thread. On Android's main thread it throws, and
        // C_CALtRequest turns that into null.
        return oClient.newCall(oRequest.build()).execute();
    }

    private String C_CALtRequest(String ptMethod, String ptUrl, String ptJson, List<CReqHeader> paoHeader, int pnTimeOut) {
        try (Response oResponse = C_CALoExecute(ptMethod, ptUrl, ptJson, paoHeader, pnTimeOut)) {
            // Any status, 404 or 500 included, returns its body here, so this value alone does not
            // tell an error reply from a success; an absent body gives "".
            return oResponse.body() == null ? "" : oResponse.body().string();
        } catch (SocketTimeoutException oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return "timeout";
        } catch (Exception oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return null;
        }
    }

    private boolean C_CALbDownload(String ptUrl, File poFile) {
        try (Response oResponse = C_CALoExecute("GET", ptUrl, null, null, nC_TimeOut)) {
            // Only a 2xx reply with a body is written; anything else returns false without
            // touching the file.
            if (!oResponse.isSuccessful() || oResponse.body() == null) return false;
            poFile.getParentFile().mkdirs();
            InputStream oIn = oResponse.body().byteStream();
            FileOutputStream oOut = new FileOutputStream(poFile);
            byte[] aBuffer = new byte[8192];
            int nRead;
            while ((nRead = oIn.read(aBuffer)) != -1) {
                oOut.write(aBuffer, 0, nRead);
            }
            oOut.close();
            return true;
        } catch (Exception oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return false;
        }
    }
}
