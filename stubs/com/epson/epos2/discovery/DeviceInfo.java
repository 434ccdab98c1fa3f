// Stand-in for com.epson.epos2.discovery.DeviceInfo (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.discovery;

/** A printer found by Discovery: its name and the target string Printer.connect takes. */
public class DeviceInfo {
    private final String tC_DeviceName;
    private final String tC_Target;

    public DeviceInfo(String deviceName, String target) {
        tC_DeviceName = deviceName;
        tC_Target = target;
    }

    public String getDeviceName() {
        return tC_DeviceName;
    }

    public String getTarget() {
        return tC_Target;
    }
}
