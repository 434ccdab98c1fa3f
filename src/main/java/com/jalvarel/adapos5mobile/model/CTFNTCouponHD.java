/*
 * Holds one TFNTCouponHD record as public fields that Gson reads and writes by the keys shown and
 * that carry @IColumn names, with no methods. FTBchCode and FTCphDocNo appear under the same keys
 * in CTFNTCouponDT, CTFNTCouponHDBch, CTFNTCouponHDCstPri, CTFNTCouponHDPdt and CTFNTCouponHD_L.
 * Dates and times are kept as strings, and counts as boxed Integers. Of the two amounts, one is
 * boxed and one is primitive, which changes how a missing value shows up.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNTCouponHD")
public class CTFNTCouponHD implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCphDocNo")
    @SerializedName("rtCphDocNo")
    public String FTCphDocNo;

    /**
     * Held as sent, because Gson does not parse String fields as dates. Any range check against
     * FDCphDateStart and FDCphDateStop must parse them first.
     */
    @IColumn(name = "FDCphDocDate")
    @SerializedName("rdCphDocDate")
    public String FDCphDocDate;

    @IColumn(name = "FDCphDateStart")
    @SerializedName("rdCphDateStart")
    public String FDCphDateStart;

    @IColumn(name = "FTCphTimeStart")
    @SerializedName("rtCphTimeStart")
    public String FTCphTimeStart;

    @IColumn(name = "FDCphDateStop")
    @SerializedName("rdCphDateStop")
    public String FDCphDateStop;

    @IColumn(name = "FTCphTimeStop")
    @SerializedName("rtCphTimeStop")
    public String FTCphTimeStop;

    @IColumn(name = "FTCphStaDoc")
    @SerializedName("rtCphStaDoc")
    public String FTCphStaDoc;

    @IColumn(name = "FTCphStaApv")
    @SerializedName("rtCphStaApv")
    public String FTCphStaApv;

    @IColumn(name = "FTCphStaPrcDoc")
    @SerializedName("rtCphStaPrcDoc")
    public String FTCphStaPrcDoc;

    @IColumn(name = "FTCphStaDelMQ")
    @SerializedName("rtCphStaDelMQ")
    public String FTCphStaDelMQ;

    @IColumn(name = "FTCphRefInt")
    @SerializedName("rtCphRefInt")
    public String FTCphRefInt;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    /**
     * Starts as an empty string, so a Gson read without rtCptCode leaves "" here, but an explicit
     * JSON null sets it to null. Java deserialization of a stream lacking this field also leaves
     * null, since field initializers do not run then.
     */
    @IColumn(name = "FTCptCode")
    @SerializedName("rtCptCode")
    public String FTCptCode = "";

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    @IColumn(name = "FTCphRefAccCode")
    @SerializedName("rtCphRefAccCode")
    public String FTCphRefAccCode;

    @IColumn(name = "FTCphUsrApv")
    @SerializedName("rtCphUsrApv")
    public String FTCphUsrApv;

    @IColumn(name = "FTCphStaOnTopPmt")
    @SerializedName("rtCphStaOnTopPmt")
    public String FTCphStaOnTopPmt;

    @IColumn(name = "FTCphStaClosed")
    @SerializedName("rtCphStaClosed")
    public String FTCphStaClosed;

    @IColumn(name = "FTStaChkMember")
    @SerializedName("rtStaChkMember")
    public String FTStaChkMember;

    @IColumn(name = "FTCphFmtPrefix")
    @SerializedName("rtCphFmtPrefix")
    public String FTCphFmtPrefix;

    /**
     * A boxed Integer: with rnCphFmtLen absent it stays null, so unboxing it directly throws a
     * NullPointerException.
     */
    @IColumn(name = "FNCphFmtLen")
    @SerializedName("rnCphFmtLen")
    public Integer FNCphFmtLen;

    @IColumn(name = "FTCphDisType")
    @SerializedName("rtCphDisType")
    public String FTCphDisType;

    /**
     * The discount may carry decimals, so a Double: 10.5 is kept as sent.
     */
    @IColumn(name = "FCCphDisValue")
    @SerializedName("rcCphDisValue")
    public Double FCCphDisValue;

    /**
     * A primitive double, so it is never null. A missing key leaves 0.0, and a JSON null is
     * skipped, also leaving 0.0. FCCphDisValue above would be null in both cases.
     */
    @IColumn(name = "FCCphMinValue")
    @SerializedName("rcCphMinValue")
    public double FCCphMinValue;

    @IColumn(name = "FNCphLimitUsePerBill")
    @SerializedName("rnCphLimitUsePerBill")
    public Integer FNCphLimitUsePerBill;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
