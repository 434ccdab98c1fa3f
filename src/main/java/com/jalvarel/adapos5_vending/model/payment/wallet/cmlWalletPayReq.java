/*
 * Request holder for a payment. Jackson serializes each public field under the key with a p-style
 * prefix named in its @JsonProperty.
 */
package com.jalvarel.adapos5_vending.model.payment.wallet;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWalletPayReq {
    @JsonProperty("pnLngID")
    public int nLngID;

    @JsonProperty("ptBchCode")
    public String tBchCode;

    @JsonProperty("ptShpCode")
    public String tShpCode;

    @JsonProperty("ptCrdCode")
    public String tCrdCode;

    /**
     * The Double amounts are sent as null when unset. The int fields nLngID, nTxnOffline and
     * nTxnRef are sent as 0 instead.
     */
    @JsonProperty("pcCrdDeposit")
    public Double cCrdDeposit;

    @JsonProperty("pcCrdDepositPdt")
    public Double cCrdDepositPdt;

    @JsonProperty("pnTxnOffline")
    public int nTxnOffline;

    @JsonProperty("pcTxnValue")
    public Double cTxnValue;

    @JsonProperty("pnTxnRef")
    public int nTxnRef;

    @JsonProperty("ptTxnPosCode")
    public String tTxnPosCode;

    @JsonProperty("ptTxnDocNoRef")
    public String tTxnDocNoRef;

    @JsonProperty("pcAvailable")
    public Double cAvailable;
}
