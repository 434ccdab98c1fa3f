// Stand-in for com.bixolon.commonlib.listener.PortReadListener (Bixolon common library, not served).
package com.bixolon.commonlib.listener;

public interface PortReadListener extends java.util.EventListener {
    void portReadOccurred(PortReadEvent event);
}
