/*
 * Groups device helpers: it reads and writes Android system properties by reflection, and uses
 * those values to recognise device models and a PED mode. It also wraps vendor calls for
 * permission checks and APN switching, and queries PackageManager for packages, activities and
 * services. The IPv4 helpers validate and pack dotted strings. The model checks read properties
 * through getProduceDevice and getPlatformModel, which fall back to "" so comparisons never see
 * null. Most failures are logged and turned into false, -1 or null rather than thrown.
 */
package pax.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import com.pax.api.MiscException;
import com.pax.api.MiscSettings;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaxUtil {
    public static final String PROPERTY_PED_PAX_LS = "pax.ctrl.ped.paxls";
    private static String TAG = "PaxUtil";

    private static boolean isFirstCall = true;
    private static boolean multiLock = false;

    /**
     * 判断设备是否支持新锁
     */
    public static boolean isMultiLockSupport() {
        // The first call probes the native lock API and stores the answer in multiLock; later
        // calls return that cached value without probing. The flag is cleared before the probe, so
        // a failed probe is cached as false too.
        if (isFirstCall) {
            isFirstCall = false;

            try {
                // Only a result above zero means support; zero, a negative value, a missing native
                // library or an IOException all give false.
                multiLock = OsPaxApi.CheckApiLock(0) > 0;
            } catch (UnsatisfiedLinkError ig) {
                multiLock = false;
            } catch (IOException e1) {
                e1.printStackTrace();
                multiLock = false;
            }
        }

        return multiLock;
    }

    /**
     * 判断是否授权本应用权限
     */
    public static boolean checkPermission(String permission, String packageName) {
        boolean result = false;
        try {
            // Both strings are passed as default-charset bytes, and only a return of exactly 1
            // counts as granted; a MiscException leaves false.
            result = MiscSettings.checkPermission(permission.getBytes(), packageName.getBytes()) == 1;
        } catch (MiscException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 切换APN
     */
    public static int switchAPN(String apn, String imsi, String iccid) {
        // -1 is returned only when MiscSettings throws; otherwise its own result passes through
        // unchanged.
        int ret = -1;
        try {
            ret = MiscSettings.switchAPN(apn, imsi, iccid);
        } catch (MiscException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isA920C() {
        boolean ret = false;

        String ver1 = getSystemProperty("ro.platform.model");
        // True if the platform model is exactly "A920C" (case-sensitive) or the product device is
        // "CB03" in any case; a null ver1 simply fails equals.
        if ("A920C".equals(ver1) || getProduceDevice().equalsIgnoreCase("CB03")) {
            ret = true;
        }

        return ret;
    }

    public static boolean isD800() {
        // A d800 product device counts unless its platform model is D800W.
        return getProduceDevice().equalsIgnoreCase("d800") && !getPlatformModel().equalsIgnoreCase("D800W");
    }

    public static boolean isA35() {
        return getPlatformModel().equalsIgnoreCase("A35");
    }

    public static boolean isA80() {
        return getPlatformModel().equalsIgnoreCase("A80");
    }

    public static boolean isIsolationMode() {
        // Only the exact value "2" means isolation mode; null, empty or any other value gives
        // false.
        String property = getSystemProperty("pax.persist.system.ped.mode");
        if (TextUtils.isEmpty(property)) {
            return false;
        } else if (property.equals("2")) {
            return true;
        }
        return false;
    }


    private static String getProduceDevice() {
        String ret = getSystemProperty("ro.product.device");
        // A null here means the reflective read failed, and "" is returned so callers can call
        // equalsIgnoreCase without a null check.
        if (ret != null) {
            return ret.toUpperCase();
        }
        return "";
    }

    private static String getPlatformModel() {
        String ret = getSystemProperty("ro.platform.model");
        if (ret != null) {
            return ret.toUpperCase();
        }
        return "";
    }

    public static String getSystemProperty(String key) {
        String ret = null;
        try {
            // android.os.SystemProperties is not in the public SDK, so get(key, default) is
            // reached by reflection. The default "" means an unset key yields "", and null comes
            // back only when reflection itself fails.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("get", String.class, String.class);
            ret = (String) method.invoke(spClz, key, "");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return ret;
    }

    public static boolean checkPackages(Context context, List<String> list) {
        List<String> packages = new ArrayList<>();
        // All installed package names are collected first. Every name in list must then be
        // present: the first missing one is logged and gives false, and an empty list gives true.
        for (ApplicationInfo applicationInfo : context.getPackageManager().getInstalledApplications(
                PackageManager.GET_UNINSTALLED_PACKAGES)) {
            packages.add(applicationInfo.packageName);
        }
        for (String packageName : list) {
            if (!packages.contains(packageName)) {
                Log.e(TAG, "checkPackages " + packageName + " Failed");
                return false;
            }
        }
        return true;
    }

    public static boolean checkAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // An unknown package throws NameNotFoundException, which leaves packageInfo null and
            // so returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static boolean checkActivity(Context context, String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent();
        // The name is used as an intent action, not a class name; MATCH_DEFAULT_ONLY counts only
        // activities that accept the default category.
        intent.setAction(activityName);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() != 0;
    }

    public static boolean checkService(Context context, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent();
        // As with checkActivity, the name is an action string, and true means at least one service
        // resolves it.
        intent.setAction(serviceName);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentServices(intent,
                PackageManager.GET_SERVICES);
        return resolveInfo.size() != 0;
    }

    /**
     * 校验IP是否合法
     */
    public static boolean isValidIP(String ip_chk) {

        if (TextUtils.isEmpty(ip_chk) || ip_chk.length() < 7 || ip_chk.length() > 15) return false;

        String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";

        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(ip_chk);
        return mat.find();
    }

    /**
     * Packs a dotted IPv4 string into an int, first octet in the lowest byte.
     */
    public static int ipstring2int(String strIp) {
        int baseV = 0;
        String[] split = strIp.split("\\.");
        for (int i = 0; i <= 3; i++) {
            int aByte = Integer.parseInt(split[i]);
            int bI = aByte << (8 * i);
            baseV |= bI;
        }
        return baseV;
    }

    /**
     * 根据系统配置打印日志
     */
    public static void log(String TAG, String str) {
        try {
            // Logging happens only when pax.ctrl.log is exactly "1"; a null or unset property
            // suppresses it.
            if ("1".equals(getSystemProperty("pax.ctrl.log"))) {
                Log.d(TAG, str);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * 设置属性值
     */
    public static void setSystemProperty(String key, String val) {
        try {
            // The write goes through SystemProperties.set by reflection. Each reflection failure
            // is printed, and the method returns normally.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getMethod("set",
                    new Class[]{String.class, String.class});
            method.invoke(spClz, new Object[]{key, val});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
