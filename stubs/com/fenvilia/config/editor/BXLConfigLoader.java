// Stand-in for com.fenvilia.config.editor.BXLConfigLoader (Bixolon JavaPOS config editor, renamed; not served).
package com.fenvilia.config.editor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jpos.config.JposEntry;
import jpos.config.simple.SimpleEntry;

/**
 * The JavaPOS device entries of the app, kept in the file jpos_config.xml of the app's files
 * folder. Each entry has logicalName, deviceCategory, productName, portType, deviceBus and
 * address.
 */
public class BXLConfigLoader {
    private static final String[] DEVICE_BUS = {"Bluetooth", "Ethernet", "USB", "WiFi", "WiFiDirect", "BluetoothLE"};

    private final File oC_File;
    private final List<JposEntry> aoC_Entries = new ArrayList<>();

    public BXLConfigLoader(Context context) {
        oC_File = new File(context.getFilesDir(), "jpos_config.xml");
    }

    /** Reads the saved entries; throws when there is no file yet. */
    public void openFile() throws IOException {
        Properties oProps = new Properties();
        try (InputStream oIn = new FileInputStream(oC_File)) {
            oProps.loadFromXML(oIn);
        }
        aoC_Entries.clear();
        int nCount = Integer.parseInt(oProps.getProperty("count", "0"));
        for (int i = 0; i < nCount; i++) {
            SimpleEntry oEntry = new SimpleEntry(oProps.getProperty(i + ".logicalName"), null);
            for (String tName : oProps.stringPropertyNames()) {
                if (tName.startsWith(i + ".")) oEntry.addProperty(tName.substring(tName.indexOf('.') + 1), oProps.getProperty(tName));
            }
            aoC_Entries.add(oEntry);
        }
    }

    /** Starts an empty configuration. */
    public void newFile() {
        aoC_Entries.clear();
    }

    public List<JposEntry> getEntries() {
        return aoC_Entries;
    }

    /** The entry with this logical name, or null. */
    public JposEntry getEntry(String logicalName) {
        for (JposEntry oEntry : aoC_Entries) {
            if (oEntry.getLogicalName().equals(logicalName)) return oEntry;
        }
        return null;
    }

    public boolean removeEntry(String logicalName) {
        return aoC_Entries.remove(getEntry(logicalName));
    }

    public JposEntry addEntry(String logicalName, int deviceCategory, String productName, int portType, String address) {
        SimpleEntry oEntry = new SimpleEntry(logicalName, null);
        oEntry.addProperty("deviceCategory", String.valueOf(deviceCategory));
        oEntry.addProperty("productName", productName);
        oEntry.addProperty("portType", String.valueOf(portType));
        oEntry.addProperty("deviceBus", portType >= 0 && portType < DEVICE_BUS.length ? DEVICE_BUS[portType] : String.valueOf(portType));
        oEntry.addProperty("address", address);
        aoC_Entries.add(oEntry);
        return oEntry;
    }

    public void saveFile() throws IOException {
        Properties oProps = new Properties();
        oProps.setProperty("count", String.valueOf(aoC_Entries.size()));
        for (int i = 0; i < aoC_Entries.size(); i++) {
            JposEntry oEntry = aoC_Entries.get(i);
            java.util.Enumeration<?> oNames = oEntry.getPropertyNames();
            while (oNames.hasMoreElements()) {
                String tName = String.valueOf(oNames.nextElement());
                oProps.setProperty(i + "." + tName, String.valueOf(oEntry.getPropertyValue(tName)));
            }
        }
        try (OutputStream oOut = new FileOutputStream(oC_File)) {
            oProps.storeToXML(oOut, "JavaPOS entries");
        }
    }
}
