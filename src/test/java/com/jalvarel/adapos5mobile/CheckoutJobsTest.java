package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.jalvarel.adapos5mobile.activity.C28PrinterPreview;
import com.jalvarel.adapos5mobile.controller.dialog.CDlgDebitOtp;
import com.jalvarel.adapos5mobile.controller.printer.CPrinter;
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill;
import com.jalvarel.adapos5mobile.model.CmlPrinterObj;
import java.util.ArrayList;
import jpos.POSPrinter;
import androidx.fragment.app.Fragment;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C06OpenShift;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart;
import com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit.C45SDCard;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Credit_Card;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal;
import com.jalvarel.adapos5mobile.activity.C09Promotion.C09Promotion;
import com.jalvarel.adapos5mobile.activity.C09Promotion.C09Pmt_Detail;
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion;
import android.widget.FrameLayout;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09PormptPay;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SubtotalPromptPayListener;
import com.jalvarel.adapos5mobile.controller.sale.CPayment;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import org.junit.Test;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.view.Display;
import com.jalvarel.adapos5mobile.controller.cstdisplay.C01DefaultCstDisplay;
import com.jalvarel.adapos5mobile.controller.cstdisplay.CCustomerDisplay;
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen;
import java.io.FileOutputStream;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.controller.sale.CRound;
import org.robolectric.annotation.Config;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.BackOffice;

