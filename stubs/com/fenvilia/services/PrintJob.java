// Stand-in for com.fenvilia.services.PrintJob (Bixolon JavaPOS service class, renamed; not served).
package com.fenvilia.services;

/** One block of bytes queued for the printer, with its job type. */
public class PrintJob {
    private final int nC_Type;
    private final byte[] abC_Data;

    public PrintJob(int type, byte[] data) {
        nC_Type = type;
        abC_Data = data;
    }

    public int getType() {
        return nC_Type;
    }

    public byte[] getData() {
        return abC_Data;
    }
}
