// Stand-in for com.bixolon.commonlib.listener.BgateAlarmListener (Bixolon common library, not served).
package com.bixolon.commonlib.listener;

public interface BgateAlarmListener extends java.util.EventListener {
    void bgateAlarmOccurred(BgateAlarmEvent event);
}
