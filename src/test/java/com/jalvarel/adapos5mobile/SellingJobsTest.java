package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C06OpenShift;
import com.jalvarel.adapos5mobile.activity.C06SelectChannel;
import com.jalvarel.adapos5mobile.activity.CDepositAndWithdraw;
import com.jalvarel.adapos5mobile.activity.CPdtWeight;
import com.jalvarel.adapos5mobile.dialog.CDlg_RefHoldBill;
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftClose;
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftCloseBnkNote;
import com.jalvarel.adapos5mobile.activity.C07ShiftClose.C07ShiftClosePayMent;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Discount;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08PdtDisplay;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ReDeem;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ReDeemByOptionAdapter;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ReDeemCash;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Bankname;
import com.jalvarel.adapos5mobile.activity.C09Promotion.C08PmtChangeQuota;
import com.jalvarel.adapos5mobile.activity.C43PdtWeight.C43PdtWeight;
import com.jalvarel.adapos5mobile.controller.sale.CAsyncCalPmt;
import com.jalvarel.adapos5mobile.model.CmlQuotaresult;
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem;
import com.jalvarel.adapos5mobile.model.cmlRedeemPointDetail;
import com.jalvarel.adapos5mobile.model.sync.CmlSearchPdt;
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan;
import com.jalvarel.adapos5mobile.model.pdt.cmlTCNMPdtScaleTmp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CScanBarCode;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import unnamed.CVoidBill;
import standin.BackOffice;

