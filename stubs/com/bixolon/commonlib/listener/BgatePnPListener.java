// Stand-in for com.bixolon.commonlib.listener.BgatePnPListener (Bixolon common library, not served).
package com.bixolon.commonlib.listener;

public interface BgatePnPListener extends java.util.EventListener {
    void bgatePnPOccurred(BgatePnPEvent event);
}
