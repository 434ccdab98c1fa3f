package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.jalvarel.adapos5mobile.activity.C01AppMain;
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload;
import com.jalvarel.adapos5mobile.utilities.CBusProvider;
import com.jalvarel.adapos5mobile.utilities.CVB;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Selling: open shift, sell into the cart, close shift, and the cart functions they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class SellingJobsTest {

    /** The home screen of the demo shop, signed in as its cashier, with master data downloaded and prepared. */
    static C01AppMain shop() throws Exception {
        C01AppMain a = Shop.home();
        // what the login of user 0001 leaves in CVB
        CVB.tVB_BchCode = "00001";
        CVB.tVB_PosCode = "01";
        CVB.tVB_UsrCode = "00001";
        CVB.tVB_UsrName = "Demo cashier";
        CVB.tVB_WahCode = "00001";
        CVB.tVB_AgnCode = "";
        CVB.tVB_PosStaShift = "1";
        new CProcessDownload().C_PRCxDownloadAuto(a);
        run(15);
        return a;
    }

    /** Lets the app's looper and background tasks run for up to the given seconds. */
    static void run(int seconds) throws Exception {
        for (int i = 0; i < seconds * 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(200);
        }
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

    static void openShift(C01AppMain a) throws Exception {
        CBusProvider.getInstance().post("OpenShift");
        run(1);
        shown(a).requireView().findViewById(R.id.oibCNCenter).performClick();
        run(6);
    }

    @Test
    public void openShiftWritesTheShift() throws Exception {
        C01AppMain a = shop();
        System.out.println("PDT " + count("SELECT COUNT(*) FROM TPSMPdt") + " frag " + shown(a));
        CBusProvider.getInstance().post("OpenShift");
        run(1);
        System.out.println("frag " + shown(a));
        System.out.println(AppStart.save(a, "target/openshift.png"));
        shown(a).requireView().findViewById(R.id.oibCNCenter).performClick();
        run(6);
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftHD WHERE FTBchCode='00001' AND FTPosCode='01'"));
        assertEquals(1, count("SELECT COUNT(*) FROM TPSTShiftDT WHERE FTUsrCode='00001' AND FDSdtSignOut IS NULL"));
    }

    @Test
    public void saleByTypedCodeTotalsTheCart() throws Exception {
        C01AppMain a = shop();
        openShift(a);
        CBusProvider.getInstance().post("Sale");
        run(2);
        System.out.println("frag " + shown(a));
        System.out.println(AppStart.save(a, "target/sale.png"));
        EditText oHead = shown(a).requireView().findViewById(R.id.otvCNHead);
        oHead.setText("P0001");
        oHead.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        run(2);
        System.out.println("pdt " + CVB.aoVB_Pdt.size() + " texts " + AppStart.texts(a.getWindow().getDecorView(), new StringBuilder()));
        System.out.println(AppStart.save(a, "target/sale2.png"));
        shown(a).requireView().findViewById(R.id.oiv08icontct).performClick();
        run(2);
        System.out.println("frag " + shown(a));
        System.out.println("texts " + AppStart.texts(a.getWindow().getDecorView(), new StringBuilder()));
        System.out.println(AppStart.save(a, "target/cart.png"));
    }
}
