package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu;
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Pwd;
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Menu;
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point;
import com.jalvarel.adapos5mobile.activity.C27SettingPrinterList;
import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload;
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.BackOffice;

/** Logging in on the demo shop: pick a user, type the PIN, download master data, home menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    @Test
    public void loginWithThePinOpensTheHomeMenu() throws Exception {
        C01AppMain a = pos();
        AppStart.save(a, "target/login-menu.png");
        a.findViewById(R.id.ocm01selectuser).performClick();
        idle(a, 2);
        RecyclerView oList = a.findViewById(R.id.orv01listusr);
        AppStart.save(a, "target/login-users.png");
        oList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.otv01userlist).performClick();
        a.findViewById(R.id.oibCNChk).performClick();
        idle(a, 2);
        assertEquals("00001", CVB.tVB_UsrCode);
        a.findViewById(R.id.ocm01login_pwd).performClick();
        idle(a, 2);
        assertTrue(current(a) instanceof C01Login_Pwd);
        pin(a, "1111");
        AppStart.save(a, "target/login-pwd.png");
        assertEquals(a.getString(R.string.wcnpwderror), message());
        ShadowDialog.getLatestDialog().dismiss();
        pin(a, "1234");
        idle(a, 30);
        assertTrue(current(a) instanceof C03Menu);
        AppStart.save(a, "target/login-home.png");
        assertTrue(BackOffice.calls().toString().contains("/API2PSMaster"));
    }

    @Test
    public void switchUserOpensTheLoginAndBackKeepsTheUser() throws Exception {
        C01AppMain a = pos();
        a.findViewById(R.id.ocm01selectuser).performClick();
        idle(a, 2);
        ((RecyclerView) a.findViewById(R.id.orv01listusr)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.otv01userlist).performClick();
        a.findViewById(R.id.oibCNChk).performClick();
        idle(a, 2);
        a.findViewById(R.id.ocm01login_pwd).performClick();
        idle(a, 2);
        pin(a, "1234");
        idle(a, 30);
        // the home menu's switch-user tile (KB035)
        CBusProvider.getInstance().post("Switch");
        idle(a, 2);
        assertTrue(current(a) instanceof C01Login_Menu);
        assertEquals(View.GONE, a.findViewById(R.id.oib01setting).getVisibility());
        a.getOnBackPressedDispatcher().onBackPressed();
        idle(a, 2);
        assertTrue(current(a) instanceof C03Menu);
        assertEquals("00001", CVB.tVB_UsrCode);
    }

    @Test
    public void settingsPinOpensThePosRegistration() throws Exception {
        C01AppMain a = pos();
        a.findViewById(R.id.oib01setting).performClick();
        idle(a, 1);
        pin(a, "1111");
        assertEquals(a.getString(R.string.wcnpwderror), message());
        ShadowDialog.getLatestDialog().dismiss();
        pin(a, "9999");
        idle(a, 3);
        assertTrue(current(a) instanceof C19Regis_Selling_Point);
        AppStart.save(a, "target/settings-pos.png");
        assertEquals("00001", ((TextView) a.findViewById(R.id.oet19BranchCode)).getText().toString());
    }

    @Test
    public void printerChosenInSettingsIsSaved() throws Exception {
        C01AppMain a = pos();
        // the POS's printer as the back office lists it
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNMPrinter (FTPrnCode, FTSppCode) VALUES (?, ?)",
                new Object[] {"00001", "SUNMI"});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("INSERT INTO TCNMPosHW (FTBchCode, FTPosCode, FTPhwCodeRef, FTPhwConnRef, FTPhwName)"
                + " VALUES (?, ?, ?, ?, ?)", new Object[] {"00001", "01", "00001", "00:11:22:33:44:55", "Counter printer"});
        a.findViewById(R.id.oib01setting).performClick();
        idle(a, 1);
        pin(a, "9999");
        idle(a, 3);
        ((C19Regis_Selling_Point) current(a)).onItemClick(null, 1, 2);
        idle(a, 2);
        assertTrue(current(a) instanceof C27SettingPrinterList);
        RecyclerView oList = a.findViewById(R.id.orl27recycler);
        oList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.save(a, "target/settings-printer.png");
        a.findViewById(R.id.w27header).findViewById(R.id.oibCNChk).performClick();
        idle(a, 1);
        android.database.Cursor c = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                "SELECT FTSysStaUsrValue, FTSysStaUsrRef FROM TSysSetting WHERE FTSysCode = 'tPS_PrnModelDef'", null);
        assertTrue(c.moveToFirst());
        assertEquals("SUNMI", c.getString(0));
        assertEquals("00:11:22:33:44:55", c.getString(1));
        c.close();
    }

    /** The demo shop's POS 00001/01 with its master data, as the app's own download leaves it. */
    static C01AppMain pos() throws Exception {
        device();
        C01AppMain a = Shop.home();
        OPENED.add(a);
        // the back office's sign-in types: a second one shows "select user" on the login screen
        BackOffice.seed("TCNMAppModule", "FTAppCode", "PS", "FTAppModule", "POS", "FNAppSeqNo", 2, "FTAppSignType", "4");
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_BchCode'",
                new Object[] {"00001"});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_PosNo'",
                new Object[] {"01"});
        // the settings PIN the shop set
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_Password'",
                new Object[] {"9999"});
        new CSetting().C_GETxSetting();
        new CProcessDownload().C_PRCxDownloadAuto(a);
        idle(a, 30);
        CBusProvider.getInstance().unregister(a);
        OPENED.remove(a);
        C01AppMain b = Robolectric.buildActivity(C01AppMain.class).setup().get();
        OPENED.add(b);
        idle(b, 1);
        return b;
    }

    static final java.util.List<Object> OPENED = new java.util.ArrayList<>();

    /** This test's device: its documents folder, where the app keeps its database. */
    static void device() {
        String tDocs = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOCUMENTS).getPath();
        CSQLiteProvider.DATABASE_PATH = tDocs + "/Jalvarel/AdaDB/";
        C01SplashScreen.Companion.setTPathRoot(tDocs + "/Jalvarel/");
        C01SplashScreen.Companion.setTPathDB(tDocs + "/Jalvarel/AdaDB/");
    }

    /** The test's screens stop listening to the app's bus, as they do when they stop. */
    @After
    public void stop() {
        for (Object o : OPENED) {
            try {
                CBusProvider.getInstance().unregister(o);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
        OPENED.clear();
    }

    static void idle(android.app.Activity a, int seconds) throws Exception {
        for (int i = 0; i < seconds * 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(200);
        }
    }

    static Fragment current(C01AppMain a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
    }

    /** Types the digits on the PIN pad. */
    static void pin(C01AppMain a, String ptPin) throws Exception {
        View pad = a.findViewById(R.id.pin_lock_view);
        for (char c : ptPin.toCharArray()) {
            key((ViewGroup) pad, String.valueOf(c)).performClick();
            idle(a, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button key(ViewGroup v, String ptText) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View c = v.getChildAt(i);
            if (c instanceof Button && ((Button) c).getText().toString().equals(ptText)) {
                return (Button) c;
            }
            if (c instanceof ViewGroup) {
                Button b = key((ViewGroup) c, ptText);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The message of the latest alert dialog. */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
