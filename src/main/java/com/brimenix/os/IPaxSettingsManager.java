/*
 * Defines a settings interface that one process can call in another over Binder, plus the classes
 * that carry each call across. A client passes an IBinder to Stub.asInterface. It gets the service
 * object itself when that object lives in the same process, and a Proxy around the binder
 * otherwise. Each Proxy method writes the interface token and its arguments into a Parcel, sends
 * them with a fixed transaction code, then reads back an exception header and the result. On the
 * service side, Stub.onTransact reads the same fields in the same order and calls the concrete
 * method. A process-wide default implementation, registered once through Stub.setDefaultImpl,
 * answers any call that the remote side reports as unhandled.
 */
package com.brimenix.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Every method declared here throws RemoteException because, through Proxy, it becomes a binder
 * transaction that can fail. Argument and return types are kept to what Parcel can carry:
 * primitives, String, Bundle, byte and int arrays, string lists, raw Map and the parcelable
 * MyUsageStats. The nested Default class and Stub's nested Proxy class implement the interface
 * directly, and service processes implement it by subclassing Stub.
 */
public interface IPaxSettingsManager extends IInterface {

    /**
     * Void methods still get a reply parcel; Stub writes only the no-exception header into it, and
     * Proxy reads that header so that a service-side exception is rethrown in the caller.
     */
    void setScreenOffTime(int screenOffTime) throws RemoteException;

    int getScreenOffTime() throws RemoteException;

    void setSystemBrightness(int brightness) throws RemoteException;

    int getSystemBrightness() throws RemoteException;

    /**
     * The Bundle may be null. Proxy sends a leading int of 0 for null, or 1 followed by the
     * Bundle's contents. Stub rebuilds either null or a new Bundle from that flag, so the service
     * never receives the caller's own instance.
     */
    void setSystemLanguage(Bundle bundle) throws RemoteException;

    /**
     * The reply uses the same int flag as the request: 0 means null, and 1 is followed by the
     * Bundle, which Proxy rebuilds through Bundle.CREATOR.
     */
    Bundle getSystemLanguage() throws RemoteException;

    /**
     * The boolean result travels as an int, 1 for true and 0 for false, and Proxy treats any
     * nonzero value as true.
     */
    boolean setTimeZone(String pszTimeZoneID) throws RemoteException;

    boolean setLocationEnabled(boolean enable) throws RemoteException;

    /**
     * The interval type and the two times are sent as one int and two longs, in that order. The
     * result comes back as a typed list, so MyUsageStats must provide a Parcelable CREATOR for
     * Proxy to rebuild each element on the caller's side.
     */
    List<MyUsageStats> queryUsageStats(int intervalType, long beginTime, long endTime)
            throws RemoteException;

    /**
     * The password is written as a plain Parcel string, and the int that the service returns is
     * passed back to the caller unchanged.
     */
    int checkSettingsPassword(String password) throws RemoteException;

    int setScreenSaverTime(int minute) throws RemoteException;

    /**
     * The six arguments go into the parcel as string, string, int, string, string and an int flag
     * for clearProxy. Stub reads them in that exact sequence, so adding or reordering a parameter
     * means changing both sides together.
     */
    int setWifiStaticIPConfig(String ipAddress, String gateway, int prefixLength, String dns1, String dns2, boolean clearProxy) throws RemoteException;

    int setScreenSaver(String packageName, String className) throws RemoteException;

    String getScreenSaverPackageName() throws RemoteException;

    int setScreenSaverEnabled(boolean enabled) throws RemoteException;

    int setScreenSaverActivateType(int type) throws RemoteException;

    /**
     * The list is written with writeStringList and rebuilt on the service side with
     * createStringArrayList. The service therefore works on a rebuilt list, not the caller's
     * object, and changes it makes are not seen by the caller.
     */
    int removeRecentTasks(List<String> pkgList) throws RemoteException;

    int setAirplaneMode(boolean enabled) throws RemoteException;

    int isAirplaneModeOn() throws RemoteException;

    int setWifiDHCPConfig() throws RemoteException;

    /**
     * Raw Map is used because Parcel.writeMap and readHashMap work on untyped maps. Every key and
     * value must be a type Parcel.writeValue can write, and the receiving side always gets a
     * HashMap whatever Map type was sent.
     */
    Map getBarcodeMap() throws RemoteException;

    int setBarcodeMap(Map map) throws RemoteException;

    Map getScannerSettings() throws RemoteException;

    int setScannerSettings(Map map) throws RemoteException;

    int set24Hour(boolean b) throws RemoteException;

    int turnOnWIFIHotspots(String strSSID, String strPwd, int nSecurityType) throws RemoteException;

    int turnOffWIFIHotspots() throws RemoteException;

    int getWIFIHotspotsStatus() throws RemoteException;

    /**
     * The array is an out-parameter. Proxy sends only its length, the service side fills a fresh
     * array of that length, and Proxy copies the returned elements back into the caller's array,
     * next to the int result.
     */
    int getSupportFormat(int[] format) throws RemoteException;

    int getPreviewFormat() throws RemoteException;

    int setPreviewFormat(int type) throws RemoteException;

    int setLocationMode(int nLocationMode) throws RemoteException;

    int isSupportNewPlatformKey() throws RemoteException;

    int setEcmStaticIP(String ipAddress, int prefixLength) throws RemoteException;

    String getEcmStaticIP() throws RemoteException;

    int setPrinterSize(int size) throws RemoteException;

    int getPrinterSize() throws RemoteException;

    int turnOnWIFIHotspotsWithChannel(String strSSID, String strPwd, int nSecurityType, int nChannel) throws RemoteException;

