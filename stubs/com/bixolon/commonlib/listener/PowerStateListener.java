// Stand-in for com.bixolon.commonlib.listener.PowerStateListener (Bixolon common library, not served).
package com.bixolon.commonlib.listener;

public interface PowerStateListener extends java.util.EventListener {
    void powerStateOccurred(PowerStateEvent event);
}
