/*
 * Flat model of a document header that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Its shape mirrors AoPdtTwxDT: public annotated fields, a protected
 * constructor that rebuilds an instance from a Parcel, and writeToParcel, which flattens the
 * fields. The constructor and writeToParcel must list the fields in the same order, because the
 * Parcel carries only type-tagged values with no names. Totals and counters are boxed so that an
 * absent JSON key stays distinguishable from zero.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AoPdtTwxHD implements Parcelable
{

    /**
     * These first two keys match the ones AoPdtTwxDT reads, but this class holds no list of lines
     * and does no matching itself.
     */
    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXthDocNo")
    @Expose
    public String rtXthDocNo;
    /**
     * Every rd field is a plain String copied as received; no date type, parsing or format
     * validation is involved.
     */
    @SerializedName("rdXthDocDate")
    @Expose
    public String rdXthDocDate;
    @SerializedName("rtXthVATInOrEx")
    @Expose
    public String rtXthVATInOrEx;
    @SerializedName("rtDptCode")
    @Expose
    public String rtDptCode;
    @SerializedName("rtXthMerCode")
    @Expose
    public String rtXthMerCode;
    @SerializedName("rtXthShopFrm")
    @Expose
    public String rtXthShopFrm;
    @SerializedName("rtXthShopTo")
    @Expose
    public String rtXthShopTo;
    @SerializedName("rtXthWhFrm")
    @Expose
    public String rtXthWhFrm;
    @SerializedName("rtXthWhTo")
    @Expose
    public String rtXthWhTo;
    @SerializedName("rtXthPosFrm")
    @Expose
    public String rtXthPosFrm;
    @SerializedName("rtXthPosTo")
    @Expose
    public String rtXthPosTo;
    @SerializedName("rtUsrCode")
    @Expose
    public String rtUsrCode;
    @SerializedName("rtSpnCode")
    @Expose
    public String rtSpnCode;
    @SerializedName("rtXthApvCode")
    @Expose
    public String rtXthApvCode;
    @SerializedName("rtXthRefExt")
    @Expose
    public String rtXthRefExt;
    @SerializedName("rdXthRefExtDate")
    @Expose
    public String rdXthRefExtDate;
    @SerializedName("rtXthRefInt")
    @Expose
    public String rtXthRefInt;
    @SerializedName("rdXthRefIntDate")
    @Expose
    public String rdXthRefIntDate;
    /**
     * Integer rather than int, so a missing or null JSON value stays null; code that unboxes it
     * must check for null to avoid a NullPointerException.
     */
    @SerializedName("rnXthDocPrint")
    @Expose
    public Integer rnXthDocPrint;
    /**
     * Totals are boxed Double values taken as sent; nothing here recomputes them or checks that
     * they agree with the detail lines.
     */
    @SerializedName("rcXthTotal")
    @Expose
    public Double rcXthTotal;
    @SerializedName("rcXthVat")
    @Expose
    public Double rcXthVat;
    @SerializedName("rcXthVatable")
    @Expose
    public Double rcXthVatable;
    @SerializedName("rtXthRmk")
    @Expose
    public String rtXthRmk;
    @SerializedName("rtXthStaDoc")
    @Expose
    public String rtXthStaDoc;
    @SerializedName("rtXthStaApv")
    @Expose
    public String rtXthStaApv;
    @SerializedName("rtXthStaPrcStk")
    @Expose
    public String rtXthStaPrcStk;
    @SerializedName("rtXthStaDelMQ")
    @Expose
    public String rtXthStaDelMQ;
    @SerializedName("rnXthStaDocAct")
    @Expose
    public Integer rnXthStaDocAct;
    @SerializedName("rnXthStaRef")
    @Expose
    public Integer rnXthStaRef;
    @SerializedName("rtRsnCode")
    @Expose
    public String rtRsnCode;
    @SerializedName("rdLastUpdOn")
    @Expose
    public String rdLastUpdOn;
    @SerializedName("rtLastUpdBy")
    @Expose
    public String rtLastUpdBy;
    @SerializedName("rdCreateOn")
    @Expose
    public String rdCreateOn;
    @SerializedName("rtCreateBy")
    @Expose
    public String rtCreateBy;

    /**
     * Restores each field in the same sequence writeToParcel used. Each cast assumes that
     * alignment, so moving a field in only one of the two methods puts values into the wrong
     * fields or throws ClassCastException, for example when a String tag meets the Integer cast on
     * rnXthDocPrint. A null that was written is read back as null.
     */
    protected AoPdtTwxHD(Parcel in) {
        rtBchCode = (String) in.readValue(String.class.getClassLoader());
        rtXthDocNo = (String) in.readValue(String.class.getClassLoader());
        rdXthDocDate = (String) in.readValue(String.class.getClassLoader());
        rtXthVATInOrEx = (String) in.readValue(String.class.getClassLoader());
        rtDptCode = (String) in.readValue(String.class.getClassLoader());
        rtXthMerCode = (String) in.readValue(String.class.getClassLoader());
        rtXthShopFrm = (String) in.readValue(String.class.getClassLoader());
        rtXthShopTo = (String) in.readValue(String.class.getClassLoader());
        rtXthWhFrm = (String) in.readValue(String.class.getClassLoader());
        rtXthWhTo = (String) in.readValue(String.class.getClassLoader());
        rtXthPosFrm = (String) in.readValue(String.class.getClassLoader());
        rtXthPosTo = (String) in.readValue(String.class.getClassLoader());
        rtUsrCode = (String) in.readValue(String.class.getClassLoader());
        rtSpnCode = (String) in.readValue(String.class.getClassLoader());
        rtXthApvCode = (String) in.readValue(String.class.getClassLoader());
        rtXthRefExt = (String) in.readValue(String.class.getClassLoader());
        rdXthRefExtDate = (String) in.readValue(String.class.getClassLoader());
        rtXthRefInt = (String) in.readValue(String.class.getClassLoader());
        rdXthRefIntDate = (String) in.readValue(String.class.getClassLoader());
        rnXthDocPrint = (Integer) in.readValue(Integer.class.getClassLoader());
        rcXthTotal = (Double) in.readValue(Double.class.getClassLoader());
        rcXthVat = (Double) in.readValue(Double.class.getClassLoader());
        rcXthVatable = (Double) in.readValue(Double.class.getClassLoader());
        rtXthRmk = (String) in.readValue(String.class.getClassLoader());
        rtXthStaDoc = (String) in.readValue(String.class.getClassLoader());
        rtXthStaApv = (String) in.readValue(String.class.getClassLoader());
        rtXthStaPrcStk = (String) in.readValue(String.class.getClassLoader());
        rtXthStaDelMQ = (String) in.readValue(String.class.getClassLoader());
        rnXthStaDocAct = (Integer) in.readValue(Integer.class.getClassLoader());
        rnXthStaRef = (Integer) in.readValue(Integer.class.getClassLoader());
        rtRsnCode = (String) in.readValue(String.class.getClassLoader());
        rdLastUpdOn = (String) in.readValue(String.class.getClassLoader());
        rtLastUpdBy = (String) in.readValue(String.class.getClassLoader());
        rdCreateOn = (String) in.readValue(String.class.getClassLoader());
        rtCreateBy = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No-argument constructor for Gson and for manual construction; all fields begin null.
     */
    public AoPdtTwxHD() {
    }

    /**
     * Must remain a public static final field named CREATOR, because Android finds it by
     * reflection to rebuild instances from a Parcel.
     */
    public static final Creator<AoPdtTwxHD> CREATOR = new Creator<AoPdtTwxHD>() {
        @Override
        public AoPdtTwxHD createFromParcel(Parcel in) {
            return new AoPdtTwxHD(in);
        }

        @Override
        public AoPdtTwxHD[] newArray(int size) {
            // Allocates an array of the requested length with all entries null, for the platform
            // to fill when reading typed arrays.
            return new AoPdtTwxHD[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the flattened content holds only Strings, Integers and Doubles and no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue prefixes the value with a type tag, so null fields and boxed numbers
        // survive the round trip. The flags parameter is ignored, and the order of these writes
        // must match the reads in the Parcel constructor exactly.
        dest.writeValue(rtBchCode);
        dest.writeValue(rtXthDocNo);
        dest.writeValue(rdXthDocDate);
        dest.writeValue(rtXthVATInOrEx);
        dest.writeValue(rtDptCode);
        dest.writeValue(rtXthMerCode);
        dest.writeValue(rtXthShopFrm);
        dest.writeValue(rtXthShopTo);
        dest.writeValue(rtXthWhFrm);
        dest.writeValue(rtXthWhTo);
        dest.writeValue(rtXthPosFrm);
        dest.writeValue(rtXthPosTo);
        dest.writeValue(rtUsrCode);
        dest.writeValue(rtSpnCode);
        dest.writeValue(rtXthApvCode);
        dest.writeValue(rtXthRefExt);
        dest.writeValue(rdXthRefExtDate);
        dest.writeValue(rtXthRefInt);
        dest.writeValue(rdXthRefIntDate);
        dest.writeValue(rnXthDocPrint);
        dest.writeValue(rcXthTotal);
        dest.writeValue(rcXthVat);
        dest.writeValue(rcXthVatable);
        dest.writeValue(rtXthRmk);
        dest.writeValue(rtXthStaDoc);
        dest.writeValue(rtXthStaApv);
        dest.writeValue(rtXthStaPrcStk);
        dest.writeValue(rtXthStaDelMQ);
        dest.writeValue(rnXthStaDocAct);
        dest.writeValue(rnXthStaRef);
        dest.writeValue(rtRsnCode);
        dest.writeValue(rdLastUpdOn);
        dest.writeValue(rtLastUpdBy);
        dest.writeValue(rdCreateOn);
        dest.writeValue(rtCreateBy);
    }

}
