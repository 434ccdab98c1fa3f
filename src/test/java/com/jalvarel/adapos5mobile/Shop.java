package com.jalvarel.adapos5mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;
import com.jalvarel.adapos5mobile.controller.startapp.CCompany;
import com.jalvarel.adapos5mobile.controller.startapp.CConfig;
import com.jalvarel.adapos5mobile.controller.startapp.CDownloadTemplate;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.dialog.CDlgProgress;
import com.jalvarel.adapos5mobile.model.CTemplate;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CCS;
import com.jalvarel.adapos5mobile.utilities.CUnzipper;
import com.jalvarel.adapos5mobile.utilities.CVB;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import standin.BackOffice;

/**
 * A shop behind the licence gate: the stand-in back office with its demo data, the database
 * template the app downloads on its first start, and the settings the splash screen loads from it.
 */
public final class Shop {

    /**
     * Static so that the next test's home() can unregister this test's home screen from the static
     * bus.
     */
    private static C01AppMain oC_Home;

    private Shop() {
    }

    /** Starts the stand-ins and installs the shop's database as the first start does. */
    public static void install() throws Exception {
        AppStart.device();
        // Robolectric gives each test its own storage: the app's paths follow it
        new CCS();
        // The back office is emptied before seeding, so each test starts from the demo data alone.
        // It has to be up before the template download below.
        BackOffice.start();
        BackOffice.clear();
        BackOffice.seedDemo();
        BackOffice.pointApp();
        ArrayList<CTemplate> aoTemplate = new CDownloadTemplate().C_GETaTemplate();
        File oDir = new File(CSQLiteProvider.DATABASE_PATH);
        // FileOutputStream fails if the folder is missing. mkdirs returns false when the folder
        // already exists, and that result is ignored.
        oDir.mkdirs();
        File oZip = new File(oDir, CDownloadTemplate.tFileName);
        // Only the first template is fetched. An empty template list throws here.
        try (InputStream oIn = new URL(aoTemplate.get(0).FTURL).openStream();
                FileOutputStream oOut = new FileOutputStream(oZip)) {
            oIn.transferTo(oOut);
        }
        // Unzipped before CAdaAccDB is opened, and the settings loads below go through
        // CVB.oVB_AdaDB.
        CUnzipper.unzip(oZip, oDir);
        CVB.oVB_AdaDB = new CAdaAccDB();
        // what C01SplashScreen.C_SPSxSplashScreen loads before its licence check
        new CSetting().C_GETxSetting();
        new CCompany().C_PRCxGetComp();
        new CConfig().C_PRCxGetConfig();
        new CCompany().C_GETxAgency();
    }

    /** The screen the splash screen opens once the licence check passes, on an installed shop. */
    public static C01AppMain home() throws Exception {
        install();
        // the bus is static: the home screen of an earlier test must not answer this test's events
        try {
            // Throws when oC_Home is null or was never registered, hence the catch.
            CBusProvider.getInstance().unregister(oC_Home);
        } catch (RuntimeException notRegistered) {
            // none yet, or its test already let it go
        }
        C01AppMain oMain = Robolectric.buildActivity(C01AppMain.class).setup().get();
        oC_Home = oMain;
        // Runs what the activity's setup posted to the main looper before the screen is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return oMain;
    }

    /**
     * Registers the home screen's POS (branch 00001, POS 01, as C19Regis saves it) and runs the
     * app's own master download and prepare, as after a PIN log-in, until both have finished.
     */
    public static C01AppMain registered(C01AppMain a) throws Exception {
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = ?",
                new Object[] {"00001", "tPS_BchCode"});
        CVB.oVB_AdaDB.oSqliteDB.execSQL("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = ?",
                new Object[] {"01", "tPS_PosNo"});
        // Reloads the settings so the branch and POS just written are the ones in use.
        new CSetting().C_GETxSetting();
        // Counts progress dialogs shown so far. The wait ends at two more: with 1 before, it ends
        // at 3.
        int nBefore = progress();
        new CProcessDownload().C_PRCxDownloadAuto(a);
        // the download's progress dialog, then the prepare's; done when both have gone
        for (int i = 0; i < 600; i++) {
            AppStart.run(200);
            if (progress() >= nBefore + 2 && ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d instanceof CDlgProgress && d.isShowing())) {
                break;
            }
        }
        return a;
    }

    /**
     * Counts every CDlgProgress ever shown, closed or not, so the count only grows within a test.
     */
    private static int progress() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CDlgProgress) n++;
        }
        return n;
    }
}
