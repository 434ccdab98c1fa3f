/*
 * Runs under Robolectric with native graphics, takes the activity that AppStart.launch returns and
 * checks its class and one view id in it.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.jalvarel.adapos5mobile.controller.startapp.C01SplashScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher intent opens the splash screen with its layout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheSplashScreen() throws Exception {
        Activity a = AppStart.launch();
        assertEquals(C01SplashScreen.class, a.getClass());
        // Checking the class alone would pass even if no content view were set; findViewById
        // returns null when the id is absent from the view hierarchy, so this also shows the
        // layout was inflated.
        assertNotNull(a.findViewById(R.id.ofl01RegisContentContainer));
    }
}
