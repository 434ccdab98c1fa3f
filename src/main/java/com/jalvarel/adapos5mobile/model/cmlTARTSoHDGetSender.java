/*
 * Carries four string values that Gson reads and writes under keys equal to the field names. Each
 * field has one getter and one setter with no validation, so any value, null included, passes
 * straight through.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlTARTSoHDGetSender {


    /**
     * The Gson key repeats the field name, so renaming the field alone leaves the JSON key
     * unchanged.
     */
    @SerializedName("ptFTBchCode")
    private String ptFTBchCode;

    @SerializedName("ptFTShpCode")
    private String ptFTShpCode;

    @SerializedName("ptFTXshDocNo")
    private String ptFTXshDocNo;

    @SerializedName("ptFTXshDocType")
    private String ptFTXshDocType;



    public String getPtFTBchCode() {
        return ptFTBchCode;
    }

    public void setPtFTBchCode(String ptFTBchCode) {
        this.ptFTBchCode = ptFTBchCode;
    }

    public String getPtFTShpCode() {
        return ptFTShpCode;
    }

    public void setPtFTShpCode(String ptFTShpCode) {
        this.ptFTShpCode = ptFTShpCode;
    }

    public String getPtFTXshDocNo() {
        return ptFTXshDocNo;
    }

    public void setPtFTXshDocNo(String ptFTXshDocNo) {
        this.ptFTXshDocNo = ptFTXshDocNo;
    }

    public String getPtFTXshDocType() {
        return ptFTXshDocType;
    }

    public void setPtFTXshDocType(String ptFTXshDocType) {
        this.ptFTXshDocType = ptFTXshDocType;
    }

}
