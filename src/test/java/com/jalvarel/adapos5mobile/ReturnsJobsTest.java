package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillPdt;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBillReason;
import com.jalvarel.adapos5mobile.activity.C28PrinterPreview;
import android.widget.EditText;
import standin.BackOffice;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData;
import com.jalvarel.adapos5mobile.controller.sale.CSale;
import com.jalvarel.adapos5mobile.controller.startapp.CCompany;
import com.jalvarel.adapos5mobile.controller.startapp.CConfig;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.controller.sync.CSyncData;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CDownloadMaster;
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery;
import org.json.JSONObject;
import com.jalvarel.adapos5mobile.controller.sync.upload.CSyncUpTPSTSal;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CHttpConnection;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.jalvarel.adapos5mobile.utilities.CCS;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Returns, refer, reprint and tax invoice on a bill the shop sold and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnsJobsTest {

    /** The shop's bill number form: S or R, yyMMdd, branch, POS, 6-digit running number. */
    static final String DOC = "S" + new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()) + "0000101000001";
    static C01AppMain oMain;

    /** The shop after a sale of 2 x P0003 (15) paid in cash, stored as the app stores it and uploaded. */
    static void shopWithSale() throws Exception {
        CVB.bVB_TabletMode = false;
        new CCS(); // points the database path at this run's storage (it is kept from an earlier run otherwise)
        oMain = Shop.home();
        // a registered POS (branch 00001, POS 01) with the master data it downloaded
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '00001' WHERE FTSysCode = 'tPS_BchCode'");
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '01' WHERE FTSysCode = 'tPS_PosNo'");
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_LastBillS'", DOC);
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = '0' WHERE FTSysCode = 'tPS_LastBillR'");
        for (String[] atFmt : new String[][] {{"1", "S"}, {"9", "R"}}) {
            sql("INSERT INTO TCNTAuto (FTSatTblName, FTSatFedCode, FTSatStaDocType, FTSatStaDefUsage, FTSatDefChar,"
                    + " FTSatDefYear, FTSatDefMonth, FTSatDefDay, FTSatDefBch, FTSatDefPosShp, FTSatDefSep, FTSatDefNum,"
                    + " FTSatStaReset) VALUES ('TPSTSalHD','FTXshDocNo',?,'0',?,'1','1','1','1','1','0','000001','3')",
                    atFmt[0], atFmt[1]);
        }
        new CSetting().C_GETxSetting();
        CHttpConnection oHttp = new CHttpConnection();
        for (CTCNTSyncMTaskQuery oTask : new CSyncData().C_GETaListTaskDownload()) {
            String tUri = oTask.FTSynUriDwn.replace("{pdDate}", "2000-01-01 00:00:00").replace("{ptBchCode}", "00001")
                    .replace("{ptPosCode}", "01").replace("&ptAgnCode={ptAgnCode}", "").replace("{ptCstKey}", "")
                    .replace("{ptShop}", "-").replace("{ptBranch}", "00001");
            String tResp = oTask.FTSynTable.equals("TCNMPdt") || oTask.FTSynTable.equals("TCNTPdtPrice4PDT")
                    ? oHttp.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master + tUri,
                            "{\"ptBchCode\":\"00001\",\"pdDate\":\"2000-01-01 00:00:00\",\"pnStartRow\":0,\"pnRow\":100}")
                    : oHttp.C_CALtGETJsonFromUrlHttps(CVB.tVB_API2Master + tUri);
            JSONObject oJson = new JSONObject(tResp);
            if (!oTask.FTSynTable.equals("TCNTPdtTwxHD") && oJson.getString("rtCode").equals("1")) {
                new CDownloadMaster().C_CALbProcDownload(oTask.FTSynTable, oJson);
            }
        }
        // what the splash screen loads on the next start, now with the master data
        new CCompany().C_PRCxGetComp();
        new CConfig().C_PRCxGetConfig();
        new CPrepareData().C_PRCxCreateTableTmp();
        CVB.oVB_AdaDB = new CAdaAccDB();
        new CPrepareData().C_PRCxPreparePdtPrice();
        CVB.oVB_AdaDB = new CAdaAccDB();
        new CPrepareData().C_PRCxPreparePdt();
        CVB.oVB_AdaDB = new CAdaAccDB();
        String tNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        sql("INSERT INTO " + CVB.tVB_TmpSalHD + " (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTWahCode,"
                + " FTPosCode, FTUsrCode, FTXshStaDoc, FNXshDocPrint, FCXshTotal, FCXshVat, FCXshVatable, FCXshGrand,"
                + " FCXshPaid, FTXshVATInOrEx, FNXshStaRef, FTXshStaRefund) VALUES"
                + " ('00001',?,1,?,'00001','01','00001','1',1,30,1.96,28.04,30,30,'1',0,'1')", DOC, tNow);
        sql("INSERT INTO " + CVB.tVB_TmpSalDT + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName,"
                + " FTPunCode, FTXsdBarCode, FCXsdQty, FCXsdQtyAll, FCXsdFactor, FCXsdSetPrice, FCXsdSalePrice,"
                + " FCXsdNet, FCXsdNetAfHD, FCXsdAmtB4DisChg, FCXsdVatRate, FTXsdVatType, FTXsdStaPdt, FCXsdQtyRfn, FCXsdQtyLef) VALUES"
                + " ('00001',?,1,'P0003','Canned coffee','00001','8850000000035',2,2,1,15,15,30,30,30,7,'1','1',0,2)", DOC);
        sql("INSERT INTO " + CVB.tVB_TmpSalRC + " (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,"
                + " FCXrcNet, FCXrcUsrPayAmt) VALUES ('00001',?,1,'001','Cash',30,30)", DOC);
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
        System.out.println(AppStart.save(oMain, "/tmp/returns/c26.png"));
        pickRow(R.id.orv26re_print, 0);
        tap(R.id.oibCNChk);
        assertTrue(shown() instanceof C28PrinterPreview);
        System.out.println(AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder()));
        tap(R.id.oibCNCenter);
        assertFalse(SunmiPrinterService.PRINTED.isEmpty());
        // the copy counter of the bill went up
        assertEquals("2", one("SELECT FNXshDocPrint FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", DOC));
    }

    @Test
    public void refundFindsTheBillAtTheBackOfficeAndReturnsItsItems() throws Exception {
        shopWithSale();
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
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C11ReturnBill(0)).addToBackStack(null).commit();
        idle();
        System.out.println(AppStart.save(oMain, "/tmp/returns/c11.png"));
        ((EditText) shown().requireView().findViewById(R.id.oet11docno)).setText(DOC);
        tap(R.id.oibCNChk);
        assertTrue(BackOffice.calls().toString(), BackOffice.calls().toString().contains("/API2ARDoc/SaleDocRefer/Data"));
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillPdt);
        System.out.println(AppStart.save(oMain, "/tmp/returns/c11pdt.png"));
        pickIn(R.id.orv11item, 0, R.id.ocb11check);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillReason);
        System.out.println(AppStart.save(oMain, "/tmp/returns/c11rsn.png"));
        pickRow(R.id.orv11rb_reason, 0);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C09Subtotal);
        String tRfn = CVB.tVB_SaleDocNo;
        System.out.println("refund doc " + tRfn + " " + AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder()));
        assertEquals("9", one("SELECT FNXshDocType FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn));
        assertEquals("001", one("SELECT FTRsnCode FROM " + CVB.tVB_TmpSalHD + " WHERE FTXshDocNo = ?", tRfn));
        assertEquals(DOC, CVB.tVB_RefDocNo);
        assertEquals(2.0, Double.parseDouble(one("SELECT FCXsdQty FROM " + CVB.tVB_TmpSalDT
                + " WHERE FTXshDocNo = ? AND FTPdtCode = 'P0003'", tRfn)), 0.001);
    }

    static void pickIn(int pnList, int pnRow, int pnChild) throws Exception {
        pickRow(pnList, -1);
        RecyclerView orv = oMain.findViewById(pnList);
        orv.findViewHolderForAdapterPosition(pnRow).itemView.findViewById(pnChild).performClick();
        idle();
    }

    @Test
    public void taxInvoiceTakesTheAbbreviatedBillFromTheBackOffice() throws Exception {
        shopWithSale();
        CVB.bVB_TabletMode = true;
        CBusProvider.getInstance().post("TaxInvoice");
        idle();
        System.out.println(AppStart.save(oMain, "/tmp/returns/c48.png"));
        assertTrue(shown().requireView().findViewById(R.id.oib48addsTax).performClick());
        idle();
        System.out.println(AppStart.save(oMain, "/tmp/returns/c48stax.png"));
        assertTrue(oMain.findViewById(R.id.oib48STaxSearch).performClick());
        idle();
        System.out.println(AppStart.save(oMain, "/tmp/returns/c48list.png"));
        String tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        System.out.println("c48 " + tTexts);
        assertTrue(tTexts, tTexts.contains(DOC));
        pickIn(R.id.orv48sTax, 0, R.id.oll48sTaxBG);
        tap(R.id.oib48sTaxChk);
        idle();
        System.out.println(AppStart.save(oMain, "/tmp/returns/c48chosen.png"));
        tTexts = AppStart.texts(oMain.getWindow().getDecorView(), new StringBuilder());
        System.out.println("c48 chosen " + tTexts);
        // back on the tax invoice with the chosen abbreviated bill in its list
        assertFalse(tTexts, tTexts.contains(oMain.getString(R.string.t48_search_tax_abb)));
        assertTrue(tTexts, tTexts.contains(DOC));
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
        CVB.cVB_TotalCal = 0.0;
        new CSale().C_NEWxSalHD();
        oMain.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ofl01Content, new C11ReturnBill(1)).addToBackStack(null).commit();
        idle();
        ((EditText) shown().requireView().findViewById(R.id.oet11docno)).setText(tRfn);
        tap(R.id.oibCNChk);
        assertTrue(String.valueOf(shown()), shown() instanceof C11ReturnBillPdt);
        pickIn(R.id.orv11item, 0, R.id.ocb11check);
        // Next hands the items to the sale screen (posted "Sale"); that screen is not opened here
        assertTrue(shown().requireView().findViewById(R.id.oibCNChk).performClick());
        assertEquals(1, CVB.aoVB_ItemRefer.size());
        assertEquals("P0003", CVB.aoVB_ItemRefer.get(0).FTPdtCode);
        assertEquals(tRfn, CVB.tVB_RefDocNo);
    }
}
