// Stand-in for com.fenvilia.printer.MobilePrinter (Bixolon mobile printer model, renamed; not served; device stand-in).
package com.fenvilia.printer;

import com.fenvilia.services.localsmartcardrw.LocalSmartCardRWProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A Bixolon mobile printer on a bus and address, with the card readers attached to it. */
public class MobilePrinter {
    private static final Map<String, MobilePrinter> PRINTERS = new HashMap<>();

    private final String tC_DeviceBus;
    private final String tC_Address;
    private final List<LocalSmartCardRWProperties> aoC_SmartCardRW = new ArrayList<>();

    private MobilePrinter(String deviceBus, String address) {
        tC_DeviceBus = deviceBus;
        tC_Address = address;
    }

    /** The printer at this bus and address (one object per printer). */
    public static synchronized MobilePrinter getInstance(String deviceBus, String address) {
        String tKey = deviceBus + "/" + address;
        MobilePrinter oPrinter = PRINTERS.get(tKey);
        if (oPrinter == null) {
            oPrinter = new MobilePrinter(deviceBus, address);
            PRINTERS.put(tKey, oPrinter);
        }
        return oPrinter;
    }

    public String getDeviceName() {
        return tC_DeviceBus + ":" + tC_Address;
    }

    public String getDeviceBus() {
        return tC_DeviceBus;
    }

    public String getAddress() {
        return tC_Address;
    }

    public void addLocalSmartCardRW(LocalSmartCardRWProperties properties) {
        aoC_SmartCardRW.add(properties);
    }
}