/** Selling: shift, deposit and withdraw, the sale (phone and tablet), cart lines, customer, hold/retrieve and void. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class SellingJobsTest {

    static C01AppMain oC_Main;

    /** The home screen of the demo shop on POS 01 (with the test's own back-office data), its cashier signed in, master data downloaded and prepared. */
    static C01AppMain shop(Runnable... paoShopData) throws Exception {
        ShadowLog.stream = System.out;
        CVB.bVB_TabletMode = false; // the home screen sets it on a wide screen only
        CVB.nVB_SearchType = 0; // as at the app's start: the tablet's search-type spinner sets it
        C01AppMain a = Shop.home();
        oC_Main = a;
        // the shop's sales channel, cash taken on this app, its 100 note, a void and a discount reason, the discount policy
        BackOffice.seed("TCNMChannel", "FTChnCode", "00001", "FNChnSeq", 1, "FTAppCode", "VS",
                "FTChnStaUse", "1", "FTChnRefCode", "1", "FTPplCode", "");
        BackOffice.seed("TFNMRcvSpc", "FTRcvCode", "001", "FNRcvSeq", 1, "FTAppCode", "VS", "FTBchCode", "00001");
        BackOffice.seed("TFNMBankNote", "FTBntCode", "B100", "FTRteCode", CVB.tVB_RteCode, "FCBntRateAmt", 100.0);
        BackOffice.seed("TCNMRsn", "FTRsnCode", "00001", "FTRsgCode", "002");
        BackOffice.seed("TCNMRsn", "FTRsnCode", "00002", "FTRsgCode", "011");
        BackOffice.seed("TSysDisPolicy", "FTDisCode", "D01", "FTDisPosFunc", "C_KBDxDisAmt", "FTDisStaPrice", "1", "FTDisStaUse", "1");
        for (int nLng = 1; nLng <= 2; nLng++) {
            BackOffice.seed("TCNMChannel_L", "FTChnCode", "00001", "FNLngID", nLng, "FTChnName", "Front shop");
            BackOffice.seed("TFNMBankNote_L", "FTBntCode", "B100", "FTRteCode", CVB.tVB_RteCode, "FNLngID", nLng,
                    "FTBntName", "100");
            BackOffice.seed("TCNMRsn_L", "FTRsnCode", "00001", "FNLngID", nLng, "FTRsnName", "Customer left");
            BackOffice.seed("TCNMRsn_L", "FTRsnCode", "00002", "FNLngID", nLng, "FTRsnName", "Damaged pack");
        }
        // the last bill numbers the POS registration saves
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '0000000' WHERE FTSysCode IN ('tPS_LastBillS', 'tPS_LastBillR')");
        // the shop's RabbitMQ (settings sets 1 and 2) is the local broker
        for (String tSeq : new String[] {"1", "2"}) {
            String[][] atMQ = {{"SvrMQ", "127.0.0.1"}, {"UsrMQ", "guest"}, {"PwdMQ", "guest"}, {"VirtualMQ", "/"}};
            for (String[] atRow : atMQ) {
                sql("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_MQ' AND FTSysKey = ? AND FTSysSeq = ?",
                        atRow[1], atRow[0], tSeq);
            }
        }
        // what the PIN login of user 0001 leaves
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_UsrName = "Demo cashier";
        CVB.tVB_WahCode = "00001";
        CVB.tVB_AgnCode = "";
        CVB.tVB_PosStaShift = "1";
        CVB.bVB_NewBill = true; // as at the app's start
        CVB.tVB_RolCode.clear();
        CVB.tVB_RolCode.add("00001");
        for (Runnable o : paoShopData) o.run();
        Shop.registered(a);
        CVB.tVB_PrinterModel = "SUNMI";
        SunmiPrinterService.PRINTED.clear();
        return a;
    }

    @After
    public void leave() {
        // the bus is static: the next test's screen must be the only one listening
        try {
            CBusProvider.getInstance().unregister(oC_Main);
        } catch (Exception e) {
        }
    }

    /** Lets the app's looper and background tasks run for the given seconds. */
    static void run(int seconds) throws Exception {
        AppStart.run(seconds * 1000);
    }

    static void sql(String ptSql, Object... paoArg) {
        CVB.oVB_AdaDB.oSqliteDB.execSQL(ptSql, paoArg);
    }

    static int count(String sql) {
        Cursor c = CVB.oVB_AdaDB.oSqliteDB.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    static Fragment shown(C01AppMain a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
    }

    static View view(C01AppMain a, int id) {
        return shown(a).requireView().findViewById(id);
    }

    /** Opens the shift (on a tablet its screen is a dialog above the content). */
    static void openShift(C01AppMain a) throws Exception {
        CBusProvider.getInstance().post("OpenShift");
        run(1);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof C06OpenShift) f.requireView().findViewById(R.id.oibCNCenter).performClick();
        }
        run(3);
    }

    /** The current bill's lines of P0001 (or the product given). */
    static String line(String... ptPdt) {
        return "SELECT COUNT(*) FROM TSDT01 WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTPdtCode = '"
                + (ptPdt.length > 0 ? ptPdt[0] : "P0001") + "'";
    }

    /** The shop's pork 77001, 240.00 a kilo, of the sale type given, with its barcode 8850000770014. */
    static void pork(String ptSaleType) {
        BackOffice.seed("TCNMPdt", "FTPdtCode", "77001", "FTPdtForSystem", "1", "FTPdtStaActive", "1", "FTPdtSaleType", ptSaleType,
                "FTPdtStaAlwDis", "1", "FTPdtStaVat", "1", "FTPdtStkControl", "1", "FTPdtType", "1", "FTVatCode", "00001");
        for (int nLng = 1; nLng <= 2; nLng++) {
            BackOffice.seed("TCNMPdt_L", "FTPdtCode", "77001", "FNLngID", nLng, "FTPdtName", "Pork", "FTPdtNameABB", "Pork");
        }
        BackOffice.seed("TCNMPdtPackSize", "FTPdtCode", "77001", "FTPunCode", "00001", "FCPdtUnitFact", 1.0, "FTPdtStaAlwSale", "1");
        BackOffice.seed("TCNMPdtBar", "FTPdtCode", "77001", "FTBarCode", "8850000770014", "FTPunCode", "00001", "FTBarStaUse", "1",
                "FTBarStaAlwSale", "1", "FNBarRefSeq", 1);
        BackOffice.seed("TCNTPdtPrice4PDT", "FTPdtCode", "77001", "FTPunCode", "00001", "FTPplCode", "", "FTPghDocNo", "PG0002",
                "FTPghDocType", "1", "FDPghDStart", "2000-01-01", "FDPghDStop", "2099-12-31", "FTPghTStart", "00:00:00",
                "FTPghTStop", "23:59:59", "FCPgdPriceRet", 240.0, "FTPghStaAdj", "1");
        BackOffice.seed("TCNTPdtStkBal", "FTBchCode", "00001", "FTWahCode", "00001", "FTPdtCode", "77001", "FCStkQty", 100.0);
    }

    static C08Sale_Cart cart(C01AppMain a) throws Exception {
        view(a, R.id.oiv08cart).performClick();
        run(2);
        return (C08Sale_Cart) shown(a);
    }

    /** Taps the first line of the cart option list, then its check button. */
    static void pick(C01AppMain a) throws Exception {
        ((RecyclerView) view(a, R.id.orv08filteroption)).getChildAt(0).performClick();
        run(1);
        view(a, R.id.oibCNChk).performClick();
        run(1);
    }

    /** Opens the shift and the sale screen, and types the product code into its search box (with Enter unless told). */
    static Fragment till(C01AppMain a, String ptCode, boolean... pbNoEnter) throws Exception {
        openShift(a);
        CBusProvider.getInstance().post("Sale");
        run(1);
        EditText oHead = (EditText) view(a, R.id.otvCNHead);
        oHead.setText(ptCode);
        if (pbNoEnter.length == 0) oHead.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        run(1);
        return shown(a);
    }

    static C08Sale sell(C01AppMain a, String ptCode) throws Exception {
        return (C08Sale) till(a, ptCode);
    }

    /** Taps the keys of the PIN pad under v. */
    static void pin(View v, String ptPin) {
        for (char c : ptPin.toCharArray()) {
            key(v, String.valueOf(c)).performClick();
        }
    }

    static View key(View v, String ptText) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(ptText)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View o = key(((ViewGroup) v).getChildAt(i), ptText);
                if (o != null) return o;
            }
        }
        return null;
    }

    @Test
    public void openShiftWritesTheShift() throws Exception {
        C01AppMain a = shop();
        // a new app process whose log-in download brought nothing new: no temp sale tables named yet
        CVB.tVB_TmpSalDT = "";
        openShift(a);
        assertEquals("TSDT01", CVB.tVB_TmpSalDT);
        assertNotEquals("", CVB.tVB_ShfCode);
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftHD WHERE FTShfCode = '" + CVB.tVB_ShfCode
                + "' AND FTPosCode = '01' AND FDShdSignOut IS NULL"));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftDT WHERE FTUsrCode = '00001' AND FDSdtSignOut IS NULL"));
        assertEquals(1, count("SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FNLogType = 81"));
    }

    @Test
    public void saleByTypedCodeTotalsTheCart() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        // the first bill, numbered in the template's sale format S<yyMM><branch><POS>-<7 digits>
        assertTrue(CVB.tVB_SaleDocNo, CVB.tVB_SaleDocNo.matches("S\\d{4}0000101-0000001"));
        System.out.println(AppStart.save(a, "/tmp/selling/sale.png"));
        view(a, R.id.oiv08cart).performClick();
        run(2);
        System.out.println("cart " + shown(a) + " texts " + AppStart.texts(shown(a).requireView(), new StringBuilder()));
        System.out.println(AppStart.save(a, "/tmp/selling/cart.png"));
        assertEquals("10.00", ((TextView) view(a, R.id.otv08total_value)).getText().toString());
        assertEquals(1, count("SELECT COUNT(*) FROM TSDT01 WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTPdtCode = 'P0001'"));
    }

    /** The shop's pork sold by its scale's label format S01: 23, the product code (5 digits), the weight in grams (5), a check digit. */
    static void scaledPork() {
        pork("1");
        BackOffice.seed("TCNMPdtScale", "FTAgnCode", "", "FTPdsCode", "S01", "FTPdsMatchStr", "23", "FNPdsLenBar", 13,
                "FNPdsPdtStart", 3, "FNPdsLenPdt", 5, "FNPdsLenPri", 0, "FNPdsPriStart", 0, "FNPdsPriDec", 0,
                "FNPdsWeightStart", 8, "FNPdsLenWeight", 5, "FNPdsWeightDec", 3, "FTPdsStaChkDigit", "1", "FTPdsStaUse", "1");
    }

    @Test
    public void scaleBarcodeSellsTheWeightItCarries() throws Exception {
        C01AppMain a = shop(SellingJobsTest::scaledPork);
        sell(a, "2377001012507");
        assertEquals(1, count(line("77001") + " AND FCXsdQty = 1.25 AND FCXsdNet = 300"));
    }

    @Test
    public void closeShiftSignsOutAndPrintsTheSummary() throws Exception {
        C01AppMain a = shop();
        openShift(a);
        String tShift = CVB.tVB_ShfCode;
        // a bill of the shift, finished as the payment screen leaves it
        sql("INSERT INTO TSHD01 (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTShfCode, FTPosCode, FTWahCode,"
                + " FTXshStaDoc, FCXshGrand) VALUES ('00001', 'S0001', 1, datetime('now'), ?, '01', '00001', '1', 10)", tShift);
        // the head office's queue for the shift's document list
        ConnectionFactory oFactory = new ConnectionFactory();
        oFactory.setHost("127.0.0.1");
        Channel oMQ = oFactory.newConnection().createChannel();
        oMQ.queueDeclare("PS_QListDocByShift", true, false, false, null);
        oMQ.queuePurge("PS_QListDocByShift");
        CBusProvider.getInstance().post("ShiftClose");
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/close.png"));
        pin(view(a, R.id.pin_lock_view), "246810");
        run(2);
        System.out.println(AppStart.save(a, "/tmp/selling/bnk.png"));
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        System.out.println(AppStart.save(a, "/tmp/selling/pay.png"));
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        System.out.println(AppStart.save(a, "/tmp/selling/sum.png") + " texts " + AppStart.texts(shown(a).requireView(), new StringBuilder()));
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        System.out.println("shift " + tShift + " now " + CVB.tVB_ShfCode + " printed " + SunmiPrinterService.PRINTED.size()
                + " sumrcv " + count("SELECT COUNT(*) FROM TPSTShiftSSumRcv") + " log81 " + count("SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FNLogType=81"));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftHD WHERE FTShfCode = '" + tShift + "' AND FDShdSignOut IS NOT NULL"));
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTSalHD WHERE FTXshDocNo = 'S0001'"));
        GetResponse oMsg = oMQ.basicGet("PS_QListDocByShift", true);
        String tMsg = new String(oMsg.getBody(), "UTF-8");
        System.out.println("mq " + tMsg);
        assertTrue(tMsg.contains("Upload Doc No by Shift") && tMsg.contains("S0001") && tMsg.contains(tShift));
    }

    @Test
    public void closeShiftGoesOnAfterThePaymentScreenIsPausedAndResumed() throws Exception {
        C01AppMain a = shop();
        openShift(a);
        String tShift = CVB.tVB_ShfCode;
        CBusProvider.getInstance().post("ShiftClose");
        until(a, C07ShiftClose.class);
        pin(view(a, R.id.pin_lock_view), "246810");
        until(a, C07ShiftCloseBnkNote.class);
        view(a, R.id.oibCNCenter).performClick();
        until(a, C07ShiftClosePayMent.class);
        // the cashier leaves the app for a moment and comes back to the payment screen
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "resume"));
        view(a, R.id.oibCNCenter).performClick();
        for (int i = 0; i < 100 && shown(a) instanceof C07ShiftClosePayMent; i++) AppStart.run(100);
        assertFalse(shown(a) instanceof C07ShiftClosePayMent);
        assertTrue(count("SELECT COUNT(*) FROM TPSTShiftSKeyRcv WHERE FTShfCode = '" + tShift + "'") > 0);
    }

    /** Runs the app until its content shows a screen of the given class. */
    static void until(C01AppMain a, Class<?> poScreen) throws Exception {
        for (int i = 0; i < 100 && !poScreen.isInstance(shown(a)); i++) AppStart.run(100);
    }

    @Test
    public void holdBillStoresTheCartUnderItsReference() throws Exception {
        C01AppMain a = shop();
        C08Sale oSale = sell(a, "P0001");
        String tDoc = CVB.tVB_SaleDocNo;
        // the hold key (KB040) of the sale menu
        oSale.C_SETxItemSelect("KB040");
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/hold.png"));
        ((EditText) view(a, R.id.oetDlg_keyhold)).setText("T1");
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        System.out.println("hold " + count("SELECT COUNT(*) FROM TPSTHoldHD") + " dt " + count("SELECT COUNT(*) FROM TPSTHoldDT") + " frag " + shown(a));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTHoldHD WHERE FTXshDocNo = '" + tDoc + "' AND FTXshDisChgTxt = 'T1'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTHoldDT WHERE FTXshDocNo = '" + tDoc + "' AND FTPdtCode = 'P0001'"));
        // the reference screen shown when the screen turns: the activity is made anew with it
        oSale.C_HLBxHoldBill();
        run(1);
        assertTrue(shown(a) instanceof CDlg_RefHoldBill);
        oC_Main = ReturnsJobsTest.turned(a);
    }

    @Test
    public void voidBillWritesTheVoidWithItsReason() throws Exception {
        C01AppMain a = shop();
        C08Sale oSale = sell(a, "P0001");
        String tDoc = CVB.tVB_SaleDocNo;
        // the void-bill key (KB011) of the sale menu
        oSale.C_SETxItemSelect("KB011");
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/void.png"));
        RecyclerView oList = (RecyclerView) view(a, R.id.orvCNVoidBill);
        oList.getChildAt(0).performClick();
        run(1);
        view(a, R.id.oibCNChk).performClick();
        run(2);
        System.out.println("void " + count("SELECT COUNT(*) FROM TPSTVoidDT") + " frag " + shown(a));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTVoidDT WHERE FTXihDocNo = '" + tDoc + "' AND FTPdtCode = 'P0001'"));
        assertEquals(0, count("SELECT COUNT(*) FROM TSDT01 WHERE FTXshDocNo = '" + tDoc + "'"));
        // the next bill is numbered again (the voided one is not kept as a sale)
        assertEquals(tDoc, CVB.tVB_SaleDocNo);
        // the next bill's void screen shown when the screen turns: the activity is made anew with it
        ((EditText) view(a, R.id.otvCNHead)).setText("P0001");
        view(a, R.id.otvCNHead).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        run(1);
        oSale.C_SETxItemSelect("KB011");
        run(1);
        assertTrue(shown(a) instanceof CVoidBill);
        oC_Main = ReturnsJobsTest.turned(a);
    }

    @Test
    public void depositIsWrittenToTheShiftAndPrinted() throws Exception {
        C01AppMain a = shop();
        openShift(a);
        CBusProvider.getInstance().post("Deposit");
        run(1);
        ((EditText) view(a, R.id.oet10value)).setText("500");
        ((EditText) view(a, R.id.oet10reason)).setText("Change float");
        view(a, R.id.oibCNCenter).performClick();
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/deposit.png"));
        view(a, R.id.oibCNPrn).performClick();
        run(2);
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftEvent WHERE FTShfCode = '" + CVB.tVB_ShfCode
                + "' AND FTEvnCode = '001' AND FCSvnAmt = 500"));
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        // the next deposit's reason list shown when the screen turns: the activity is made anew with it
        CBusProvider.getInstance().post("Deposit");
        run(1);
        view(a, R.id.oib06searchreason).performClick();
        run(1);
        assertTrue(shown(a) instanceof CDepositAndWithdraw);
        oC_Main = ReturnsJobsTest.turned(a);
    }

    @Test
    public void billRemarkIsStoredOnTheBill() throws Exception {
        C01AppMain a = shop();
        C08Sale oSale = sell(a, "8850000000028");
        // the bill-remark key (KB043) opens the remark panel on the sale screen
        oSale.C_SETxItemSelect("KB043");
        run(1);
        assertEquals(View.VISIBLE, view(a, R.id.ovw08RmkView).getVisibility());
        ((EditText) view(a, R.id.oetCNEditRmk)).setText("Deliver at noon");
        view(a, R.id.oivCNRmkCof).performClick();
        run(1);
        assertEquals(1, count("SELECT COUNT(*) FROM TSHD01 WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo
                + "' AND FTXshRmk = 'Deliver at noon'"));
    }

    @Test
    public void voidItemMarksTheCartLineVoided() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        // the void-item key (KB012) of the cart menu, then the line and the check button
        cart(a).C_SETxItemSelect("KB012");
        run(1);
        pick(a);
        assertEquals(0, count(line() + " AND FTXsdStaPdt <> '4'"));
        assertTrue(count(line() + " AND FTXsdStaPdt = '4'") > 0);
    }

    @Test
    public void withdrawOverTheDrawerIsRefusedAndWithinItIsStoredAndPrinted() throws Exception {
        C01AppMain a = shop();
        openShift(a);
        // the shift's float of 500, as the deposit job stores it
        sql("INSERT INTO TPSTShiftEvent (FTBchCode, FTPosCode, FTShfCode, FNSdtSeqNo, FTEvnCode, FNSvnQty, FCSvnAmt)"
                + " VALUES ('00001', '01', ?, 1, '001', 1, 500)", CVB.tVB_ShfCode);
        // what the withdraw tile (KB039) posts
        CBusProvider.getInstance().post("Withdea");
        run(1);
        View oOk = view(a, R.id.oibCNCenter);
        assertEquals(View.VISIBLE, oOk.getVisibility());
        ((EditText) view(a, R.id.oet11reason)).setText("To the bank");
        ((EditText) view(a, R.id.oet11value)).setText("600");
        oOk.performClick();
        run(1);
        String tOut = "SELECT COUNT(*) FROM TPSTShiftEvent WHERE FTEvnCode = '002' AND FCSvnAmt = ";
        assertEquals(0, count(tOut + "600"));
        assertEquals(a.getString(R.string.wcnWithdrawError), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) view(a, R.id.oet11value)).setText("300");
        oOk.performClick();
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/withdraw.png"));
        assertEquals(1, count(tOut + "300"));
        assertEquals("300.00", ((TextView) view(a, R.id.otv11numtotal)).getText().toString());
        int nPrinted = SunmiPrinterService.PRINTED.size();
        view(a, R.id.oibCNPrn).performClick();
        run(2);
        assertTrue(SunmiPrinterService.PRINTED.size() > nPrinted);
    }

    @Test
    public void retrieveHeldBillPutsItsLinesBackIntoTheSale() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001").C_SETxItemSelect("KB040");
        run(1);
        ((EditText) view(a, R.id.oetDlg_keyhold)).setText("T1");
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        // the retrieve key (KB041) lists the held bills
        ((C08Sale) shown(a)).C_SETxItemSelect("KB041");
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/retrieve.png"));
        ((RecyclerView) view(a, R.id.orv08retrieveitem)).getChildAt(0).performClick();
        view(a, R.id.oibCNChk).performClick();
        run(2);
        assertEquals(0, count("SELECT COUNT(*) FROM TPSTHoldHD"));
        assertEquals(1, count(line()));
        assertTrue(shown(a) instanceof C08Sale);
    }

    @Test
    public void retrievedBillKeepsEachDiscountOnItsLine() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        EditText oHead = (EditText) view(a, R.id.otvCNHead);
        oHead.setText("P0002");
        oHead.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        run(1);
        // line 1 is voided, line 2 (P0002) takes a discount of 2: the held bill keeps line 2 only
        cart(a).C_SETxItemSelect("KB012");
        run(1);
        pick(a);
        ((C08Sale_Cart) shown(a)).C_SETxItemSelect("KB016");
        run(1);
        pick(a);
        ((RecyclerView) view(a, R.id.orvCNDisChgReason)).getChildAt(0).performClick();
        view(a, R.id.oibCNChk).performClick();
        view(a, R.id.ocmCNKey2).performClick();
        view(a, R.id.oibCNChk).performClick();
        run(2);
        a.getSupportFragmentManager().popBackStackImmediate();
        run(1);
        ((C08Sale) shown(a)).C_SETxItemSelect("KB040");
        run(1);
        ((EditText) view(a, R.id.oetDlg_keyhold)).setText("T1");
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        ((C08Sale) shown(a)).C_SETxItemSelect("KB041");
        run(1);
        ((RecyclerView) view(a, R.id.orv08retrieveitem)).getChildAt(0).performClick();
        view(a, R.id.oibCNChk).performClick();
        run(2);
        // the retrieved line is renumbered 1, and its discount goes with it
        assertEquals(1, count(line("P0002") + " AND FNXsdSeqNo = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalDTDis + " WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo
                + "' AND FNXsdSeqNo = 1 AND FCXddValue = 2"));
    }

    @Test
    public void changeQuantityRepricesTheLine() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        cart(a).C_SETxItemSelect("KB005");
        run(1);
        pick(a);
        view(a, R.id.ocmCNKey3).performClick();
        System.out.println(AppStart.save(a, "/tmp/selling/qty.png"));
        view(a, R.id.oibCNChk).performClick();
        run(2);
        assertEquals(1, count(line() + " AND FCXsdQty = 3 AND FCXsdNet = 30"));
    }

    /** A sold P0001 line on the item-discount keypad, past its first reason: the policy lets the discount
     *  through and asks for a discount reason first. */
    private C01AppMain itemDiscountWithItsReason() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        cart(a).C_SETxItemSelect("KB016");
        run(1);
        pick(a);
        ((RecyclerView) view(a, R.id.orvCNDisChgReason)).getChildAt(0).performClick();
        view(a, R.id.oibCNChk).performClick();
        return a;
    }

    @Test
    public void itemDiscountByValueWithItsReasonLowersTheLine() throws Exception {
        C01AppMain a = itemDiscountWithItsReason();
        view(a, R.id.ocmCNKey2).performClick();
        System.out.println(AppStart.save(a, "/tmp/selling/discount.png"));
        view(a, R.id.oibCNChk).performClick();
        run(2);
        assertEquals(1, count(line() + " AND FCXsdDis = 2 AND FCXsdNet = 8"));
        assertEquals(1, count("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalDTDis + " WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo
                + "' AND FCXddValue = 2 AND FTDisCode = 'D01' AND FTRsnCode = '00002'"));
        // a bill discount of 1 on top, under the shop's policy (price basis 1: spread by price times quantity): the line keeps its item discount
        assertTrue(new C08Discount().C_CHKbkDiscPolicy("C_KBDxDisAmt", 2, 0));
        new C08Discount().C_GETxBillData(1.0, 1.0, "1", 10.0, 1, "", null, 2, "", 1);
        assertEquals(1, count(line() + " AND FCXsdNetAfHD = 7"));
    }

    @Test
    public void itemDiscountTypedWithTwoPointsKeepsOnePoint() throws Exception {
        C01AppMain a = itemDiscountWithItsReason();
        // 1, the point twice, 5: the second point leaves "1." as it is
        for (int nKey : new int[] {R.id.ocmCNKey1, R.id.ocmCNPoint, R.id.ocmCNPoint, R.id.ocmCNKey5}) view(a, nKey).performClick();
        view(a, R.id.oibCNChk).performClick();
        run(2);
        assertEquals(1, count(line() + " AND FCXsdDis = 1.5 AND FCXsdNet = 8.5"));
    }

    @Test
    public void itemDiscountTypedAndDeletedIsNotStored() throws Exception {
        C01AppMain a = itemDiscountWithItsReason();
        view(a, R.id.ocmCNKey2).performClick();
        view(a, R.id.oibCNKeyBackspace).performClick();
        view(a, R.id.oibCNChk).performClick();
        run(2);
        // the emptied value is not saved: the screen asks for a value
        assertEquals(0, count("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalDTDis + " WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"));
        assertEquals(a.getString(R.string.tcnplsenter), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void freeItemZeroesTheLine() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        cart(a).C_SETxItemSelect("KB018");
        run(1);
        pick(a);
        // "Yes" sits on the dialog's negative button
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(1);
        assertEquals(1, count(line() + " AND FTXsdStaPdt = '3' AND FCXsdNet = 0"));
    }

    @Test
    public void memberOnTheBillCarriesTheMemberBalance() throws Exception {
        C01AppMain a = shop();
        // the customer key (KB036): the member is found by phone at the back office
        sell(a, "P0001").C_SETxItemSelect("KB036");
        run(1);
        ((EditText) view(a, R.id.oet08csttel)).setText("0812345678");
        view(a, R.id.ocm08searchcst).performClick();
        run(1);
        System.out.println(AppStart.save(a, "/tmp/selling/customer.png"));
        ((RecyclerView) view(a, R.id.orv08customer)).getChildAt(0).performClick();
        view(a, R.id.oibCNCenter).performClick();
        run(2);
        System.out.println(AppStart.save(a, "/tmp/selling/member.png") + " " + CVB.tVB_SaleDocNo);
        assertEquals(1, count("SELECT COUNT(*) FROM TSHD01 WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTCstCode = 'C0001'"));
        assertEquals(120, CVB.nVB_CstPoint);
        assertTrue(AppStart.texts(shown(a).requireView(), new StringBuilder()).toString().contains("Demo member"));
        // the member's quota of P0001 with 2 left keeps its quota promotion, at most twice its minimum
        CmlQuotaresult oQuota = new CmlQuotaresult();
        oQuota.tMatNo = "P0001";
        oQuota.tQtyBal = "2";
        CVB.aoVB_Quota.add(oQuota);
        sql("INSERT INTO TPMTPmtTmp (FTPmhDocNo, FTPmhStaChkQuota, FTPmdRefCode, FCPbyMinValue) VALUES ('PM0001', '1', 'P0001', 1)");
        new CAsyncCalPmt().C_DATxUpdateQuotaPmt();
        CVB.aoVB_Quota.clear();
        assertEquals(1, count("SELECT COUNT(*) FROM TPMTPmtTmp WHERE FTPmhDocNo = 'PM0001' AND FCPbyMaxValue = 2"));
    }

    @Test
    public void redeemWithALaterRowOverItsLimitDiscountsNothing() throws Exception {
        C01AppMain a = shop();
        sell(a, "P0001");
        boolean[] abTold = {false};
        C08ReDeemCash oRedeem = new C08ReDeemCash((c, d, p) -> abTold[0] = true);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, oRedeem).commit();
        run(1);
        // two rows checked on the 10.00 line: 1.00 off, then 1000.00 off, more than the line allows
        java.util.ArrayList<cmlRedeemPointDetail> aoRow = new java.util.ArrayList<>();
        for (double cPrice : new double[] {1.0, 1000.0}) {
            cmlRedeemPointDetail oRow = new cmlRedeemPointDetail();
            oRow.bCheck = true;
            oRow.tCalType = "1";
            oRow.tRefCode = "RD0001";
            oRow.nSeqNo = 1;
            oRow.cQtyDT = 1.0;
            oRow.cQtyAval = 1.0;
            oRow.cSetPrice = cPrice;
            oRow.cUseMny = 0.0;
            oRow.cUsePoint = 10.0;
            aoRow.add(oRow);
        }
        oRedeem.C_GETxRedeemPdt(aoRow);
        oRedeem.requireView().findViewById(R.id.oibCNCenter).performClick();
        run(1);
        // the cashier is told, and the bill keeps neither row's discount nor its redeem line
        assertEquals(a.getString(R.string.tcndisover), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(abTold[0]);
        String tBill = " WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'";
        assertEquals(0, count("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalRD + tBill));
        assertEquals(0, count("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalHDDis + tBill));
        // an item redeem of at most 1 a bill, already redeemed once on the line: the screen says it is over the limit
        CVB.nVB_CstPoint = 100;
        CVB.tVB_StaPrice = "1"; // as the discount policy check (C08Discount.C_CHKbkDiscPolicy) leaves it
        sql("INSERT INTO TPSTRedeemHDTmp (FTBchCode, FTRdhDocNo, FDCreateOn, FTTmpDocType, FTTmpCalType, FDTmpTStart, FDTmpTStop,"
                + " FNTmpLimitPerBill, FTTmpPdtCode, FTTmpPunCode, FTTmpRedeemCode, FCTmpUsePoint, FCTmpUseMny) SELECT FTBchCode, 'RH0001',"
                + " DATETIME('now'), '1', '1', '00:00:00', '23:59:59', 1, FTPdtCode, FTPunCode, 'RD0001', 10, 0 FROM " + CVB.tVB_TmpSalDT + tBill);
        sql("INSERT INTO " + CVB.tVB_TmpSalDTDis + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTXddRefCode) VALUES (?, ?, 1, 'RD0001')",
                CVB.tVB_BchCode, CVB.tVB_SaleDocNo);
        sql("INSERT INTO " + CVB.tVB_TmpSalRD + " (FTBchCode, FTXshDocNo, FNXrdSeqNo, FTRdhDocType, FNXrdRefSeq, FTXrdRefCode, FCXrdPdtQty,"
                + " FNXrdPntUse) VALUES (?, ?, 1, '1', 1, 'RD0001', 1, 10)", CVB.tVB_BchCode, CVB.tVB_SaleDocNo);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C08ReDeemCash((c, d, p) -> {})).commit();
        run(1);
        assertEquals(a.getString(R.string.tcnoverlimmit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void tabletSaleAddsTheTypedCodeAndNameToItsCart() throws Exception {
        C01AppMain a = shop(SellingJobsTest::scaledPork);
        assertTrue(CVB.bVB_TabletMode);
        openShift(a);
        CBusProvider.getInstance().post("Sale");
        run(2);
        // the search-type spinner starts at "Product code"; then "Product name"; each hit is tapped in the product list
        String[][] atSearch = {{"0", "P0001"}, {"1", "noodles"}};
        for (String[] atType : atSearch) {
            ((Spinner) view(a, R.id.osv08spinnertablet)).setSelection(Integer.parseInt(atType[0]));
            run(1);
            EditText oSearch = (EditText) view(a, R.id.oet08Tsearch);
            oSearch.setText(atType[1]);
            oSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            run(2);
            StockJobsTest.tapRow(a.getWindow().getDecorView(), R.id.ocv08pdt, 0, View.NO_ID); // the first hit listed
            run(2);
        }
        System.out.println(AppStart.save(a, "/tmp/selling/tablet.png"));
        assertEquals("17.00", ((TextView) view(a, R.id.otv08Ttotal)).getText().toString());
        assertEquals(1, count(line()));
        assertEquals(1, count(line("P0002")));
        // canned coffee (15.00) scanned while the sale is on its own price list, with a company offer of 12.00 on no list
        sql("INSERT INTO TPSTPdtPrice (FTPdtCode, FTPunCode, FTPplCode, FCPdtPrice, FTPriType, FTPriTStart, FTPriTStop, FTPriStaAdj)"
                + " VALUES ('P0003', '00001', '', 12, '2', '00:00:00', '23:59:59', '1')");
        CVB.tVB_PplCode = "PL01";
        ((CCusVRecyPdt) view(a, R.id.ocv08pdt)).C_GETxPdtScan("8850000000035", 1);
        run(2);
        CVB.tVB_PplCode = "";
        assertEquals(1, count(line("P0003") + " AND FCXsdSetPrice = 12"));
        // the product list set again in stock-check mode 2: the products in stock (water alone here), paged by one listener
        sql("INSERT INTO TPSTPdtStkBal (FTBchCode, FTWahCode, FTPdtCode, FCStkQty) VALUES ('00001', '00001', 'P0001', 5)");
        CCusVRecyPdt oList = (CCusVRecyPdt) view(a, R.id.ocv08pdt);
        String tChkStk = CVB.tVB_WahStaChkStk;
        CVB.tVB_WahStaChkStk = "2";
        oList.C_SETxListPdt(null);
        CVB.tVB_WahStaChkStk = tChkStk;
        assertEquals(1, oList.getAdapter().getItemCount());
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(oList, "mScrollListeners")).size());
        // exact search, as at the app's start: a scanned code handed over without its text, as a referenced item is, is found by the code itself
        CVB.nVB_SearchType = 0;
        CScanBarCode.tCResult = "8850000000028";
        oList.C_CHKxPdtCodeString("");
        run(2);
        assertEquals(2, count("SELECT SUM(FCXsdQty) FROM TSDT01 WHERE FTXshDocNo = '" + CVB.tVB_SaleDocNo + "' AND FTPdtCode = 'P0002'"));
        // a scale label scanned twice (pork, 1.25 kg), then water while a product group that lacks it is left picked
        for (int i = 0; i < 2; i++) {
            CScanBarCode.tCResult = "2377001012507";
            oList.C_CHKxPdtCodeString(CScanBarCode.tCResult);
            run(2);
        }
        assertEquals(1, count(line("77001") + " AND FCXsdQty = 2.5 AND FCXsdNet = 600"));
        C08Sale.Companion.C_SETtPdtGroup("G99");
        CScanBarCode.tCResult = "8850000000011";
        oList.C_CHKxPdtCodeString(CScanBarCode.tCResult);
        run(2);
        C08Sale.Companion.C_SETtPdtGroup("");
        CVB.cVB_SetPrice = 0.0;
        assertEquals(1, count(line()));
    }

    @Test
    public void productIsFoundByPartOfItsName() throws Exception {
        C01AppMain a = shop();
        sell(a, "noodles");
        assertEquals(1, count(line("P0002")));
    }

    @Test
    public void weighedItemIsSoldByTheWeightTyped() throws Exception {
        // pork is weighed at the till (sale type 4): its code and the search key open the weight screen
        C01AppMain a = shop(() -> pork("4"));
        till(a, "8850000770014", true);
        view(a, R.id.oibCNSearch).performClick();
        run(1);
        ((EditText) view(a, R.id.oet43pds_pdtweighttotal)).setText("1.25");
        view(a, R.id.oibCNChks).performClick();
        run(2);
        assertEquals(1, count(line("77001") + " AND FCXsdQty = 1.25 AND FCXsdNet = 300"));
    }

    @Test
    public void weighedItemLessItsContainerIsSoldAtItsKiloPrice() throws Exception {
        // 1.50 kg gross in one container of 0.25 kg: 1.25 kg at the kilo price of 240.00
        weighInContainers("1.50", "0.25", "1");
        assertEquals(1, count(line("77001") + " AND FCXsdQty = 1.25 AND FCXsdSalePrice = 240 AND FCXsdNet = 300"));
        // the next pork's weight screen shown when the screen turns: the activity is made anew with it
        C01AppMain a = oC_Main;
        until(a, C08Sale.class);
        ((EditText) view(a, R.id.otvCNHead)).setText("8850000770014");
        view(a, R.id.oibCNSearch).performClick();
        for (int i = 0; i < 20 && !(shown(a) instanceof C43PdtWeight); i++) run(1);
        assertTrue(shown(a) instanceof C43PdtWeight);
        oC_Main = ReturnsJobsTest.turned(a);
    }

    @Test
    public void containerCountTypedBeforeItsWeightTakesOneKiloAContainer() throws Exception {
        // the count typed with no container weight: 1.00 kg a container, the gross typed stays
        weighInContainers("3.25", "", "2");
        assertEquals(1, count(line("77001") + " AND FCXsdQty = 1.25 AND FCXsdNet = 300"));
    }

    /** Weighs pork (sale type 4) on C43PdtWeight with its containers' weight and count, and confirms. */
    private void weighInContainers(String ptGross, String ptContainer, String ptCount) throws Exception {
        C01AppMain a = shop(() -> pork("4"));
        till(a, "8850000770014", true);
        view(a, R.id.oibCNSearch).performClick();
        for (int i = 0; i < 20 && !(shown(a) instanceof C43PdtWeight); i++) run(1);
        ((CheckBox) view(a, R.id.ocb43setting)).setChecked(true);
        ((EditText) view(a, R.id.oet43pds_pdtweighttotal)).setText(ptGross);
        ((EditText) view(a, R.id.oet43pds_pdtweight)).setText(ptContainer);
        ((EditText) view(a, R.id.oet43pds_pdtqty)).setText(ptCount);
        view(a, R.id.oibCNChks).performClick();
        for (int i = 0; i < 20 && count(line("77001")) == 0; i++) run(1);
    }

    @Test
    public void openPriceItemIsSoldAtThePriceTyped() throws Exception {
        C01AppMain a = shop();
        // canned coffee is priced at the till in this shop (sale type 2): the price keypad (CAdjust) opens
        sql("UPDATE TPSMPdt SET FTPdtSaleType = '2' WHERE FTPdtCode = 'P0003'");
        till(a, "8850000000035");
        view(a, R.id.ocmCNKey2).performClick();
        view(a, R.id.ocmCNKey5).performClick();
        System.out.println(AppStart.save(a, "/tmp/selling/adjust.png"));
        view(a, R.id.oibCNChk).performClick();
        run(2);
        assertEquals(1, count(line("P0003") + " AND FCXsdSetPrice = 25 AND FCXsdNet = 25"));
    }

    @Test
    public void productPriceScreenShowsTheStockOfTheShopsWarehouse() throws Exception {
        C01AppMain a = shop();
        sql("INSERT OR REPLACE INTO TPSTPdtStkBal (FTBchCode, FTWahCode, FTPdtCode, FCStkQty) VALUES ('00001', ?, 'P0001', 7)", CVB.tVB_WahCode);
        CmlSearchPdt oPdt = new CmlSearchPdt();
        oPdt.FTPdtCode = "P0001";
        oPdt.FTBarCode = "8850000000011";
        a.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C08PdtDisplay(oPdt, () -> {}, 0)).commit();
        run(1);
        assertEquals(new CSP().C_SETtNumberFormat(7), ((TextView) view(a, R.id.otv08pdtbln)).getText().toString());
        // a point-redeem option of 50 points a step, on bills from 100
        cmlDiscountRedeem oOption = new cmlDiscountRedeem();
        oOption.cUsePoint = 50.0;
        oOption.cMinTotBill = 100.0;
        // and a second option of 30 points a step, on bills from 100: each row shows its own option
        cmlDiscountRedeem oOption2 = new cmlDiscountRedeem();
        oOption2.cUsePoint = 30.0;
        oOption2.cMinTotBill = 100.0;
        java.util.ArrayList<cmlDiscountRedeem> aoOption = new java.util.ArrayList<>(java.util.List.of(oOption, oOption2));
        C08ReDeemByOptionAdapter oAdapter = new C08ReDeemByOptionAdapter(aoOption, -1, a, o -> {});
        C08ReDeemByOptionAdapter.ReDeem_ViewHolder oHolder = oAdapter.onCreateViewHolder(new FrameLayout(a), 0);
        oAdapter.onBindViewHolder(oHolder, 0);
        assertEquals("50", oHolder.getOvt08steppoint().getText().toString());
        oAdapter.onBindViewHolder(oHolder, 1);
        assertEquals("30", oHolder.getOvt08steppoint().getText().toString());
    }

    @Test
    public void redeemBankQuotaAndProductScreensOutliveTheirActivityBeingRecreated() throws Exception {
        C01AppMain a = shop();
        cmlPdt_Scan oPdt = new cmlPdt_Scan();
        oPdt.FTPdtCode = "P0001";
        oPdt.FTPdtName = "Drinking water 600 ml";
        Fragment[] aoScreen = {new C08ReDeemCash((c, d, p) -> {}), new C08ReDeem((c, d, p) -> {}, ""), new C09Bankname(o -> {}),
                new C08PmtChangeQuota(q -> {}), new C08PdtDisplay(new CmlSearchPdt(), () -> {}, 0),
                new C06SelectChannel(() -> {}, new java.util.ArrayList<>(), "8"), new CPdtWeight(new cmlTCNMPdtScaleTmp(), oPdt, p -> {})};
        for (Fragment oScreen : aoScreen) {
            a = oC_Main;
            a.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, oScreen).commit();
            run(1);
            assertTrue(shown(a) == oScreen);
            // a rotation: the activity is rebuilt, and its fragment manager rebuilds the screen
            oC_Main = ReturnsJobsTest.turned(a);
            assertNotEquals(a, oC_Main);
        }
    }
}
