/*
 * Holds the field IDs and lengths for building a payment QR string in the EMV merchant-presented
 * layout, where each field is written as a two-digit ID, a two-digit length and then the value.
 * The IDs are two-character strings so they can be joined straight into the output. Every member
 * is a public, non-final instance field, so each CCN carries its own copy, and callers can change
 * them. The enums name which merchant tag, payee type and one more option to use, and tInvoiceNo
 * is the only field with no preset value.
 */
package com.jalvarel.adapos5mobile.utilities;

/**
 * เป็น class ของบาร์โค้ดรูป QR
 * */
public class CCN {
    /**
     * Worked example of the layout: an amount of "100.00" under TRANSACTION_AMOUNT becomes "54" +
     * "06" + "100.00", because the length field counts the six characters of the value.
     */
    public String PAYLOAD_FORMAT = "00";

    public String POI_METHOD = "01";
    /**
     * These are the values that go inside the POI_METHOD field, not IDs of their own.
     */
    public String POI_METHOD_STATIC = "11";
    public String POI_METHOD_DYNAMIC = "12";

    public String MERCHANT_INFORM1 = "29";
    public String MERCHANT_INFORM2 = "30";
    public String MERCHANT_INFORM3 = "31";
    /**
     * A limit of 99 follows from the two-digit length field, which cannot state a longer value.
     */
    public int MERCHANT_INFORM_MAX_LEN = 99;
    public String MERCHANT_INFORM_AID = "00";
    public int MERCHANT_INFORM_AID_LEN = 16;
    /**
     * Each AID value has 16 characters, matching MERCHANT_INFORM_AID_LEN; one is chosen according
     * to the merchant tag (29, 30 or 31) in use.
     */
    public String MERCHANT_INFORM_AID_DATA29 = "A000000677010111";
    public String MERCHANT_INFORM_AID_DATA30 = "A000000677010112";
    public String MERCHANT_INFORM_AID_DATA31 = "A000000677012004";
    public String MERCHANT_INFORM_MOB = "01";   //Mobile
    public int MERCHANT_INFORM_MOB_LEN = 13;
    public String MERCHANT_INFORM_NID = "02";   //TaxID
    public int MERCHANT_INFORM_NID_LEN = 13;
    public String MERCHANT_INFORM_EWL = "03";   //E-Wallet
    public int MERCHANT_INFORM_EWL_LEN = 15;
    public String MERCHANT_INFORM_BNK = "04";   //Bank Account No
    public int MERCHANT_INFORM_BNK_LEN = 43;
    /**
     * Sub-IDs only have meaning inside their parent template, so "01" here can share a value with
     * MERCHANT_INFORM_MOB without a clash.
     */
    public String MERCHANT_INFORM_BID = "01";
    public int MERCHANT_INFORM_BID_LEN = 15;
    public String MERCHANT_INFORM_RF1 = "02";
    public int MERCHANT_INFORM_RF1_MAX_LEN = 20;
    public String MERCHANT_INFORM_RF2 = "03";
    public int MERCHANT_INFORM_RF2_MAX_LEN = 20;

    public String TRANSACTION_CURRENCY = "53";
    public int TRANSACTION_CURRENCY_LEN = 3;
    public String TRANSACTION_AMOUNT = "54";
    public int TRANSACTION_AMOUNT_MAX_LEN = 13;

    public String COUNTRY_CODE = "58";
    public int COUNTRY_CODE_LEN = 2;

    public String ADD_FIELD_TMPL = "62";
    public int ADD_FIELD_TMPL_MAX_LEN = 99;
    public String ADD_FIELD_TMPL_BIL = "01";
    public int ADD_FIELD_TMPL_BIL_MAX_LEN = 26;
    public String ADD_FIELD_TMPL_SID = "02";
    public int ADD_FIELD_TMPL_SID_MAX_LEN = 26;
    public String ADD_FIELD_TMPL_RID = "05";
    public int ADD_FIELD_TMPL_RID_MAX_LEN = 26;
    public String ADD_FIELD_TMPL_CID = "06";
    public int ADD_FIELD_TMPL_CID_MAX_LEN = 26;
    public String ADD_FIELD_TMPL_TID = "07";
    public int ADD_FIELD_TMPL_TID_LEN = 26;
    public String ADD_FIELD_TMPL_PPT = "08";
    public int ADD_FIELD_TMPL_PPT_MAX_LEN = 26;

    public String CRC = "63";
    /**
     * The CRC field's value is always four characters, giving "63" + "04" + the four-character
     * checksum.
     */
    public int CRC_LEN = 4;

    public enum eC_TAG_MODE {TAG29, TAG30, TAG31}
    public enum eC_PY_TYPE {Mobile, TaxID, Wallet, BnkAccNo}
    public enum eC_EF_TYPE {Full, TaxID}

    public String tInvoiceNo;
}
