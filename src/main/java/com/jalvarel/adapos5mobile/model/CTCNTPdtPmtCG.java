/*
 * Holds one TCNTPdtPmtCG row as public fields tagged with a table column and a Gson JSON key. It
 * carries the same FTBchCode, FTPmhDocNo and FTPmdGrpName fields as CTCNTPdtPmtCB and
 * CTCNTPdtPmtDT, plus its own document number in FTCphDocNo. Whole-number counts are boxed and may
 * be null, while decimal values are primitive doubles that default to 0.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtCG")
public class CTCNTPdtPmtCG implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTCphDocNo")
    @SerializedName("rtCphDocNo")
    public String FTCphDocNo;
    @IColumn(name = "FTPmdGrpName")
    @SerializedName("rtPmdGrpName")
    public String FTPmdGrpName;
    /**
     * Status and type flags are held as text, with no fixed set of values checked here.
     */
    @IColumn(name = "FTPgtStaCoupon")
    @SerializedName("rtPgtStaCoupon")
    public String FTPgtStaCoupon;
    @IColumn(name = "FTPgtCpnText")
    @SerializedName("rtPgtCpnText")
    public String FTPgtCpnText;
    /**
     * Point start and expiry dates are Strings, so no date checking happens in this class.
     */
    @IColumn(name = "FDPgtPntStart")
    @SerializedName("rdPgtPntStart")
    public String FDPgtPntStart;
    @IColumn(name = "FDPgtPntExpired")
    @SerializedName("rdPgtPntExpired")
    public String FDPgtPntExpired;
    @IColumn(name = "FTPgtStaPntCalType")
    @SerializedName("rtPgtStaPntCalType")
    public String FTPgtStaPntCalType;
    /**
     * Point counts are boxed Integer, so an absent key leaves null, while the FC values further
     * down fall back to 0.
     */
    @IColumn(name = "FNPgtPntBuy")
    @SerializedName("rnPgtPntBuy")
    public Integer FNPgtPntBuy;
    @IColumn(name = "FTPgtStaGetType")
    @SerializedName("rtPgtStaGetType")
    public String FTPgtStaGetType;
    @IColumn(name = "FNPgtPntGet")
    @SerializedName("rnPgtPntGet")
    public Integer FNPgtPntGet;
    @IColumn(name = "FTPgtStaGetEffect")
    @SerializedName("rtPgtStaGetEffect")
    public String FTPgtStaGetEffect;
    @IColumn(name = "FCPgtGetvalue")
    @SerializedName("rcPgtGetvalue")
    public double FCPgtGetvalue = 0;
    @IColumn(name = "FCPgtPerAvgDis")
    @SerializedName("rcPgtPerAvgDis")
    public double FCPgtPerAvgDis = 0;
    @IColumn(name = "FTPgtStaGetPdt")
    @SerializedName("rtPgtStaGetPdt")
    public String FTPgtStaGetPdt;
    @IColumn(name = "FTPgtStaPdtDT")
    @SerializedName("rtPgtStaPdtDT")
    public String FTPgtStaPdtDT;
    /**
     * Quantity is a double, so a fractional amount such as 1.5 is kept rather than truncated.
     */
    @IColumn(name = "FCPgtGetQty")
    @SerializedName("rcPgtGetQty")
    public double FCPgtGetQty = 0;
    @IColumn(name = "FNPgtSeq")
    @SerializedName("rnPgtSeq")
    public String FNPgtSeq;
    @IColumn(name = "FTRolCode")
    @SerializedName("rtRolCode")
    public String FTRolCode;
    @IColumn(name = "FTPgtStaPoint")
    @SerializedName("rtPgtStaPoint")
    public String FTPgtStaPoint;
    @IColumn(name = "FTSplCode")
    @SerializedName("rtSplCode")
    public String FTSplCode;
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    public CTCNTPdtPmtCG() {
    }
}