    /**
     * The certificate bytes, name, CA flag and key password are sent in that order as a byte
     * array, a string, an int flag and a string.
     */
    int installWifiCertificate(byte[] certBytes, String certName, boolean useAsCA, String keyPasswd) throws RemoteException;

    int setRebootTime(String timeStr) throws RemoteException;

    int isAutomaticRotation() throws RemoteException;

    int setAutomaticRotation(boolean set) throws RemoteException;

    int setPrintMode(int printMode) throws RemoteException;

    int getPrintMode() throws RemoteException;

    int setRebootTimeEnable(boolean b) throws RemoteException;

    int setFontScale(int scale) throws RemoteException;

    boolean isAutomaticBrightness() throws RemoteException;

    int setBrightnessMode(boolean set) throws RemoteException;

    // No-op implementation returning default values.
    class Default implements IPaxSettingsManager {
        /**
         * Returning null from asBinder means this object has no binder behind it, so it cannot be
         * handed to another process. It fits Stub.setDefaultImpl, where Proxy calls it directly
         * within the caller's own process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public int checkSettingsPassword(String password) throws RemoteException {
            return 0;
        }

        @Override
        public Map getBarcodeMap() throws RemoteException {
            return null;
        }

        @Override
        public String getEcmStaticIP() throws RemoteException {
            return null;
        }

        @Override
        public int getPreviewFormat() throws RemoteException {
            return 0;
        }

        @Override
        public int getPrintMode() throws RemoteException {
            return 0;
        }

        @Override
        public int getPrinterSize() throws RemoteException {
            return 0;
        }

        @Override
        public Map getScannerSettings() throws RemoteException {
            return null;
        }

        @Override
        public int getScreenOffTime() throws RemoteException {
            return 0;
        }

        @Override
        public String getScreenSaverPackageName() throws RemoteException {
            return null;
        }

        /**
         * The array is left as the caller passed it, so when Proxy falls back to this object the
         * out-array keeps its previous contents.
         */
        @Override
        public int getSupportFormat(int[] formats) throws RemoteException {
            return 0;
        }

        @Override
        public int getSystemBrightness() throws RemoteException {
            return 0;
        }

        @Override
        public Bundle getSystemLanguage() throws RemoteException {
            return null;
        }

        @Override
        public int getWIFIHotspotsStatus() throws RemoteException {
            return 0;
        }

        @Override
        public int installWifiCertificate(byte[] certBytes, String certName, boolean useAsCA, String keyPasswd) throws RemoteException {
            return 0;
        }

        @Override
        public int isAirplaneModeOn() throws RemoteException {
            return 0;
        }

        /**
         * Both boolean getters and the boolean setters here return false, which a caller using
         * Proxy's fallback cannot tell apart from a false reply sent by a real service.
         */
        @Override
        public boolean isAutomaticBrightness() throws RemoteException {
            return false;
        }

        @Override
        public int isAutomaticRotation() throws RemoteException {
            return 0;
        }

        @Override
        public int isSupportNewPlatformKey() throws RemoteException {
            return 0;
        }

        @Override
        public List<MyUsageStats> queryUsageStats(int intervalType, long beginTime, long endTime) throws RemoteException {
            return null;
        }

        @Override
        public int removeRecentTasks(List<String> taskList) throws RemoteException {
            return 0;
        }

        @Override
        public int set24Hour(boolean b) throws RemoteException {
            return 0;
        }

        @Override
        public int setAirplaneMode(boolean enabled) throws RemoteException {
            return 0;
        }

        @Override
        public int setAutomaticRotation(boolean set) throws RemoteException {
            return 0;
        }

        @Override
        public int setBarcodeMap(Map params) throws RemoteException {
            return 0;
        }

        @Override
        public int setBrightnessMode(boolean set) throws RemoteException {
            return 0;
        }

        @Override
        public int setEcmStaticIP(String ipAddress, int prefixLength) throws RemoteException {
            return 0;
        }

        @Override
        public int setFontScale(int scale) throws RemoteException {
            return 0;
        }

        @Override
        public boolean setLocationEnabled(boolean enable) throws RemoteException {
            return false;
        }

        @Override
        public int setLocationMode(int nLocationMode) throws RemoteException {
            return 0;
        }

        @Override
        public int setPreviewFormat(int type) throws RemoteException {
            return 0;
        }

        @Override
        public int setPrintMode(int printMode) throws RemoteException {
            return 0;
        }

        @Override
        public int setPrinterSize(int size) throws RemoteException {
            return 0;
        }

        @Override
        public int setRebootTime(String timeStr) throws RemoteException {
            return 0;
        }

        @Override
        public int setRebootTimeEnable(boolean b) throws RemoteException {
            return 0;
        }

        @Override
        public int setScannerSettings(Map params) throws RemoteException {
            return 0;
        }

        @Override
        public void setScreenOffTime(int screenOffTime) throws RemoteException {}

        @Override
        public int setScreenSaver(String packageName, String className) throws RemoteException {
            return 0;
        }

        @Override
        public int setScreenSaverActivateType(int type) throws RemoteException {
            return 0;
        }

        @Override
        public int setScreenSaverEnabled(boolean enabled) throws RemoteException {
            return 0;
        }

        @Override
        public int setScreenSaverTime(int minute) throws RemoteException {
            return 0;
        }

        @Override
        public void setSystemBrightness(int brightness) throws RemoteException {}

        @Override
        public void setSystemLanguage(Bundle bundle) throws RemoteException {}

        @Override
        public boolean setTimeZone(String id) throws RemoteException {
            return false;
        }

        @Override
        public int setWifiDHCPConfig() throws RemoteException {
            return 0;
        }

