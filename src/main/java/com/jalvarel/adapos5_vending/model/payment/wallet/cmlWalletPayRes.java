/*
 * Response holder for a payment. Jackson fills each field from the key with an r-style prefix in
 * its @JsonProperty.
 */
package com.jalvarel.adapos5_vending.model.payment.wallet;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class cmlWalletPayRes {
    @JsonProperty("rtCode")
    public String tCode;

    @JsonProperty("rtDesc")
    public String tDesc;

    /**
     * nTxnID is a primitive int, so it reads 0 when the key is absent. The Double fields stay null
     * in that case.
     */
    @JsonProperty("rnTxnID")
    public int nTxnID;

    @JsonProperty("rcTxnValue")
    public Double cTxnValue;

    @JsonProperty("rcTxnValueAvb")
    public Double cTxnValueAvb;

    @JsonProperty("rcCrdDeposit")
    public Double cCrdDeposit;

    @JsonProperty("rcCrdDepositPdt")
    public Double cCrdDepositPdt;

    @JsonProperty("rdCrdExpireDate")
    public Date dCrdExpireDate;

    @JsonProperty("rtCrdName")
    public String tCrdName;

    @JsonProperty("rtCtyName")
    public String tCtyName;

    @JsonProperty("rnTxnOffline")
    public int nTxnOffline;
}
