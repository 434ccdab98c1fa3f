/*
 * Robolectric tests drive a registered shop's app through its data exchange with the back office:
 * downloading master tables, uploading ended sales from the background service and from the upload
 * screen, taking download, missing-bill and transfer messages from a local RabbitMQ broker, and
 * the sales dashboard with its export. Every test shares the app's SQLite database through
 * CVB.oVB_AdaDB, writing rows with db and reading them with one. Asynchronous work is awaited with
 * runUntil, which steps the app in 100 ms slices until a condition holds. Back-office rows are
 * seeded with BackOffice.seed before the download that should bring them, and uploads are checked
 * with BackOffice.find. Tests that use RabbitMQ call listen first, publish, then close the
 * connection.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C05Download_2;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CSyncTCNMUsrDepart_L;
import com.jalvarel.adapos5mobile.controller.mq.CMQGetObject;
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.controller.sync.CSyncData;
import com.jalvarel.adapos5mobile.controller.sync.CSyncService;
import com.jalvarel.adapos5mobile.dialog.CDlgProgress;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart_L;
import com.jalvarel.adapos5mobile.model.MQ.CmlMQDJFromAPI;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.rabbitmq.client.Channel;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.BackOffice;

/** Download of master data, upload of sales, fix-bill and transfer notices over RabbitMQ, the sales dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncJobsTest {

    /** The home screen of a shop registered as branch 00001, POS 01, after its first download. */
    static C01AppMain shop() throws Exception {
        // Shop.home gives the home screen, and Shop.registered brings it to the registered,
        // downloaded state; other tests call the two separately so they can seed back-office rows
        // in between.
        return Shop.registered(Shop.home());
    }

    /**
     * No arguments are bound, so every value is spliced into the SQL text and callers must quote
     * and escape codes themselves.
     */
    static void db(String tSql) {
        CVB.oVB_AdaDB.oSqliteDB.execSQL(tSql);
    }

    /**
     * Returns the first column of the first row as text, so a COUNT comes back as a string such as
     * "1", or null when the query yields no row.
     */
    static String one(String tSql) {
        try (Cursor c = CVB.oVB_AdaDB.oSqliteDB.rawQuery(tSql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (RuntimeException e) {
            // Returning the error message instead of throwing lets a runUntil condition that
            // compares against "1" keep polling until the table exists.
            return e.getMessage(); // a table the app has not made yet
        }
    }

    /** An ended sale of today with one line, in the shop's sales tables. */
    static void sale(String tDocNo) {
        // Formatted with the device's default time zone, so the sale counts as today's for the
        // dashboard and the upload list.
        String tToday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Status '1' marks the bill ended; vatable 23.36 plus VAT 1.64 gives the total and grand
        // of 25 with no rounding, which the dashboard later shows as 25.00.
        db("INSERT INTO TPSTSalHD (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTPosCode, FTXshStaDoc,"
                + " FCXshTotal, FCXshVatable, FCXshVat, FCXshGrand, FCXshRnd)"
                + " VALUES ('00001','" + tDocNo + "',1,'" + tToday + " 10:00:00','01','1',25,23.36,1.64,25,0)");
        // One line of P0001, quantity 1, net 25, matching the header, so the day's product chart
        // has a bar to draw.
        db("INSERT INTO TPSTSalDT (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FCXsdQty, FCXsdNet, FCXsdNetAfHD)"
                + " VALUES ('00001','" + tDocNo + "',1,'P0001','Product one',1,25,25)");
    }

    /** No progress dialog (download, prepare) is showing any more. */
    static boolean settled() {
        // Also true before any progress dialog has appeared, so callers pair it with a check on
        // the data itself.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CDlgProgress && d.isShowing());
    }

    static void idle() {
        // Runs the main looper's tasks that are due now, such as fragment transactions and bus
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and the app's background tasks) until done, collecting dialog texts. */
    static Set<String> runUntil(int seconds, BooleanSupplier done) throws Exception {
        // A LinkedHashSet keeps the first-seen order and drops texts repeated across passes.
        Set<String> texts = new LinkedHashSet<>();
        // Each pass is a 100 ms slice, so the limit is seconds × 10 passes: runUntil(120, …)
        // allows at most 1200. The condition is checked before each pass, and a timeout does not
        // fail; callers assert afterwards.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            AppStart.run(100);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Reading every showing dialog after each slice catches text that keeps changing,
                // such as the table being downloaded and its percentage.
                if (d.isShowing()) texts.add(AppStart.texts(d.getWindow().getDecorView(), new StringBuilder()));
            }
        }
        // Drains the tasks posted by the last slice before the caller asserts.
        idle();
        return texts;
    }

    /** The KB034 tile: the download/upload screen. */
    static C05Download_2 downloadScreen(C01AppMain a) {
        // Posting "Download" on the app's bus switches the home activity's content pane; idle lets
        // that transaction run before the lookup.
        CBusProvider.getInstance().post("Download");
        idle();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
        // The message shows the fragment actually found, or null, when another screen is in the
        // pane.
        assertTrue(String.valueOf(f), f instanceof C05Download_2);
        return (C05Download_2) f;
    }

    @Test
    public void downloadScreenLoadsChangedTablesWithProgress() throws Exception {
        C01AppMain a = shop();
        // Seeded after the first download, so the row is new to the shop and only a further
        // download can bring it.
        BackOffice.seed("TCNMPdtUnit", "FTPunCode", "00002"); // new at the back office
        View v = downloadScreen(a).requireView();
        // Ticking all includes TCNMPdtUnit among the tables to download.
        v.findViewById(R.id.ocb05checkall).performClick();
        idle();
        AppStart.save(a, "target/c05download.png");
        v.findViewById(R.id.ocm05download).performClick();
        String tNew = "SELECT COUNT(*) FROM TCNMPdtUnit WHERE FTPunCode='00002'";
        // Done only when the new row has arrived and no progress dialog is still open, within 120
        // seconds.
        Set<String> texts = runUntil(120, () -> "1".equals(one(tNew)) && settled());
        assertEquals("1", one(tNew));
        // the progress dialog names each table and its bar moves
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(?s).*\\[\\d+/\\d+\\]\\s+Download TCNM.*")));
        // [1-9]\d*% needs a nonzero percentage such as 7% or 100%; with \b in front, "05%" does
        // not match, because no word boundary lies between 0 and 5. (?s) lets .* cross the
        // newlines of a whole dialog's text. The assertion above it matches texts such as "[3/40]
        // Download TCNM…".
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(?s).*\\b[1-9]\\d*%.*")));
        // a type-3 task that is not in use is not a task to download
        db("INSERT INTO TSysSyncData (FNSynSeqNo, FTSynTable, FTSynType, FTSynStaUse) VALUES (999, 'TCNMOff', '3', '2')");
        // The task list is built straight from TSysSyncData by CDownloadMaster, so no screen is
        // needed; row 999 is left out even though its type is '3'.
        assertTrue(new CDownloadMaster().C_GETaListTaskDownload().stream().noneMatch(t -> "TCNMOff".equals(t.FTSynTable)));
    }

    @Test
    public void downloadKeepsEachLanguageOfAShopType() throws Exception {
        // Not yet registered, so the seeds below are in place before the first download runs.
        C01AppMain a = Shop.home();
        BackOffice.seed("TVDMShopType", "FTShtCode", "ST001");
        BackOffice.seed("TVDMShopType_L", "FTShtCode", "ST001", "FNLngID", 1, "FTShtName", "Kiosk");
        // The two rows differ only in FNLngID; both surviving shows the language is part of what
        // keeps them apart.
        BackOffice.seed("TVDMShopType_L", "FTShtCode", "ST001", "FNLngID", 2, "FTShtName", "Kiosk");
        // amounts with decimals, as a back office sends them
        BackOffice.seed("TFNMVoucher", "FTVocCode", "V0001", "FCVocValue", 50.5, "FCVocSalePri", 49.5, "FCVocBalance", 50.25);
        BackOffice.seed("TFNTCouponHD", "FTBchCode", "00001", "FTCphDocNo", "CPN0002", "FCCphDisValue", 12.5);
        Shop.registered(a);
        // A count of 2 shows neither language row replaced the other.
        assertEquals("2", one("SELECT COUNT(*) FROM TVDMShopType_L WHERE FTShtCode='ST001'"));
        // a department's names in two languages, stored twice: both stay, once each
        CTCNMUsrDepart_L oLng1 = new CTCNMUsrDepart_L(), oLng2 = new CTCNMUsrDepart_L();
        oLng1.FTDptCode = oLng2.FTDptCode = "D01";
        oLng1.FNLngID = 1;
        oLng2.FNLngID = 2;
        // Each pass gets its own mutable ArrayList, since List.of alone is immutable; storing the
        // same pair twice checks that a repeat replaces rather than appends.
        for (int i = 0; i < 2; i++) CSyncTCNMUsrDepart_L.C_CALbSyncLocal(CVB.oVB_AdaDB, new ArrayList<>(List.of(oLng1, oLng2)));
        // 2, not 4 and not 1: the second pass replaced both rows, and neither language was lost.
        assertEquals("2", one("SELECT COUNT(*) FROM TCNMUsrDepart_L WHERE FTDptCode='D01'"));
        // SQLite's || turns REAL 50.5 into "50.5", so the expected string proves the fractions
        // were kept, not cut to whole numbers.
        assertEquals("50.5,49.5,50.25", one("SELECT FCVocValue||','||FCVocSalePri||','||FCVocBalance"
                + " FROM TFNMVoucher WHERE FTVocCode='V0001'"));
        assertEquals("12.5", one("SELECT FCCphDisValue FROM TFNTCouponHD WHERE FTCphDocNo='CPN0002'"));
    }

    @Test
    public void downloadStoresCodesWithAQuoteOnceAndANewDownloadReplacesThem() throws Exception {
        C01AppMain a = Shop.home();
        // The apostrophe in O'Neil must be escaped in any SQL the app builds from it; the same
        // code is seeded in four tables and checked at the end.
        BackOffice.seed("TCNMCstGrp_L", "FTCgpCode", "O'Neil", "FNLngID", 1, "FTCgpName", "Group");
        BackOffice.seed("TCNMPdtPmtGrp", "FTPmgCode", "O'Neil");
        BackOffice.seed("TCNMPdtPriList", "FTPplCode", "O'Neil");
        BackOffice.seed("TSysConfig", "FTSysCode", "O'Neil", "FTSysApp", "AdaPos", "FTSysKey", "POS", "FTSysSeq", "1");
        BackOffice.seed("TCNMCstRFID_L", "FTCstCode", "C0001", "FTCstID", "RF01", "FNLngID", 1, "FTCrfName", "Tag");
        BackOffice.seed("TFNMRcvSpc", "FTRcvCode", "R01", "FNRcvSeq", 1, "FTBchCode", "00001"); // no app, agency, shop... code
        // amounts with a fraction are stored as they are
        BackOffice.seed("TCNMCstCredit", "FTCstCode", "C0001", "FCCstCrLimit", 1500.5);
        BackOffice.seed("TCNTCstPoint", "FTCstCode", "C0001", "FTPntRefDoc", "S0001", "FCPntBillAmt", 125.5);
        BackOffice.seed("TCNMSpn", "FTSpnCode", "SP01", "FCSpnSleAmt", 2500.75);
        BackOffice.seed("TARTRedeemCD", "FTRdhDocNo", "RD0001", "FNRdcSeq", 1, "FCRdcUsePoint", 10.5, "FCRdcUseMny", 12.5, "FCRdcMinTotBill", 100.25);
        Shop.registered(a);
        // A second registration brings the same rows again, so every count below must stay at 1.
        Shop.registered(a); // the next download brings the same rows again
        assertEquals("1", one("SELECT COUNT(*) FROM TCNMCstRFID_L WHERE FTCstCode='C0001'"));
        assertEquals("1", one("SELECT COUNT(*) FROM TFNMRcvSpc WHERE FTRcvCode='R01'"));
        // Each amount read back keeps its fraction after two downloads, e.g. 1500.5 rather than
        // 1500 or 1501.
        assertEquals("1500.5", one("SELECT FCCstCrLimit FROM TCNMCstCredit WHERE FTCstCode='C0001'"));
        assertEquals("125.5", one("SELECT FCPntBillAmt FROM TCNTCstPoint WHERE FTCstCode='C0001'"));
        assertEquals("2500.75", one("SELECT FCSpnSleAmt FROM TCNMSpn WHERE FTSpnCode='SP01'"));
        assertEquals("10.5,12.5,100.25", one("SELECT FCRdcUsePoint||','||FCRdcUseMny||','||FCRdcMinTotBill FROM TARTRedeemCD WHERE FTRdhDocNo='RD0001'"));
        // The doubled '' is SQL's escape for one quote, so the WHERE matches the stored O'Neil.
        String tCount = "SELECT COUNT(*) FROM %s WHERE %s='O''Neil'";
        // Four subquery counts joined by commas: "1,1,1,1" means each table holds the quoted code
        // exactly once; a 0 would show a lost row, a 2 a duplicate.
        assertEquals("1,1,1,1", one("SELECT (" + String.format(tCount, "TCNMCstGrp_L", "FTCgpCode") + ")||','||("
                + String.format(tCount, "TCNMPdtPmtGrp", "FTPmgCode") + ")||','||(" + String.format(tCount, "TCNMPdtPriList", "FTPplCode")
                + ")||','||(" + String.format(tCount, "TSysConfig", "FTSysCode") + ")"));
    }

    @Test
    public void backOfficeDownloadJobOverRabbitMQTakesOnlyChangedTables() throws Exception {
        C01AppMain a = Shop.home();
        Thread.sleep(1000); // the back office stamps its rows to the second: sync a second after seeding
        Shop.registered(a);
        // A non-durable queue on the AdaPos5.0Master virtual host, the shop's download queue for
        // branch 00001, POS 01.
        Channel oChannel = listen("AdaPos5.0Master", "MB_QDownload0000101", false);
        // Remembering the count so far lets only the calls made for this message be examined.
        int nCalls = BackOffice.calls().size();
        BackOffice.seed("TCNMPdtUnit", "FTPunCode", "00002");
        // The default exchange "" routes straight to the queue of that name; the JSON asks for the
        // Download job.
        oChannel.basicPublish("", "MB_QDownload0000101", null, "{\"tJobName\":\"Download\"}".getBytes("UTF-8"));
        String tNew = "SELECT COUNT(*) FROM TCNMPdtUnit WHERE FTPunCode='00002'";
        runUntil(60, () -> "1".equals(one(tNew)) && settled());
        // Closing the connection also closes its channel, so the queue's owner here is released
        // before asserting.
        oChannel.getConnection().close();
        List<String> atCall = BackOffice.calls().subList(nCalls, BackOffice.calls().size());
        assertEquals("1", one(tNew));
        // No call ending in /Sync/TCNMPdt means the product table, unchanged since the last sync,
        // was not fetched again.
        assertTrue(atCall.toString(), atCall.stream().noneMatch(c -> c.endsWith("/Sync/TCNMPdt")));
    }

    /** The sync broadcast the app sends after a sale, and the service the system starts for it. */
    static void sync(C01AppMain a) throws Exception {
        // Sends the sync broadcast with the activity as context; the receiver asks for
        // CSyncService to be started.
        new CSyncData().C_CALxPrcSynService(a);
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started services instead of running them, so the recorded intent is
        // taken here and the service is started by hand.
        Intent i = shadowOf(app).getNextStartedService();
        // create then startCommand (flags 0, start id 1) runs the service as the system would.
        Robolectric.buildService(CSyncService.class, i).create().startCommand(0, 1);
        // Waits up to 20 seconds for the receiver's static bC_Sync flag to be set.
        runUntil(20, () -> com.jalvarel.adapos5mobile.controller.sync.CSyncBroadcastReceiver.bC_Sync);
    }

    @Test
    public void saleIsUploadedAndMarkedSentRetriedWhenOffline() throws Exception {
        C01AppMain a = shop();
        // S0009 is written into TSHD01 and TSDT01, yet it is later found at the back office in
        // TPSTSalHD.
        db("INSERT INTO TSHD01 (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTWahCode, FTPosCode,"
                + " FTXshStaDoc, FCXshGrand) VALUES ('00001','S0009',1,'2024-05-01 10:00:00','00001','01','0',15)");
        db("INSERT INTO TSDT01 (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FCXsdQty, FCXsdQtyAll, FCXsdFactor,"
                + " FTXsdStaPdt) VALUES ('00001','S0009',1,'P0003',1,1,1,'1')");
        db("UPDATE TSHD01 SET FTXshStaDoc='1' WHERE FTXshDocNo='S0009'"); // the bill is ended
        // a tax invoice with a discount text and a promotion line whose barcode has a leading zero
        db("INSERT INTO TPSTTaxHD (FTBchCode, FTXshDocNo, FTShfCode, FNXshDocType, FTXshDisChgTxt)"
                + " VALUES ('00001','T0009','SHF9',4,'5%,10')");
        db("INSERT INTO TPSTTaxDTPmt (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPmhCode, FTXsdBarCode)"
                + " VALUES ('00001','T0009',1,'PM001','0885000000017')");
        // Log type 90 with shift SHF9 and document T0009 names the tax invoice to upload.
        db("INSERT INTO TCNTTmpLogChg (FNLogType, FTLogCode, FTLogDocNo) VALUES (90,'SHF9','T0009')");
        // Saved so the real sale server can be put back before the second sync.
        String tSale = CVB.tVB_API2PSSale;
        // The address is one the app cannot reach, so the first sync fails.
        CVB.tVB_API2PSSale = "http://127.0.0.1:9"; // offline
        sync(a);
        // After the failed upload the log row is at status '1', still waiting; the table name's
        // case differs from the insert, which SQLite ignores.
        assertEquals("1", one("SELECT FTLogStaPrc FROM TCNTTMPLogChg WHERE FTLogDocNo='S0009'"));
        CVB.tVB_API2PSSale = tSale;
        sync(a);
        // Status '2' after the retry marks the sale sent.
        assertEquals("2", one("SELECT FTLogStaPrc FROM TCNTTMPLogChg WHERE FTLogDocNo='S0009'"));
        assertEquals(1, BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0009").size());
        // The discount text arrives unchanged, percent sign and comma included.
        assertEquals("5%,10", BackOffice.find("TPSTTaxHD", "FTXshDocNo", "T0009").get(0).get("FTXshDisChgTxt"));
        // The leading zero is kept, so the barcode was sent as text, not as a number.
        assertEquals("0885000000017", BackOffice.find("TPSTTaxDTPmt", "FTXshDocNo", "T0009").get(0).get("FTXsdBarCode"));
    }

    /** Download screen > more > Upload: ticks all of today's bills, uploads them; the dialog texts seen. */
    static Set<String> uploadOnScreen(C01AppMain a) throws Exception {
        C05Download_2 f = downloadScreen(a);
        // The header button opens the screen's menu; the item at position 1 (id 2) opens the
        // upload list.
        f.requireView().findViewById(R.id.oibCNChk).performClick();
        f.onItemClick(f.getOC_LoadMenu(), 1, 2);
        idle();
        View u = f.getOC_C04Upload().requireView();
        u.findViewById(R.id.ocb04checkall).performClick();
        // The list fills after the screen opens, so the wait, up to 5 seconds, is for S0002 to
        // appear.
        runUntil(5, () -> AppStart.texts(u, new StringBuilder()).contains("S0002"));
        AppStart.save(a, "target/c04upload.png");
        assertTrue(AppStart.texts(u, new StringBuilder()).contains("S0002"));
        u.findViewById(R.id.ocm04upload).performClick();
        // The two texts are joined with | into one regex alternation, so the wait ends on success
        // or failure alike and the caller decides which.
        String[] atEnd = {a.getString(R.string.tcn_uploadbill_success), a.getString(R.string.tcn_uploadbill_fail)};
        return runUntil(30, () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppStart.texts(d.getWindow().getDecorView(), new StringBuilder()).matches("(?s).*(" + String.join("|", atEnd) + ").*")));
    }

    @Test
    public void uploadScreenPostsTheTickedBills() throws Exception {
        C01AppMain a = shop();
        sale("S0002");
        // A promotion line whose barcode has a leading zero must reach the back office as it is.
        db("INSERT INTO TPSTSalDTPmt (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPmhCode, FTXsdBarCode)"
                + " VALUES ('00001','S0002',1,'PM001','0885000000017')");
        Set<String> texts = uploadOnScreen(a);
        // Success shown in a dialog and the header present at the back office must both hold.
        assertTrue(texts.toString(), texts.toString().contains(a.getString(R.string.tcn_uploadbill_success)));
        assertEquals(1, BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0002").size());
        assertEquals("0885000000017", BackOffice.find("TPSTSalDTPmt", "FTXshDocNo", "S0002").get(0).get("FTXsdBarCode"));
    }

    @Test
    public void uploadScreenSaysSoWhenTheSaleServerIsOffline() throws Exception {
        C01AppMain a = shop();
        sale("S0002");
        // The sale server points at an unreachable address, so the post fails.
        CVB.tVB_API2PSSale = "http://127.0.0.1:9";
        Set<String> texts = uploadOnScreen(a);
        assertTrue(texts.toString(), texts.toString().contains(a.getString(R.string.tcn_uploadbill_fail)));
        // No header at the back office: nothing was sent.
        assertEquals(0, BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0002").size());
    }

    @Test
    public void uploadScreenKeepsTheBillsTickedBeforeASearch() throws Exception {
        C01AppMain a = shop();
        sale("S0002");
        sale("S0003");
        C05Download_2 f = downloadScreen(a);
        // Opens the upload list without ticking all, so only the rows ticked by hand are sent.
        f.onItemClick(f.getOC_LoadMenu(), 1, 2);
        idle();
        View u = f.getOC_C04Upload().requireView();
        runUntil(5, () -> AppStart.texts(u, new StringBuilder()).contains("S0003"));
        // S0002 is ticked while both bills are listed.
        tick(u, "S0002");
        ((TextView) f.requireView().findViewById(R.id.oetCNSearch)).setText("S0003");
        // The search narrows the list to S0003, so S0002's tick must outlive its row leaving the
        // screen.
        f.requireView().findViewById(R.id.oibCNCenter).performClick();
        idle();
        tick(u, "S0003");
        u.findViewById(R.id.ocm04upload).performClick();
        // Waits until both headers are at the back office, a sum of 2.
        runUntil(30, () -> BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0002").size()
                + BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0003").size() == 2);
        assertEquals(1, BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0003").size());
        assertEquals(1, BackOffice.find("TPSTSalHD", "FTXshDocNo", "S0002").size());
    }

    /** Ticks the upload list's row of the document. */
    static void tick(View u, String tDocNo) {
        // Only the rows the RecyclerView has laid out are walked, so the document must be on
        // screen.
        androidx.recyclerview.widget.RecyclerView oList = u.findViewById(R.id.orv04listupload);
        for (int i = 0; i < oList.getChildCount(); i++) {
            View oRow = oList.getChildAt(i);
            if (((TextView) oRow.findViewById(R.id.otv04listupl)).getText().toString().equals(tDocNo)) {
                oRow.findViewById(R.id.ocb04check).performClick();
                return;
            }
        }
        // A missing row fails the test here, instead of silently ticking nothing.
        throw new AssertionError("no row " + tDocNo);
    }

    @Test
    public void dashboardShowsTodaysSalesAndExportsThemToTheChosenFolder() throws Exception {
        C01AppMain a = shop();
        sale("S0001");
        // The drawer item is found by its title t37header; with no match, oItem stays null.
        android.view.Menu oMenu = ((com.google.android.material.navigation.NavigationView)
                a.findViewById(R.id.onv01NavView)).getMenu();
        android.view.MenuItem oItem = null;
        for (int i = 0; i < oMenu.size(); i++) {
            if (oMenu.getItem(i).getTitle().toString().equals(a.getString(R.string.t37header))) oItem = oMenu.getItem(i);
        }
        a.onNavigationItemSelected(oItem);
        idle();
        com.jalvarel.adapos5mobile.activity.C37Dashboard.C37Dashboard f =
                (com.jalvarel.adapos5mobile.activity.C37Dashboard.C37Dashboard)
                        a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
        View v = f.requireView();
        AppStart.save(a, "target/c37dashboard.png");
        // The sale's 25 is shown with two decimals, and the bill count is 1 for the one ended
        // sale.
        assertEquals("25.00", ((TextView) v.findViewById(R.id.otv37ValueSale)).getText().toString());
        assertEquals("1", ((TextView) v.findViewById(R.id.otv37BillCount)).getText().toString());
        // the day's chart (first page: top products by value) draws the product's bar
        View oChart = v.findViewById(R.id.ovp37ViewPagerChart).findViewById(R.id.ocm37chartFragment);
        // The chart is drawn into a bitmap of its laid-out size and saved as a PNG; the class's
        // native graphics mode makes the drawing produce real pixels.
        android.graphics.Bitmap oBmp = android.graphics.Bitmap.createBitmap(oChart.getWidth(), oChart.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        oChart.draw(new android.graphics.Canvas(oBmp));
        try (java.io.FileOutputStream oOut = new java.io.FileOutputStream("target/c37chart.png")) {
            oBmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, oOut);
        }
        int[] anPx = new int[oBmp.getWidth() * oBmp.getHeight()];
        oBmp.getPixels(anPx, 0, oBmp.getWidth(), 0, 0, oBmp.getWidth(), oBmp.getHeight());
        // At least one pixel of exactly this colour must appear, which is how the product's bar is
        // detected.
        assertTrue(java.util.Arrays.stream(anPx).anyMatch(n -> n == android.graphics.Color.parseColor("#f38ef5")));
        // more > sales list, then more > export, and the folder the user picks
        v.findViewById(R.id.oibCNCenter).performClick();
        f.onItemClick(f.getOC_QuickFuncMenu(), 0, 1);
        v.findViewById(R.id.oibCNChk).performClick();
        f.onItemClick(f.getOC_QuickFuncMenu2(), 0, 1);
        // The export asks for a folder through an activity for result; the test answers RESULT_OK
        // with the folder's path in the "data" extra.
        Intent oPick = shadowOf(a).getNextStartedActivityForResult().intent;
        java.io.File oDir = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "report");
        // The folder is made first, so the app can write its workbook there.
        oDir.mkdirs();
        shadowOf(a).receiveResult(oPick, android.app.Activity.RESULT_OK, new Intent().putExtra("data", oDir.getPath()));
        idle();
        java.io.File oXlsx = new java.io.File(oDir, "BillReport.xlsx");
        assertTrue(oXlsx.exists());
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook oWb = new org.apache.poi.xssf.usermodel.XSSFWorkbook(oXlsx)) {
            // Zero-based row 1, cell 1: the second row's second column holds the sale's document
            // number.
            assertEquals("S0001", oWb.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
        // the screen turns with the day's charts shown
        CBusProvider.getInstance().unregister(ReturnsJobsTest.turned(a));
    }

    /**
     * The shop's RabbitMQ settings (TSysSetting tPS_MQ, seq 1 and 2) point at the local broker; the
     * queue is made anew (so no listener of an earlier test takes the message) and the home menu
     * is shown again, as after a prepare, and listens on the shop's queues.
     */
    static Channel listen(String tVHost, String tQueue, boolean bDurable) throws Exception {
        // Other ConnectionFactory settings keep the client defaults: port 5672, user and password
        // guest.
        com.rabbitmq.client.ConnectionFactory oFactory = new com.rabbitmq.client.ConnectionFactory();
        oFactory.setHost("127.0.0.1");
        oFactory.setVirtualHost(tVHost);
        com.rabbitmq.client.Connection oConn = null;
        // Retries each second; the attempt at i 91 rethrows, so at most 92 attempts over about 91
        // seconds.
        for (int i = 0; oConn == null; i++) { // the broker may still be starting
            try {
                oConn = oFactory.newConnection();
            } catch (java.io.IOException e) {
                if (i > 90) throw e;
                Thread.sleep(1000);
            }
        }
        // Both setting sequences, 1 and 2, get the same broker, user, password and virtual host;
        // here the values are bound with ?, unlike db.
        for (String tSeq : new String[] {"1", "2"}) {
            String[][] atMQ = {{"SvrMQ", "127.0.0.1"}, {"UsrMQ", "guest"}, {"PwdMQ", "guest"}, {"VirtualMQ", "/"}};
            for (String[] atRow : atMQ) {
                CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ'"
                        + " AND FTSysKey = ? AND FTSysSeq = ?", new Object[] {atRow[1], atRow[0], tSeq});
            }
        }
        // Re-reads the settings into the app, which must happen before the home menu reconnects.
        new CSetting().C_GETxSetting();
        Channel oChannel = oConn.createChannel();
        // Deleting drops any earlier messages and consumers; the new queue is neither exclusive
        // nor auto-deleted, and its durability must match the app's own declare, which the broker
        // would refuse otherwise.
        oChannel.queueDelete(tQueue);
        oChannel.queueDeclare(tQueue, bDurable, false, false, null); // as the app declares it
        // Showing the home menu again makes the app connect and consume the shop's queues.
        CBusProvider.getInstance().post("MainMenu");
        // Up to 30 seconds until the queue has a consumer; a failing passive declare counts as not
        // yet.
        runUntil(30, () -> {
            try {
                return oChannel.queueDeclarePassive(tQueue).getConsumerCount() > 0;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        return oChannel;
    }

    @Test
    public void backOfficeNamesAMissingBillAndTheAppQueuesItAgain() throws Exception {
        shop();
        Channel oChannel = listen("/", "PS_QFixDoc0000101", true);
        // A "Fix Doc" message for branch 00001 whose one entry names bill S0007 of shift SHF0001
        // at POS 01.
        oChannel.basicPublish("", "PS_QFixDoc0000101", null, ("{\"ptFunction\":\"Fix Doc\",\"ptSource\":\"HQ\","
                + "\"ptDest\":\"POS\",\"ptFilter\":\"00001\",\"paData\":[{\"ptFTBchCode\":\"00001\","
                + "\"ptFTShfCode\":\"SHF0001\",\"ptFTPosCode\":\"01\",\"ptFDXshDocDate\":\"2024-05-01\","
                + "\"ptFTBdhDocNo\":\"S0007\"}]}").getBytes("UTF-8"));
        // Type 80 at status '1' means the named bill is queued again for upload.
        String tLog = "SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FTLogDocNo='S0007' AND FNLogType=80 AND FTLogStaPrc='1'";
        runUntil(30, () -> "1".equals(one(tLog)));
        assertEquals("1", one(tLog));
        oChannel.getConnection().close();
    }

    @Test
    public void homeMenuListensAgainWhenItResumes() throws Exception {
        C01AppMain a = shop();
        Channel oChannel = listen("/", "CN_QNotiMsg0000101", true);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
        // Capping the fragment at STARTED pauses it; the wait for zero consumers shows the home
        // menu stops listening when paused.
        a.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        runUntil(30, () -> consumers(oChannel, "CN_QNotiMsg0000101") == 0);
        // Back at RESUMED, the home menu must consume the queue again.
        a.getSupportFragmentManager().beginTransaction().setMaxLifecycle(f, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        runUntil(30, () -> consumers(oChannel, "CN_QNotiMsg0000101") > 0);
        assertTrue(consumers(oChannel, "CN_QNotiMsg0000101") > 0);
        oChannel.getConnection().close();
    }

    static int consumers(Channel oChannel, String tQueue) {
        try {
            // -1 when the passive declare fails, apart from 0 for a queue with no consumer.
            return oChannel.queueDeclarePassive(tQueue).getConsumerCount();
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** The back office's transfer tDoc of 5 P0001 from warehouse tFrm to tTo, noticed over RabbitMQ, until the home menu's bell counts it. */
    static void transferNotice(C01AppMain a, String tDoc, String tFrm, String tTo, String tRef) throws Exception {
        // Header from warehouse tFrm to tTo with external reference tRef; the detail moves 5 of
        // P0001.
        BackOffice.seed("TCNTPdtTwxHD", "FTBchCode", "00001", "FTXthDocNo", tDoc, "FDXthDocDate", "2024-05-01",
                "FTXthWhFrm", tFrm, "FTXthWhTo", tTo, "FTXthRefExt", tRef);
        BackOffice.seed("TCNTPdtTwxDT", "FTBchCode", "00001", "FTXthDocNo", tDoc, "FNXtdSeqNo", 1,
                "FTPdtCode", "P0001", "FCXtdQtyAll", 5.0);
        Channel oChannel = listen("/", "CN_QNotiMsg0000101", true);
        ru.nikartm.support.ImageBadgeView oBadge = a.findViewById(R.id.iCNNoti);
        // The unread count before the notice, so the badge must end exactly one higher.
        int nUnread = new CPrepareData().C_GETnCountMsg(); // the download's notes
        // ptData is a JSON string inside the JSON, hence the escaped quotes around the document
        // number and reference.
        oChannel.basicPublish("", "CN_QNotiMsg0000101", null, ("{\"ptFunction\":\"Noti\",\"ptSource\":\"HQ\","
                + "\"ptDest\":\"POS\",\"ptFilter\":\"00001\",\"ptData\":\"{\\\"ptMsgDocNo\\\":\\\"" + tDoc + "\\\","
                + "\\\"ptMsgRef\\\":\\\"" + tRef + "\\\"}\"}").getBytes("UTF-8"));
        // The badge reaching one more shows the notice was taken and counted.
        runUntil(30, () -> oBadge.getBadgeValue() == nUnread + 1);
        oChannel.getConnection().close();
        assertEquals(nUnread + 1, oBadge.getBadgeValue()); // the home menu's bell
    }

    @Test
    public void transferNoticeOverRabbitMQIsFetchedBadgedAndListed() throws Exception {
        C01AppMain a = shop();
        CVB.tVB_WahCode = "00001"; // the branch's warehouse, as the log-in sets it
        // A transfer from warehouse 00002 into the POS's 00001, with reference REF-77.
        transferNotice(a, "TWX0001", "00002", "00001", "REF-77");
        // The notice made the app fetch the transfer's header into its own table.
        assertEquals("1", one("SELECT COUNT(*) FROM TCNTPdtTwxHD WHERE FTXthDocNo='TWX0001'"));
        CBusProvider.getInstance().post("Transfer"); // the KB041 tile
        idle();
        AppStart.save(a, "target/c24transfer.png");
        androidx.recyclerview.widget.RecyclerView oList = a.findViewById(R.id.orv24transferlist);
        assertTrue(AppStart.texts(oList, new StringBuilder()).contains("REF-77"));
        // Tapping the first row opens the transfer's detail in the content pane.
        oList.getChildAt(0).performClick();
        idle();
        AppStart.save(a, "target/c24transferdetail.png");
        String tShown = AppStart.texts(a.findViewById(R.id.ofl01Content), new StringBuilder());
        // The detail must name both the document and its product.
        assertTrue(tShown, tShown.contains("TWX0001") && tShown.contains("P0001"));
    }

    /** A transfer notice out of the POS's warehouse deducts the stock sent, also of a product that has no balance row there yet. */
    @Test
    public void transferNoticeOutOfTheWarehouseDeductsItsStock() throws Exception {
        C01AppMain a = shop();
        CVB.tVB_WahCode = "00001";
        // With no balance row left, the deduction must start one for P0001.
        db("DELETE FROM TPSTPdtStkBal WHERE FTWahCode = '00001' AND FTPdtCode = 'P0001'");
        // a notice's document fetched while the back office cannot be reached: the fetch ends, with nothing
        String tApi = CVB.tVB_Api2ARDoc;
        CVB.tVB_Api2ARDoc = "http://127.0.0.1:9"; // offline
        // The fetch runs on its own daemon thread while runUntil keeps the main looper going;
        // being a daemon, a hung fetch cannot keep the JVM alive.
        java.util.concurrent.FutureTask<Object> oFetch = new java.util.concurrent.FutureTask<>(
                () -> new CMQGetObject().C_GETxCallApi("TWX0009", CmlMQDJFromAPI.class));
        Thread oThread = new Thread(oFetch);
        oThread.setDaemon(true);
        oThread.start();
        runUntil(30, oFetch::isDone);
        CVB.tVB_Api2ARDoc = tApi;
        assertTrue(oFetch.isDone());
        // A null result means the failed fetch returned nothing; had it thrown, get would raise
        // ExecutionException.
        assertEquals(null, oFetch.get());
        // A transfer out of 00001, so its 5 units are taken from that warehouse.
        transferNotice(a, "TWX0002", "00001", "00002", "REF-78");
        // A missing balance starts at 0, and sending 5 leaves -5.0; the text is parsed, since
        // SQLite may return "-5" or "-5.0".
        assertEquals(-5.0, Double.parseDouble(one("SELECT FCStkQty FROM TPSTPdtStkBal WHERE FTWahCode = '00001' AND FTPdtCode = 'P0001'")), 0.001);
    }
}
