// Stand-in for com.epson.epos2.discovery.FilterOption (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.discovery;

/** What Discovery looks for. */
public class FilterOption {
    private int nC_DeviceType = Discovery.TYPE_ALL;
    private int nC_EpsonFilter = Discovery.FILTER_NONE;

    public void setDeviceType(int deviceType) {
        nC_DeviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        nC_EpsonFilter = epsonFilter;
    }

    int getDeviceType() {
        return nC_DeviceType;
    }
}
