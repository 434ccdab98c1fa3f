/*
 * This test inflates every XML file in src/main/res/layout, looked up by name in R.layout, with
 * AppTheme on an AppCompatActivity. It then calls the static inflate method of every generated
 * view binding in two packages. Failures are collected rather than thrown, so a single run reports
 * every broken layout in the assertion message.
 */
package com.jalvarel.adapos5mobile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen's layout inflates with the app's theme, and every view binding binds to its layout. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndEveryBindingBinds() throws Exception {
        Shop.install(); // the sale screen's custom views read the shop's database when built
        Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(a);
        List<String> failed = new ArrayList<>();
        for (File f : new File("src/main/res/layout").listFiles()) {
            String name = f.getName().replace(".xml", "");
            try {
                // A layout whose root is <merge> can only be inflated when attached to a parent,
                // so attachToRoot is true just for those files.
                boolean merge = new String(Files.readAllBytes(f.toPath())).contains("<merge");
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(a), merge);
            } catch (Exception | Error e) {
                failed.add(name + ": " + e);
            }
        }
        for (String pkg : new String[] {"adapos5mobile", "adaposhw"})
        for (File f : new File("src/main/java/com/jalvarel/" + pkg + "/databinding").listFiles()) {
            String name = "com.jalvarel." + pkg + ".databinding." + f.getName().replace(".java", "");
            try {
                Class<?> binding = Class.forName(name);
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(a), false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(a));
                }
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
