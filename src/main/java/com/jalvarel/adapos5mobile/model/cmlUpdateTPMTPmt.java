/*
 * Holder of twenty-two public fields whose IColumn names equal the field names, mixing String,
 * boxed Integer and boxed Double types; it has no ITable annotation, no JSON annotations and no
 * Serializable marker.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlUpdateTPMTPmt {


    @IColumn(name = "FTCphDocNo")
    public String FTCphDocNo;
    /**
     * Boxed Integer, as are FNPgtPntBuy and FNPgtPntGet, so each is null until assigned and must
     * be checked before unboxing.
     */
    @IColumn(name = "FNPgtSeq")
    public Integer FNPgtSeq;
    @IColumn(name = "FTSplCode")
    public String FTSplCode;
    @IColumn(name = "FTRolCode")
    public String FTRolCode;
    /**
     * FTPmhDocNo and FTPmdGrpName share their column names with the fields of the same name in
     * cmlUpdatefromCB.
     */
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FTPplCode")
    public String FTPplCode;
    @IColumn(name = "FDPgtPntStart")
    public String FDPgtPntStart;
    @IColumn(name = "FDPgtPntExpired")
    public String FDPgtPntExpired;
    /**
     * Boxed Double, like FCPgtGetvalue and FCPgtGetQty, so a null here throws on arithmetic. As
     * binary floating point it can also carry rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    @IColumn(name = "FCPgtPerAvgDis")
    public Double FCPgtPerAvgDis;
    @IColumn(name = "FTPgtStaCoupon")
    public String FTPgtStaCoupon;
    @IColumn(name = "FTPgtCpnText")
    public String FTPgtCpnText;
    @IColumn(name = "FTPgtStaPntCalType")
    public String FTPgtStaPntCalType;
    @IColumn(name = "FNPgtPntBuy")
    public Integer FNPgtPntBuy;
    @IColumn(name = "FNPgtPntGet")
    public Integer FNPgtPntGet;
    @IColumn(name = "FTPgtStaPoint")
    public String FTPgtStaPoint;
    @IColumn(name = "FTPgtStaGetType")
    public String FTPgtStaGetType;
    @IColumn(name = "FCPgtGetvalue")
    public Double FCPgtGetvalue;
    @IColumn(name = "FTPgtStaGetPdt")
    public String FTPgtStaGetPdt;
    @IColumn(name = "FCPgtGetQty")
    public Double FCPgtGetQty;
    @IColumn(name = "FTPgtStaGetEffect")
    public String FTPgtStaGetEffect;
    @IColumn(name = "FTPgtStaPdtDT")
    public String FTPgtStaPdtDT;
}