/** The end of a sale: subtotal, payments, the bill written and numbered, the receipt printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobsTest {

    C01AppMain oMain;

    /** Cart to payment: the subtotal shows the bill; the receipt of the bill reaches each printer model. */
    @Test
    public void cartGoesToPaymentAndTheBillPrints() throws Exception {
        open();
        C09Subtotal oSub = subtotal("8850000000035");
        AppStart.save(oMain, "target/c09subtotal.png");
        String tDoc = CVB.tVB_SaleDocNo;
        assertEquals("15.00", ((TextView) oSub.requireView().findViewById(R.id.otv09pay)).getText().toString());
        // payment types come only with their function licence (TRGSFuncDTLic), which this shop has not,
        // so the cash button takes nothing and the bill stays open
        assertTrue(oSub.getAoC_PaymentMore().isEmpty());
        ((EditText) oSub.requireView().findViewById(R.id.oet09pay)).setText("20");
        oSub.requireView().findViewById(R.id.oibCNCenterButton).performClick();
        settle(1);
        assertEquals(0, count("SELECT COUNT(*) FROM TSRC01"));

        ArrayList<CmlPrinterObj> aoBill = new CPrinterBill(oMain, oMain, false, tDoc).C_SETxPrepareData();
        boolean[] abDone = new boolean[1];
        CPrinter.CPListener oDone = () -> abDone[0] = true;
        // SUNMI: the built-in printer service gets the receipt as bitmaps
        SunmiPrinterService.PRINTED.clear();
        CVB.tVB_PrinterModel = "SUNMI";
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, oDone, true, false);
        settle(3);
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        assertTrue(abDone[0]);
        // PREVIEW: the receipt is shown on the preview screen
        CVB.tVB_PrinterModel = "PREVIEW";
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, oDone, true, false);
        settle(1);
        AppStart.save(oMain, "target/c28preview.png");
        assertTrue(current() instanceof C28PrinterPreview);
        // PromptPay (013): the QR comes from the gateway; the payment is taken only once the gateway says paid
        CVB.tVB_PrinterModel = "";
        C09Subtotal.Companion.setBC_PPRefresh(false);
        ConnectivityManager oCm = (ConnectivityManager) oMain.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities oWifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(oWifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(oCm).setNetworkCapabilities(oCm.getActiveNetwork(), oWifi);
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C09PormptPay(new C09SubtotalPromptPayListener(), "013")).commit();
        for (int i = 0; i < 10 && BackOffice.qrRefs().isEmpty(); i++) settle(1);
        settle(2);
        AppStart.save(oMain, "target/c09promptpay.png");
        assertEquals(1, BackOffice.qrRefs().size());
        // unpaid: the QR screen stays
        assertTrue(current() instanceof C09PormptPay);
        assertFalse(C09Subtotal.Companion.getBC_PPRefresh());
        BackOffice.markPaid(BackOffice.qrRefs().get(0));
        for (int i = 0; i < 10 && !(current() instanceof C09Subtotal); i++) settle(1);
        // paid: back on the subtotal with the gateway's transaction as the payment reference
        assertTrue(current() instanceof C09Subtotal);
        assertFalse(CPayment.Companion.getTC_XrcRef1().isEmpty());
        // SPP_R210 (Bixolon, JavaPOS): the receipt bitmap reaches the printer
        POSPrinter.PRINTED.clear();
        CVB.tVB_PrinterModel = "SPP_R210";
        CVB.tVB_PrinterAddress = "00:11:22:33:44:55";
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, oDone, true, false);
        settle(3);
        assertFalse(POSPrinter.PRINTED.isEmpty());
    }

    /** Rounding (CRound): the shop's baht rounds up (rate type 1) to its next quarter. */
    @Test
    public void roundingGoesUpToTheNextRateUnit() throws Exception {
        open();
        for (double cUnit : new double[] {0.25, 0.5, 0.75}) {
            CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMRateUnit (FTRteCode, FCRtuFac) VALUES ('THB', ?)", new Object[] {cUnit});
        }
        assertEquals(0.15, new CRound("THB", 1.0, "1").C_CALcRoundDiff(15.10), 0.001);
    }

    /**
     * Store-debit card check from the sale screen (key KB015): the card's balance from the wallet server.
     * Paying with it, like every payment type, needs its function licence (TRGSFuncDTLic), which stays absent.
     */
    @Test
    public void storeDebitCardCheckShowsTheBalance() throws Exception {
        open();
        CBusProvider.getInstance().post("Sale");
        settle(2);
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C45SDCard("", (C08Sale) current())).commit();
        settle(1);
        ((EditText) current().requireView().findViewById(R.id.oet09storedebit_no)).setText("W0001");
        current().requireView().findViewById(R.id.oib08searchcard).performClick();
        settle(1);
        AppStart.save(oMain, "target/c45sdcard.png");
        assertEquals("1,000.00", ((TextView) current().requireView().findViewById(R.id.otv09debit_totalamt)).getText().toString());
        // the card's OTP check: card code and OTP typed on the dialog's keypad, then checked by the wallet server
        BackOffice.seed("TFNMCard", "FTCrdCode", "5001", "FTCrdOTP", "1234");
        String[] atAnswer = new String[1];
        CDlgDebitOtp oOtp = new CDlgDebitOtp(oMain, (poRes, ptCard) -> atAnswer[0] = poRes.tCode + " " + ptCard);
        oOtp.show();
        for (int nKey : new int[] {R.id.ocmCNKey5, R.id.ocmCNKey0, R.id.ocmCNKey0, R.id.ocmCNKey1}) oOtp.findViewById(nKey).performClick();
        oOtp.findViewById(R.id.oet06otp).requestFocus();
        for (int nKey : new int[] {R.id.ocmCNKey1, R.id.ocmCNKey2, R.id.ocmCNKey3, R.id.ocmCNKey4}) oOtp.findViewById(nKey).performClick();
        oOtp.findViewById(R.id.oll06DB_Confirm).performClick();
        for (int i = 0; i < 10 && atAnswer[0] == null; i++) settle(1);
        assertEquals("1 5001", atAnswer[0]);
    }

    /** Customer display: on a POS with one, the tablet sale screen shows the cart and its total on it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void customerDisplayShowsCartAndTotal() throws Exception {
        open();
        // the POS's customer screen (a presentation display), switched on in its settings
        int nId = ShadowDisplayManager.addDisplay("w800dp-h480dp", Display.TYPE_EXTERNAL);
        shadowOf(((DisplayManager) oMain.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(nId)).setFlags(Display.FLAG_PRESENTATION);
        CVB.bVB_AlwShwCstScreen = true;
        // opened as the log-in menu opens it (C01Login_Menu)
        C01SplashScreen.Companion.setOC_CstDisplay(new CCustomerDisplay(oMain));
        C01SplashScreen.Companion.getOC_CstDisplay().C_SHWxSaleDisplay();
        CBusProvider.getInstance().post("Sale");
        settle(2);
        EditText oSearch = oMain.findViewById(R.id.oet08Tsearch);
        // the search type starts at the product code; the product is tapped in the list
        oSearch.setText("P0003");
        oSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle(2);
        StockJobsTest.tapRow(oMain.getWindow().getDecorView(), R.id.ocv08pdt, 0, View.NO_ID);
        settle(2);
        Dialog oShow = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof C01DefaultCstDisplay).findFirst().get();
        View oRoot = oShow.getWindow().getDecorView();
        Bitmap oPng = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        oRoot.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        oRoot.layout(0, 0, 800, 480);
        oRoot.draw(new Canvas(oPng));
        try (FileOutputStream oOut = new FileOutputStream("target/cstdisplay.png")) {
            oPng.compress(Bitmap.CompressFormat.PNG, 100, oOut);
        }
        assertEquals("15.00", ((TextView) oShow.findViewById(R.id.otv02SecScreen)).getText().toString());
        assertEquals(1, ((RecyclerView) oShow.findViewById(R.id.orv01listitem)).getAdapter().getItemCount());
    }

    /** A card number typed to its BIN fills the card type; shortened below the BIN, the card type stays empty. */
    @Test
    public void cardTypeIsClearedWhenTheCardNumberIsShortenedBelowItsBin() throws Exception {
        oMain = Shop.home();
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCardBIN (FTCrdBinCode, FTCrdCode) VALUES ('411111', 'C01')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCard (FTCrdCode, FTBnkCode) VALUES ('C01', 'B01')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCard_L (FTCrdCode, FNLngID, FTCrdName) VALUES ('C01', 2, 'Visa Gold')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMBank_L (FTBnkCode, FNLngID, FTBnkName) VALUES ('B01', ?, 'Demo Bank')", new Object[] {CVB.nVB_Language});
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new com.jalvarel.adapos5mobile.activity.C41Installment.C41Credit_Card()).commitNow();
        ((EditText) oMain.findViewById(R.id.oet41cardno)).setText("411111");
        settle(1);
        assertEquals("Visa Gold", ((EditText) oMain.findViewById(R.id.oet41cardtype)).getText().toString());
        ((EditText) oMain.findViewById(R.id.oet41cardno)).setText("41111");
        settle(1);
        assertEquals("", ((EditText) oMain.findViewById(R.id.oet41cardtype)).getText().toString());
        // typed in groups, with a space among its first six characters: no BIN, the card type stays empty
        ((EditText) oMain.findViewById(R.id.oet41cardno)).setText("4111 1");
        settle(1);
        assertEquals("", ((EditText) oMain.findViewById(R.id.oet41cardtype)).getText().toString());
        // the card's bank with no name in the shop's language: typed again, the card type shows
        CVB.oVB_AdaDB.oSqliteDB.execSQL("DELETE FROM TFNMBank_L WHERE FTBnkCode = 'B01'");
        ((EditText) oMain.findViewById(R.id.oet41cardno)).setText("411111");
        settle(1);
        assertEquals("Visa Gold", ((EditText) oMain.findViewById(R.id.oet41cardtype)).getText().toString());
        oMain.findViewById(R.id.oib41cardtype).performClick(); // the bank's card types to choose from
        settle(1);
        assertEquals(1, ((RecyclerView) oMain.findViewById(R.id.orv09banklist)).getAdapter().getItemCount());
        // the card types shown when the screen turns: the activity is made anew with them
        CBusProvider.getInstance().unregister(ReturnsJobsTest.turned(oMain));
    }

    /** The card number keypad: a point typed among the first six characters, and the number shortened again. */
    @Test
    public void cardNumberKeypadTakesAPointAndShorteningClearsTheCardType() throws Exception {
        open();
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C09Credit_Card()).commit();
        settle(1);
        View oCard = current().requireView();
        for (int nKey : new int[] {R.id.ocmCNKey1, R.id.ocmCNKey2, R.id.ocmCNPoint, R.id.ocmCNKey4, R.id.ocmCNKey5, R.id.ocmCNKey6}) {
            oCard.findViewById(nKey).performClick();
        }
        assertEquals("12.456", ((EditText) oCard.findViewById(R.id.oet09cardno)).getText().toString());
        // six digits (a BIN the shop has no card for), then one deleted: the card type is cleared and stays so
        for (int i = 0; i < 4; i++) oCard.findViewById(R.id.oibCNKeyBackspace).performClick();
        for (int nKey : new int[] {R.id.ocmCNKey3, R.id.ocmCNKey4, R.id.ocmCNKey5, R.id.ocmCNKey6}) oCard.findViewById(nKey).performClick();
        assertEquals("Other", ((EditText) oCard.findViewById(R.id.oet09cardtype)).getText().toString());
        oCard.findViewById(R.id.oibCNKeyBackspace).performClick();
        assertEquals("", ((EditText) oCard.findViewById(R.id.oet09cardtype)).getText().toString());
        // a card whose bank has no name in the shop's language: its type is shown, and the bank name stays empty to be chosen
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCardBIN (FTCrdBinCode, FTCrdCode) VALUES ('123457', 'C02')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCard (FTCrdCode, FTBnkCode, FTCrdCrdFmt) VALUES ('C02', 'B02', '000000******0000')");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TFNMCreditCard_L (FTCrdCode, FNLngID, FTCrdName) VALUES ('C02', 2, 'Local card')");
        oCard.findViewById(R.id.ocmCNKey7).performClick();
        settle(1);
        assertEquals("Local card", ((EditText) oCard.findViewById(R.id.oet09cardtype)).getText().toString());
        assertEquals("", ((EditText) oCard.findViewById(R.id.oet09bankname)).getText().toString());
    }

    /** Back on the promotion screen while its overlay frame holds a view goes back through the subtotal shown. */
    @Test
    public void promotionBackWithItsOverlayInUseGoesBackThroughTheSubtotal() throws Exception {
        open();
        subtotal("8850000000035");
        C09Promotion oPmt = new C09Promotion(new ArrayList<>(), new ArrayList<>());
        oMain.getSupportFragmentManager().beginTransaction().add(R.id.ofl01Content, oPmt).addToBackStack(null).commit();
        settle(1);
        ((FrameLayout) oPmt.requireView().findViewById(R.id.ofl09promotion)).addView(new View(oMain));
        oMain.getOnBackPressedDispatcher().onBackPressed();
        settle(1);
        assertFalse(oPmt.isAdded());
        assertTrue(current() instanceof C09Subtotal);
        // a promotion's detail over the promotion list, as C09Promotion shows it, when the screen turns: the activity is made anew with both
        cmlPromotion oDetail = new cmlPromotion();
        oDetail.tPmtName = "Buy 2 get 1";
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C09Promotion(new ArrayList<>(), new ArrayList<>())).commit();
        settle(1);
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C09Pmt_Detail(oDetail, q -> {})).addToBackStack(null).commit();
        settle(1);
        assertTrue(current() instanceof C09Pmt_Detail);
        CBusProvider.getInstance().unregister(ReturnsJobsTest.turned(oMain));
    }

    // ---- a shop with master data, prepared tables, an open shift and the sale screen ----

    void open() throws Exception {
        // the home screen sets tablet mode on a wide screen only; no customer screen unless a test adds one
        CVB.bVB_TabletMode = false;
        CVB.nVB_SearchType = 0; // as at the app's start: the tablet's search-type spinner sets it
        CVB.bVB_AlwShwCstScreen = false;
        oMain = Shop.home();
        // the PromptPay payment type's special settings for this POS app (its TFNMRcvSpcConfig rows are in the demo)
        BackOffice.seed("TFNMRcvSpc", "FTRcvCode", "013", "FNRcvSeq", 1, "FTAppCode", "PS");
        BackOffice.seed("TFNMRcvSpcConfig", "FTRcvCode", "013", "FNRcvSeq", 1, "FNSysSeq", 6, "FTSysKey", "Timeout", "FTSysStaUsrValue", "60");
        BackOffice.seed("TFNMRcvSpcConfig", "FTRcvCode", "013", "FNRcvSeq", 1, "FNSysSeq", 7, "FTSysKey", "TimeQuery", "FTSysStaUsrValue", "1");
        // the shop's sales channel (the sale header takes its kind from it)
        BackOffice.seed("TCNMChannel", "FTChnCode", "00001", "FNChnSeq", 1, "FTAppCode", "VS", "FTChnStaUse", "1", "FTChnRefCode", "1", "FTPplCode", "");
        for (int nLng = 1; nLng <= 2; nLng++) BackOffice.seed("TCNMChannel_L", "FTChnCode", "00001", "FNLngID", nLng, "FTChnName", "Front shop");
        Shop.registered(oMain);
        // no print delays on this POS (its registration screen's two delay fields, both 0)
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = '0', FTSysStaUsrRef = '0' WHERE FTSysCode = 'nPS_DelayPrint'");
        new CSetting().C_GETxSetting();
        // the cashier and role, as the PIN screen loads them (C01Login_Pwd.W_CHKxUser)
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_RolCode = new ArrayList<>(java.util.List.of("00001"));
        // and the log-in menu starts a new bill (C01Login_Menu)
        CVB.bVB_NewBill = true;
        // the shift, opened on its screen as the cashier does
        CBusProvider.getInstance().post("OpenShift");
        settle(1);
        for (Fragment oShift : oMain.getSupportFragmentManager().getFragments()) {
            if (oShift instanceof C06OpenShift) oShift.requireView().findViewById(R.id.oibCNCenter).performClick();
        }
        settle(3);
    }

    /** Scans the product on the sale screen, opens the cart and goes to payment. */
    C09Subtotal subtotal(String ptBarcode) throws Exception {
        CBusProvider.getInstance().post("MainMenu");
        settle(1);
        CBusProvider.getInstance().post("Sale");
        settle(2);
        Fragment oSale = current();
        EditText oScan = oSale.requireView().findViewById(R.id.otvCNHead);
        oScan.setText(ptBarcode);
        oScan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle(2);
        // what C08Sale.onClick does for the cart (its branch names an id no layout has)
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C08Sale_Cart())
                .addToBackStack(null).commit();
        settle(1);
        Fragment oCart = current();
        oCart.requireView().findViewById(R.id.oibCNback).performClick();
        settle(3);
        return (C09Subtotal) current();
    }

    Fragment current() {
        return oMain.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
    }

    static void settle(int pnSeconds) throws Exception {
        AppStart.run(pnSeconds * 1000);
    }

    static int count(String ptSql) {
        Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(ptSql, null);
        oCursor.moveToFirst();
        int nCount = oCursor.getInt(0);
        oCursor.close();
        return nCount;
    }
}
