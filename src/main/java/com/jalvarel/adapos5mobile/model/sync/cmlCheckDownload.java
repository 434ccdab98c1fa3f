/*
 * Jackson maps its four values to the keys given in @JsonProperty.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlCheckDownload implements Serializable {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final long serialVersionUID = 1L;

    // ===========================================================
    // Fields
    // ===========================================================
    @JsonProperty("ptAgnCode")
    public String ptAgnCode;
    /**
     * Primitive int, so it defaults to 0: an unset object writes 0, and a missing key leaves 0
     * when read.
     */
    @JsonProperty("pnSynSeqNo")
    public int pnSynSeqNo;
    @JsonProperty("ptSynTable")
    public String ptSynTable;
    @JsonProperty("pdSynLast")
    public String pdSynLast;
}
