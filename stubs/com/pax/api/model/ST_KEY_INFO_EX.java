// Stand-in for com.pax.api.model.ST_KEY_INFO_EX (PAX terminal SDK structure, vendor jar; device stand-in).
package com.pax.api.model;

/** The record as it is passed to the PAX services: its bytes, kept as they are. */
public class ST_KEY_INFO_EX {
    private byte[] abC_Buffer = new byte[1024];

    public byte[] serialToBuffer() {
        return abC_Buffer.clone();
    }
}
