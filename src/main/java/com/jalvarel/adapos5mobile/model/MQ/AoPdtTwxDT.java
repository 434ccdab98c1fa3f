/*
 * Flat model of one detail line that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields one by one, and CREATOR rebuilds a
 * copy through the protected Parcel constructor, which reads them back in the same sequence. That
 * shared field order is the only contract between the two methods, since the Parcel stores no
 * field names.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AoPdtTwxDT implements Parcelable
{

    /**
     * rtBchCode and rtXthDocNo use the same JSON keys as fields of AoPdtTwxHD; nothing in this
     * class checks that a line's values match any header.
     */
    @SerializedName("rtBchCode")
    @Expose
    public String rtBchCode;
    @SerializedName("rtXthDocNo")
    @Expose
    public String rtXthDocNo;
    /**
     * Numbers are boxed (Integer here, Double for the rc fields), so a missing key or a JSON null
     * leaves the field null instead of 0; unboxing such a field without a null check throws.
     */
    @SerializedName("rnXtdSeqNo")
    @Expose
    public Integer rnXtdSeqNo;
    @SerializedName("rtPdtCode")
    @Expose
    public String rtPdtCode;
    @SerializedName("rtXtdPdtName")
    @Expose
    public String rtXtdPdtName;
    @SerializedName("rtPunCode")
    @Expose
    public String rtPunCode;
    @SerializedName("rtPunName")
    @Expose
    public String rtPunName;
    @SerializedName("rcXtdFactor")
    @Expose
    public Double rcXtdFactor;
    @SerializedName("rtXtdBarCode")
    @Expose
    public String rtXtdBarCode;
    @SerializedName("rtXtdVatType")
    @Expose
    public String rtXtdVatType;
    @SerializedName("rtVatCode")
    @Expose
    public String rtVatCode;
    @SerializedName("rcXtdVatRate")
    @Expose
    public Double rcXtdVatRate;
    @SerializedName("rcXtdQty")
    @Expose
    public Double rcXtdQty;
    @SerializedName("rcXtdQtyAll")
    @Expose
    public Double rcXtdQtyAll;
    @SerializedName("rcXtdSetPrice")
    @Expose
    public Double rcXtdSetPrice;
    @SerializedName("rcXtdAmt")
    @Expose
    public Double rcXtdAmt;
    @SerializedName("rcXtdVat")
    @Expose
    public Double rcXtdVat;
    @SerializedName("rcXtdVatable")
    @Expose
    public Double rcXtdVatable;
    @SerializedName("rcXtdNet")
    @Expose
    public Double rcXtdNet;
    @SerializedName("rcXtdCostIn")
    @Expose
    public Double rcXtdCostIn;
    @SerializedName("rcXtdCostEx")
    @Expose
    public Double rcXtdCostEx;
    @SerializedName("rtXtdStaPrcStk")
    @Expose
    public String rtXtdStaPrcStk;
    @SerializedName("rnXtdPdtLevel")
    @Expose
    public Integer rnXtdPdtLevel;
    @SerializedName("rtXtdPdtParent")
    @Expose
    public String rtXtdPdtParent;
    @SerializedName("rcXtdQtySet")
    @Expose
    public Double rcXtdQtySet;
    @SerializedName("rtXtdPdtStaSet")
    @Expose
    public String rtXtdPdtStaSet;
    @SerializedName("rtXtdRmk")
    @Expose
    public String rtXtdRmk;
    /**
     * Timestamps are kept as the raw JSON strings; no date parsing or format check happens here.
     */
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
     * Reads each field with readValue in exactly the order writeToParcel wrote it. If a field is
     * added, removed or moved in one method but not the other, every later value shifts and either
     * lands in the wrong field or fails its cast with ClassCastException. A null that was written
     * comes back as null, because readValue first reads the type tag that writeValue stored.
     */
    protected AoPdtTwxDT(Parcel in) {
        rtBchCode = (String) in.readValue(String.class.getClassLoader());
        rtXthDocNo = (String) in.readValue(String.class.getClassLoader());
        rnXtdSeqNo = (Integer) in.readValue(Integer.class.getClassLoader());
        rtPdtCode = (String) in.readValue(String.class.getClassLoader());
        rtXtdPdtName = (String) in.readValue(String.class.getClassLoader());
        rtPunCode = (String) in.readValue(String.class.getClassLoader());
        rtPunName = (String) in.readValue(String.class.getClassLoader());
        rcXtdFactor = (Double) in.readValue(Double.class.getClassLoader());
        rtXtdBarCode = (String) in.readValue(String.class.getClassLoader());
        rtXtdVatType = (String) in.readValue(String.class.getClassLoader());
        rtVatCode = (String) in.readValue(String.class.getClassLoader());
        rcXtdVatRate = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdQty = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdQtyAll = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdSetPrice = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdAmt = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdVat = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdVatable = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdNet = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdCostIn = (Double) in.readValue(Double.class.getClassLoader());
        rcXtdCostEx = (Double) in.readValue(Double.class.getClassLoader());
        rtXtdStaPrcStk = (String) in.readValue(String.class.getClassLoader());
        rnXtdPdtLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        rtXtdPdtParent = (String) in.readValue(String.class.getClassLoader());
        rcXtdQtySet = (Double) in.readValue(Double.class.getClassLoader());
        rtXtdPdtStaSet = (String) in.readValue(String.class.getClassLoader());
        rtXtdRmk = (String) in.readValue(String.class.getClassLoader());
        rdLastUpdOn = (String) in.readValue(String.class.getClassLoader());
        rtLastUpdBy = (String) in.readValue(String.class.getClassLoader());
        rdCreateOn = (String) in.readValue(String.class.getClassLoader());
        rtCreateBy = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Public no-argument constructor for Gson and for building a line by hand; every field starts
     * null.
     */
    public AoPdtTwxDT() {
    }

    /**
     * Android looks up this public static final field named CREATOR by reflection when
     * unparceling, so its name and modifiers must not change.
     */
    public static final Creator<AoPdtTwxDT> CREATOR = new Creator<AoPdtTwxDT>() {
        @Override
        public AoPdtTwxDT createFromParcel(Parcel in) {
            return new AoPdtTwxDT(in);
        }

        @Override
        public AoPdtTwxDT[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the platform then
            // fills when reading typed arrays.
            return new AoPdtTwxDT[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, which fits because
        // every field is a String, Integer or Double.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue stores a type tag before the value, which is what lets nulls and the
        // boxed numbers round-trip. The flags argument is not consulted, and these calls must stay
        // in the same order as the reads in the Parcel constructor.
        dest.writeValue(rtBchCode);
        dest.writeValue(rtXthDocNo);
        dest.writeValue(rnXtdSeqNo);
        dest.writeValue(rtPdtCode);
        dest.writeValue(rtXtdPdtName);
        dest.writeValue(rtPunCode);
        dest.writeValue(rtPunName);
        dest.writeValue(rcXtdFactor);
        dest.writeValue(rtXtdBarCode);
        dest.writeValue(rtXtdVatType);
        dest.writeValue(rtVatCode);
        dest.writeValue(rcXtdVatRate);
        dest.writeValue(rcXtdQty);
        dest.writeValue(rcXtdQtyAll);
        dest.writeValue(rcXtdSetPrice);
        dest.writeValue(rcXtdAmt);
        dest.writeValue(rcXtdVat);
        dest.writeValue(rcXtdVatable);
        dest.writeValue(rcXtdNet);
        dest.writeValue(rcXtdCostIn);
        dest.writeValue(rcXtdCostEx);
        dest.writeValue(rtXtdStaPrcStk);
        dest.writeValue(rnXtdPdtLevel);
        dest.writeValue(rtXtdPdtParent);
        dest.writeValue(rcXtdQtySet);
        dest.writeValue(rtXtdPdtStaSet);
        dest.writeValue(rtXtdRmk);
        dest.writeValue(rdLastUpdOn);
        dest.writeValue(rtLastUpdBy);
        dest.writeValue(rdCreateOn);
        dest.writeValue(rtCreateBy);
    }

}
