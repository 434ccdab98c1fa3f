// Stand-in for jpos.services.LocalSmartCardRWService18 (Bixolon's Android JavaPOS port, not served).
package jpos.services;

import jpos.JposException;

/** The smart card reader/writer of a Bixolon mobile printer: SmartCardRW plus card reading. */
public interface LocalSmartCardRWService18 extends SmartCardRWService18 {
    void getCardInfo(int timeout) throws JposException;

    byte[] getTrack2() throws JposException;

    byte[] getCardNumber() throws JposException;

    byte[] getCardDueDate() throws JposException;
}
