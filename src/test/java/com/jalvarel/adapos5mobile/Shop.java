package com.jalvarel.adapos5mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;
import com.jalvarel.adapos5mobile.controller.startapp.CCompany;
import com.jalvarel.adapos5mobile.controller.startapp.CConfig;
import com.jalvarel.adapos5mobile.controller.startapp.CDownloadTemplate;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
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
import standin.BackOffice;

/**
 * A shop behind the licence gate: the stand-in back office with its demo data, the database
 * template the app downloads on its first start, and the settings the splash screen loads from it.
 */
public final class Shop {

    private static C01AppMain oC_Home;

    private Shop() {
    }

    /** Starts the stand-ins and installs the shop's database as the first start does. */
    public static void install() throws Exception {
        AppStart.device();
        // Robolectric gives each test its own storage: the app's paths follow it
        new CCS();
        BackOffice.start();
        BackOffice.clear();
        BackOffice.seedDemo();
        BackOffice.pointApp();
        ArrayList<CTemplate> aoTemplate = new CDownloadTemplate().C_GETaTemplate();
        File oDir = new File(CSQLiteProvider.DATABASE_PATH);
        oDir.mkdirs();
        File oZip = new File(oDir, CDownloadTemplate.tFileName);
        try (InputStream oIn = new URL(aoTemplate.get(0).FTURL).openStream();
                FileOutputStream oOut = new FileOutputStream(oZip)) {
            oIn.transferTo(oOut);
        }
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
            CBusProvider.getInstance().unregister(oC_Home);
        } catch (RuntimeException notRegistered) {
            // none yet, or its test already let it go
        }
        C01AppMain oMain = Robolectric.buildActivity(C01AppMain.class).setup().get();
        oC_Home = oMain;
        shadowOf(Looper.getMainLooper()).idle();
        return oMain;
    }
}
