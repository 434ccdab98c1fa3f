/*
 * These Robolectric tests cover the app's first launch on a fresh device, up to the licence and
 * registration screens. Every test begins with start(), which resets the device, fills BackOffice
 * with demo data, a business type and privacy links, and points the licence URL at BackOffice. It
 * then launches the app and follows it until a C32License fragment is showing. The tests fill
 * forms, run the main looper through LoginJobsTest.idle, and check the message shown, the requests
 * BackOffice logged, the database folder and static CVB fields. Opened activities go into
 * LoginJobsTest.OPENED for the @After teardown.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalvarel.adapos5mobile.activity.C32License;
import com.jalvarel.adapos5mobile.controller.database.CSQLiteProvider;
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen;
import com.jalvarel.adapos5mobile.controller.startapp.CSetting;
import com.jalvarel.adapos5mobile.utilities.CVB;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.BackOffice;

/** First start: the template database is fetched and unzipped, the registration screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstStartTest {

    @Test
    public void registeringIsRefusedByTheLicenceServer() throws Exception {
        Activity a = start();
        // The first start must already have placed the template database in the database folder
        // and set the master API URL to BackOffice's master endpoint.
        assertTrue(new File(CSQLiteProvider.DATABASE_PATH, "AdaAccU.db").exists());
        assertEquals(BackOffice.url(BackOffice.MASTER), CVB.tVB_API2Master);
        AppStart.save(a, "target/first-license.png");
        // terms and privacy read, consent ticked, the form filled for a shop account
        a.findViewById(R.id.otc33sla).performClick();
        a.findViewById(R.id.otv33pada).performClick();
        a.findViewById(R.id.ocb33checkconsent).performClick();
        ((EditText) a.findViewById(R.id.oet32phone)).setText("0812345678");
        ((EditText) a.findViewById(R.id.oet32cname)).setText("Demo Shop");
        ((EditText) a.findViewById(R.id.oet32email)).setText("shop@example.com");
        ((Spinner) a.findViewById(R.id.osn32regis)).setSelection(2);
        // Picking a registration type runs the spinner's selection callback through the looper, so
        // the looper is idled before the branch count field is filled.
        LoginJobsTest.idle(a, 1);
        ((EditText) a.findViewById(R.id.oet32countbch)).setText("1");
        a.findViewById(R.id.ocm32accept).performClick();
        LoginJobsTest.idle(a, 3);
        // The refusal shows up only as the message LoginJobsTest.message reads back, so the call
        // log checks separately that the RG_CstRegister request was sent.
        assertEquals("data not found", LoginJobsTest.message());
        assertTrue(BackOffice.calls().toString().contains("RG_CstRegister"));
    }

    @Test
    public void aDemoRegistrationListsTheBusinessTypes() throws Exception {
        Activity a = start();
        ((Spinner) a.findViewById(R.id.osn32regis)).setSelection(1);
        LoginJobsTest.idle(a, 2);
        a.findViewById(R.id.ocm32Bustype).performClick();
        LoginJobsTest.idle(a, 3);
        AppStart.save(a, "target/first-business.png");
        // The list is expected to hold two rows once the business-type button's request has
        // finished during the three idle rounds.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.orv32Buslist)).getAdapter().getItemCount());
    }

    @Test
    public void aCustomerKeyIsRefusedByTheLicenceServer() throws Exception {
        Activity a = start();
        // "I have an account"
        a.findViewById(R.id.ocm32skip).performClick();
        LoginJobsTest.idle(a, 1);
        ((EditText) a.findViewById(R.id.oet33custkey)).setText("CST0001");
        a.findViewById(R.id.ocm33checkcuskey).performClick();
        LoginJobsTest.idle(a, 3);
        AppStart.save(a, "target/first-activate.png");
        assertEquals(a.getString(R.string.tnotfoundcustkey), LoginJobsTest.message());
        // Because the customer key was refused, the accept button must stay disabled and block
        // activation.
        assertFalse(a.findViewById(R.id.ocm33accept).isEnabled());
        assertTrue(BackOffice.calls().toString().contains("RG_CstProfile"));
    }

    @Test
    public void theHiddenServerSwitchChangesTheLicenceServerAndRestarts() throws Exception {
        Activity a = start();
        // the settings PIN this device was given
        LoginJobsTest.sql("UPDATE TSysSetting SET FTSysStaUsrValue = ? WHERE FTSysCode = 'tPS_Password'", "9999");
        // The PIN is changed only in the database, so C_GETxSetting reloads the settings to make
        // it the value the PIN check uses.
        new CSetting().C_GETxSetting();
        // seven taps on the phone label within two seconds
        for (int i = 0; i < 7; i++) {
            a.findViewById(R.id.otv32phone).performClick();
        }
        // The hidden switch's dialog appears only after the taps' callbacks have run on the
        // looper.
        LoginJobsTest.idle(a, 3);
        AppStart.save(a, "target/first-mode.png");
        LoginJobsTest.pin(a, "9999");
        LoginJobsTest.idle(a, 1);
        assertEquals("Dev", CVB.tVB_RegisMode);
        assertEquals("https://dev.license.example:44340/License/API2CN", CVB.tVB_API2CNAdaTmp);
        // After the switch the database folder must hold zero files, which forces the next start
        // to fetch the template again.
        assertEquals(0, new File(CSQLiteProvider.DATABASE_PATH).list().length);
        // the app starts again from its launcher activity: on the stand-in, it fetches the template anew
        Intent oNext = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getPackageManager().getLaunchIntentForPackage(a.getPackageName()).getComponent(), oNext.getComponent());
        // The switch left the licence URL on the dev host, so it is pointed back at BackOffice
        // before the restarted splash screen runs.
        CVB.tVB_API2CNAdaTmp = BackOffice.url(BackOffice.LICENCE);
        // The restarted activity joins OPENED so that stop() also tears it down.
        LoginJobsTest.OPENED.add(AppStart.follow(Robolectric.buildActivity(C01SplashScreen.class, oNext).setup().get(), 20));
        assertTrue(new File(CSQLiteProvider.DATABASE_PATH, "AdaAccU.db").exists());
    }

    @After
    public void stop() {
        new LoginJobsTest().stop();
        // CVB fields are static and carry into the next test, so the mode changed by the
        // server-switch test is set back to "Prod".
        CVB.tVB_RegisMode = "Prod";
    }

    /** The first start on a fresh device, up to the registration screen. */
    static Activity start() throws Exception {
        LoginJobsTest.device();
        BackOffice.start();
        BackOffice.clear();
        BackOffice.seedDemo();
        BackOffice.seed("LicBusiness", "FTBusCode", "00002", "FTBusName", "Cafe", "FTBusStaType", "1");
        BackOffice.seed("LicPrivacy", "FTURLSLA", "about:blank", "FTURLPADA", "about:blank");
        CVB.tVB_API2CNAdaTmp = BackOffice.url(BackOffice.LICENCE);
        // BackOffice must be seeded and the licence URL set before launch, because the first start
        // contacts the licence server right away.
        Activity a = AppStart.follow(AppStart.launch(), 20);
        boolean bLicense = false;
        // The registration screen is a fragment, so the test scans the activity's fragments for a
        // C32License instead of checking the activity class.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            bLicense |= f instanceof C32License;
        }
        assertTrue(bLicense);
        LoginJobsTest.OPENED.add(a);
        return a;
    }
}
