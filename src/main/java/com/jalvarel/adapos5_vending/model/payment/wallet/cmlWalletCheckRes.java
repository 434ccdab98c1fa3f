/*
 * Response holder that Jackson fills from keys with r-style prefixes. Values are typed as String,
 * Double, int and Date.
 */
package com.jalvarel.adapos5_vending.model.payment.wallet;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class cmlWalletCheckRes {

    @JsonProperty("rtCode")
    public String tCode;

    @JsonProperty("rtDesc")
    public String tDesc;

    @JsonProperty("rcTxnValue")
    public Double cTxnValue;

    @JsonProperty("rcTxnValueAvb")
    public Double cTxnValueAvb;

    /**
     * If one of these keys is missing, its int field stays at the default 0. The Double fields
     * stay null, so 0 cannot be told apart from an absent value.
     */
    @JsonProperty("rnTxnOffline")
    public int nTxnOffline;

    @JsonProperty("rnCtyExpiredType")
    public int nCtyExpiredType;

    @JsonProperty("rnCtyExpirePeriod")
    public int nCtyExpirePeriod;

    @JsonProperty("rcCrdDeposit")
    public Double cCrdDeposit;

    /**
     * How Jackson reads a Date key into a Date field depends on the ObjectMapper's date settings,
     * and a value it cannot parse fails the whole read.
     */
    @JsonProperty("rdCrdExpireDate")
    public Date dCrdExpireDate;

    @JsonProperty("rcCrdDepositPdt")
    public Double cCrdDepositPdt;

    @JsonProperty("rdCrdLastTopup")
    public Date dCrdLastTopup;

    @JsonProperty("rtCrdHolderID")
    public String tCrdHolderID;

    @JsonProperty("rtCrdName")
    public String tCrdName;

    @JsonProperty("rtCtyName")
    public String tCtyName;

    @JsonProperty("rtCrdStaActive")
    public String tCrdStaActive;
}