        @Override
        public int setWifiStaticIPConfig(String ipAddress, String gateway, int prefixLength, String dns1, String dns2, boolean clearProxy) throws RemoteException {
            return 0;
        }

        @Override
        public int turnOffWIFIHotspots() throws RemoteException {
            return 0;
        }

        @Override
        public int turnOnWIFIHotspots(String strSSID, String strPwd, int nSecurityType) throws RemoteException {
            return 0;
        }

        @Override
        public int turnOnWIFIHotspotsWithChannel(String strSSID, String strPwd, int nSecurityType, int nChannel) throws RemoteException {
            return 0;
        }
    }

    /**
     * A service process subclasses Stub and implements the interface methods. Binder delivers each
     * incoming transaction to onTransact, which decodes it and calls those methods. The nested
     * Proxy class is the client-side mirror that encodes the same calls. Because Stub extends
     * Binder, an instance can itself be returned from a service's bind call and sent to clients.
     */
    public static abstract class Stub extends Binder implements IPaxSettingsManager {
        private static final String DESCRIPTOR = "com.brimenix.os.IPaxSettingsManager";
        /**
         * Codes 1 through 48 follow the order in which the methods are declared in the interface,
         * so setScreenOffTime is 1 and setBrightnessMode is 48; the fields are merely listed
         * alphabetically. Code 1 is Binder's FIRST_CALL_TRANSACTION. Stub's switch and every Proxy
         * method must use the same code per method, and a peer built with different numbers would
         * land calls on the wrong method.
         */
        static final int TRANSACTION_checkSettingsPassword = 10;
        static final int TRANSACTION_getBarcodeMap = 21;
        static final int TRANSACTION_getEcmStaticIP = 35;
        static final int TRANSACTION_getPreviewFormat = 30;
        static final int TRANSACTION_getPrintMode = 44;
        static final int TRANSACTION_getPrinterSize = 37;
        static final int TRANSACTION_getScannerSettings = 23;
        static final int TRANSACTION_getScreenOffTime = 2;
        static final int TRANSACTION_getScreenSaverPackageName = 14;
        static final int TRANSACTION_getSupportFormat = 29;
        static final int TRANSACTION_getSystemBrightness = 4;
        static final int TRANSACTION_getSystemLanguage = 6;
        static final int TRANSACTION_getWIFIHotspotsStatus = 28;
        static final int TRANSACTION_installWifiCertificate = 39;
        static final int TRANSACTION_isAirplaneModeOn = 19;
        static final int TRANSACTION_isAutomaticBrightness = 47;
        static final int TRANSACTION_isAutomaticRotation = 41;
        static final int TRANSACTION_isSupportNewPlatformKey = 33;
        static final int TRANSACTION_queryUsageStats = 9;
        static final int TRANSACTION_removeRecentTasks = 17;
        static final int TRANSACTION_set24Hour = 25;
        static final int TRANSACTION_setAirplaneMode = 18;
        static final int TRANSACTION_setAutomaticRotation = 42;
        static final int TRANSACTION_setBarcodeMap = 22;
        static final int TRANSACTION_setBrightnessMode = 48;
        static final int TRANSACTION_setEcmStaticIP = 34;
        static final int TRANSACTION_setFontScale = 46;
        static final int TRANSACTION_setLocationEnabled = 8;
        static final int TRANSACTION_setLocationMode = 32;
        static final int TRANSACTION_setPreviewFormat = 31;
        static final int TRANSACTION_setPrintMode = 43;
        static final int TRANSACTION_setPrinterSize = 36;
        static final int TRANSACTION_setRebootTime = 40;
        static final int TRANSACTION_setRebootTimeEnable = 45;
        static final int TRANSACTION_setScannerSettings = 24;
        static final int TRANSACTION_setScreenOffTime = 1;
        static final int TRANSACTION_setScreenSaver = 13;
        static final int TRANSACTION_setScreenSaverActivateType = 16;
        static final int TRANSACTION_setScreenSaverEnabled = 15;
        static final int TRANSACTION_setScreenSaverTime = 11;
        static final int TRANSACTION_setSystemBrightness = 3;
        static final int TRANSACTION_setSystemLanguage = 5;
        static final int TRANSACTION_setTimeZone = 7;
        static final int TRANSACTION_setWifiDHCPConfig = 20;
        static final int TRANSACTION_setWifiStaticIPConfig = 12;
        static final int TRANSACTION_turnOffWIFIHotspots = 27;
        static final int TRANSACTION_turnOnWIFIHotspots = 26;
        static final int TRANSACTION_turnOnWIFIHotspotsWithChannel = 38;

        /**
         * attachInterface stores this object under the descriptor string. queryLocalInterface on
         * this binder then returns the object itself, which is what lets asInterface skip the
         * Proxy for callers in the same process.
         */
        public Stub() {
            attachInterface(this, "com.brimenix.os.IPaxSettingsManager");
        }

        /**
         * A null binder gives null rather than a Proxy, so callers must check the result before
         * using it.
         */
        public static IPaxSettingsManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface only finds an object when the binder is a local Stub registered
            // under this exact descriptor. For a binder from another process it returns null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.brimenix.os.IPaxSettingsManager");
            // The instanceof check guards against a local object registered under the same
            // descriptor that does not implement this interface; such a binder is wrapped in a
            // Proxy instead of being cast.
            if (queryLocalInterface != null && (queryLocalInterface instanceof IPaxSettingsManager)) {
                return (IPaxSettingsManager) queryLocalInterface;
            }
            // A new Proxy is created on each call and nothing is cached, so two calls with the
            // same remote binder give two distinct wrappers around it.
            return new Proxy(iBinder);
        }

