/*
 * Drives the app's login and settings screens through Robolectric against rows seeded in
 * BackOffice and the app's SQLite database. Each test gets a registered POS from pos(), which
 * points the database at the device's documents folder, seeds the back office, registers the shop
 * and then builds a fresh C01AppMain that starts from that state. Helpers tap views, type PINs on
 * the pad and advance time with idle(). Assertions read the fragment in ofl01Content, the latest
 * alert's message, database rows and the global CVB values. Activities are tracked in OPENED so
 * stop() can take them off the shared bus and reset CVB flags.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu;
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Pwd;
import com.jalvarel.adapos5mobile.activity.C01Login.C01Repassword;
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Grid_Menu;
import com.jalvarel.adapos5mobile.activity.C10Deposit;
import com.jalvarel.adapos5mobile.activity.C44ChangeUser.C44Login_Pwd;
import com.jalvarel.adapos5mobile.model.cmlHomeMenu_Query;
import com.jalvarel.adapos5mobile.utilities.CEncrypt;
import com.jalvarel.adapos5mobile.activity.C03MainMenu.C03Menu;
import com.jalvarel.adapos5mobile.activity.C19Regis.C19ChangeApi;
import com.jalvarel.adapos5mobile.activity.C19Regis.C19MacAddress;
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point;
import com.jalvarel.adapos5mobile.activity.C25About;
import com.jalvarel.adapos5mobile.activity.C27SettingPrinterList;
import com.jalvarel.adapos5mobile.activity.C35CstAllinfo;
import com.jalvarel.adapos5mobile.controller.startapp.CPrepareData;
import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen;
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

    /**
     * Full PIN login: user 0 is picked, a wrong PIN raises wcnpwderror, then PIN 246810 downloads
     * the master data and reaches C03Menu.
     */
    @Test
    public void loginWithThePinOpensTheHomeMenu() throws Exception {
        C01AppMain a = pos();
        AppStart.save(a, "target/login-menu.png");
        a.findViewById(R.id.ocm01selectuser).performClick();
        idle(a, 2);
        AppStart.save(a, "target/login-users.png");
        // Position 0 of the user list is the demo cashier, so the pick must leave 00001 in
        // CVB.tVB_UsrCode.
        pick(a, 0);
        assertEquals("00001", CVB.tVB_UsrCode);
        a.findViewById(R.id.ocm01login_pwd).performClick();
        idle(a, 2);
        assertTrue(current(a) instanceof C01Login_Pwd);
        // 111111 is not the cashier's PIN; the error dialog it raises is dismissed before the
        // right PIN is typed.
        pin(a, "111111");
        AppStart.save(a, "target/login-pwd.png");
        assertEquals(a.getString(R.string.wcnpwderror), message());
        ShadowDialog.getLatestDialog().dismiss();
        pin(a, "246810");
        // Thirty seconds of scheduled time let the download and the prepare step finish before the
        // menu is checked.
        idle(a, 30);
        assertTrue(current(a) instanceof C03Menu);
        AppStart.save(a, "target/login-home.png");
        // The download is seen through the back office's recorded calls, which must include the
        // master-data API.
        assertTrue(BackOffice.calls().toString().contains("/API2PSMaster"));
        // the log-in's prepare leaves the shop's coupon, valid today, ready for payment
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTCouponHDTmp WHERE FTCpdBarCpn = 'CPN-0001'"));
    }

    /**
     * The switch-user post reaches the app through the event bus; the login it opens hides the
     * settings gear, and back returns to the menu without changing the signed-in user.
     */
    @Test
    public void switchUserOpensTheLoginAndBackKeepsTheUser() throws Exception {
        C01AppMain a = pos();
        login(a, 0, "246810");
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
        // The settings gear asks for the PIN pos() wrote into tPS_Password: 1111 is refused, 9999
        // opens POS registration with branch 00001 filled in.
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

    /**
     * One printer row and one hardware row tie printer 00001 to an address; choosing it in the
     * list and confirming must store the model in FTSysStaUsrValue and the address in
     * FTSysStaUsrRef of tPS_PrnModelDef.
     */
    @Test
    public void printerChosenInSettingsIsSaved() throws Exception {
        C01AppMain a = pos();
        // the POS's printer as the back office lists it
        sql("INSERT INTO TCNMPrinter (FTPrnCode, FTSppCode) VALUES (?, ?)", "00001", "SUNMI");
        sql("INSERT INTO TCNMPosHW (FTBchCode, FTPosCode, FTPhwCodeRef, FTPhwConnRef, FTPhwName) VALUES (?, ?, ?, ?, ?)",
                "00001", "01", "00001", "00:11:22:33:44:55", "Counter printer");
        // Settings item at position 1, id 2, opens the printer list.
        settings(a).onItemClick(null, 1, 2);
        idle(a, 2);
        assertTrue(current(a) instanceof C27SettingPrinterList);
        RecyclerView oList = a.findViewById(R.id.orl27recycler);
        oList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.save(a, "target/settings-printer.png");
        // The check button is looked up inside the w27header view of the activity.
        a.findViewById(R.id.w27header).findViewById(R.id.oibCNChk).performClick();
        idle(a, 1);
        assertEquals(1, count("SELECT COUNT(*) FROM TSysSetting WHERE FTSysCode = 'tPS_PrnModelDef'"
                + " AND FTSysStaUsrValue = 'SUNMI' AND FTSysStaUsrRef = '00:11:22:33:44:55'"));
    }

    @Test
    public void aFlaggedLoginChangesItsPasswordFirst() throws Exception {
        // A login with FTUsrStaActive 3 must change its password before it reaches the menu; the
        // LicPrivacy row gives the policy links blank pages to open.
        C01AppMain a = pos();
        // the back office asks login 0001 for a new password (status 3)
        sql("UPDATE TCNMUsrLogin SET FTUsrStaActive = '3' WHERE FTUsrLogin = ?", "0001");
        BackOffice.seed("LicPrivacy", "FTURLSLA", "about:blank", "FTURLPADA", "about:blank");
        login(a, 0, "246810");
        idle(a, 3);
        assertTrue(current(a) instanceof C01Repassword);
        // The policy link, the accept key and the consent box are tapped as a user would before
        // the passwords are typed.
        a.findViewById(R.id.otv01pada).performClick();
        a.findViewById(R.id.ocm01accaptpolicy).performClick();
        a.findViewById(R.id.ocb01checkconsent).performClick();
        ((EditText) a.findViewById(R.id.oet01oldPassWord)).setText("246810");
        ((EditText) a.findViewById(R.id.oet01newPassword)).setText("123456");
        ((EditText) a.findViewById(R.id.oet01CMPassword)).setText("123456");
        AppStart.save(a, "target/login-repassword.png");
        // The center key submits; success is checked by the dialog and by the back office's login
        // row, which must hold the new password in the form CEncrypt built with "2" produces.
        a.findViewById(R.id.oibCNCenter).performClick();
        idle(a, 1);
        assertEquals(a.getString(R.string.t01repasswordchangesuccess), message());
        assertEquals(new CEncrypt("2").C_PWDtASE128Encrypt("123456"),
                BackOffice.find("TCNMUsrLogin", "FTUsrLogin", "0001").get(0).get("FTUsrLoginPwd"));
        // back on the PIN pad, the new 6-digit password logs in
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(a, 1);
        pin(a, "123456");
        // Polls one second at a time, for at most 60 seconds, and stops as soon as C03Menu is the
        // current screen.
        for (int i = 0; i < 60 && !(current(a) instanceof C03Menu); i++) idle(a, 1);
        assertTrue(current(a) instanceof C03Menu);
    }

    @Test
    public void aSupervisorPinOpensWhatTheCashierMayNotUse() throws Exception {
        // Encrypted here as the password-change test reads passwords back, then seeded as the
        // supervisor's FTUsrLoginPwd.
        String tPwd = new CEncrypt("2").C_PWDtASE128Encrypt("567890");
        // supervisor 00002 (PIN 567890), whose role may use the home menu's deposit (KB038)
        C01AppMain a = pos(() -> {
            BackOffice.seed("TCNMUser", "FTUsrCode", "00002");
            BackOffice.seed("TCNMUser_L", "FTUsrCode", "00002", "FNLngID", CVB.nVB_Language, "FTUsrName", "Supervisor");
            BackOffice.seed("TCNMUsrLogin", "FTUsrCode", "00002", "FTUsrLogin", "0002", "FTUsrLoginPwd", tPwd, "FTUsrLogType", "2",
                    "FTUsrStaActive", "1", "FDUsrPwdStart", "2020-01-01", "FDUsrPwdExpired", "2099-12-31");
            BackOffice.seed("TCNTUsrGroup", "FTUsrCode", "00002", "FTBchCode", "00001");
            BackOffice.seed("TCNMUsrActRole", "FTUsrCode", "00002", "FTRolCode", "00002");
            // and a second role whose code has a quote in it
            BackOffice.seed("TCNMUsrActRole", "FTUsrCode", "00002", "FTRolCode", "R'02");
            // Group G01 of the HOME screen holds KB038, and role 00002 is allowed it through
            // FTUfrStaAlw 1.
            BackOffice.seed("TPSMFuncHD", "FTGhdCode", "G01", "FTGhdApp", "VS", "FTKbdScreen", "HOME");
            BackOffice.seed("TPSMFuncDT", "FTGhdCode", "G01", "FTSysCode", "KB038");
            BackOffice.seed("TCNTUsrFuncRpt", "FTRolCode", "00002", "FTUfrType", "1", "FTUfrGrpRef", "G01", "FTUfrRef", "KB038",
                    "FTUfrStaAlw", "1");
            // the cashier's role has the deposit's row, but not allowed
            BackOffice.seed("TCNTUsrFuncRpt", "FTRolCode", "00001", "FTUfrType", "1", "FTUfrGrpRef", "G01", "FTUfrRef", "KB038",
                    "FTUfrStaAlw", "0");
        });
        // the cashier signed in (as the PIN log-in leaves it), a shift open
        CVB.tVB_UsrCode = "00001";
        // These globals are what a PIN login leaves, so the menu can be shown without the pad; the
        // shift row signs in at the current local time.
        CVB.tVB_UsrLogin = "0001";
        CVB.tVB_UsrName = "Demo cashier";
        CVB.tVB_RolCode = new java.util.ArrayList<>(java.util.List.of("00001"));
        sql("INSERT INTO TPSTShiftHD (FTBchCode, FTPosCode, FTShfCode, FDShdSignIn) VALUES ('00001', '01', 'F1', DATETIME('now', 'localtime'))");
        // Posting MainMenu on the bus shows the home menu for the cashier set above.
        CBusProvider.getInstance().post("MainMenu");
        idle(a, 2);
        // the deposit tile as the home menu lists it once licensed (licence rows stay absent)
        cmlHomeMenu_Query oTile = new cmlHomeMenu_Query();
        oTile.FTSysCode = "KB038";
        oTile.FTGdtName = "Deposit";
        // The grid gets one hand-built KB038 tile with the menu's own shift state, so position 0
        // is the deposit tile.
        RecyclerView oGrid = a.findViewById(R.id.orv03GridMenu);
        oGrid.setAdapter(new C03Grid_Menu(new java.util.ArrayList<>(java.util.List.of(oTile)),
                ((C03Menu) current(a)).C_CHKnShiftOpen(), a, a));
        idle(a, 1);
        oGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(a, 2);
        // The cashier's role has KB038 with FTUfrStaAlw 0, so the tap asks for an override PIN
        // instead of opening the deposit.
        assertTrue(current(a) instanceof C44Login_Pwd);
        AppStart.save(a, "target/override-pwd.png");
        pin(a, "246810");
        // The cashier's own PIN is refused with the app's no-permission message.
        assertEquals("ไม่สามารถใช้งานฟังชั่นนี้ได้", message());
        ShadowDialog.getLatestDialog().dismiss();
        // The second channel opens the user list; position 1 is the supervisor, whose name then
        // shows above the pad.
        a.findViewById(R.id.oet44channel2).performClick();
        idle(a, 2);
        pick(a, 1);
        assertEquals("Supervisor", ((TextView) a.findViewById(R.id.otv01shownameuser)).getText().toString());
        pin(a, "567890");
        idle(a, 2);
        assertTrue(current(a) instanceof C10Deposit);
        // The override opens the deposit while CVB.tVB_UsrCode still names the cashier.
        assertEquals("00001", CVB.tVB_UsrCode);
    }

    @Test
    public void drawerOpensAboutAndLicenceInfoAndAsksBeforeExit() throws Exception {
        C01AppMain a = pos();
        // the shop's drawer items (home screen group BAR), read as the log-in's refresh reads them
        sql("INSERT INTO TSysFuncKB (FTSysCode, FTSysStaUse) VALUES ('KB003', '1'), ('KB057', '1')");
        sql("INSERT INTO TPSMFuncHD (FTGhdCode, FTGhdApp, FTKbdScreen, FTKbdGrpName) VALUES ('G09', 'VS', 'HOME', 'BAR')");
        sql("INSERT INTO TPSMFuncDT (FTGhdCode, FTSysCode, FTGdtStaUse, FNGdtUsrSeq) VALUES ('G09', 'KB003', '1', 1), ('G09', 'KB057', '1', 2)");
        sql("INSERT INTO TPSMFuncDT_L (FTGhdCode, FTSysCode, FNLngID, FTGdtName) VALUES ('G09', 'KB003', ?, 'About'),"
                + " ('G09', 'KB057', ?, 'Exit program')", CVB.nVB_Language, CVB.nVB_Language);
        // The drawer list is set on the companion first; the old activity leaves the bus and a new
        // C01AppMain is built so its drawer shows these items.
        C01AppMain.Companion.setAoDrawer_List(new CPrepareData().C_GETaDrawerMenu());
        CBusProvider.getInstance().unregister(a);
        a = Robolectric.buildActivity(C01AppMain.class).setup().get();
        OPENED.add(a);
        drawer(a, "About");
        assertTrue(current(a) instanceof C25About);
        assertEquals(CVB.tVB_AppVersion, text(a, R.id.otv25Versionby));
        AppStart.save(a, "target/drawer-about.png");
        // Licence info opens C35CstAllinfo, which calls RG_CstLicAll; with no answer its fields
        // keep their label text.
        drawer(a, a.getString(R.string.t35licenseinfo));
        idle(a, 2);
        assertTrue(current(a) instanceof C35CstAllinfo);
        // the licence server refuses: the fields keep their labels
        assertTrue(BackOffice.calls().toString().contains("RG_CstLicAll"));
        assertEquals(a.getString(R.string.lbl_cuskeyshow), text(a, R.id.otv35cuskeyshow));
        AppStart.save(a, "target/drawer-licence.png");
        drawer(a, "Exit program");
        assertEquals(a.getString(R.string.wcnexit), message());
        // accepting ends the process; cancel keeps the app
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After cancel the licence screen is still the current one.
        assertTrue(current(a) instanceof C35CstAllinfo);
    }

    @Test
    public void serverAndMQAddressesAreCheckedAndSaved() throws Exception {
        C01AppMain a = pos();
        // the shop's main MQ login
        sql("INSERT INTO TCNTUrlObjectLogin (FTUolKey, FTUrlRefID, FTUolStaActive, FTUolUser, FTUolPassword, FTUrlAddress,"
                + " FTUolVhost) VALUES ('MQMain', 'CENTER', '1', 'guest', 'guest', '127.0.0.1', '/')");
        // Settings item at position 0, id 1, opens the server address list.
        settings(a).onItemClick(null, 0, 1);
        idle(a, 2);
        AppStart.save(a, "target/settings-api.png");
        row(a, CVB.tVB_API2PSSale);
        // the sale server by its host name
        String tNew = BackOffice.url(BackOffice.SALE).replace("127.0.0.1", "localhost");
        ((EditText) view(a, R.id.oet19apiedit)).setText(tNew);
        // The center key checks the typed address; only after tapisuccess does the check key save
        // it to CVB.tVB_API2PSSale and the type 5 row of TCNTUrlObject.
        view(a, R.id.oibCNCenter).performClick();
        idle(a, 2);
        assertEquals(a.getString(R.string.tapisuccess), message());
        ShadowDialog.getLatestDialog().dismiss();
        view(a, R.id.oibCNChk).performClick();
        idle(a, 1);
        assertEquals(tNew, CVB.tVB_API2PSSale);
        assertEquals(1, count("SELECT COUNT(*) FROM TCNTUrlObject WHERE FNUrlType = 5 AND FTUrlAddress = '" + tNew + "'"));
        // The MQ row is found by its label, the MQ server title and the main title joined by one
        // space.
        row(a, a.getString(R.string.t19MQServer) + " " + a.getString(R.string.t19Main));
        ((EditText) view(a, R.id.oet19MQIP)).setText("10.0.0.5");
        AppStart.save(a, "target/settings-changemq.png");
        view(a, R.id.oibCNChk).performClick();
        idle(a, 1);
        assertEquals("10.0.0.5", CVB.tVB_MasterRabbitMQSrv);
        assertEquals(1, count("SELECT COUNT(*) FROM TCNTUrlObjectLogin WHERE FTUolKey = 'MQMain' AND FTUrlAddress = '10.0.0.5'"));
    }

    /** Taps the address list's row that shows the text, then the edit button. */
    static void row(C01AppMain a, String ptText) throws Exception {
        RecyclerView oList = view(a, R.id.orv19api);
        for (int i = 0; i < oList.getAdapter().getItemCount(); i++) {
            // A row far down the list has no view holder until it is scrolled to and laid out, so
            // each position is scrolled into view and the main looper idled first.
            oList.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View v = oList.findViewHolderForAdapterPosition(i).itemView;
            if ((text(v, R.id.otv19apilist) + "|" + text(v, R.id.otv19apiname) + "|").contains(ptText + "|")) {
                v.performClick();
                view(a, R.id.oibCNCenter).performClick();
                idle(a, 1);
                return;
            }
        }
        // No row matched; the test fails with the text it looked for.
        throw new AssertionError("no row " + ptText);
    }

    @Test
    public void otherSettingsReloadsTheMasterData() throws Exception {
        C01AppMain a = pos();
        // a user the back office added after the last download
        BackOffice.seed("TCNMUser", "FTUsrCode", "00009");
        // Settings item at position 2, id 3, opens the other settings.
        settings(a).onItemClick(null, 2, 3);
        idle(a, 1);
        AppStart.save(a, "target/settings-more.png");
        // Reset asks first; the positive key starts the reload, given 20 seconds, after which
        // 00009 must be in the local TCNMUser.
        view(a, R.id.ocm19Resetdb).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(a, 20);
        assertEquals(1, count("SELECT COUNT(*) FROM TCNMUser WHERE FTUsrCode = '00009'"));
    }

    @Test
    public void theDeviceIdRegistersThePosForApproval() throws Exception {
        // the register button shows when CVB.bVB_CheckRegis is on (no code of the app sets it)
        CVB.bVB_CheckRegis = true;
        C01AppMain a = pos();
        settings(a);
        // branch and POS picked from their lists
        for (int nSearch : new int[] {R.id.oib19SearchBranch, R.id.oib19SearchSellingPoint}) {
            view(a, nSearch).performClick();
            idle(a, 1);
            ((RecyclerView) view(a, R.id.orv19showlist)).findViewHolderForAdapterPosition(0).itemView.performClick();
            view(a, R.id.oibCNChk).performClick();
            idle(a, 1);
        }
        view(a, R.id.ocm19RegisSellingPoint).performClick();
        idle(a, 1);
        // The device id screen shows the Android ID in upper case; the same value must reach the
        // back office as FTMacAddress of a TCNMPosReg row for POS 01.
        String tId = android.provider.Settings.Secure.getString(a.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID).toUpperCase();
        assertEquals(tId, text(a, R.id.oet19MacEdit));
        AppStart.save(a, "target/settings-mac.png");
        view(a, R.id.oibCNCenter).performClick();
        idle(a, 1);
        assertEquals(a.getString(R.string.wcnwaitApprov), message());
        assertEquals(1, BackOffice.find("TCNMPosReg", "FTMacAddress", tId, "FTPosCode", "01").size());
    }

    /** The address editor, then the device id screen, each shown when the screen turns. */
    @Test
    public void settingsScreensComeBackWhenTheScreenTurns() throws Exception {
        C01AppMain a = pos();
        settings(a).onItemClick(null, 0, 1);
        idle(a, 2);
        row(a, CVB.tVB_API2PSSale);
        assertTrue(String.valueOf(current(a)), current(a) instanceof C19ChangeApi);
        // ReturnsJobsTest.turned gives the activity rebuilt as a rotation does; it is tracked so
        // stop() can take it off the bus.
        a = ReturnsJobsTest.turned(a);
        OPENED.add(a);
        // Settings is entered again on the turned activity before the device id screen is opened
        // and turned in its turn.
        settings(a);
        view(a, R.id.ocm19RegisSellingPoint).performClick();
        idle(a, 1);
        assertTrue(String.valueOf(current(a)), current(a) instanceof C19MacAddress);
        OPENED.add(ReturnsJobsTest.turned(a));
    }

    /** The demo shop's POS 00001/01 with its master data, as the app's own download leaves it. */
    static C01AppMain pos(Runnable... paoSeed) throws Exception {
        // The paths are set before the home screen opens, so the app's database lives under the
        // device's documents folder.
        device();
        C01AppMain a = Shop.home();
        OPENED.add(a);
        // a second sign-in type shows "select user" on the login screen
        BackOffice.seed("TCNMAppModule", "FTAppCode", "PS", "FTAppModule", "POS", "FNAppSeqNo", 2, "FTAppSignType", "4");
        // Extra seeds run after the app module row and before the shop is registered.
        for (Runnable r : paoSeed) {
            r.run();
        }
        // the settings PIN the shop set
        sql("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_Password'", "9999");
        // The first activity registers the shop, then leaves the bus and OPENED; a second
        // C01AppMain is built and idled one second so its start-up work runs on the registered
        // state.
        Shop.registered(a);
        CBusProvider.getInstance().unregister(a);
        OPENED.remove(a);
        C01AppMain b = Robolectric.buildActivity(C01AppMain.class).setup().get();
        OPENED.add(b);
        idle(b, 1);
        return b;
    }

    /**
     * Runs a statement with bound arguments on CVB.oVB_AdaDB; the tests call it only after
     * Shop.home() has started the app.
     */
    static void sql(String ptSql, Object... paoArg) {
        CVB.oVB_AdaDB.oSqliteDB.execSQL(ptSql, paoArg);
    }

    /** Picks the user at the list position on the login screen and types the PIN. */
    static void login(C01AppMain a, int pnUser, String ptPin) throws Exception {
        a.findViewById(R.id.ocm01selectuser).performClick();
        idle(a, 2);
        pick(a, pnUser);
        a.findViewById(R.id.ocm01login_pwd).performClick();
        idle(a, 2);
        pin(a, ptPin);
    }

    /** Taps the user at the position in the user list, then its check button. */
    static void pick(C01AppMain a, int pnUser) throws Exception {
        ((RecyclerView) a.findViewById(R.id.orv01listusr)).findViewHolderForAdapterPosition(pnUser).itemView
                .findViewById(R.id.otv01userlist).performClick();
        // The row's name text is tapped rather than the row itself, then the check key confirms
        // the choice.
        a.findViewById(R.id.oibCNChk).performClick();
        idle(a, 2);
    }

    /** The login screen's gear and the settings PIN: the POS registration screen. */
    static C19Regis_Selling_Point settings(C01AppMain a) throws Exception {
        a.findViewById(R.id.oib01setting).performClick();
        idle(a, 1);
        pin(a, "9999");
        // Three seconds let the registration screen load; any other fragment there fails the cast
        // with ClassCastException.
        idle(a, 3);
        return (C19Regis_Selling_Point) current(a);
    }

    static <T extends View> T view(C01AppMain a, int pnId) {
        // Searches only the current content fragment's view, so ids used by both the activity and
        // the fragment resolve to the fragment's view.
        return current(a).requireView().findViewById(pnId);
    }

    static String text(C01AppMain a, int pnId) {
        // Same lookup as view(), read as text.
        return text(current(a).requireView(), pnId);
    }

    static String text(View v, int pnId) {
        // The cast fails for a view that is not a TextView; an EditText passes, as it extends
        // TextView.
        return ((TextView) v.findViewById(pnId)).getText().toString();
    }

    /** Taps the drawer item with the title. */
    static void drawer(C01AppMain a, String ptTitle) throws Exception {
        // Items are matched by exact title and run through MenuBuilder.performItemAction, which
        // invokes the item without opening the drawer view.
        android.view.Menu oMenu = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.onv01NavView)).getMenu();
        for (int i = 0; i < oMenu.size(); i++) {
            if (oMenu.getItem(i).getTitle().toString().equals(ptTitle)) {
                ((androidx.appcompat.view.menu.MenuBuilder) oMenu).performItemAction(oMenu.getItem(i), 0);
                idle(a, 1);
                return;
            }
        }
        // No item had the title; the test fails naming it.
        throw new AssertionError("no drawer item " + ptTitle);
    }

    static long count(String ptSql) {
        // Returns the first column of the first row as a long; the queries take no arguments, so
        // values are written into the SQL text.
        return android.database.DatabaseUtils.longForQuery(CVB.oVB_AdaDB.oSqliteDB, ptSql, null);
    }

    /**
     * Static, so it outlives each test; stop() empties it after unregistering each activity in it.
     */
    static final java.util.List<Object> OPENED = new java.util.ArrayList<>();

    /** This test's device: its documents folder, where the app keeps its database. */
    static void device() {
        // The public documents directory is the app's root, with the database in Jalvarel/AdaDB
        // under it; CSQLiteProvider and C01SplashScreen get the same two paths.
        String tDocs = android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOCUMENTS).getPath();
        CSQLiteProvider.DATABASE_PATH = tDocs + "/Jalvarel/AdaDB/";
        C01SplashScreen.Companion.setTPathRoot(tDocs + "/Jalvarel/");
        C01SplashScreen.Companion.setTPathDB(tDocs + "/Jalvarel/AdaDB/");
    }

    /** The test's screens stop listening to the app's bus, as they do when they stop. */
    @After
    public void stop() {
        // Unregistering something not on the bus throws IllegalArgumentException; it is caught so
        // the remaining activities are still unregistered.
        for (Object o : OPENED) {
            try {
                CBusProvider.getInstance().unregister(o);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
        OPENED.clear();
        // These CVB values are static and carry into the next test, so the ones the tests set, or
        // lead the app to set, are put back to false or empty.
        CVB.bVB_UsrCheckRolSta = false;
        CVB.tVB_UsrCodeTemp = "";
        CVB.bVB_CheckOpenShift = false;
        CVB.bVB_CheckRegis = false;
    }

    static void idle(android.app.Activity a, int seconds) throws Exception {
        // The activity is not read; the wait goes to AppStart.run in milliseconds, so 30 seconds
        // becomes 30000.
        AppStart.run(seconds * 1000);
    }

    static Fragment current(C01AppMain a) {
        // The fragment in ofl01Content, or null when none is there; the tests check its class to
        // know which screen is up.
        return a.getSupportFragmentManager().findFragmentById(R.id.ofl01Content);
    }

    /** Types the digits on the PIN pad. */
    static void pin(android.app.Activity a, String ptPin) throws Exception {
        // Each digit is found by its button text anywhere under the pad and clicked with a
        // zero-second idle after it; a final main-looper idle runs what the last key posted.
        View pad = a.findViewById(R.id.pin_lock_view);
        for (char c : ptPin.toCharArray()) {
            // A digit with no button gives null here and the click fails with
            // NullPointerException.
            key((ViewGroup) pad, String.valueOf(c)).performClick();
            idle(a, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first Button whose text equals the text exactly, returning null
     * when none matches.
     */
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
        // Fails if no alert dialog has been shown yet.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
