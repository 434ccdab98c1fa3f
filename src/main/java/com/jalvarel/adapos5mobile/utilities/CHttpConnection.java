package com.jalvarel.adapos5mobile.utilities;

import android.os.Environment;
import android.util.Log;

import com.jalvarel.adapos5mobile.model.CReqHeader;
import com.jalvarel.adapos5mobile.model.cmlZAR6CookieAndToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON over HTTP(S). The text methods return the response body, "timeout" when the server did not
 * answer in time, or null when the call failed.
 */
public class CHttpConnection {

    private static final int nC_TimeOut = 30;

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
        HttpURLConnection oConn = null;
        int nCode = -1;
        try {
            oConn = C_CRToConnection("GET", ptUrl, C_GETaSKCHeader(false), nC_TimeOut);
            oConn.setRequestProperty("X-CSRF-Token", "Fetch");
            nCode = oConn.getResponseCode();
            if (nCode < 400) {
                oResult.aoCookie = oConn.getHeaderFields().get("Set-Cookie");
                oResult.tToken = oConn.getHeaderField("X-CSRF-Token");
            }
        } catch (Exception oEx) {
            Log.d("CHttpConnection", "C_CALoGETJsonFromUrlHttpsSKCToken: " + oEx);
        } finally {
            oResult.tError = String.valueOf(nCode);
            if (oConn != null) oConn.disconnect();
        }
        return oResult;
    }

    public boolean C_CALbGETIMGFromUrlHttps(String ptName, String ptUrl, String ptDir) {
        return C_CALbDownload(ptUrl, new File(ptDir, ptName));
    }

    // media for the customer display (TCNMMediaObj.FTMedPath becomes /AdaMedia/PosAds)
    public boolean C_CALbGETFileFromUrlHttps(String ptName, String ptUrl) {
        File oDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/Jalvarel/AdaMedia/PosAds");
        return C_CALbDownload(ptUrl, new File(oDir, ptName));
    }

    private ArrayList<CReqHeader> C_GETaSKCHeader(boolean pbToken) {
        ArrayList<CReqHeader> aoHeader = new ArrayList<>();
        aoHeader.add(C_GEToHeader("Authorization", "Basic " + CVB.tVB_APIAuthorizeB64));
        aoHeader.add(C_GEToHeader("Accept", "application/json"));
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

    private HttpURLConnection C_CRToConnection(String ptMethod, String ptUrl, List<CReqHeader> paoHeader, int pnTimeOut) throws IOException {
        HttpURLConnection oConn = (HttpURLConnection) new URL(ptUrl).openConnection();
        oConn.setRequestMethod(ptMethod);
        oConn.setConnectTimeout(pnTimeOut * 1000);
        oConn.setReadTimeout(pnTimeOut * 1000);
        oConn.setRequestProperty("Accept", "application/json");
        if (paoHeader != null) {
            for (CReqHeader oHeader : paoHeader) {
                oConn.setRequestProperty(oHeader.tField, oHeader.tValue);
            }
        }
        return oConn;
    }

    private String C_CALtRequest(String ptMethod, String ptUrl, String ptJson, List<CReqHeader> paoHeader, int pnTimeOut) {
        HttpURLConnection oConn = null;
        try {
            oConn = C_CRToConnection(ptMethod, ptUrl, paoHeader, pnTimeOut);
            if (ptJson != null) {
                oConn.setDoOutput(true);
                oConn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream oOut = oConn.getOutputStream();
                oOut.write(ptJson.getBytes(StandardCharsets.UTF_8));
                oOut.close();
            }
            int nCode = oConn.getResponseCode();
            InputStream oIn = nCode < 400 ? oConn.getInputStream() : oConn.getErrorStream();
            if (oIn == null) return "";
            return new String(C_READaBytes(oIn), StandardCharsets.UTF_8);
        } catch (SocketTimeoutException oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return "timeout";
        } catch (Exception oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return null;
        } finally {
            if (oConn != null) oConn.disconnect();
        }
    }

    private boolean C_CALbDownload(String ptUrl, File poFile) {
        HttpURLConnection oConn = null;
        try {
            oConn = C_CRToConnection("GET", ptUrl, null, nC_TimeOut);
            if (oConn.getResponseCode() >= 400) return false;
            poFile.getParentFile().mkdirs();
            InputStream oIn = oConn.getInputStream();
            FileOutputStream oOut = new FileOutputStream(poFile);
            byte[] aBuffer = new byte[8192];
            int nRead;
            while ((nRead = oIn.read(aBuffer)) != -1) {
                oOut.write(aBuffer, 0, nRead);
            }
            oOut.close();
            oIn.close();
            return true;
        } catch (Exception oEx) {
            Log.d("CHttpConnection", ptUrl + " " + oEx);
            return false;
        } finally {
            if (oConn != null) oConn.disconnect();
        }
    }

    private byte[] C_READaBytes(InputStream poIn) throws IOException {
        ByteArrayOutputStream oOut = new ByteArrayOutputStream();
        byte[] aBuffer = new byte[8192];
        int nRead;
        while ((nRead = poIn.read(aBuffer)) != -1) {
            oOut.write(aBuffer, 0, nRead);
        }
        poIn.close();
        return oOut.toByteArray();
    }
}
