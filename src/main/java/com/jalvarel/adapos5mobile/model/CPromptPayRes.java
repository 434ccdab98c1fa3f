/*
 * Gson model of PromptPay invoice data. Each field maps to the JSON key given in @SerializedName,
 * and @Expose includes it when Gson is built to honour only exposed fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CPromptPayRes {
    @SerializedName("Language")
    @Expose
    public String language;
    @SerializedName("MerchantID")
    @Expose
    public String merchantID;
    @SerializedName("StoreID")
    @Expose
    public String storeID;
    @SerializedName("TerminalID")
    @Expose
    public String terminalID;
    @SerializedName("InvoiceID")
    @Expose
    public String invoiceID;
    @SerializedName("InvoiceDate")
    @Expose
    public String invoiceDate;
    /**
     * The amount, like the invoice date, stays a String, so Gson does no number parsing and
     * callers must convert it before any arithmetic.
     */
    @SerializedName("InvoiceAmt")
    @Expose
    public String invoiceAmt;
    @SerializedName("Prefix")
    @Expose
    public String prefix;
    @SerializedName("PromptPayID")
    @Expose
    public String promptPayID;
    @SerializedName("MerchantRef")
    @Expose
    public String merchantRef;
    @SerializedName("QRMode")
    @Expose
    public String qRMode;
    @SerializedName("REF2")
    @Expose
    public String rEF2;
    @SerializedName("BranchID")
    @Expose
    public String branchID;
}
