/*
 * Response holder for a QR query. Jackson maps each JSON key to a public string field through
 * @JsonProperty.
 */
package com.jalvarel.adapos5_vending.model.payment.qrcredit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlQrCreditQueryRes {
    @JsonProperty("Resp_Code")
    public String tResp_Code;

    @JsonProperty("Resp_Desc")
    public String tResp_Desc;

    @JsonProperty("Payment_Status")
    public String tPayment_Status;

    @JsonProperty("ADA_Trans_ID")
    public String tADA_Trans_ID;

    @JsonProperty("ADA_Trans_Time")
    public String tADA_Trans_Time;

    /**
     * From here on the keys are lower camel case (transactionId, qrId and the rest), unlike the
     * keys above. Each annotation must keep the exact case of the key it reads.
     */
    @JsonProperty("transactionId")
    public String tTransactionId;

    @JsonProperty("qrId")
    public String tQrId;

    @JsonProperty("consumerPAN")
    public String tConsumerPAN;

    @JsonProperty("traceNo")
    public String tTraceNo;

    @JsonProperty("authorizeCode")
    public String tAuthorizeCode;
}
