package com.bixolon.commonlib.connectivity.searcher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Static-only helper that pairs with a printer found by name during a discovery run. The name, PIN
 * and context are kept in static fields, so only one request is tracked at a time, and a later
 * call replaces the earlier name and PIN.
 */
public final class BXLBluetooth {
    private static final int SHOW_BLUETOOTH_SETTINGS_NEVER = 0;
    private static final int SHOW_BLUETOOTH_SETTINGS_IF_NO_DEVICE = 1;
    private static final int SHOW_BLUETOOTH_SETTINGS_ALWAYS = 2;

    private static String strPrinterName = "";
    private static String strPinCode = "";
    private static Context mContext = null;
    private static boolean bPrinterFound = false;
    /**
     * Matches devices by name, ignoring case, against strPrinterName. On ACTION_FOUND, bonding
     * starts only for devices still in BOND_NONE, so a printer that is already paired or bonding
     * is left alone.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && device.getBondState() == BluetoothDevice.BOND_NONE) {
                    String name = device.getName();
                    if (name != null && name.equalsIgnoreCase(strPrinterName)) {
                        bPrinterFound = true;
                        requestPairing(device);
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    String name = device.getName();
                    if (name != null && name.equalsIgnoreCase(strPrinterName)) {
                        BXLBluetooth.setBluetoothPairingPin(device, strPinCode);
                        BXLBluetooth.cancelDiscovery(true);
                        mContext = null;
                    }
                }
            }
        }
    };

    /**
     * Does nothing until requestPairing has set a context. The receiver is registered on every
     * call. If discovery is already running, no new scan starts and no cancel timer is posted.
     */
    private static void startDiscovery(int timeout) throws IllegalStateException {
        if (mContext == null) return;

        IntentFilter filter = null;

        // Register the broadcast receiver
        filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        mContext.registerReceiver(receiver, filter); // Don't forget to unregister during onDestroy

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering() == false) {
            bPrinterFound = false;
            mBluetoothAdapter.startDiscovery();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. If the printer was found, the timer stops
            // scanning but leaves the receiver registered, and a pairing request that arrives
            // later is still answered. Otherwise the receiver and context are released.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bPrinterFound) {
                        cancelDiscovery(false);
                    } else {
                        cancelDiscovery(true);
                        mContext = null;
                    }
                }
            }, timeout * 1000);
        }
    }

    /**
     * With bUnregister true, the receiver is removed as well. unregisterReceiver throws if the
     * receiver is not registered, and that exception is only logged here.
     */
    private static void cancelDiscovery(boolean bUnregister) {
        if (mContext != null && bUnregister) {
            try {
                mContext.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering())
            mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * BXLBluetooth class에서 Pairing시도를 한다.
     *
     * @param context     for scanning
     * @param name        printer name
     * @param pin         password
     * @param timeout     for scanning (seconds)
     * @exception SecurityException
     *                BLUETOOTH_ADMIN permission is required to use Bluetooth
     *                pairing
     */
    public static void requestPairing(Context context, String name, String pin, int timeout) {
        // These must be set before startDiscovery, because the receiver reads the name and PIN,
        // and startDiscovery returns at once while the context is null.
        strPrinterName = name;
        strPinCode = pin;
        mContext = context;
        startDiscovery(timeout);
    }

    /**
     * Discovery is stopped before bonding, since an ongoing scan slows down connection setup.
     * createBond is called by reflection, and any failure is only logged.
     */
    public static void requestPairing(BluetoothDevice device) {
        try {
            cancelDiscovery(false);
            // Pairing...
            device.getClass().getMethod("createBond", (Class[]) null).invoke(device, (Object[]) null);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpairs every bonded device whose name equals name, ignoring case. A null or empty name does
     * nothing. getPairedDevices throws IllegalStateException when the adapter is missing or off,
     * and returns null when nothing is bonded.
     */
    public static void unpairDevice(String name) {
        if (name == null || name.isEmpty())
            return;
        Set<BluetoothDevice> pairedDeviceList = getPairedDevices();
        if (pairedDeviceList != null && pairedDeviceList.size() > 0) {
            for (BluetoothDevice device : pairedDeviceList) {
                String deviceName = device.getName();
                if (deviceName != null && !deviceName.isEmpty() && deviceName.equalsIgnoreCase(name)) {
                    unpairDevice(device);
                }
            }
        }
    }

    /**
     * @param device 페어링을 해제할 디바이스
     * @exception SecurityException BLUETOOTH_ADMIN permission is required to use Bluetooth
     *            pairing
     */
    public static void unpairDevice(BluetoothDevice device) {
        // Only a bonded device is unpaired. removeBond is called by reflection, and errors are
        // only logged.
        if (device != null) {
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                try {
                    // Unpair...
                    device.getClass().getMethod("removeBond", (Class[]) null).invoke(device, (Object[]) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param device Pairing할 디바이스
     * @param pin    Pairing password
     * @throws SecurityException BLUETOOTH_ADMIN permission is required to use Bluetooth
     *                           pairing
     */
    public static void setBluetoothPairingPin(BluetoothDevice device, String pin) {
        // A null device, or a null or empty PIN, does nothing.
        if (device == null) return;
        if (pin != null && pin.isEmpty() != true) {
            try {
                // PIN 문자열을 바이트 배열로 변환
                byte[] pinBytes;
                Method pinBytesMethod = BluetoothDevice.class.getMethod("convertPinToBytes", new Class[]{String.class});
                // convertPinToBytes is static, so the target object passed to invoke is ignored.
                pinBytes = (byte[]) pinBytesMethod.invoke(BluetoothDevice.class, pin);

                // device에 pasword 세팅
                Method pinMethod = device.getClass().getMethod("setPin", new Class[]{byte[].class});
                pinMethod.invoke(device, pinBytes);

                // The pairing is confirmed only after the PIN has been set.
                Method pairMethod = device.getClass().getMethod("setPairingConfirmation", new Class[]{boolean.class});
                pairMethod.invoke(device, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @exception IllegalStateException Bluetooth is not enabled
     * @exception SecurityException     BLUETOOTH permission is required to use Bluetooth
     *                                  pairing
     */
    public static Set<BluetoothDevice> getPairedDevices() throws IllegalStateException {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Throws instead of returning null, so a null result means only that the adapter is on but
        // has no bonded devices.
        if (mBluetoothAdapter == null) {
            throw new IllegalStateException("Bluetooth is not available.");
        }
        if (!mBluetoothAdapter.isEnabled()) {
            throw new IllegalStateException("Bluetooth is not enabled.");
        }
        Set<BluetoothDevice> deviceSet = mBluetoothAdapter.getBondedDevices();
        Set<BluetoothDevice> copied = new HashSet<BluetoothDevice>();
        for (BluetoothDevice device : deviceSet) {
            copied.add(device);
        }
        // No bonded devices gives null, not an empty set. Otherwise the result is a read-only
        // copy.
        return (copied.size() > 0) ? Collections.unmodifiableSet(copied) : null;
    }

    /**
     * @param activity                           호출된 액티비티
     * @param bluetoothSettingsRequestCode       Bluetooth Setting화면 호출 시 사용할 request code
     * @param showBluetoothSettingsIfNoPairedDev Bluetooth Setting화면 표시 옵션<br>
     *                                           -0: 표시하지 않음<br>
     *                                           -1: 페어링된 디바이스가 없을 경우 표시<br>
     *                                           -2: 항상 표시<br>
     * @exception SecurityException     Bluetooth permission is required to use Bluetooth
     *                                  pairing
     * @exception IllegalStateException Bluetooth is not enabled
     */
    public static Set<BluetoothDevice> getPairedDevices(Activity activity, int bluetoothSettingsRequestCode, int showBluetoothSettingsIfNoPairedDev) throws InvalidParameterException, IllegalStateException {
        // ALWAYS opens Bluetooth settings and returns null, and the caller sees the outcome in
        // onActivityResult under bluetoothSettingsRequestCode. IF_NO_DEVICE opens settings only
        // when getPairedDevices gives null. Any other value throws InvalidParameterException. An
        // IllegalStateException from getPairedDevices propagates for NEVER and IF_NO_DEVICE.
        switch (showBluetoothSettingsIfNoPairedDev) {
            case SHOW_BLUETOOTH_SETTINGS_ALWAYS:
                activity.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), bluetoothSettingsRequestCode);
                break;
            case SHOW_BLUETOOTH_SETTINGS_NEVER:
                return getPairedDevices();
            case SHOW_BLUETOOTH_SETTINGS_IF_NO_DEVICE:
                Set<BluetoothDevice> devices = getPairedDevices();
                if (devices != null) {
                    return devices;
                } else {
                    activity.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), bluetoothSettingsRequestCode);
                }
                break;
            default:
                throw new InvalidParameterException("Specified parameter is not supported.");
        }
        return null;
    }
}