        /**
         * Only the first non-null implementation is accepted. For example, setDefaultImpl(a)
         * returns true, then setDefaultImpl(b) returns false and a stays in place;
         * setDefaultImpl(null) always returns false. The value lives in Proxy's static field and
         * is shared by every Proxy in the process.
         */
        public static boolean setDefaultImpl(IPaxSettingsManager iPaxSettingsManager) {
            if (Proxy.sDefaultImpl != null || iPaxSettingsManager == null) {
                return false;
            }
            Proxy.sDefaultImpl = iPaxSettingsManager;
            return true;
        }

        /**
         * Proxy calls this before each fallback, so the implementation registered at that moment
         * is the one used, and while none is registered the value is null.
         */
        public static IPaxSettingsManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A Stub is itself the Binder, so this returns the object that clients receive and pass
         * back to asInterface.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every handled case first calls enforceInterface, which throws SecurityException when the
         * caller wrote a different descriptor. It then reads the arguments in exactly the order
         * Proxy wrote them, calls the service method, and writes the no-exception header before
         * any result, so Proxy's readException can consume it first. Returning true reports the
         * code as handled; unknown codes go to Binder's own onTransact, whose false result Proxy
         * turns into a fallback to the default implementation.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION: reply with the descriptor
            if (code != 1598968902) {
                // formats and enabled are scratch locals shared by the cases below. Each call runs
                // only one case, so enabled always starts out false for the boolean-argument cases
                // that set it.
                int[] formats = null;
                boolean enabled = false;
                switch (code) {
                    case TRANSACTION_setScreenOffTime:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Nothing is written after the header because the method is void; Proxy
                        // reads only the exception header for this code.
                        setScreenOffTime(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getScreenOffTime:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Getter cases write the header first and the value second, matching
                        // Proxy's readException followed by readInt.
                        int screenOffTime = getScreenOffTime();
                        reply.writeNoException();
                        reply.writeInt(screenOffTime);
                        return true;
                    case TRANSACTION_setSystemBrightness:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        setSystemBrightness(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSystemBrightness:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int systemBrightness = getSystemBrightness();
                        reply.writeNoException();
                        reply.writeInt(systemBrightness);
                        return true;
                    case TRANSACTION_setSystemLanguage:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // The int flag written by Proxy decides the argument: 0 passes null, and
                        // any other value rebuilds a Bundle from the bytes that follow.
                        setSystemLanguage(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getSystemLanguage:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        Bundle systemLanguage = getSystemLanguage();
                        reply.writeNoException();
                        if (systemLanguage != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // bundle as a return value. The leading 1 written just before it tells
                            // Proxy that a bundle follows rather than null.
                            systemLanguage.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setTimeZone:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        boolean timeZone = setTimeZone(data.readString());
                        reply.writeNoException();
                        // Booleans go back as 1 or 0, and Proxy decodes them with a nonzero test.
                        reply.writeInt(timeZone ? 1 : 0);
                        return true;
                    case TRANSACTION_setLocationEnabled:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Any nonzero int counts as true, so a caller writing 2 still enables
                        // location. Only an exact 0 leaves enabled at false.
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        boolean locationEnabled = setLocationEnabled(enabled);
                        reply.writeNoException();
                        reply.writeInt(locationEnabled ? 1 : 0);
                        return true;
                    case TRANSACTION_queryUsageStats:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Java evaluates arguments left to right, so readInt and the two readLong
                        // calls consume the parcel in the order Proxy wrote intervalType,
                        // beginTime and endTime.
                        List<MyUsageStats> queryUsageStats = queryUsageStats(data.readInt(), data.readLong(), data.readLong());
                        reply.writeNoException();
                        // writeTypedList accepts a null list as well as an empty one, and Proxy's
                        // createTypedArrayList reads back whichever was written.
                        reply.writeTypedList(queryUsageStats);
                        return true;
                    case TRANSACTION_checkSettingsPassword:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // The password string is read as Proxy wrote it, and the service's int
                        // result is returned without being interpreted here.
                        int checkSettingsPassword = checkSettingsPassword(data.readString());
                        reply.writeNoException();
                        reply.writeInt(checkSettingsPassword);
                        return true;
                    case TRANSACTION_setScreenSaverTime:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int screenSaverTime = setScreenSaverTime(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(screenSaverTime);
                        return true;
                    case TRANSACTION_setWifiStaticIPConfig:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // The six reads run left to right, matching Proxy's writes: ip address,
                        // gateway, prefix length, two DNS strings, then the clearProxy flag
                        // decoded with a nonzero test.
                        int wifiStaticIPConfig = setWifiStaticIPConfig(data.readString(), data.readString(), data.readInt(), data.readString(), data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(wifiStaticIPConfig);
                        return true;
                    case TRANSACTION_setScreenSaver:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Package name is read before class name, the same order in which Proxy
                        // writes them.
                        int screenSaver = setScreenSaver(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(screenSaver);
                        return true;
                    case TRANSACTION_getScreenSaverPackageName:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        String screenSaverPackageName = getScreenSaverPackageName();
                        reply.writeNoException();
                        reply.writeString(screenSaverPackageName);
                        return true;
                    case TRANSACTION_setScreenSaverEnabled:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        // enabled was set above only when the flag was nonzero; otherwise the
                        // service receives false.
                        int screenSaverEnabled = setScreenSaverEnabled(enabled);
                        reply.writeNoException();
                        reply.writeInt(screenSaverEnabled);
                        return true;
                    case TRANSACTION_setScreenSaverActivateType:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int screenSaverActivateType = setScreenSaverActivateType(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(screenSaverActivateType);
                        return true;
                    case TRANSACTION_removeRecentTasks:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // createStringArrayList builds a new list from the strings Proxy wrote
                        // with writeStringList.
                        int removeRecentTasks = removeRecentTasks(data.createStringArrayList());
                        reply.writeNoException();
                        reply.writeInt(removeRecentTasks);
                        return true;
                    case TRANSACTION_setAirplaneMode:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        int airplaneMode = setAirplaneMode(enabled);
                        reply.writeNoException();
                        reply.writeInt(airplaneMode);
                        return true;
                    case TRANSACTION_isAirplaneModeOn:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int isAirplaneModeOn = isAirplaneModeOn();
                        reply.writeNoException();
                        reply.writeInt(isAirplaneModeOn);
                        return true;
                    case TRANSACTION_setWifiDHCPConfig:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int wifiDHCPConfig = setWifiDHCPConfig();
                        reply.writeNoException();
                        reply.writeInt(wifiDHCPConfig);
                        return true;
                    case TRANSACTION_getBarcodeMap:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // writeMap sends each entry through Parcel.writeValue, so the returned map
                        // may only hold values that Parcel can write.
                        Map barcodeMap = getBarcodeMap();
                        reply.writeNoException();
                        reply.writeMap(barcodeMap);
                        return true;
                    case TRANSACTION_setBarcodeMap:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // getClass() returns the concrete service subclass, so the class loader
                        // that resolves map values is the one that loaded the service
                        // implementation.
                        int barcodeMap2 = setBarcodeMap(data.readHashMap(getClass().getClassLoader()));
                        reply.writeNoException();
                        reply.writeInt(barcodeMap2);
                        return true;
                    case TRANSACTION_getScannerSettings:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        Map scannerSettings = getScannerSettings();
                        reply.writeNoException();
                        reply.writeMap(scannerSettings);
                        return true;
                    case TRANSACTION_setScannerSettings:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Scanner settings are decoded exactly like the barcode map: a HashMap
                        // read with the service subclass's class loader.
                        int scannerSettings2 = setScannerSettings(data.readHashMap(getClass().getClassLoader()));
                        reply.writeNoException();
                        reply.writeInt(scannerSettings2);
                        return true;
                    case TRANSACTION_set24Hour:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        int set24Hour = set24Hour(enabled);
                        reply.writeNoException();
                        reply.writeInt(set24Hour);
                        return true;
                    case TRANSACTION_turnOnWIFIHotspots:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int turnOnWIFIHotspots = turnOnWIFIHotspots(data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(turnOnWIFIHotspots);
                        return true;
                    case TRANSACTION_turnOffWIFIHotspots:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int turnOffWIFIHotspots = turnOffWIFIHotspots();
                        reply.writeNoException();
                        reply.writeInt(turnOffWIFIHotspots);
                        return true;
                    case TRANSACTION_getWIFIHotspotsStatus:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int wIFIHotspotsStatus = getWIFIHotspotsStatus();
                        reply.writeNoException();
                        reply.writeInt(wIFIHotspotsStatus);
                        return true;
                    case TRANSACTION_getSupportFormat:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Proxy sends only a length here, never array contents. A length of 0 or
                        // more allocates a zeroed array of that size, and a negative length, which
                        // Proxy sends for a null array, leaves formats null. For example, a
                        // caller's int[8] arrives as 8 and the service fills a new int[8].
                        int readInt = data.readInt();
                        if (readInt >= 0) {
                            formats = new int[readInt];
                        }
                        // The service writes into the array it is given; those values, not any
                        // caller data, are what go back.
                        int supportFormat = getSupportFormat(formats);
                        reply.writeNoException();
                        // The int result is written before the array because Proxy reads readInt
                        // first and then readIntArray.
                        reply.writeInt(supportFormat);
                        reply.writeIntArray(formats);
                        return true;
                    case TRANSACTION_getPreviewFormat:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int previewFormat = getPreviewFormat();
                        reply.writeNoException();
                        reply.writeInt(previewFormat);
                        return true;
                    case TRANSACTION_setPreviewFormat:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int previewFormat2 = setPreviewFormat(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(previewFormat2);
                        return true;
                    case TRANSACTION_setLocationMode:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int locationMode = setLocationMode(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(locationMode);
                        return true;
                    case TRANSACTION_isSupportNewPlatformKey:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int isSupportNewPlatformKey = isSupportNewPlatformKey();
                        reply.writeNoException();
                        reply.writeInt(isSupportNewPlatformKey);
                        return true;
                    case TRANSACTION_setEcmStaticIP:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Address string first, then prefix length, matching Proxy's write order.
                        int ecmStaticIP = setEcmStaticIP(data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(ecmStaticIP);
                        return true;
                    case TRANSACTION_getEcmStaticIP:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        String ecmStaticIP2 = getEcmStaticIP();
                        reply.writeNoException();
                        reply.writeString(ecmStaticIP2);
                        return true;
                    case TRANSACTION_setPrinterSize:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int printerSize = setPrinterSize(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(printerSize);
                        return true;
                    case TRANSACTION_getPrinterSize:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int printerSize2 = getPrinterSize();
                        reply.writeNoException();
                        reply.writeInt(printerSize2);
                        return true;
                    case TRANSACTION_turnOnWIFIHotspotsWithChannel:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Four reads in the order SSID, password, security type, channel; the
                        // first three match the plain turnOnWIFIHotspots case and the channel is
                        // appended last.
                        int turnOnWIFIHotspotsWithChannel = turnOnWIFIHotspotsWithChannel(data.readString(), data.readString(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(turnOnWIFIHotspotsWithChannel);
                        return true;
                    case TRANSACTION_installWifiCertificate:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // createByteArray rebuilds the certificate bytes first, then the name, the
                        // CA flag decoded with a nonzero test, and the key password, all in
                        // Proxy's order.
                        int installWifiCertificate = installWifiCertificate(data.createByteArray(), data.readString(), data.readInt() != 0, data.readString());
                        reply.writeNoException();
                        reply.writeInt(installWifiCertificate);
                        return true;
                    case TRANSACTION_setRebootTime:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int rebootTime = setRebootTime(data.readString());
                        reply.writeNoException();
                        reply.writeInt(rebootTime);
                        return true;
                    case TRANSACTION_isAutomaticRotation:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int isAutomaticRotation = isAutomaticRotation();
                        reply.writeNoException();
                        reply.writeInt(isAutomaticRotation);
                        return true;
                    case TRANSACTION_setAutomaticRotation:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // The flag is decoded inline rather than through enabled, with the same
                        // nonzero rule.
                        int automaticRotation = setAutomaticRotation(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(automaticRotation);
                        return true;
                    case TRANSACTION_setPrintMode:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int printMode = setPrintMode(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(printMode);
                        return true;
                    case TRANSACTION_getPrintMode:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int printMode2 = getPrintMode();
                        reply.writeNoException();
                        reply.writeInt(printMode2);
                        return true;
                    case TRANSACTION_setRebootTimeEnable:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // Like setAutomaticRotation, this case decodes its flag inline, so enabled
                        // plays no part.
                        int rebootTimeEnable = setRebootTimeEnable(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(rebootTimeEnable);
                        return true;
                    case TRANSACTION_setFontScale:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        int fontScale = setFontScale(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(fontScale);
                        return true;
                    case TRANSACTION_isAutomaticBrightness:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        boolean isAutomaticBrightness = isAutomaticBrightness();
                        reply.writeNoException();
                        // The boolean reply is encoded as 1 or 0, which Proxy decodes with a
                        // nonzero test.
                        reply.writeInt(isAutomaticBrightness ? 1 : 0);
                        return true;
                    case TRANSACTION_setBrightnessMode:
                        data.enforceInterface("com.brimenix.os.IPaxSettingsManager");
                        // This is the last case to use the shared enabled local, and it relies on
                        // the local starting false for each call.
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        int brightnessMode = setBrightnessMode(enabled);
                        reply.writeNoException();
                        reply.writeInt(brightnessMode);
                        return true;
                    default:
                        // Binder's own handler covers its built-in codes and returns false for
                        // anything else. That false result is what makes a Proxy fall back to the
                        // default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Proxy.getInterfaceDescriptor returns this same string without a transaction, so the
            // literals in Stub, Proxy and the interface token must stay identical.
            reply.writeString("com.brimenix.os.IPaxSettingsManager");
            return true;
        }

        /**
         * Holds the remote binder and encodes each call. Every method obtains a request parcel and
         * a reply parcel, writes the interface token and its arguments, and calls transact with
         * flags 0, which blocks until the reply arrives. It then reads the exception header and
         * the result and recycles both parcels in a finally block. A RemoteException from transact
         * is not caught, so it reaches the caller without any fallback.
         */
        private static class Proxy implements IPaxSettingsManager {
            /**
             * Shared by every Proxy in the process and written only through Stub.setDefaultImpl,
             * which refuses a second non-null value. It is consulted only after transact returns
             * false.
             */
            public static IPaxSettingsManager sDefaultImpl;
            /**
             * The binder handed to asInterface, used for every transaction and returned by
             * asBinder; it is never replaced after construction.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this wrapper, so asInterface on the result
                // creates another Proxy instead of unwrapping this one.
                return this.mRemote;
            }

            /**
             * Answered locally with no transaction; it matches the token written into every
             * request and the string Stub checks with enforceInterface.
             */
            public String getInterfaceDescriptor() {
                return "com.brimenix.os.IPaxSettingsManager";
            }

            @Override
            public void setScreenOffTime(int screenOffTime) throws RemoteException {
                // Parcels come from a pool through obtain and must go back through recycle. The
                // finally block below guarantees that even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(screenOffTime);
                    // In this void form, the call takes the remote path when transact returned
                    // true or when no default is set, and then only checks the exception header.
                    // It falls back only when the remote reported the code as unhandled and a
                    // default exists.
                    if (this.mRemote.transact(TRANSACTION_setScreenOffTime, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setScreenOffTime(screenOffTime);
                    }
                } finally {
                    // Neither parcel may be touched after recycle, which is why every result is
                    // read into a local or returned before the finally block runs.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getScreenOffTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // In the value-returning form the condition is inverted: fall back and return
                    // the default's answer when transact was not handled and a default exists,
                    // otherwise read the reply.
                    if (!this.mRemote.transact(TRANSACTION_getScreenOffTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScreenOffTime();
                    }
                    reply.readException();
                    // readException must come first because Stub writes the exception header
                    // before the value. It rethrows any exception the service recorded, so readInt
                    // is reached only on success.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSystemBrightness(int brightness) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(brightness);
                    if (this.mRemote.transact(TRANSACTION_setSystemBrightness, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setSystemBrightness(brightness);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSystemBrightness() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getSystemBrightness, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSystemBrightness();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSystemLanguage(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Writes the null flag that Stub's readInt checks, so a null bundle arrives as
                    // null rather than failing on the service side.
                    if (bundle != null) {
                        data.writeInt(1);
                        // Flags 0 mark this as an ordinary argument; Stub uses flag 1 when the
                        // bundle is a return value.
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(TRANSACTION_setSystemLanguage, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // The fallback receives the caller's original bundle object, not a copy,
                        // because it runs in this process.
                        Stub.getDefaultImpl().setSystemLanguage(bundle);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getSystemLanguage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getSystemLanguage, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSystemLanguage();
                    }
                    reply.readException();
                    // A 0 flag from Stub means the service returned null, and any other value
                    // means a bundle follows.
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setTimeZone(String id) throws RemoteException {
                // result stays false unless the reply int is nonzero. For example, a reply of 1
                // returns true and 0 returns false.
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeString(id);
                    if (this.mRemote.transact(TRANSACTION_setTimeZone, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    // Reached only when transact returned false and a default is registered, so
                    // the default's boolean is returned directly.
                    return Stub.getDefaultImpl().setTimeZone(id);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setLocationEnabled(boolean enable) throws RemoteException {
                // result starts true and is cleared only by an exact 0 reply. The outcome matches
                // the nonzero rule used elsewhere: 0 gives false, and 1 or any other value gives
                // true.
                boolean result = true;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The flag is written as 1 or 0, which Stub decodes with a nonzero test.
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(TRANSACTION_setLocationEnabled, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            result = false;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().setLocationEnabled(enable);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<MyUsageStats> queryUsageStats(int intervalType, long beginTime, long endTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(intervalType);
                    data.writeLong(beginTime);
                    data.writeLong(endTime);
                    if (this.mRemote.transact(TRANSACTION_queryUsageStats, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Rebuilds each element with MyUsageStats.CREATOR into a new ArrayList, in
                        // the order the service wrote them.
                        return reply.createTypedArrayList(MyUsageStats.CREATOR);
                    }
                    return Stub.getDefaultImpl().queryUsageStats(intervalType, beginTime, endTime);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int checkSettingsPassword(String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The password goes into the parcel as a plain string, in the same slot Stub
                    // reads with readString.
                    data.writeString(password);
                    if (!this.mRemote.transact(TRANSACTION_checkSettingsPassword, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().checkSettingsPassword(password);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScreenSaverTime(int minute) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(minute);
                    // The minute value is passed through unchanged; any range rule belongs to the
                    // service implementation.
                    if (!this.mRemote.transact(TRANSACTION_setScreenSaverTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setScreenSaverTime(minute);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setWifiStaticIPConfig(String ipAddress, String gateway, int prefixLength, String dns1, String dns2, boolean clearProxy) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeString(ipAddress);
                    data.writeString(gateway);
                    data.writeInt(prefixLength);
                    data.writeString(dns1);
                    data.writeString(dns2);
                    // clearProxy is written last as an int flag, matching the final readInt that
                    // Stub decodes with a nonzero test.
                    data.writeInt(clearProxy ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setWifiStaticIPConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setWifiStaticIPConfig(ipAddress, gateway, prefixLength, dns1, dns2, clearProxy);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScreenSaver(String packageName, String className) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeString(packageName);
                    // Class name follows package name; swapping these two writes would swap the
                    // values the service receives.
                    data.writeString(className);
                    if (!this.mRemote.transact(TRANSACTION_setScreenSaver, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setScreenSaver(packageName, className);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getScreenSaverPackageName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getScreenSaverPackageName, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScreenSaverPackageName();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScreenSaverEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The boolean goes out as 1 or 0, and Stub turns any nonzero value into true
                    // through its shared enabled local.
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setScreenSaverEnabled, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setScreenSaverEnabled(enabled);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScreenSaverActivateType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_setScreenSaverActivateType, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setScreenSaverActivateType(type);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int removeRecentTasks(List<String> taskList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // writeStringList sends the list's strings in order; the service receives them
                    // as a new list from createStringArrayList.
                    data.writeStringList(taskList);
                    if (!this.mRemote.transact(TRANSACTION_removeRecentTasks, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().removeRecentTasks(taskList);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setAirplaneMode(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Encoded as 1 or 0; Stub's setAirplaneMode case turns the flag back into a
                    // boolean.
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setAirplaneMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setAirplaneMode(enabled);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isAirplaneModeOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_isAirplaneModeOn, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAirplaneModeOn();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setWifiDHCPConfig() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_setWifiDHCPConfig, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setWifiDHCPConfig();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getBarcodeMap() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getBarcodeMap, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBarcodeMap();
                    }
                    reply.readException();
                    // Proxy is private and never subclassed, so getClass() here gives Proxy
                    // itself. Its class loader, the one that loaded this interface's code,
                    // resolves any parcelable values in the returned map.
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setBarcodeMap(Map params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // writeMap writes the entry count and then each key and value through
                    // writeValue, and Stub reads them back into a HashMap.
                    data.writeMap(params);
                    if (!this.mRemote.transact(TRANSACTION_setBarcodeMap, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setBarcodeMap(params);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Map getScannerSettings() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getScannerSettings, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getScannerSettings();
                    }
                    reply.readException();
                    // The returned map is a HashMap built from the reply, so later changes to it
                    // stay in this process.
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setScannerSettings(Map params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Scanner settings use the same map encoding as setBarcodeMap, and Stub
                    // decodes them with its own class loader.
                    data.writeMap(params);
                    if (!this.mRemote.transact(TRANSACTION_setScannerSettings, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setScannerSettings(params);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int set24Hour(boolean b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The 24-hour flag goes out as 1 or 0.
                    data.writeInt(b ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_set24Hour, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().set24Hour(b);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int turnOnWIFIHotspots(String strSSID, String strPwd, int nSecurityType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeString(strSSID);
                    data.writeString(strPwd);
                    // SSID, password and security type are written in the order Stub's
                    // turnOnWIFIHotspots case reads them.
                    data.writeInt(nSecurityType);
                    if (!this.mRemote.transact(TRANSACTION_turnOnWIFIHotspots, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().turnOnWIFIHotspots(strSSID, strPwd, nSecurityType);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int turnOffWIFIHotspots() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_turnOffWIFIHotspots, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().turnOffWIFIHotspots();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getWIFIHotspotsStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getWIFIHotspotsStatus, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getWIFIHotspotsStatus();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSupportFormat(int[] formats) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Only the array length is sent, never its contents; -1 stands for a null
                    // array, and Stub then leaves its array null. For example, a caller's int[8]
                    // sends 8, and Stub gives the service a new int[8].
                    if (formats == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(formats.length);
                    }
                    if (!this.mRemote.transact(TRANSACTION_getSupportFormat, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback runs in this process and receives the caller's own array,
                        // so it writes into it directly with no parcel involved.
                        return Stub.getDefaultImpl().getSupportFormat(formats);
                    }
                    reply.readException();
                    // The int result comes before the array, matching the order in which Stub
                    // writes them.
                    int readInt = reply.readInt();
                    // readIntArray copies the returned elements into the caller's existing array
                    // rather than allocating a new one, which is how the out-parameter reaches the
                    // caller.
                    reply.readIntArray(formats);
                    return readInt;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPreviewFormat() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getPreviewFormat, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPreviewFormat();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPreviewFormat(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(type);
                    if (!this.mRemote.transact(TRANSACTION_setPreviewFormat, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPreviewFormat(type);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setLocationMode(int nLocationMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The location mode int is passed through unchanged; Stub hands it straight to
                    // the service.
                    data.writeInt(nLocationMode);
                    if (!this.mRemote.transact(TRANSACTION_setLocationMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLocationMode(nLocationMode);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isSupportNewPlatformKey() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_isSupportNewPlatformKey, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupportNewPlatformKey();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setEcmStaticIP(String ipAddress, int prefixLength) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Address string first, then prefix length, matching Stub's readString
                    // followed by readInt.
                    data.writeString(ipAddress);
                    data.writeInt(prefixLength);
                    if (!this.mRemote.transact(TRANSACTION_setEcmStaticIP, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setEcmStaticIP(ipAddress, prefixLength);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getEcmStaticIP() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getEcmStaticIP, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEcmStaticIP();
                    }
                    reply.readException();
                    // readString returns whatever the service wrote, including null, since Stub
                    // writes the service's string directly.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPrinterSize(int size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(size);
                    if (!this.mRemote.transact(TRANSACTION_setPrinterSize, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPrinterSize(size);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPrinterSize() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getPrinterSize, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrinterSize();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int turnOnWIFIHotspotsWithChannel(String strSSID, String strPwd, int nSecurityType, int nChannel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeString(strSSID);
                    data.writeString(strPwd);
                    data.writeInt(nSecurityType);
                    // The channel is written after the three fields shared with
                    // turnOnWIFIHotspots, matching Stub's fourth readInt.
                    data.writeInt(nChannel);
                    if (!this.mRemote.transact(TRANSACTION_turnOnWIFIHotspotsWithChannel, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().turnOnWIFIHotspotsWithChannel(strSSID, strPwd, nSecurityType, nChannel);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int installWifiCertificate(byte[] certBytes, String certName, boolean useAsCA, String keyPasswd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The certificate travels as a length-prefixed byte array, followed by name,
                    // CA flag and key password, the order Stub reads back with createByteArray,
                    // readString, readInt and readString.
                    data.writeByteArray(certBytes);
                    data.writeString(certName);
                    data.writeInt(useAsCA ? 1 : 0);
                    data.writeString(keyPasswd);
                    if (!this.mRemote.transact(TRANSACTION_installWifiCertificate, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().installWifiCertificate(certBytes, certName, useAsCA, keyPasswd);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setRebootTime(String timeStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The time string is sent as given; Stub passes it to the service without
                    // parsing it.
                    data.writeString(timeStr);
                    if (!this.mRemote.transact(TRANSACTION_setRebootTime, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRebootTime(timeStr);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int isAutomaticRotation() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_isAutomaticRotation, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAutomaticRotation();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setAutomaticRotation(boolean set) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Encoded as 1 or 0; Stub decodes this flag inline with a nonzero test.
                    data.writeInt(set ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setAutomaticRotation, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setAutomaticRotation(set);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setPrintMode(int printMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(printMode);
                    if (!this.mRemote.transact(TRANSACTION_setPrintMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPrintMode(printMode);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPrintMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    if (!this.mRemote.transact(TRANSACTION_getPrintMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrintMode();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setRebootTimeEnable(boolean b) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Encoded as 1 or 0; Stub's setRebootTimeEnable case decodes it inline.
                    data.writeInt(b ? 1 : 0);
                    if (!this.mRemote.transact(TRANSACTION_setRebootTimeEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRebootTimeEnable(b);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setFontScale(int scale) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // The scale int is passed through unchanged to the service's setFontScale.
                    data.writeInt(scale);
                    if (!this.mRemote.transact(TRANSACTION_setFontScale, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFontScale(scale);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAutomaticBrightness() throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    // Uses the void-style condition but then reads a boolean. The remote path
                    // reads the header and then turns a nonzero int into true, and only an
                    // unhandled code with a registered default falls back.
                    if (this.mRemote.transact(TRANSACTION_isAutomaticBrightness, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        }
                        return result;
                    }
                    return Stub.getDefaultImpl().isAutomaticBrightness();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setBrightnessMode(boolean set) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brimenix.os.IPaxSettingsManager");
                    data.writeInt(set ? 1 : 0);
                    // The final method follows the value-returning pattern. It falls back only
                    // when transact returned false and a default exists, and otherwise reads the
                    // exception header and then the int result.
                    if (!this.mRemote.transact(TRANSACTION_setBrightnessMode, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setBrightnessMode(set);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
