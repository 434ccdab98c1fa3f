// Stand-in for com.fenvilia.services.CommonProperties (Bixolon JavaPOS service class, renamed; not served).
package com.fenvilia.services;

import jpos.JposConst;

/** The JavaPOS properties every device service has. */
public class CommonProperties {
    private boolean bC_Claimed = false;
    private boolean bC_DeviceEnabled = false;
    private boolean bC_FreezeEvents = false;
    private int nC_PowerState = JposConst.JPOS_PS_UNKNOWN;
    private int nC_State = JposConst.JPOS_S_CLOSED;

    public boolean getClaimed() { return bC_Claimed; }
    public void setClaimed(boolean claimed) { bC_Claimed = claimed; }

    public boolean getDeviceEnabled() { return bC_DeviceEnabled; }
    public void setDeviceEnabled(boolean deviceEnabled) { bC_DeviceEnabled = deviceEnabled; }

    public boolean getFreezeEvents() { return bC_FreezeEvents; }
    public void setFreezeEvents(boolean freezeEvents) { bC_FreezeEvents = freezeEvents; }

    public int getPowerState() { return nC_PowerState; }
    public void setPowerState(int powerState) { nC_PowerState = powerState; }

    public int getState() { return nC_State; }
    public void setState(int state) { nC_State = state; }
}
