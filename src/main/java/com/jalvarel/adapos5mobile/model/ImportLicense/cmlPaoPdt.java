/*
 * Gson model for one entry of cmlData.paoPdt. Every key maps to a public String except
 * pnLicUUIDSeq, an Integer that stays null rather than 0 when the key is missing. The start and
 * finish dates are kept as raw text and never parsed.
 */
package com.jalvarel.adapos5mobile.model.ImportLicense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlPaoPdt {

    @SerializedName("ptPdtCode")
    @Expose
    public String ptPdtCode;
    @SerializedName("ptPtyCode")
    @Expose
    public String ptPtyCode;
    @SerializedName("ptKeyRefDevice")
    @Expose
    public String ptKeyRefDevice;
    @SerializedName("pnLicUUIDSeq")
    @Expose
    public Integer pnLicUUIDSeq;
    @SerializedName("ptStartDate")
    @Expose
    public String ptStartDate;
    @SerializedName("ptFinishDate")
    @Expose
    public String ptFinishDate;
    @SerializedName("ptBchRef")
    @Expose
    public String ptBchRef;

}
