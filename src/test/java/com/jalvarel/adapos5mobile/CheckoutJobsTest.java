package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.jalvarel.adapos5mobile.activity.C28PrinterPreview;
import com.jalvarel.adapos5mobile.controller.printer.CPrinter;
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill;
import com.jalvarel.adapos5mobile.model.CmlPrinterObj;
import java.util.ArrayList;
import jpos.POSPrinter;
import androidx.fragment.app.Fragment;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09PormptPay;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09SubtotalCGETxPayTypeOPrompayClosure;
import com.jalvarel.adapos5mobile.controller.sale.CPayment;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster;
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData;
import com.jalvarel.adapos5mobile.controller.sync.CSyncData;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import org.json.JSONObject;
import org.junit.Test;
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
        assertEquals(0, count("SELECT COUNT(*) FROM TPSTSalHD WHERE FTXshDocNo = '" + tDoc + "'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TSHD01 WHERE FTXshDocNo = '" + tDoc + "'"));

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
                .replace(R.id.ofl01Content, new C09PormptPay(new C09SubtotalCGETxPayTypeOPrompayClosure(), "013")).commit();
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

    // ---- a shop with master data, prepared tables, an open shift and the sale screen ----

    void open() throws Exception {
        oMain = Shop.home();
        // the PromptPay payment type's special settings for this POS app (its TFNMRcvSpcConfig rows are in the demo)
        BackOffice.seed("TFNMRcvSpc", "FTRcvCode", "013", "FNRcvSeq", 1, "FTAppCode", "PS");
        BackOffice.seed("TFNMRcvSpcConfig", "FTRcvCode", "013", "FNRcvSeq", 1, "FNSysSeq", 6, "FTSysKey", "Timeout", "FTSysStaUsrValue", "60");
        BackOffice.seed("TFNMRcvSpcConfig", "FTRcvCode", "013", "FNRcvSeq", 1, "FNSysSeq", 7, "FTSysKey", "TimeQuery", "FTSysStaUsrValue", "1");
        CVB.tVB_BchCode = "00001";
        CVB.tVB_PosCode = "01";
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_WahCode = "00001";
        CVB.tVB_AgnCode = "";
        CVB.tVB_CstKey = "";
        CHttpConnection oHttp = new CHttpConnection();
        for (CTCNTSyncMTaskQuery oTask : new CSyncData().C_GETaListTaskDownload()) {
            if (oTask.FTSynTable.equals("TCNTPdtTwxHD")) continue;
            String tUri = oTask.FTSynUriDwn.replace("{pdDate}", "2000-01-01 00:00:00").replace("{ptBchCode}", "00001")
                    .replace("{ptPosCode}", "01").replace("&ptAgnCode={ptAgnCode}", "").replace("{ptCstKey}", "")
                    .replace("{ptShop}", "-").replace("{ptBranch}", "00001");
            String tRes = oTask.FTSynTable.equals("TCNMPdt") || oTask.FTSynTable.equals("TCNTPdtPrice4PDT")
                    ? oHttp.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master + tUri,
                            "{\"ptBchCode\":\"00001\",\"pdDate\":\"2000-01-01 00:00:00\",\"pnStartRow\":0,\"pnRow\":100}")
                    : oHttp.C_CALtGETJsonFromUrlHttps(CVB.tVB_API2Master + tUri);
            JSONObject oRes = new JSONObject(tRes);
            if (oRes.getString("rtCode").equals("1")) new CDownloadMaster().C_CALbProcDownload(oTask.FTSynTable, oRes);
        }
        // the cashier's role, as the PIN screen loads it (C01Login_Pwd.W_CHKxUser)
        CVB.tVB_RolCode = new java.util.ArrayList<>(java.util.List.of("00001"));
        new CPrepareData().C_PRCxCreateTableTmp();
        CVB.oVB_AdaDB = new CAdaAccDB();
        new CPrepareData().C_PRCxPreparePdtPrice();
        new CPrepareData().C_PRCxPreparePdt();
        CVB.oVB_AdaDB = new CAdaAccDB();
        // the shift, opened on its screen as the cashier does
        CBusProvider.getInstance().post("OpenShift");
        settle(1);
        Fragment oShift = current();
        ((EditText) oShift.requireView().findViewById(R.id.oet06Date)).setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        oShift.requireView().findViewById(R.id.oibCNCenter).performClick();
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
        for (int i = 0; i < pnSeconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    static int count(String ptSql) {
        Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(ptSql, null);
        oCursor.moveToFirst();
        int nCount = oCursor.getInt(0);
        oCursor.close();
        return nCount;
    }
}
