// Stand-in for com.pax.api.model.BASE_EX_INFO (PAX terminal SDK structure, vendor jar; device stand-in).
package com.pax.api.model;

/** The record as it is passed to the PAX services: its bytes, kept as they are. */
public class BASE_EX_INFO {
    private byte[] abC_Buffer = new byte[1024];

    public byte[] serialToBuffer() {
        return abC_Buffer.clone();
    }

    public void serialFromBuffer(byte[] buffer) {
        abC_Buffer = buffer.clone();
    }
}
