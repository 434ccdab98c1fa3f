package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillList;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillPdt;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillReason;
import com.jalvarel.adapos5mobile.activity.C28PrinterPreview;
import android.widget.EditText;
import standin.BackOffice;
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill;
import com.jalvarel.adapos5mobile.controller.sale.CSale;
import com.jalvarel.adapos5mobile.model.CmlPrinterObj;
import com.jalvarel.adapos5mobile.controller.startapp.CCompany;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTSal;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import android.widget.Spinner;
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.SearchType;
import android.content.DialogInterface;
import org.robolectric.shadows.ShadowAlertDialog;
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48TaxSlip;
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxIDList;
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1.C48Tabview1Fragment;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTTax;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Returns, refer, reprint and tax invoice on a bill the shop sold and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnsJobsTest {

    /** The shop's bill number form: S or R, yyMM, branch, POS, "-", 7-digit running number. */
    static final String DOC = "S" + new SimpleDateFormat("yyMM", Locale.US).format(new Date()) + "0000101-0000001";
    static C01AppMain oMain;

    /** The shop after a sale of 2 x P0003 (15) paid in cash, stored as the app stores it and uploaded. */
    static void shopWithSale() throws Exception {
        CVB.bVB_TabletMode = false;
        oMain = Shop.home();
        // the cashier, role and warehouse, as the PIN log-in loads them; this warehouse keeps stock
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_RolCode = new ArrayList<>(List.of("00001"));
        CVB.tVB_WahCode = "00001";
        CVB.tVB_WahStaChkStk = "2";
        Shop.registered(oMain);
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_LastBillS'", DOC);
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '0' WHERE FTSysCode = 'tPS_LastBillR'");
        new CSetting().C_GETxSetting();
        // what the splash screen loads on the next start, now with the master data (VAT rate)
        new CCompany().C_PRCxGetComp();
        String tNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        sql("INSERT INTO " + CVB.tVB_TmpSalHD + " (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTWahCode,"
                + " FTPosCode, FTUsrCode, FTXshStaDoc, FNXshDocPrint, FCXshTotal, FCXshVat, FCXshVatable, FCXshGrand,"
                + " FCXshPaid, FTXshVATInOrEx, FNXshStaRef, FTXshStaRefund) VALUES"
                + " ('00001',?,1,?,'00001','01','00001','1',1,30,1.96,28.04,30,30,'1',0,'1')", DOC, tNow);
        sql("INSERT INTO " + CVB.tVB_TmpSalDT + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName,"
                + " FTPunCode, FTPunName, FTXsdBarCode, FCXsdQty, FCXsdQtyAll, FCXsdFactor, FCXsdSetPrice, FCXsdSalePrice,"
                + " FCXsdNet, FCXsdNetAfHD, FCXsdAmtB4DisChg, FCXsdVatRate, FTXsdVatType, FTXsdStaPdt, FCXsdQtyRfn, FCXsdQtyLef,"
                + " FTXsdSaleType, FTXsdStaAlwDis, FTPdtStaSet, FDCreateOn, FDLastUpdOn, FTCreateBy, FTLastUpdBy) VALUES"
                + " ('00001',?,1,'P0003','Canned coffee','00001','Piece','8850000000035',2,2,1,15,15,30,30,30,7,'1','1',0,2,"
                + "'1','1','1',?,?,'00001','00001')", DOC, tNow, tNow);
        sql("INSERT INTO " + CVB.tVB_TmpSalRC + " (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,"
                + " FCXrcNet, FCXrcUsrPayAmt, FDCreateOn, FDLastUpdOn, FTCreateBy, FTLastUpdBy) VALUES"
                + " ('00001',?,1,'001','Cash',30,30,?,?,'00001','00001')", DOC, tNow, tNow);
        String tUp = new CHttpConnection().C_CALtPostJsonFromUrlHttps(CVB.tVB_API2PSSale + "/Service/Upload/Sale",
                new Gson().toJson(new CSyncUpTPSTSal().C_GEToTPSTSal(CVB.oVB_AdaDB, DOC)));
        assertTrue(tUp, tUp.contains("001"));
    }

    static void sql(String ptSql, Object... paoArg) {
        CVB.oVB_AdaDB.oSqliteDB.execSQL(ptSql, paoArg);
    }

    static String one(String ptSql, String... patArg) {
        try (Cursor c = CVB.oVB_AdaDB.oSqliteDB.rawQuery(ptSql, patArg)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    static Fragment shown() {
        return oMain.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
    }

    static void tap(int pnId) throws Exception {
        assertTrue(oMain.findViewById(pnId).performClick());
        idle();
    }

    static void pickRow(int pnList, int pnRow) throws Exception {
        RecyclerView orv = oMain.findViewById(pnList);
        orv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        orv.layout(0, 0, 1080, 1920);
        if (pnRow >= 0) {
            orv.findViewHolderForAdapterPosition(pnRow).itemView.performClick();
        }
        idle();
    }

    @Test
    public void reprintPrintsThePastBillAsACopy() throws Exception {
        shopWithSale();
        CVB.tVB_PrinterModel = "SUNMI";
        SunmiPrinterService.PRINTED.clear();
        CBusProvider.getInstance().post("Reprint");
        idle();
        AppStart.save(oMain, "target/returns-c26.png");
        pickRow(R.id.orv26re_print, 0);
        tap(R.id.oibCNChk);
        assertTrue(shown() instanceof C28PrinterPreview);
        tap(R.id.oibCNCenter);
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        // the copy counter of the bill went up
        assertEquals("2", one("SELECT FNXshDocPrint FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", DOC));
        // each line of the bill's receipt as checkout prints it (the bill open), its "BNO:" line too, is on the copy
        String tOpen = CVB.tVB_SaleDocNo;
        CVB.bVB_PrnCopy = false;
        CVB.tVB_SaleDocNo = DOC;
        for (CmlPrinterObj oLine : new CPrinterBill(oMain, oMain, false, CVB.tVB_SaleDocNo).C_SETxPrepareData()) {
            assertTrue("a line of the bill is not on the copy", SunmiPrinterService.PRINTED.stream().anyMatch(oLine.oBitmap::sameAs));
        }
        CVB.tVB_SaleDocNo = tOpen;
    }

    @Test
    public void refundFindsTheBillAtTheBackOfficeAndReturnsItsItems() throws Exception {
        shopWithSale();
        String tRfn = refundToSubtotal();
        assertEquals("9", one("SELECT FNXshDocType FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn));
        assertEquals("001", one("SELECT FTRsnCode FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn));
        assertEquals(DOC, CVB.tVB_RefDocNo);
        assertEquals(2.0, Double.parseDouble(one("SELECT FCXsdQty FROM " + CVB.tVB_TmpSalDT
                + " WHERE FTXshDocNo = ? AND FTPdtCode = 'P0003'", tRfn)), 0.001);
        // closing it needs a payment type, and each comes only with its function licence (TRGSFuncDTLic),
        // which this shop has not: the refund waits on the payment screen
        assertTrue(((C09Subtotal) shown()).getAoC_PaymentMore().isEmpty());
    }

    @Test
    public void firstRefundIsNumberedWhenNoLastRefundIsStored() throws Exception {
        shopWithSale();
        // the template database's empty last refund number, as on a POS that has not refunded yet
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '' WHERE FTSysCode = 'tPS_LastBillR'");
        new CSetting().C_GETxSetting();
        String tRfn = refundToSubtotal();
        assertEquals(20, tRfn.length());
        assertEquals("9", one("SELECT FNXshDocType FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn));
    }

    /** From an empty sale to the refund's payment screen: the bill found at the back office, its item, a reason. */
    static String refundToSubtotal() throws Exception {
        // the bill is no longer on this POS: only the back office knows it
        for (String t : new String[] {CVB.tVB_TmpSalHD, CVB.tVB_TmpSalDT, CVB.tVB_TmpSalRC}) {
            sql("DELETE FROM " + t);
        }
        CVB.nVB_Refun = 3;
        // the sale screen with an empty cart and its new bill
        CVB.cVB_TotalCal = 0.0;
        new CSale().C_NEWxSalHD();
        assertEquals(20, CVB.tVB_SaleDocNo.length());
        sql("INSERT INTO TCNMRsn (FTRsnCode, FTRsgCode) VALUES ('001','003')");
        sql("INSERT INTO TCNMRsn_L (FTRsnCode, FNLngID, FTRsnName) VALUES ('001',?,'Damaged')", CVB.nVB_Language);
        // what the sale screen's KB024 key opens on an empty cart (C08Sale.onItemClick)
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C11ReturnBill(0)).addToBackStack(null).commit();
        idle();
        AppStart.save(oMain, "target/returns-c11.png");
        ((EditText) shown().requireView().findViewById(R.id.oet11docno)).setText(DOC);
        tap(R.id.oibCNChk);
        assertTrue(BackOffice.calls().toString(), BackOffice.calls().toString().contains("/API2ARDoc/SaleDocRefer/Data"));
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillPdt);
        AppStart.save(oMain, "target/returns-c11pdt.png");
        pickIn(R.id.orv11item, 0, R.id.ocb11check);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillReason);
        AppStart.save(oMain, "target/returns-c11rsn.png");
        pickRow(R.id.orv11rb_reason, 0);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C09Subtotal);
        return CVB.tVB_SaleDocNo;
    }

    /** Refund mode 2 (any item of a bill not refunded yet): the bill found on this POS lists its items. */
    @Test
    public void refundInModeTwoListsTheItemsOfTheBill() throws Exception {
        shopWithSale();
        CVB.nVB_Refun = 2;
        C11ReturnBillPdt.Companion.getAoFilter().clear(); // as on a fresh start
        billFound(0, DOC);
        assertEquals(1, ((RecyclerView) oMain.findViewById(R.id.orv11item)).getAdapter().getItemCount());
    }

    /** The bill list over the return screen, then the reason list, each shown when the screen turns. */
    @Test
    public void returnListsComeBackWhenTheScreenTurns() throws Exception {
        shopWithSale();
        CVB.nVB_Refun = 2;
        C11ReturnBillPdt.Companion.getAoFilter().clear();
        billFound(0, DOC);
        pickIn(R.id.orv11item, 0, R.id.ocb11check);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillReason);
        oMain = turned(oMain);
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C11ReturnBill(0)).addToBackStack(null).commit();
        idle();
        ((C11ReturnBill) shown()).C_SETxSearchBill();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillList);
        CBusProvider.getInstance().unregister(turned(oMain));
    }

    /** The screen turned: Android makes the activity anew from its saved state; the new one. */
    static C01AppMain turned(C01AppMain a) throws Exception {
        a.recreate();
        AppStart.run(2000);
        return (C01AppMain) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(a), "controller")).get();
    }

    /** The sale screen's new bill, its return screen in mode pnMode, and the bill tDoc found there: its items are listed. */
    static void billFound(int pnMode, String tDoc) throws Exception {
        CVB.cVB_TotalCal = 0.0;
        new CSale().C_NEWxSalHD();
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C11ReturnBill(pnMode)).addToBackStack(null).commit();
        idle();
        ((EditText) shown().requireView().findViewById(R.id.oet11docno)).setText(tDoc);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillPdt);
    }

    static void pickIn(int pnList, int pnRow, int pnChild) throws Exception {
        pickRow(pnList, -1);
        RecyclerView orv = oMain.findViewById(pnList);
        orv.findViewHolderForAdapterPosition(pnRow).itemView.findViewById(pnChild).performClick();
        idle();
    }

    @Test
    public void taxInvoiceIsMadeFromTheAbbreviatedBillPrintedAndCancelled() throws Exception {
        shopWithSale();
        CVB.bVB_TabletMode = true;
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        AppStart.save(oMain, "target/returns-c48.png");
        assertTrue(shown().requireView().findViewById(R.id.oib48addsTax).performClick());
        idle();
        AppStart.save(oMain, "target/returns-c48stax.png");
        assertTrue(oMain.findViewById(R.id.oib48STaxSearch).performClick());
        idle();
        AppStart.save(oMain, "target/returns-c48list.png");
        String tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        assertTrue(tTexts, tTexts.contains(DOC));
        pickIn(R.id.orv48sTax, 0, R.id.oll48sTaxBG);
        tap(R.id.oib48sTaxChk);
        idle();
        AppStart.save(oMain, "target/returns-c48chosen.png");
        tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        // back on the tax invoice with the chosen abbreviated bill in its list
        assertFalse(tTexts, tTexts.contains(oMain.getString(R.string.t48_search_tax_abb)));
        assertTrue(tTexts, tTexts.contains(DOC));
        // the full tax invoice: the customer's name, tax id and address, approved
        tap(R.id.obt48view2);
        ((EditText) oMain.findViewById(R.id.oet48nameCustomer)).setText("Demo Trading Co.");
        ((EditText) oMain.findViewById(R.id.oet48taxid)).setText("0105551234567");
        ((EditText) oMain.findViewById(R.id.oet48address1)).setText("1 Main Road");
        // a juristic person's branch 00002: the types chosen stay when the tab is shown anew
        ((Spinner) oMain.findViewById(R.id.osp48persontype)).setSelection(1);
        idle();
        ((Spinner) oMain.findViewById(R.id.osp48busplace)).setSelection(1);
        idle();
        ((EditText) oMain.findViewById(R.id.oet48branch)).setText("00002");
        tap(R.id.obt48view1);
        tap(R.id.obt48view2);
        assertEquals(1, ((Spinner) oMain.findViewById(R.id.osp48persontype)).getSelectedItemPosition());
        assertEquals("00002", ((EditText) oMain.findViewById(R.id.oet48branch)).getText().toString());
        AppStart.save(oMain, "target/returns-c48full.png");
        tap(R.id.oib48Chk);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String tTax = one("SELECT FTXshDocNo FROM TPSTTaxHD WHERE FNXshDocType = 4 AND FCXshGrand = 30");
        assertTrue(tTax, tTax.startsWith("SV"));
        String tTypes = "SELECT FTAddStaBusiness || FTAddStaHQ || FTAddStaBchCode FROM TPSTTaxHDAddress WHERE FTXshDocNo = ?";
        assertEquals("1200002", one(tTypes, tTax));
        // queued for upload
        assertEquals("1", one("SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FNLogType = 90 AND FTLogDocNo = ?", tTax));
        // printed from its slip
        CVB.tVB_PrinterModel = "SUNMI";
        SunmiPrinterService.PRINTED.clear();
        tap(R.id.oib48Prt);
        AppStart.save(oMain, "target/returns-c48slip.png");
        C48TaxSlip oSlip = (C48TaxSlip) oMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof C48TaxSlip).findFirst().get();
        assertTrue(oSlip.requireView().findViewById(R.id.oib48Prt).performClick());
        idle();
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        // cancelled later: found again among this POS's full tax invoices, cancelled with a reason (group 017)
        sql("INSERT INTO TCNMRsn (FTRsnCode, FTRsgCode) VALUES ('017','017')");
        sql("INSERT INTO TCNMRsn_L (FTRsnCode, FNLngID, FTRsnName) VALUES ('017',?,'Wrong address')", CVB.nVB_Language);
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        tap(R.id.oib48SearchFullTax);
        ((Spinner) oMain.findViewById(R.id.osp48STaxSearch)).setSelection(SearchType.OFFLINE.ordinal());
        idle();
        tap(R.id.oib48STaxSearch);
        pickIn(R.id.orv48sTax, 0, R.id.oll48sTaxBG);
        tap(R.id.oib48sTaxChk);
        tap(R.id.obt48view2);
        assertEquals(1, ((Spinner) oMain.findViewById(R.id.osp48persontype)).getSelectedItemPosition());
        tap(R.id.oib48Cancel);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the tax invoice's state handed to the cancel screen can be written, as when the app is put away
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(androidx.fragment.app.FragmentManager
                .findFragment(oMain.findViewById(R.id.oib48cxlsearchreason)).requireArguments().getSerializable("datastate"));
        AppStart.save(oMain, "target/returns-c48cancel.png");
        tap(R.id.oib48cxlsearchreason);
        AppStart.save(oMain, "target/returns-c48reason.png");
        pickIn(R.id.orv48credit_note_reason, 0, R.id.oll48reasonbg);
        tap(R.id.oib48RsnChk);
        tap(R.id.oib48cxlChk);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the old invoice is cancelled, a new number replaces it with the reason, both queued for upload
        String tNew = one("SELECT FTXshDocNo FROM TPSTTaxHD WHERE FTRsnCode = '017'");
        assertEquals(tTax.substring(0, tTax.length() - 6) + "000002", tNew);
        assertEquals("5", one("SELECT FTXshStaDoc FROM TPSTTaxHD WHERE FTXshDocNo = ?", tTax));
        assertEquals("1200002", one(tTypes, tNew));
        assertEquals("1", one("SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FNLogType = 90 AND FTLogDocNo = ?", tNew));
    }

    /** The abbreviated bill found offline and picked twice: one tax invoice of its 30. */
    @Test
    public void taxInvoiceFromTheBillFoundOfflineCountsItOnce() throws Exception {
        shopWithSale();
        CVB.bVB_TabletMode = true;
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        for (int i = 0; i < 2; i++) {
            assertTrue(shown().requireView().findViewById(R.id.oib48addsTax).performClick());
            idle();
            ((Spinner) oMain.findViewById(R.id.osp48STaxSearch)).setSelection(SearchType.OFFLINE.ordinal());
            idle();
            tap(R.id.oib48STaxSearch);
            pickIn(R.id.orv48sTax, 0, R.id.oll48sTaxBG);
            tap(R.id.oib48sTaxChk);
        }
        tap(R.id.obt48view2);
        ((EditText) oMain.findViewById(R.id.oet48nameCustomer)).setText("Demo Trading Co.");
        ((EditText) oMain.findViewById(R.id.oet48taxid)).setText("0105551234567");
        ((EditText) oMain.findViewById(R.id.oet48address1)).setText("1 Main Road");
        ((EditText) oMain.findViewById(R.id.oet48phoneNo)).setText("021234567");
        tap(R.id.oib48Chk);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(30.0, Double.parseDouble(one("SELECT FCXshGrand FROM TPSTTaxHD WHERE FNXshDocType = 4")), 0.001);
        // the bill has no customer: the one typed in is kept, its phone as its phone
        assertEquals("021234567|Demo Trading Co.|", one("SELECT FTXshCstTel || '|' || FTXshCstName || '|' || FTXshCardNo FROM TPSTTaxHDCst"));
    }

    /**
     * Two bills in one tax invoice: the second's item discount stays on its item's line, each bill refers to the
     * invoice, and a credit note of both, one bill taken off again, keeps the invoice for the other.
     */
    @Test
    public void taxInvoiceOfTwoBillsKeepsEachBillAndItemDiscount() throws Exception {
        shopWithSale();
        // a second bill: water 10 with 2 off as its line 1, coffee 15 as its line 2
        String tDoc2 = DOC.substring(0, DOC.length() - 1) + "2";
        sql("INSERT INTO " + CVB.tVB_TmpSalHD + " (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTWahCode, FTPosCode,"
                + " FTUsrCode, FTXshStaDoc, FCXshTotal, FCXshDis, FCXshGrand, FCXshPaid, FTXshVATInOrEx) SELECT FTBchCode, ?, 1,"
                + " FDXshDocDate, FTWahCode, FTPosCode, FTUsrCode, '1', 25, 2, 23, 23, '1' FROM " + CVB.tVB_TmpSalHD
                + " WHERE FTXshDocNo = ?", tDoc2, DOC);
        for (Object[] ao : new Object[][]{{1, "P0001", "Drinking water 600 ml", "8850000000011", 10, 8, 2},
                {2, "P0003", "Canned coffee", "8850000000035", 15, 15, 0}}) {
            sql("INSERT INTO " + CVB.tVB_TmpSalDT + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode,"
                    + " FTPunName, FTXsdBarCode, FCXsdQty, FCXsdQtyAll, FCXsdFactor, FCXsdSalePrice, FCXsdAmtB4DisChg, FCXsdNet,"
                    + " FCXsdNetAfHD, FCXsdDis, FCXsdVatRate, FTXsdVatType, FTXsdStaPdt, FTXsdSaleType, FTXsdStaAlwDis, FTPdtStaSet,"
                    + " FDCreateOn, FDLastUpdOn, FTCreateBy, FTLastUpdBy) SELECT FTBchCode, ?, ?, ?, ?, FTPunCode, FTPunName, ?, 1, 1, 1,"
                    + " ?, ?, ?, ?, ?, FCXsdVatRate, FTXsdVatType, FTXsdStaPdt, FTXsdSaleType, FTXsdStaAlwDis, FTPdtStaSet, FDCreateOn,"
                    + " FDLastUpdOn, FTCreateBy, FTLastUpdBy FROM " + CVB.tVB_TmpSalDT + " WHERE FTXshDocNo = ?",
                    tDoc2, ao[0], ao[1], ao[2], ao[3], ao[4], ao[4], ao[5], ao[5], ao[6], DOC);
        }
        sql("INSERT INTO " + CVB.tVB_TmpSalDTDis + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FDXddDateIns, FNXddStaDis,"
                + " FTXddDisChgTxt, FTXddDisChgType, FCXddNet, FCXddValue) VALUES ('00001',?,1,'2024-01-01 10:00:00',1,'2','1',10,2)", tDoc2);
        // each bill rounded by 0.25
        sql("UPDATE " + CVB.tVB_TmpSalHD + " SET FCXshRnd = 0.25");
        // both bills' customer, its card number the tax id (the invoice's address is uploaded with it)
        for (String tBill : new String[]{DOC, tDoc2}) {
            sql("INSERT INTO " + CVB.tVB_TmpSalHDCst + " (FTBchCode, FTXshDocNo, FTXshCardID, FTXshCstName) VALUES"
                    + " ('00001', ?, '0105551234567', 'Demo Trading Co.')", tBill);
        }
        CVB.bVB_TabletMode = true;
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        for (int i = 0; i < 2; i++) {
            assertTrue(shown().requireView().findViewById(R.id.oib48addsTax).performClick());
            idle();
            ((Spinner) oMain.findViewById(R.id.osp48STaxSearch)).setSelection(SearchType.OFFLINE.ordinal());
            idle();
            tap(R.id.oib48STaxSearch);
            pickIn(R.id.orv48sTax, i, R.id.oll48sTaxBG);
            tap(R.id.oib48sTaxChk);
        }
        tap(R.id.obt48view2);
        ((EditText) oMain.findViewById(R.id.oet48nameCustomer)).setText("Demo Trading Co.");
        ((EditText) oMain.findViewById(R.id.oet48taxid)).setText("0105551234567");
        tap(R.id.oib48Chk);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String tTax = one("SELECT FTXshDocNo FROM TPSTTaxHD WHERE FNXshDocType = 4");
        assertEquals(53.0, Double.parseDouble(one("SELECT FCXshGrand FROM TPSTTaxHD WHERE FTXshDocNo = ?", tTax)), 0.001);
        assertEquals(0.5, Double.parseDouble(one("SELECT FCXshRnd FROM TPSTTaxHD WHERE FTXshDocNo = ?", tTax)), 0.001);
        // both bills queued for upload again, with the invoice they now refer to
        assertEquals("2", one("SELECT COUNT(*) FROM TCNTTmpLogChg WHERE FNLogType = 80 AND FTLogDocNo IN (?, ?)", DOC, tDoc2));
        // the discount is on the water's line of the invoice (coffee of both bills is its line 1)
        assertEquals("8850000000011", one("SELECT FTXsdBarCode FROM TPSTTaxDT dt JOIN TPSTTaxDTDis dd ON dd.FTXshDocNo ="
                + " dt.FTXshDocNo AND dd.FNXsdSeqNo = dt.FNXsdSeqNo WHERE dt.FTXshDocNo = ?", tTax));
        // both bills refer to the invoice, so neither is offered for another one
        assertEquals("2", one("SELECT COUNT(*) FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocVatFull = ?", tTax));
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        assertTrue(shown().requireView().findViewById(R.id.oib48addsTax).performClick());
        idle();
        ((Spinner) oMain.findViewById(R.id.osp48STaxSearch)).setSelection(SearchType.OFFLINE.ordinal());
        idle();
        tap(R.id.oib48STaxSearch);
        String tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        assertFalse(tTexts, tTexts.contains(DOC) || tTexts.contains(tDoc2));
        // a credit note of the invoice, from the back office, for both bills; the second taken off again
        String tUp = new CHttpConnection().C_CALtPostJsonFromUrlHttps(CVB.tVB_API2PSSale + "/Service/Upload/Tax",
                new Gson().toJson(new CSyncUpTPSTTax().C_GEToTPSTTax(CVB.oVB_AdaDB)));
        assertTrue(tUp, tUp.contains("001"));
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        // the credit note type as the user's pick sets it (Robolectric's spinner calls back on every setSelection),
        // and each bill as the search hands it back
        C48Tabview1Fragment oTab1 = FragmentManager.findFragment(oMain.findViewById(R.id.osp48docType));
        oTab1.getOState().setNSelectedDocTypeID(5);
        for (String tBill : new String[]{DOC, tDoc2}) {
            oTab1.C_GETxSelectSearchTax(new CSTaxIDList(tBill, "", "", "", false, "", "", tTax, "1", "", false, 0.0),
                    SearchType.ONLINE, 0, "1");
            idle();
        }
        // the invoice's rounding as the back office hands it back
        assertEquals(0.5, ((Number) oTab1.getOState().getAoSTaxList().get(0).getOSalHD().getFCXshRnd()).doubleValue(), 0.001);
        pickIn(R.id.orv48staxlist, 1, R.id.otv48v1staxdelete);
        tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        assertTrue(tTexts, tTexts.contains(DOC) && !tTexts.contains(tDoc2) && tTexts.contains(tTax));
    }

    @Test
    public void referBringsTheReturnedItemsIntoANewSale() throws Exception {
        shopWithSale();
        // the bill was returned on this POS: refund R… of the 2 items, not referred yet
        String tRfn = "R" + DOC.substring(1);
        sql("INSERT INTO " + CVB.tVB_TmpSalHD + " (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTPosCode,"
                + " FTXshStaDoc, FCXshGrand, FNXshStaRef, FTXshRefInt) SELECT FTBchCode, ?, 9, FDXshDocDate, FTPosCode,"
                + " '1', FCXshGrand, 0, FTXshDocNo FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn, DOC);
        sql("INSERT INTO " + CVB.tVB_TmpSalDT + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode,"
                + " FTXsdBarCode, FCXsdQty, FCXsdFactor, FCXsdSetPrice, FCXsdNet) SELECT FTBchCode, ?, FNXsdSeqNo, FTPdtCode,"
                + " FTXsdPdtName, FTPunCode, FTXsdBarCode, FCXsdQty, FCXsdFactor, FCXsdSetPrice, FCXsdNet FROM "
                + CVB.tVB_TmpSalDT + " WHERE FTXshDocNo = ?", tRfn, DOC);
        // what the sale screen's KB056 key opens on an empty cart (C08Sale.onItemClick)
        billFound(1, tRfn);
        pickIn(R.id.orv11item, 0, R.id.ocb11check);
        // Next hands the items to the sale screen (posted "Sale"), then the cart goes to payment
        tap(R.id.oibCNChk);
        AppStart.save(oMain, "target/returns-c08refer.png");
        String tNew = CVB.tVB_SaleDocNo;
        assertEquals(tRfn, CVB.tVB_RefDocNo);
        assertEquals(2.0, Double.parseDouble(one("SELECT FCXsdQty FROM " + CVB.tVB_TmpSalDT + " WHERE FTXshDocNo = ? AND FTPdtCode = 'P0003'", tNew)), 0.001);
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C08Sale_Cart())
                .addToBackStack(null).commit();
        idle();
        tap(R.id.oibCNback);
        // it is closed on the payment screen, behind the payment types' function licence (TRGSFuncDTLic)
        assertTrue(String.valueOf(shown()), shown() instanceof C09Subtotal);
    }
}
