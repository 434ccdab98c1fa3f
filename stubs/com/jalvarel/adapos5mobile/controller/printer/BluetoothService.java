// Stand-in for the printer vendor sample class BluetoothService (Bluetooth SPP link to a receipt printer; device stand-in).
package com.jalvarel.adapos5mobile.controller.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Bluetooth link to a printer. connect() links at once (state 3), write() "sends" the bytes:
 * they are kept in SENT for a test to read; stop() drops the link (state 0). With bOffline set,
 * connect() fails and the state goes back to 0. State changes are
 * posted to the handler as message 1 with the state in arg1.
 */
public class BluetoothService {
    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int MESSAGE_STATE_CHANGE = 1;

    /** Every block of bytes written to a printer, oldest first. */
    public static final List<byte[]> SENT = Collections.synchronizedList(new ArrayList<>());
    /** Set by a test: the printer is switched off or out of reach, so connect() fails (state 0). */
    public static boolean bOffline = false;

    private final Handler oC_Handler;
    private int nC_State = STATE_NONE;
    private BluetoothDevice oC_Device;

    public BluetoothService(Context context, Handler handler) {
        oC_Handler = handler;
    }

    private synchronized void setState(int pnState) {
        nC_State = pnState;
        if (oC_Handler != null) oC_Handler.obtainMessage(MESSAGE_STATE_CHANGE, pnState, -1).sendToTarget();
    }

    public synchronized int getState() {
        return nC_State;
    }

    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        oC_Device = device;
        setState(bOffline ? STATE_NONE : STATE_CONNECTED);
    }

    public synchronized void stop() {
        oC_Device = null;
        setState(STATE_NONE);
    }

    public void write(byte[] out) {
        if (getState() != STATE_CONNECTED) return;
        SENT.add(out.clone());
    }
}
