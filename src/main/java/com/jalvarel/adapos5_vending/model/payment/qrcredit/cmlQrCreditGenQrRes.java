/*
 * Response holder that Jackson fills from the Resp_Code, Resp_Desc, QRStrImg and ExpireDate keys.
 * All are kept as strings.
 */
package com.jalvarel.adapos5_vending.model.payment.qrcredit;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlQrCreditGenQrRes {
    @JsonProperty("Resp_Code")
    public String tResp_Code;

    @JsonProperty("Resp_Desc")
    public String tResp_Desc;

    @JsonProperty("QRStrImg")
    public String tQRStrImg;

    @JsonProperty("ExpireDate")
    public String tExpireDate;
}
