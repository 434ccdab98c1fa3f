package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.nfc.NfcAdapter;
import android.view.View;
import com.epson.epos2.printer.Printer;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale;
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill;
import com.jalvarel.adapos5mobile.activity.CCustomBarCodeScanner;
import com.jalvarel.adapos5mobile.controller.printer.BluetoothService;
import com.jalvarel.adapos5mobile.controller.printer.CPrinter;
import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill;
import com.jalvarel.adapos5mobile.controller.printer.DeviceConnFactoryManager;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.model.CmlPrinterObj;
import com.jalvarel.adapos5mobile.utilities.CVB;
import com.jalvarel.adaposhw.customerdisplay.nfc.CNfc;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import device.CNfcCard;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import jpos.POSPrinter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Printers, cash drawer, NFC card reader, camera and barcode scanner, each through its stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicesJobsTest {

    C01AppMain oMain;
    ArrayList<CmlPrinterObj> aoBill;
    int nDone;

    /** The bill's receipt reaches each printer model as the bytes or images its driver makes. */
    @Test
    public void eachPrinterModelPrintsTheBill() throws Exception {
        bill();
        int nImages = (int) aoBill.stream().filter(o -> o.nType == 0).count();
        assertTrue(nImages > 0);
        // M58-LL and WSP-R341: Bluetooth printers, one GS v 0 raster per receipt image
        print("M58-LL");
        assertEquals(nImages, rasters(BluetoothService.SENT));
        BluetoothService.SENT.clear();
        print("WSP-R341");
        assertEquals(nImages, rasters(BluetoothService.SENT));
        // MINIUSB: a Gprinter on USB (its vendor/product ids) not yet allowed; the print waits for the user to allow it,
        // then goes on: one ESC/POS job
        UsbDevice oUsb = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(oUsb, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(oUsb, "mVendorId", 26728);
        ReflectionHelpers.setField(oUsb, "mProductId", 512);
        shadowOf((UsbManager) oMain.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(oUsb, false);
        print("MINIUSB");
        assertTrue(DeviceConnFactoryManager.SENT.isEmpty());
        shadowOf((UsbManager) oMain.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(oUsb, true);
        oMain.sendBroadcast(new Intent("com.android.example.USB_PERMISSION").putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        settle(1);
        assertEquals(1, DeviceConnFactoryManager.SENT.size());
        assertEquals(aoBill.size(), rasters(DeviceConnFactoryManager.SENT));
        // TM-20: the Epson printer gets every image and one cut
        print("TM-20");
        assertEquals(aoBill.size(), Printer.PRINTED.size());
        assertEquals(1, Printer.nCuts);
        assertEquals(4, nDone);
    }

    /** Offline and no-paper reports come back to the app as each driver handles them. */
    @Test
    public void printerErrorsComeBackToTheApp() throws Exception {
        bill();
        String tError = oMain.getString(R.string.tprinterError);
        // the Bluetooth printer is off: nothing sent, the error is shown
        BluetoothService.bOffline = true;
        print("M58-LL");
        assertTrue(BluetoothService.SENT.isEmpty());
        assertTrue(shown(tError));
        // the Epson printer is out of reach: the same
        ShadowDialog.reset();
        Printer.bOffline = true;
        print("TM-20");
        assertTrue(Printer.PRINTED.isEmpty());
        assertTrue(shown(tError));
        // the Bixolon printer has no paper: JavaPOS refuses each image; the driver drops that and ends
        // the job as printed, with no message
        ShadowDialog.reset();
        POSPrinter.bNoPaper = true;
        print("SPP_R210");
        assertEquals(3, nDone);
        assertTrue(POSPrinter.PRINTED.isEmpty());
        assertFalse(shown(tError));
        // no USB printer plugged in: the user is told, nothing is sent
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] = null;
        print("MINIUSB");
        assertEquals("no usb", ShadowToast.getTextOfLatestToast());
        assertTrue(DeviceConnFactoryManager.SENT.isEmpty());
    }

    /** SUNMI: the drawer opens with the receipt only where the POS has one (TCNMPosHW 003). */
    @Test
    public void cashDrawerOpensWithTheReceiptWhereThePosHasOne() throws Exception {
        bill();
        SunmiPrinterService.nDrawerOpened = 0;
        CVB.tVB_PrinterModel = "SUNMI";
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, () -> nDone++, true, true);
        settle(2);
        assertEquals(0, SunmiPrinterService.nDrawerOpened);
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNMPosHW (FTBchCode, FTPosCode, FTShwCode, FTPhwName) VALUES (?,?,?,?)",
                new Object[] {CVB.tVB_BchCode, CVB.tVB_PosCode, "003", "Cash drawer"});
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, () -> nDone++, true, true);
        settle(2);
        assertEquals(1, SunmiPrinterService.nDrawerOpened);
    }

    /** SUNMI: the drawer key (KB006) of the phone sale screen opens the POS's drawer. */
    @Test
    public void drawerKeyOfThePhoneSaleOpensTheDrawer() throws Exception {
        oMain = SellingJobsTest.shop();
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNMPosHW (FTBchCode, FTPosCode, FTShwCode, FTPhwName) VALUES (?,?,?,?)",
                new Object[] {CVB.tVB_BchCode, CVB.tVB_PosCode, "003", "Cash drawer"});
        C08Sale oSale = (C08Sale) SellingJobsTest.till(oMain, "", true);
        SunmiPrinterService.nDrawerOpened = 0;
        oSale.C_SETxItemSelect("KB006");
        settle(1);
        assertEquals(1, SunmiPrinterService.nDrawerOpened);
    }

    /** A MIFARE card held to the reader: the home screen reads block 1 as the store-debit card number. */
    @Test
    public void nfcCardGivesTheStoreDebitCardNumber() throws Exception {
        oMain = Shop.home();
        CVB.tVB_Card = "";
        byte[][] aabBlock = new byte[4][16];
        aabBlock[1] = new byte[] {0x12, 0x34, 0x56, 0x78, (byte) 0x90, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        Intent oTap = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, CNfcCard.tag(new byte[] {4, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}, aabBlock));
        ReflectionHelpers.callInstanceMethod(oMain, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, oTap));
        assertEquals("1234567890", CVB.tVB_Card);
        assertEquals("1", CVB.tVB_Status);
        // the NFC activity, started by Android, keeps the tag's id
        CNfc oNfc = Robolectric.buildActivity(CNfc.class).setup().newIntent(oTap).get();
        assertEquals("04A1B2C3", oNfc.getTTagId());
    }

    /** Return screen: the scan key shows only with a camera; the scanner's code comes back to the screen. */
    @Test
    public void scannedCodeComesBackToTheScreenThatAsked() throws Exception {
        oMain = Shop.home();
        assertEquals(View.GONE, scanKey().getVisibility());
        CameraCharacteristics oBack = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(oBack).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) oMain.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", oBack);
        View oScan = scanKey();
        AppStart.save(oMain, "target/devices-c11.png");
        assertEquals(View.VISIBLE, oScan.getVisibility());
        oScan.performClick();
        Intent oAsk = shadowOf(oMain).getNextStartedActivityForResult().intent;
        assertEquals(CCustomBarCodeScanner.class.getName(), oAsk.getComponent().getClassName());
        AppStart.save(Robolectric.buildActivity(CCustomBarCodeScanner.class, oAsk).setup().get(), "target/devices-scanner.png");
        shadowOf(oMain).receiveResult(oAsk, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "S2612120000101000001").putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        assertEquals("S2612120000101000001", C11ReturnBill.Companion.getTC_BarCode());
    }

    // ---- a registered POS, the receipt the app makes for a bill, and the printers' stand-ins ----

    void bill() throws Exception {
        oMain = Shop.registered(Shop.home());
        // the printer delays as the registration screen saves them: none (empty, each line would wait 1000 s)
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ?, FTSysStaUsrRef = ? WHERE FTSysCode = ?",
                new Object[] {"0", "0", "nPS_DelayPrint"});
        new CSetting().C_GETxSetting();
        BluetoothService.bOffline = false;
        Printer.bOffline = false;
        POSPrinter.bNoPaper = false;
        BluetoothService.SENT.clear();
        DeviceConnFactoryManager.SENT.clear();
        Printer.PRINTED.clear();
        Printer.nCuts = 0;
        POSPrinter.PRINTED.clear();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CVB.tVB_PrinterModel = "";
        CVB.tVB_PrinterAddress = "00:11:22:33:44:55";
        // a closed cash bill of this POS: one item of the shop's, 15.00
        String tDoc = "S2612120000101000001";
        String tPdt = DatabaseUtils.stringForQuery(CVB.oVB_AdaDB.oSqliteDB, "SELECT FTPdtCode FROM TPSMPdt_L WHERE FNLngID = ?",
                new String[] {String.valueOf(CVB.nVB_Language)});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TSHD" + CVB.tVB_PosCode + " (FTBchCode, FTXshDocNo, FDXshDocDate, FCXshTotal,"
                + " FCXshGrand, FTUsrCode, FTXshRmk, FTXshDisChgTxt, FTXshRefExt, FTXshRefInt, FNXshDocPrint, FTCstCode)"
                + " VALUES (?,?,?,15,15,?,'','','','',0,'')", new Object[] {CVB.tVB_BchCode, tDoc, "2026-12-12 10:00:00", "00001"});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TSDT" + CVB.tVB_PosCode + " (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode,"
                + " FTXsdPdtName, FTXsdBarCode, FCXsdQty, FCXsdSetPrice, FCXsdNet, FCXsdAmtB4DisChg, FTXsdVatType, FTXsdStaPdt,"
                + " FTPunName, FTXsdRmk) VALUES (?,?,1,?,'','',1,15,15,15,'1','1','Piece','')", new Object[] {CVB.tVB_BchCode, tDoc, tPdt});
        aoBill = new CPrinterBill(oMain, oMain, false, tDoc).C_SETxPrepareData();
    }

    View scanKey() throws Exception {
        oMain.getSupportFragmentManager().beginTransaction().replace(R.id.ofl01Content, new C11ReturnBill(0)).commit();
        settle(1);
        return oMain.getSupportFragmentManager().findFragmentById(R.id.ofl01Content).requireView().findViewById(R.id.oibCNCenter);
    }

    static boolean shown(String ptMessage) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()
                && ptMessage.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())));
    }

    void print(String ptModel) throws Exception {
        CVB.tVB_PrinterModel = ptModel;
        new CPrinter().C_PRCxPrinter("Bill", oMain, oMain, aoBill, () -> nDone++, true, false);
        settle(7);
    }

    /** The GS v 0 raster images in the bytes sent, read one after the other. */
    static int rasters(List<byte[]> paoSent) {
        ByteArrayOutputStream oAll = new ByteArrayOutputStream();
        paoSent.forEach(oAll::writeBytes);
        byte[] ab = oAll.toByteArray();
        int n = 0;
        for (int i = 0; i + 8 <= ab.length; i++) {
            if (ab[i] == 0x1D && ab[i + 1] == 0x76 && ab[i + 2] == 0x30) {
                n++;
                i += 7 + ((ab[i + 4] & 0xFF) | (ab[i + 5] & 0xFF) << 8) * ((ab[i + 6] & 0xFF) | (ab[i + 7] & 0xFF) << 8);
            }
        }
        return n;
    }

    static void settle(int pnSeconds) throws Exception {
        AppStart.run(pnSeconds * 1000);
    }
}
