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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Returns, refer, reprint and tax invoice on a bill the shop sold and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnsJobsTest {

    static final String DOC = "S2612120000101000001";
    static C01AppMain oMain;

    /** The shop after a sale of 2 x P0003 (15) paid in cash, stored as the app stores it and uploaded. */
    static void shopWithSale() throws Exception {
        oMain = Shop.home();
        CVB.tVB_BchCode = "00001";
        CVB.tVB_PosCode = "01";
        CVB.tVB_WahCode = "00001";
        new CPrepareData().C_PRCxCreateTableTmp();
        CVB.oVB_AdaDB = new CAdaAccDB();
        String tNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        sql("INSERT INTO " + CVB.tVB_TmpSalHD + " (FTBchCode, FTXshDocNo, FNXshDocType, FDXshDocDate, FTWahCode,"
                + " FTPosCode, FTUsrCode, FTXshStaDoc, FNXshDocPrint, FCXshTotal, FCXshVat, FCXshVatable, FCXshGrand,"
                + " FCXshPaid, FTXshVATInOrEx, FNXshStaRef, FTXshStaRefund) VALUES"
                + " ('00001',?,1,?,'00001','01','00001','1',1,30,1.96,28.04,30,30,'1',0,'1')", DOC, tNow);
        sql("INSERT INTO " + CVB.tVB_TmpSalDT + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName,"
                + " FTPunCode, FTXsdBarCode, FCXsdQty, FCXsdQtyAll, FCXsdFactor, FCXsdSetPrice, FCXsdSalePrice,"
                + " FCXsdNet, FCXsdNetAfHD, FCXsdVatRate, FTXsdVatType, FTXsdStaPdt, FCXsdQtyRfn) VALUES"
                + " ('00001',?,1,'P0003','Product 3','00001','8850000000035',2,2,1,15,15,30,30,7,'1','1',0)", DOC);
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
        assertTrue(shown().requireView().findViewById(pnId).performClick());
        idle();
    }

    static void pickRow(int pnList, int pnRow) throws Exception {
        RecyclerView orv = shown().requireView().findViewById(pnList);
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
        CVB.tVB_SaleDocNo = "S2612120000101000002";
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
        pickCheck(R.id.orv11item, 0);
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
        assertEquals("2.0", one("SELECT FCXsdQty FROM " + CVB.tVB_TmpSalDT + " WHERE FTXshDocNo = ? AND FTPdtCode = 'P0003'", tRfn));
    }

    static void pickCheck(int pnList, int pnRow) throws Exception {
        pickRow(pnList, -1);
        RecyclerView orv = shown().requireView().findViewById(pnList);
        orv.findViewHolderForAdapterPosition(pnRow).itemView.findViewById(R.id.ocb11check).performClick();
        idle();
    }
}
