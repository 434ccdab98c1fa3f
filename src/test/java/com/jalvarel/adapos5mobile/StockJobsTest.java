/*
 * Robolectric tests that drive the shop app's price-check, stock, transfer-in, transfer-history,
 * back-office and add-product screens, starting from the home activity. Most tests begin with
 * home(), which registers the shop and sets the CVB globals that a PIN login would set. Screens
 * are opened by posting a tile name on CBusProvider, and the tests then let background threads
 * work with run(). The helpers started(), shown(), tapRow() and texts() reach the resulting
 * activity, fragment, list row and visible text. The tests check the screen text, the local SQLite
 * tables behind CVB.oVB_AdaDB, and the rows and calls that BackOffice holds. CVB fields are static
 * and shared across tests, so any test that changes one restores it afterwards.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AFChooseMenu;
import com.jalvarel.adapos5mobile.activity.C33AddProduct.C33AddDetailSelect;
import com.jalvarel.adapos5mobile.activity.C36AddProduct.C36APSummaryPage;
import com.jalvarel.adapos5mobile.activity.C22PdtStock.C22PdtStock;
import com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt.C38MainCheckPrice;
import com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt.C38SalePrice;
import com.jalvarel.adapos5mobile.activity.C39PdtTranfer.C39FillQTY;
import com.jalvarel.adapos5mobile.activity.C39PdtTranfer.C39PdtTranfer;
import com.jalvarel.adapos5mobile.activity.C39PdtTranfer.C39RefDocTFI_Adapter;
import com.jalvarel.adapos5mobile.controller.startapp.CCompany;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlResultGetTbo;
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferHD;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.BackOffice;

/** Stock, transfer-in, transfer history, price check, add product and back-office jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class StockJobsTest {

    /** The shop after its first master download and prepare, as a PIN login leaves it. */
    static C01AppMain home() throws Exception {
        // The activity returned by Shop.registered is the one the tiles below are opened from, so
        // posts on CBusProvider later land on it.
        C01AppMain oMain = Shop.registered(Shop.home());
        new CCompany().C_PRCxGetComp(); // as the splash loads the registered POS
        // what the PIN login sets for a shop whose warehouse keeps stock online (FTWahStaChkStk 2)
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_WahCode = "00001";
        CVB.tVB_WahStaChkStk = "2";
        return oMain;
    }

    /** Lets the app's threads and the main looper run for the given milliseconds. */
    static void run(int nMs) throws Exception {
        // Tests call this after every action that starts background work, and the polling loops
        // below call it in 100 ms steps until a condition holds.
        AppStart.run(nMs);
    }

    /**
     * Takes the next intent that poFrom started and checks that its target is poCls. It then
     * builds and sets up that activity with the same intent, so the intent's extras reach it. Each
     * call consumes one queued intent; if none was queued, oNext is null and the call throws.
     */
    static <T extends Activity> T started(Activity poFrom, Class<T> poCls) {
        Intent oNext = shadowOf(poFrom).getNextStartedActivity();
        assertEquals(poCls.getName(), oNext.getComponent().getClassName());
        return Robolectric.buildActivity(poCls, oNext).setup().get();
    }

    /**
     * Returns whatever fragment the container holds right now, or null when it is empty.
     */
    static Fragment shown(FragmentActivity poAct, int pnContainer) {
        return poAct.getSupportFragmentManager().findFragmentById(pnContainer);
    }

    /** Taps the view pnId (NO_ID: the row) in row pnRow (-1: the last) of the list pnList under poRoot. */
    static void tapRow(View poRoot, int pnList, int pnRow, int pnId) throws Exception {
        // The wait lets the adapter get its data first. The list is then measured at 1080 px wide
        // and up to 1920 px high and laid out, because its rows exist as child views only after a
        // layout pass. Only rows that fit in that height can be tapped.
        run(300);
        RecyclerView oList = poRoot.findViewById(pnList);
        oList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        oList.layout(0, 0, 1080, 1920);
        // A negative pnRow counts from the end; for example, with 3 laid-out rows, pnRow -1 gives
        // index 3 + (-1) = 2, the last row.
        View oRow = oList.getChildAt(pnRow < 0 ? oList.getChildCount() + pnRow : pnRow);
        (pnId == View.NO_ID ? oRow : oRow.findViewById(pnId)).performClick();
        run(300);
    }

    /**
     * Collects the text of every view under the window's decor view; tests also pass it as the
     * assertion message, so a failure prints the whole screen.
     */
    static String texts(Activity poAct) {
        return AppStart.texts(poAct.getWindow().getDecorView(), new StringBuilder());
    }

    @Test
    public void priceCheckShowsProductPriceStockAndPromotionFromTheBackOffice() throws Exception {
        C01AppMain oMain = home();
        CBusProvider.getInstance().post("CheckPrice"); // tile KB044
        run(300);
        C38MainCheckPrice oAct = started(oMain, C38MainCheckPrice.class);
        // a promotion on P0001 as the download and prepare leave it (the check reads promotions locally)
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNTPdtPmtHD (FTBchCode, FTPmhDocNo, FDPmhDStart, FDPmhDStop) VALUES ('00001', 'PMT0001', '2020-01-01', '2099-12-31')");
        // The name row carries the app's current language id, so a lookup by CVB.nVB_Language
        // matches it.
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNTPdtPmtHD_L (FTBchCode, FTPmhDocNo, FNLngID, FTPmhName) VALUES ('00001', 'PMT0001', ?, 'Buy 2 get 1')", new Object[] {CVB.nVB_Language});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TPMTPmt (FTPmhDocNo, FTPmdRefCode) VALUES ('PMT0001', 'P0001')");
        ((EditText) oAct.findViewById(R.id.otvCNHead)).setText("8850000000011");
        oAct.findViewById(R.id.oibCNSearch).performClick();
        // The online search waits on the back office, hence the longer wait than the offline tests
        // use.
        run(2000);
        assertEquals("Drinking water 600 ml", ((TextView) oAct.findViewById(R.id.otv38pdtnamev)).getText().toString());
        assertTrue(texts(oAct), texts(oAct).contains("10.00"));
        AppStart.save(oAct, "target/c38price.png");
        oAct.findViewById(R.id.otv38stock).performClick();
        run(500);
        AppStart.save(oAct, "target/c38stock.png");
        assertTrue(texts(oAct).contains("Shop floor"));
        oAct.findViewById(R.id.otv38promotion).performClick();
        run(500);
        AppStart.save(oAct, "target/c38promotion.png");
        assertTrue(texts(oAct), texts(oAct).contains("Buy 2 get 1"));
        // A recorded /Check/CheckProduct call shows the price came from the back office, not only
        // from local tables.
        assertTrue(BackOffice.calls().toString(), BackOffice.calls().toString().contains("/Check/CheckProduct"));
        // the promotion page (the price and stock pages behind it) shown when the screen turns: the activity is made anew
        oAct.recreate();
        run(500);
        // recreate() leaves oAct pointing at the old instance, so the new one is read from the
        // shadow's private controller field.
        oAct = (C38MainCheckPrice) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(oAct), "controller")).get();
        // This passes only if the fragment manager put a C38SalePrice back into the frame of the
        // new activity.
        assertTrue(String.valueOf(shown(oAct, R.id.ofl38FrameContent)), shown(oAct, R.id.ofl38FrameContent) instanceof C38SalePrice);
    }

    /** The price check, switched on its quick menu (Online / Offline) to offline: the search and its pages run at once. */
    static C38MainCheckPrice offlinePriceCheck() throws Exception {
        C01AppMain oMain = home();
        CBusProvider.getInstance().post("CheckPrice");
        run(300);
        C38MainCheckPrice oAct = started(oMain, C38MainCheckPrice.class);
        // The menu button is pressed first so the quick-action popup exists. Its item at index 1
        // is then picked directly, without tapping the popup's view.
        oAct.findViewById(R.id.oibCNMenu).performClick();
        oAct.onItemClick(oAct.oQuickAction, 1, 2);
        return oAct;
    }

    @Test
    public void priceCheckOfflineReadsOnlyTheLocalPrice() throws Exception {
        C38MainCheckPrice oAct = offlinePriceCheck();
        // The call count taken before the search is compared afterwards; any request to the back
        // office would make it larger.
        int nCalls = BackOffice.calls().size();
        ((EditText) oAct.findViewById(R.id.otvCNHead)).setText("P0003");
        oAct.findViewById(R.id.oibCNSearch).performClick();
        run(500);
        assertTrue(texts(oAct), texts(oAct).contains("Canned coffee") && texts(oAct).contains("15.00"));
        assertEquals(nCalls, BackOffice.calls().size());
    }

    @Test
    public void priceCheckOfAProductWithoutPromotionShowsNoneOfTheOneBefore() throws Exception {
        C38MainCheckPrice oAct = offlinePriceCheck();
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNTPdtPmtHD (FTBchCode, FTPmhDocNo, FDPmhDStart, FDPmhDStop) VALUES ('00001', 'PMT0001', '2020-01-01', '2099-12-31')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNTPdtPmtHD_L (FTBchCode, FTPmhDocNo, FNLngID, FTPmhName) VALUES ('00001', 'PMT0001', ?, 'Buy 2 get 1')", new Object[] {CVB.nVB_Language});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TPMTPmt (FTPmhDocNo, FTPmdRefCode) VALUES ('PMT0001', 'P0001')");
        ((EditText) oAct.findViewById(R.id.otvCNHead)).setText("8850000000011");
        oAct.findViewById(R.id.oibCNSearch).performClick();
        oAct.findViewById(R.id.otv38promotion).performClick();
        // Only the main looper is drained here, with no wait for other threads. This is enough
        // because the offline search and its pages run at once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(oAct), texts(oAct).contains("Buy 2 get 1"));
        ((EditText) oAct.findViewById(R.id.otvCNHead)).setText("P0003"); // no promotion
        oAct.findViewById(R.id.oibCNSearch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(texts(oAct), texts(oAct).contains("Canned coffee"));
        oAct.findViewById(R.id.otv38promotion).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After P0003 is found, its promotion page must not still show the promotion left by the
        // previous product.
        assertFalse(texts(oAct), texts(oAct).contains("Buy 2 get 1"));
    }

    @Test
    public void stockCheckShowsTheBalanceDownloadedFromTheBackOffice() throws Exception {
        C01AppMain oMain = home();
        CBusProvider.getInstance().post("PdtStock"); // tile KB040
        run(300);
        // The stock page is a fragment placed in the home activity's content frame, not a new
        // activity.
        View oView = shown(oMain, R.id.ofl01Content).requireView();
        oView.findViewById(R.id.ocm22downloadpdt).performClick();
        Dialog oDlg = ShadowDialog.getLatestDialog(); // the download's progress
        // Polls for up to 300 × 100 ms = 30 s and stops as soon as the progress dialog is
        // dismissed.
        for (int i = 0; i < 300 && oDlg.isShowing(); i++) run(100); // download, prepare, stock sync, then dismissed
        // Exactly one local balance row for P0001 shows the download stored it once.
        assertEquals(1, DatabaseUtils.queryNumEntries(CVB.oVB_AdaDB.oSqliteDB, "TPSTPdtStkBal", "FTPdtCode = 'P0001'"));
        run(300); // the list lays out its rows
        AppStart.save(oMain, "target/c22stock.png");
        String tTexts = texts(oMain);
        // The row's quantity, name and code must appear together as texts() renders them.
        assertTrue(tTexts, tTexts.contains("Shop floor") && tTexts.contains("100.00 | Drinking water 600 ml | P0001"));
    }

    /** Stock check: a product is found by its barcode, as typed in the search box or scanned. */
    @Test
    public void stockCheckFindsAProductByItsBarcode() throws Exception {
        C01AppMain oMain = home();
        // The balance row is inserted directly, so this test needs no download.
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TPSTPdtStkBal (FTBchCode, FTWahCode, FTPdtCode, FCStkQty) VALUES ('00001', '00001', 'P0001', 100)");
        CBusProvider.getInstance().post("PdtStock"); // tile KB040
        run(300);
        C22PdtStock oPage = (C22PdtStock) shown(oMain, R.id.ofl01Content);
        // Called with a null view; position 1 picks the search entry of the page's menu.
        oPage.onItemClick(null, 1, 0); // menu item "search"
        ((EditText) oPage.requireView().findViewById(R.id.oet22title)).setText("8850000000011");
        oPage.requireView().findViewById(R.id.oib22search).performClick();
        // The barcode search must leave exactly one product in the list.
        assertEquals(1, ((RecyclerView) oPage.requireView().findViewById(R.id.orv22pdtlist)).getAdapter().getItemCount());
    }

    /** Receives TBO0001 on the transfer-in screen (its first line's ten typed in, its second line's barcode scanned nScans times) and uploads it. */
    static C39PdtTranfer receive(int nScans) throws Exception {
        C01AppMain oMain = home();
        CBusProvider.getInstance().post("PdtTranfer"); // tile KB042
        run(300);
        C39PdtTranfer oAct = started(oMain, C39PdtTranfer.class);
        // Index 0 of the quick menu opens reception by a transfer-out document.
        oAct.onItemClick(oAct.oQuickAction, 0, 1); // menu item "receive by transfer document"
        run(300);
        View oRef = shown(oAct, R.id.ofl39FrameContent).requireView();
        // Searching lists the reference documents from the back office; 1500 ms is allowed for the
        // reply.
        oRef.findViewById(R.id.oibCNSearch).performClick();
        run(1500);
        AppStart.save(oAct, "target/c39refdoc.png");
        tapRow(oRef, R.id.orv39listrefdoc, 0, R.id.oib39tfirefdocedit);
        run(1500);
        View oScan = shown(oAct, R.id.ofl39FrameContent).requireView();
        // The edit button of the first product line replaces the frame with the quantity keypad.
        tapRow(oScan, R.id.orv39listpdt, 0, R.id.ocm39btnEdit); // ten received: quantity filled in
        View oQty = shown(oAct, R.id.ofl39FrameContent).requireView();
        // Keys 1 then 0 enter 10, and the check button confirms it.
        oQty.findViewById(R.id.ocmCNKey1).performClick();
        oQty.findViewById(R.id.ocmCNKey0).performClick();
        oQty.findViewById(R.id.oibCNChk).performClick();
        // Each scan adds one to the second line, so nScans 10 gives 10 and nScans 1 gives 1, as
        // the mismatch test reads back from TmpTFITranferDT.
        for (int i = 0; i < nScans; i++) { // the other one scanned (the page finds it by its unit's name in language 1)
            ((EditText) oScan.findViewById(R.id.otvCNHead)).setText("8850000000028");
            oScan.findViewById(R.id.oibCNSearch).performClick();
        }
        run(500);
        AppStart.save(oAct, "target/c39scan.png");
        oScan.findViewById(R.id.oibCNMenu).performClick(); // done: back to the transfer document page
        run(300);
        oAct.getOnBackPressedDispatcher().onBackPressed(); // and back to the list of received documents
        run(300);
        // Ticks the first received document in the activity's content view before uploading it.
        tapRow(oAct.findViewById(android.R.id.content), R.id.orv39listdoc, 0, R.id.ocb39tficheck);
        oAct.findViewById(R.id.ocm39upload).performClick();
        run(1500);
        return oAct;
    }

    @Test
    public void transferInReceivesTheTransferOutDocumentAndUploadsIt() throws Exception {
        C39PdtTranfer oAct = receive(10);
        AppStart.save(oAct, "target/c39list.png");
        assertTrue(texts(oAct), texts(oAct).contains("upload"));
        // One uploaded header with two detail rows, one for each product line received.
        assertEquals(1, BackOffice.rows("TCNTPdtTbiHD").size());
        assertEquals(2, BackOffice.rows("TCNTPdtTbiDT").size());
        // Only the first character is compared, because String.valueOf of a stored number may
        // print "2" or "2.0".
        assertEquals("2", String.valueOf(BackOffice.find("TCNTPdtTboHD", "FTXthDocNo", "TBO0001").get(0).get("FNXthStaRef")).substring(0, 1));
        // Both products end with a balance of 110 in branch 00001 after the upload.
        assertEquals(110.0, ((Number) BackOffice.find("TCNTPdtStkBal", "FTBchCode", "00001", "FTPdtCode", "P0001").get(0).get("FCStkQty")).doubleValue(), 0.001);
        assertEquals(110.0, ((Number) BackOffice.find("TCNTPdtStkBal", "FTBchCode", "00001", "FTPdtCode", "P0002").get(0).get("FCStkQty")).doubleValue(), 0.001);
        // a listed document fetched while the back office cannot be reached: no reply, and the app goes on
        Throwable[] oCrash = {null};
        Thread.UncaughtExceptionHandler oWas = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on background threads reach this handler rather than going unseen, so
        // a crash during the fetch is caught here.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> oCrash[0] = e);
        String tApi = CVB.tVB_Api2ARDoc;
        CVB.tVB_Api2ARDoc = "http://127.0.0.1:1";
        // The adapter's fetch is called directly with an empty result holder and a callback that
        // does nothing.
        new C39RefDocTFI_Adapter(oAct, new cmlResultGetTbo(), (d, h, l) -> {}).C_PRCaGetTbo("TBO0001");
        run(1000);
        // The handler and the address are restored before the assertion, so a failing check does
        // not leave them changed for later tests.
        Thread.setDefaultUncaughtExceptionHandler(oWas);
        CVB.tVB_Api2ARDoc = tApi;
        assertEquals(null, oCrash[0]);
        // the quantity keypad shown when the screen turns: the activity is made anew with it
        oAct.getSupportFragmentManager().beginTransaction().replace(R.id.ofl39FrameContent, new C39FillQTY((q, d) -> {}, 10.0, 0.0)).commitNow();
        oAct.recreate();
        run(500);
        oAct = (C39PdtTranfer) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(oAct), "controller")).get();
        assertTrue(String.valueOf(shown(oAct, R.id.ofl39FrameContent)), shown(oAct, R.id.ofl39FrameContent) instanceof C39FillQTY);
    }

    /** A transfer-in from warehouse 00009 of branch 00002 is uploaded with that warehouse as its source. */
    @Test
    public void transferInUploadSendsTheSourceWarehouse() throws Exception {
        // Only Shop.home() runs here, because the upload is called directly without going through
        // the screens.
        Shop.home();
        cmlTmpTFITranferHD oHD = new cmlTmpTFITranferHD();
        oHD.FTMobileDocNo = "TFI0001";
        oHD.FTXthBchFrm = "00002";
        oHD.FTXthWhFrm = "00009";
        // The list is copied into an ArrayList because List.of is immutable. The assertion follows
        // with no wait, so C_PRCaUploadTbi has finished by the time it returns.
        new C39PdtTranfer.C_CALaAsyncUploadDoc(new java.util.ArrayList<>(java.util.List.of(oHD))).C_PRCaUploadTbi();
        // The uploaded header's ptWahFrm must carry FTXthWhFrm from the local header.
        assertEquals("00009", BackOffice.rows("TCNTPdtTbiHD").get(0).get("ptWahFrm"));
    }

    @Test
    public void transferInNotMatchingTheTransferOutDocumentIsNotUploaded() throws Exception {
        receive(1);
        // With only one scan, the quantities do not match the document, so no header reaches the
        // back office.
        assertEquals(0, BackOffice.rows("TCNTPdtTbiHD").size());
        android.database.Cursor oCur = CVB.oVB_AdaDB.oSqliteDB.rawQuery("SELECT FCQty FROM TmpTFITranferDT WHERE FTPdtCode = 'P0002'", null);
        oCur.moveToFirst();
        assertEquals("scanned once", 1.0, oCur.getDouble(0), 0.001);
        oCur.close();
        String tMsg = String.valueOf(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The alert's message is compared character for character with the app's own text.
        assertEquals("มีเอกสารที่รับสินค้าไม่ครบจำนวนตามเอกสารอ้างอิง", tMsg);
    }

    @Test
    public void transferHistoryShowsTheDocumentsReceivedThatDay() throws Exception {
        C01AppMain oMain = home();
        // The current time in this pattern makes the row count as received today. Locale.ENGLISH
        // keeps the digits Western whatever the device locale is.
        String tNow = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TmpTFITranferHD (FTMobileDocNo, FTRefDocNo, FDCreateOn, FTXthBchTo,"
                + " FTXthWahTo, FTStaDoc) VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"TFI0001", "TBO0001", tNow, "00001", "00001", "1"});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TmpTFITranferDT (FTMobileDocNo, FNSeqNo, FTPdtCode, FTPdtBar, FTPdtName,"
                + " FTUnitName, FCQty, FCRefQty) VALUES ('TFI0001', 1, 'P0001', '8850000000011', 'Drinking water 600 ml', 'Piece', 10, 10)");
        // The back-office header uses the same mobile document number, reference and date as the
        // local rows, so both sides agree.
        BackOffice.seed("TCNTPdtTbiHD", "FTMobileDocNo", "TFI0001", "ptRefDocNo", "TBO0001", "pdDate", tNow);
        CBusProvider.getInstance().post("HisTranfer"); // tile KB043
        run(300);
        // The confirm button runs the history query that fills the list.
        oMain.findViewById(R.id.ocm40conf).performClick();
        run(500);
        AppStart.save(oMain, "target/c40history.png");
        String tTexts = texts(oMain);
        assertTrue(tTexts, tTexts.contains("TFI0001"));
        tapRow(shown(oMain, R.id.ofl01Content).requireView(), R.id.orv40tbihis, 0, R.id.oib40Detail);
        // The detail opens as a dialog, so its text is read from the dialog's own window rather
        // than the activity's.
        View oDetail = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String tDetail = AppStart.texts(oDetail, new StringBuilder());
        assertTrue(tDetail, tDetail.contains("Drinking water 600 ml"));
    }

    @Test
    public void backOfficeOpensTheBackOfficeAddress() throws Exception {
        C01AppMain oMain = home();
        // The trailing slash is part of the expected address, and the assertion below checks that
        // the intent carries it unchanged.
        CVB.tVB_ApiBackoffice = BackOffice.url(BackOffice.MASTER) + "/";
        CBusProvider.getInstance().post("Backoffice"); // tile KB033
        run(300);
        Intent oBrowser = shadowOf(oMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, oBrowser.getAction());
        assertEquals(CVB.tVB_ApiBackoffice, oBrowser.getDataString());
    }

    /** The add-product menu lists the products added and not uploaded yet, and uploads them. */
    @Test
    public void addProductMenuListsTheProductsAndUploadsThem() throws Exception {
        C01AppMain oMain = home();
        // the form of a new unit, opened over the unit list by its plus button, shown when the screen turns: the activity is made anew with both
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C33AFChooseMenu(oMain.getString(R.string.t33uni), null)).commitNow();
        shown(oMain, R.id.ofl01Content).requireView().findViewById(R.id.ofa33plus).performClick();
        run(300);
        assertTrue(shown(oMain, R.id.ofl01Content) instanceof C33AddDetailSelect);
        C01AppMain oWas = oMain;
        // turned() returns a different activity instance, which the next line asserts.
        oMain = ReturnsJobsTest.turned(oMain);
        assertNotEquals(oWas, oMain);
        // A temporary product with an empty code, linked to its name row by FNPdtID 1, stands for
        // one added but not yet uploaded.
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TMPMPdt (FNPdtID, FTPdtCode, FDCreateOn) VALUES (1, '', '2026-01-01 00:00:00')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TMPMPdt_L (FNPdtID, FTPdtCode, FNLngID, FTPdtName) VALUES (1, '', ?, 'Oolong tea')", new Object[] {CVB.nVB_Language});
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C33AFChooseMenu(oMain.getString(R.string.t33title), null)).commitNow();
        View oView = shown(oMain, R.id.ofl01Content).requireView();
        // Tapping the first row mainly forces the list to lay out, so its text becomes visible.
        tapRow(oView, R.id.orv33listAFChoose, 0, R.id.otv36productlistname); // the list lays out its row
        assertTrue(texts(oMain), texts(oMain).contains("Oolong tea"));
        oView.findViewById(R.id.ocm33uploaddata).performClick();
        // Polls for up to 150 × 100 ms = 15 s until the product name appears in the back office.
        for (int i = 0; i < 150 && BackOffice.find("TCNMPdt_L", "FTPdtName", "Oolong tea").isEmpty(); i++) run(100);
        assertEquals(1, BackOffice.find("TCNMPdt_L", "FTPdtName", "Oolong tea").size());
    }

    @Test
    public void addedProductIsUploadedAndItsResultComesBackOverRabbitMQ() throws Exception {
        C01AppMain oMain = home();
        // the shop's main RabbitMQ (TSysSetting tPS_MQ, seq 0): the broker the back office answers on
        String[][] atMQ = {{"SvrMQ", "127.0.0.1"}, {"UsrMQ", "guest"}, {"PwdMQ", "guest"}, {"VirtualMQ", "/"}};
        for (String[] atRow : atMQ) {
            // Each update sets one key of setting tPS_MQ, sequence 0, to the values that point at
            // a local broker.
            CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ'"
                    + " AND FTSysKey = ? AND FTSysSeq = '0'", new Object[] {atRow[1], atRow[0]});
        }
        // Called after all four updates, so that what it reads from TSysSetting includes them.
        new CSetting().C_GETxSetting();
        android.view.Menu oMenu = ((com.google.android.material.navigation.NavigationView) oMain.findViewById(R.id.onv01NavView)).getMenu();
        for (int i = 0; i < oMenu.size(); i++) { // drawer item "Add product"
            // getTitle returns a CharSequence, hence contentEquals. Every drawer item with this
            // title is selected.
            if ("Add product".contentEquals(oMenu.getItem(i).getTitle())) oMain.onNavigationItemSelected(oMenu.getItem(i));
        }
        run(2000);
        shown(oMain, R.id.ofl01Content).requireView().findViewById(R.id.ofa36plus).performClick(); // a new product
        run(500);
        View oPdt = shown(oMain, R.id.ofl01Content).requireView();
        ((EditText) oPdt.findViewById(R.id.oet36productname)).setText("Green tea");
        // The colour tile at index 2 of the colour list.
        tapRow(oPdt, R.id.orv36chooescolor, 2, View.NO_ID); // its colour tile
        oPdt.findViewById(R.id.ocm36addbarBar).performClick(); // add a barcode
        run(300);
        View oBar = shown(oMain, R.id.ofl01Content).requireView();
        ((EditText) oBar.findViewById(R.id.oet36barBar)).setText("8850000000097");
        ((EditText) oBar.findViewById(R.id.oet36barSalePrice)).setText("12");
        oBar.findViewById(R.id.osp36productuni).performClick(); // its unit: a new one, added to the unit list
        run(300);
        View oUnit = shown(oMain, R.id.ofl01Content).requireView();
        oUnit.findViewById(R.id.ofa33plus).performClick();
        run(300);
        View oNewUnit = shown(oMain, R.id.ofl01Content).requireView();
        ((EditText) oNewUnit.findViewById(R.id.oet33itemname)).setText("Bottle");
        oNewUnit.findViewById(R.id.oibCNChk).performClick();
        run(1500);
        // The new unit is expected to be the last row of the unit list.
        tapRow(oUnit, R.id.orv33listAFChoose, -1, View.NO_ID);
        oUnit.findViewById(R.id.oibCNChk).performClick();
        run(300);
        // The check button inside the barcode page's header confirms the barcode.
        oBar.findViewById(R.id.oic36header).findViewById(R.id.oibCNChk).performClick();
        run(300);
        AppStart.save(oMain, "target/c36addpdt.png");
        oPdt.findViewById(R.id.oib36Chk).performClick(); // save
        oPdt.findViewById(R.id.oib36Left).performClick(); // back to the list of products to upload
        run(500);
        // the listed product edited (its first barcode row selected) and kept with save-and-continue
        C36APSummaryPage.Companion.getAoTempOffline().clear();
        tapRow(shown(oMain, R.id.ofl01Content).requireView(), R.id.orv36SPMainRV, 0, R.id.ocm36btnEdit);
        View oEdit = shown(oMain, R.id.ofl01Content).requireView();
        oEdit.findViewById(R.id.oib36ChkPass).performClick();
        assertEquals(1, C36APSummaryPage.Companion.getAoTempOffline().size());
        oEdit.findViewById(R.id.oib36Left).performClick();
        run(500);
        AppStart.save(oMain, "target/c36summary.png");
        shown(oMain, R.id.ofl01Content).requireView().findViewById(R.id.ocm36uploaddata).performClick();
        // upload, the result over RabbitMQ, the product's download, then the result clears the temp rows
        for (int i = 0; i < 300 && DatabaseUtils.queryNumEntries(CVB.oVB_AdaDB.oSqliteDB, "TMPMPdt") > 0; i++) run(100);
        String tCode = String.valueOf(BackOffice.find("TCNMPdt_L", "FTPdtName", "Green tea").get(0).get("FTPdtCode"));
        String tUnit = String.valueOf(BackOffice.find("TCNMPdtUnit_L", "FTPunName", "Bottle").get(0).get("FTPunCode"));
        // Exactly one barcode row must link the new barcode to the product code and unit code the
        // back office gave, both looked up by name.
        assertEquals(1, BackOffice.find("TCNMPdtBar", "FTBarCode", "8850000000097", "FTPdtCode", tCode, "FTPunCode", tUnit).size());
        // A single query returns two scalar subqueries at once: the number of temp rows left and
        // the number of copies of the downloaded product.
        android.database.Cursor oCur = CVB.oVB_AdaDB.oSqliteDB.rawQuery("SELECT (SELECT COUNT(*) FROM TMPMPdt),"
                + " (SELECT COUNT(*) FROM TCNMPdt WHERE FTPdtCode = ?)", new String[] {tCode});
        oCur.moveToFirst();
        assertEquals("temp rows cleared by the result", 0, oCur.getInt(0));
        assertEquals("product downloaded", 1, oCur.getInt(1));
        oCur.close();
    }
}
