// Stand-in for the shop's servers on 127.0.0.1: back office (master, sale, document, wallet, member APIs), licence server, card/member/QR services.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One HTTP server, one base path per service. A test starts it, seeds the store (or calls
 * {@link #seedDemo()}), points the app's base URLs at {@link #url(String)} and stops it:
 * <pre>
 *   String tBase = BackOffice.start();
 *   BackOffice.seedDemo();
 *   CVB.tVB_API2Master = BackOffice.url(BackOffice.MASTER);
 *   ...
 *   BackOffice.stop();
 * </pre>
 * Every answer comes from the store; what the app uploads is stored and seen by later calls.
 */
public final class BackOffice {

    /** Master data (CVB.tVB_API2Master, TSysConfig tCN_API2PSMaster). */
    public static final String MASTER = "/API2PSMaster";
    /** Sale upload (CVB.tVB_API2PSSale, TSysConfig tCN_API2PSSale). */
    public static final String SALE = "/API2PSSale";
    /** Documents: refer/return bills, credit notes, tax, transfers (CVB.tVB_Api2ARDoc, TSysConfig tCN_API2ARDoc). */
    public static final String ARDOC = "/API2ARDoc";
    /** Store-debit cards and coupons (CVB.tVB_API2FNWallet, TSysConfig tCN_API2FNWallet). */
    public static final String WALLET = "/API2FNWallet";
    /** Member points (CVB.tVB_API2Member). */
    public static final String MEMBER = "/API2Member";
    /** Licence and registration server (CVB.tVB_API2CNAdaTmp, CVB.tVB_API2CNAda, TSysSetting tCN_RegUrl). */
    public static final String LICENCE = "/API2CNAda";
    /** Online stock check (CVB.tCN_API2CNCheckOnline, TCNTUrlObject FTUrlKey 'CHKSTK'). */
    public static final String CHECKONLINE = "/API2CNCheckOnline";
    /** Card/member services named in TCNMTxnAPI.FTApiURL. */
    public static final String TXNAPI = "/TxnAPI";
    /** PromptPay / QR gateway named in TFNMRcvSpcConfig (URL, URLGenQR) and CVB.tVB_API2CNArgento. */
    public static final String PROMPTPAY = "/PromptPay";
    /** The database template zip. */
    public static final String TEMPLATE = "/Template";

    static final CStore oC_Store = new CStore();
    private static HttpServer oC_Server;
    private static String tC_Base;
    private static final List<String> atC_Call = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, CService> oC_Service = new LinkedHashMap<>();

    interface CService {
        void C_PRCxHandle(CRequest poReq) throws Exception;
    }

    private BackOffice() {
    }

    /** Starts the server on a free port of 127.0.0.1 (once) and returns its base URL. */
    public static synchronized String start() {
        if (oC_Server != null) return tC_Base;
        try {
            oC_Server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException oEx) {
            throw new IllegalStateException("cannot bind 127.0.0.1", oEx);
        }
        tC_Base = "http://127.0.0.1:" + oC_Server.getAddress().getPort();
        oC_Service.clear();
        oC_Service.put(MASTER, new CMasterApi());
        oC_Service.put(SALE, new CSaleApi());
        oC_Service.put(ARDOC, new CDocApi());
        oC_Service.put(WALLET, new CWalletApi());
        oC_Service.put(MEMBER, new CMemberApi());
        oC_Service.put(LICENCE, new CLicenceApi());
        // CAsyncCHKActiveDevice calls tVB_API2Master + "V5/License/CheckActive"
        oC_Service.put(MASTER + "V5", new CLicenceApi());
        oC_Service.put(CHECKONLINE, new CMasterApi.CCheckOnline());
        oC_Service.put(TXNAPI, new CTxnApi());
        oC_Service.put(PROMPTPAY, new CPromptPayApi());
        oC_Service.put(TEMPLATE, new CTemplateDB());
        CMasterApi.C_SETxSyncTasks();
        CTemplateDB.C_PRCxBuild();
        oC_Server.createContext("/", BackOffice::C_PRCxExchange);
        oC_Server.setExecutor(Executors.newCachedThreadPool(oRun -> {
            Thread oThread = new Thread(oRun, "BackOffice");
            oThread.setDaemon(true);
            return oThread;
        }));
        oC_Server.start();
        return tC_Base;
    }

    public static synchronized void stop() {
        if (oC_Server != null) {
            oC_Server.stop(0);
            oC_Server = null;
        }
        tC_Base = null;
    }

    /** Base URL of the server (null when stopped). */
    public static synchronized String base() {
        return tC_Base;
    }

    /** Base URL of one service, e.g. url(MASTER) = "http://127.0.0.1:port/API2PSMaster". */
    public static String url(String ptService) {
        return base() + ptService;
    }

    /**
     * Points the app's base URLs (static CVB fields) at this server, for a test that starts behind
     * the licence gate with its own database. Returns the field -> URL pairs it set.
     */
    public static Map<String, String> pointApp() {
        Map<String, String> oUrl = new LinkedHashMap<>();
        oUrl.put("tVB_API2Master", url(MASTER));
        oUrl.put("tVB_API2PSSale", url(SALE));
        oUrl.put("tVB_Api2ARDoc", url(ARDOC));
        oUrl.put("tVB_API2FNWallet", url(WALLET));
        // CWalletOtpAsyncTask appends "Card/CheckOTP" without a slash and reads the answer with Jackson
        oUrl.put("tVB_API2Wallet", url(WALLET) + "/Line/");
        oUrl.put("tVB_API2Member", url(MEMBER));
        oUrl.put("tVB_API2CNAdaTmp", url(LICENCE));
        oUrl.put("tVB_API2CNAda", url(LICENCE));
        oUrl.put("tCN_API2CNCheckOnline", url(CHECKONLINE));
        oUrl.put("tVB_API2CNArgento", url(PROMPTPAY) + "/Argento");
        try {
            Class<?> oCVB = Class.forName("com.jalvarel.adapos5mobile.utilities.CVB");
            for (Map.Entry<String, String> oEntry : oUrl.entrySet()) oCVB.getField(oEntry.getKey()).set(null, oEntry.getValue());
        } catch (ReflectiveOperationException oEx) {
            throw new IllegalStateException("CVB not reachable", oEx);
        }
        return oUrl;
    }

    /** For a try by hand: starts the server with the demo shop and waits (the template zip needs the Robolectric JVM). */
    public static void main(String[] patArg) throws InterruptedException {
        start();
        seedDemo();
        for (String tService : new String[]{MASTER, SALE, ARDOC, WALLET, MEMBER, LICENCE, CHECKONLINE, TXNAPI, PROMPTPAY, TEMPLATE}) {
            System.out.println(url(tService));
        }
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ store

    /** Adds rows to a table of the store; each row is column/value pairs: seed("TCNMPdt", "FTPdtCode", "P001", ...). */
    public static void seed(String ptTable, Object... paoColumnValue) {
        oC_Store.C_ADDxRow(ptTable, CStore.C_GEToMap(paoColumnValue));
    }

    /** Adds one row (column → value) to a table of the store. */
    public static void seed(String ptTable, Map<String, ?> poRow) {
        oC_Store.C_ADDxRow(ptTable, poRow);
    }

    /** Rows of a store table (copies): what was seeded, or what the app uploaded (TPSTSalHD…). */
    public static List<Map<String, Object>> rows(String ptTable) {
        return oC_Store.C_GETaRows(ptTable);
    }

    /** Rows of a store table whose columns equal the given pairs: find("TPSTSalHD", "FTXshDocNo", "S0001"). */
    public static List<Map<String, Object>> find(String ptTable, Object... paoColumnValue) {
        return oC_Store.C_GETaFind(ptTable, CStore.C_GEToMap(paoColumnValue));
    }

    /** Empties the store, then puts back the server's own sync task list. */
    public static void clear() {
        oC_Store.C_CLRxAll();
        atC_Call.clear();
        CMasterApi.C_SETxSyncTasks();
    }

    /** Seeds a small shop: company, branch, POS, users, products, prices, payment types, cards, members... */
    public static void seedDemo() {
        CDemoSeed.C_PRCxSeed();
    }

    /** Marks a QR/PromptPay payment paid; until then the gateway answers unpaid. */
    public static void markPaid(String ptRef) {
        CPromptPayApi.C_SETxPaid(ptRef);
    }

    /** References of the QR payments the app asked for, oldest first. */
    public static List<String> qrRefs() {
        return CPromptPayApi.C_GETaRefs();
    }

    /** "METHOD /path" of every call received, oldest first. */
    public static List<String> calls() {
        synchronized (atC_Call) {
            return new ArrayList<>(atC_Call);
        }
    }

    // ------------------------------------------------------------------ http

    private static void C_PRCxExchange(HttpExchange poExchange) throws IOException {
        String tPath = poExchange.getRequestURI().getRawPath();
        String tBody = new String(C_READaBody(poExchange.getRequestBody()), StandardCharsets.UTF_8);
        atC_Call.add(poExchange.getRequestMethod() + " " + tPath);
        CRequest oReq = null;
        try {
            for (Map.Entry<String, CService> oEntry : oC_Service.entrySet()) {
                String tPrefix = oEntry.getKey();
                if (tPath.regionMatches(true, 0, tPrefix, 0, tPrefix.length())
                        && (tPath.length() == tPrefix.length() || tPath.charAt(tPrefix.length()) == '/')) {
                    String tSub = tPath.substring(tPrefix.length()).replaceAll("/+", "/");
                    oReq = new CRequest(poExchange.getRequestMethod(), tSub.isEmpty() ? "/" : tSub,
                            poExchange.getRequestURI().getRawQuery(), tBody);
                    for (Map.Entry<String, List<String>> oHead : poExchange.getRequestHeaders().entrySet()) {
                        if (!oHead.getValue().isEmpty()) oReq.oHeader.put(oHead.getKey().toLowerCase(), oHead.getValue().get(0));
                    }
                    oEntry.getValue().C_PRCxHandle(oReq);
                    break;
                }
            }
            if (oReq == null || oReq.aBody == null) {
                if (oReq == null) oReq = new CRequest(poExchange.getRequestMethod(), tPath, null, tBody);
                oReq.nStatus = 404;
                oReq.C_SETxJson(C_GEToAnswer("404", "no such service: " + tPath));
            }
        } catch (Exception oEx) {
            oReq = new CRequest(poExchange.getRequestMethod(), tPath, null, tBody);
            oReq.nStatus = 500;
            oReq.C_SETxJson(C_GEToAnswer("905", String.valueOf(oEx)));
        }
        poExchange.getResponseHeaders().set("Content-Type", oReq.tType);
        poExchange.sendResponseHeaders(oReq.nStatus, oReq.aBody.length == 0 ? -1 : oReq.aBody.length);
        try (OutputStream oOut = poExchange.getResponseBody()) {
            oOut.write(oReq.aBody);
        }
    }

    private static byte[] C_READaBody(InputStream poIn) throws IOException {
        ByteArrayOutputStream oOut = new ByteArrayOutputStream();
        byte[] aBuffer = new byte[8192];
        int nRead;
        while ((nRead = poIn.read(aBuffer)) != -1) oOut.write(aBuffer, 0, nRead);
        return oOut.toByteArray();
    }

    /** {"rtCode": code, "rtDesc": desc} */
    static JsonObject C_GEToAnswer(String ptCode, String ptDesc) {
        JsonObject oJson = new JsonObject();
        oJson.addProperty("rtCode", ptCode);
        oJson.addProperty("rtDesc", ptDesc);
        return oJson;
    }
}
