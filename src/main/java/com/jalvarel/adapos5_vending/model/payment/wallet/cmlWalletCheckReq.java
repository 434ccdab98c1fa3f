/*
 * Request holder whose fields Jackson writes under keys with p-style prefixes.
 */
package com.jalvarel.adapos5_vending.model.payment.wallet;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWalletCheckReq {

    /**
     * The int fields send 0 when left unset. The Double field cAvailable can stay null instead.
     */
    @JsonProperty("pnLngID")
    public int nLngID;

    @JsonProperty("ptBchCode")
    public String tBchCode;

    @JsonProperty("ptCrdCode")
    public String tCrdCode;

    @JsonProperty("pcAvailable")
    public Double cAvailable;

    @JsonProperty("pnTxnOffline")
    public int nTxnOffline;
}
