/*
 * Finds attached USB printers through UsbManager and keeps them in one static set that every
 * caller shares. A refresh clears the set, then checks every interface of every attached device
 * against the printer interface class, subclass and protocol constants (7, 1, 2). A device is kept
 * only if its vendor ID matches the vendor constant. USB permission can be requested during the
 * refresh or later on its own. getUsbPrinters and getSearchedAddress read the result of the last
 * refresh, so they see an empty set until a refresh has run.
 */
package com.bixolon.commonlib.connectivity.searcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import com.bixolon.commonlib.BXLCommonConst;
import com.bixolon.commonlib.log.LogService;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BXLUsbDevice {

    /**
     * refreshUsbDevicesList and getUsbPrinters return this same set object rather than a copy. A
     * set a caller holds is therefore cleared and refilled by each later refresh.
     */
    private static Set<UsbDevice> printers = new HashSet<UsbDevice>();
    /**
     * Devices that pass the interface check but have any other vendor ID are left out.
     */
    private static final int BIXOLON_VENDOR_ID = 0x1504;
    private static final int PRINTER_INTERFACE_CLASS = 7;
    private static final int PRINTER_INTERFACE_SUBCLASS = 1;
    private static final int PRINTER_INTERFACE_PROTOCOL = 2;
    /**
     * The action of the permission broadcast. The system reports the user's grant or denial
     * through an Intent with this action.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private final static String TAG = "BXLUsbDevice";

    /**
     * Printer장치를 새로고침합니다.
     * 
     * @param context - 컨텍스트입니다.
     * @return 프린터용 장치 리스트입니다.
     */
    public static Set<UsbDevice> refreshUsbDevicesList(Context context) {
        return refreshUsbDevicesList(context, false);
    }

    /**
     * Printer장치를 새로고침한 후, USB 수신권한을 요청합니다.
     * 
     * @param context - 컨텍스트입니다.
     * @param type - USB 수신권한 요청여부입니다.
     * @return 프린터용 장치 리스트입니다.
     */
    public static Set<UsbDevice> refreshUsbDevicesList(Context context, boolean type) {
        // Clearing first drops devices that were unplugged since the last refresh. If an exception
        // occurs partway through, it is printed, and the returned set holds only the devices found
        // before it.
        printers.clear();
        try {
            PendingIntent permissionIntent;
            // Android 12 (S) and later require a mutability flag on a PendingIntent, so
            // FLAG_MUTABLE is used there, letting the system add the device and grant extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
            else
                permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            Map<String, UsbDevice> deviceMap = usbManager.getDeviceList();
            Collection<UsbDevice> collection = deviceMap.values();
            Iterator<UsbDevice> it = collection.iterator();
            while (it.hasNext()) {
                UsbDevice device = it.next();
                int tempInterfaceCount = device.getInterfaceCount();
                for (int j = 0; j < tempInterfaceCount; j++) {
                    UsbInterface mUsbInf = device.getInterface(j);
                    if (mUsbInf.getInterfaceClass() == PRINTER_INTERFACE_CLASS &&
                            mUsbInf.getInterfaceSubclass() == PRINTER_INTERFACE_SUBCLASS &&
                            mUsbInf.getInterfaceProtocol() == PRINTER_INTERFACE_PROTOCOL) {
                        // Permission is requested only when type is true. The request is
                        // asynchronous, and the device is added either way, so the returned set
                        // can hold devices this app cannot open yet; isPermission checks that.
                        if (!usbManager.hasPermission(device)) {
                            if (type)
                                usbManager.requestPermission(device, permissionIntent);
                        }
                        // The IDs are ints joined as decimal text, so vendor 1234 and product 5
                        // give "VID_1234&PID_5". This text is logged for every matching interface
                        // before the vendor check.
                        String printerName = "VID_" + device.getVendorId() + "&PID_" + device.getProductId();
                        LogService.LogD(BXLCommonConst._LOG_LEVEL_MIDDLE, TAG, "Find USB device : " + printerName);
                        if (device.getVendorId() == BIXOLON_VENDOR_ID) {
                            // A device that has several matching interfaces is added more than
                            // once, but the set keeps only one entry.
                            printers.add(device);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return printers;
    }

    /**
     * USB 프린터 디바이스 리스트 요청.
     * 
     * @return USB 프린터 리스트
     */
    public static Set<UsbDevice> getUsbPrinters() {
        return printers;
    }

    /**
     * 검색된 프린터의 PID/VID 문자열 목록
     * 
     * @return PID/VID
     */
    public static Set<CharSequence> getSearchedAddress() {
        // Builds a new set on each call from the last refresh, in the same VID/PID text form as
        // the log line. It is empty if nothing was kept.
        Set<CharSequence> searchedAddressSet = new HashSet<CharSequence>();

        String item;
        for (UsbDevice dev : printers) {
            item = "VID_" + dev.getVendorId() + "&PID_" + dev.getProductId();
            searchedAddressSet.add(item);
        }
        return searchedAddressSet;
    }


    public static boolean isPermission(Context context ,UsbDevice device) {
        UsbManager usbManager = (UsbManager)context.getSystemService(Context.USB_SERVICE);
        return usbManager.hasPermission(device);
    }

    /**
     * Uses the same PendingIntent setup as the refresh, and asks only when permission is not
     * already held.
     */
    public static void requestPermission(Context context, UsbDevice device) {
        PendingIntent permissionIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), PendingIntent.FLAG_MUTABLE);
        else
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (!usbManager.hasPermission(device)) {
            usbManager.requestPermission(device, permissionIntent);
        }
    }
}
