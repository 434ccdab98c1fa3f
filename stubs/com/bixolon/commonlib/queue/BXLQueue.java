// Stand-in for com.bixolon.commonlib.queue.BXLQueue (Bixolon common library, not served).
package com.bixolon.commonlib.queue;

import java.io.ByteArrayOutputStream;

/** A first-in first-out byte buffer for data received from the printer. */
public class BXLQueue {
    private final ByteArrayOutputStream oC_Buffer = new ByteArrayOutputStream();

    /** Bytes waiting. */
    public synchronized int size() {
        return oC_Buffer.size();
    }

    public synchronized void pushBack(byte[] data) {
        oC_Buffer.write(data, 0, data.length);
    }

    /** All waiting bytes, left in the queue. */
    public synchronized byte[] getBuffer() {
        return oC_Buffer.toByteArray();
    }

    /** All waiting bytes, taken out of the queue. */
    public synchronized byte[] popAll() {
        byte[] abData = oC_Buffer.toByteArray();
        oC_Buffer.reset();
        return abData;
    }

    public synchronized void clearQueue() {
        oC_Buffer.reset();
    }
}
