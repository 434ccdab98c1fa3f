/*
 * Holds one row as thirty-five IColumn-bound fields plus the unannotated tPmtName. Lists of it
 * travel inside cmlGetPmtSug next to cmlSuggest lists. Because serialVersionUID stays 1, changing
 * a field's type breaks reading copies that were serialized before the change.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPromotion implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;
    @IColumn(name = "FTDisCode")
    public String FTDisCode;
    /**
     * Named FNSdtSeqNo rather than FNXsdSeqNo, the name used in cmlGetDiscount and cmlProratePD.
     * As an Integer it may be null.
     */
    @IColumn(name = "FNSdtSeqNo")
    public Integer FNSdtSeqNo;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTXpdGetType")
    public String FTXpdGetType;
    /**
     * The numeric fields are primitive double and default to 0.0, while the String fields default
     * to null.
     */
    @IColumn(name = "FCXpdGetValue")
    public double FCXpdGetValue;
    @IColumn(name = "FTPgtCpnText")
    public String FTPgtCpnText;
    @IColumn(name = "FTPmhStaRcvFree")
    public String FTPmhStaRcvFree;
    @IColumn(name = "FTSplCode")
    public String FTSplCode;
    @IColumn(name = "FTPplCode")
    public String FTPplCode;
    @IColumn(name = "FCXpdDis")
    public double FCXpdDis;
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCXsdQtyAll")
    public double FCXsdQtyAll;
    @IColumn(name = "FCXpdGetQtyDiv")
    public double FCXpdGetQtyDiv;
    @IColumn(name = "FTPunCode")
    public String FTPunCode;
    @IColumn(name = "FTCpdBarCpn")
    public String FTCpdBarCpn;
    @IColumn(name = "FTXpdStaRcv")
    public String FTXpdStaRcv;
    @IColumn(name = "FTPmdStaSgtPmt")
    public String FTPmdStaSgtPmt;
    @IColumn(name = "FTPmdGrpType")
    public String FTPmdGrpType;
    @IColumn(name = "FTPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FTXpdStaCalPmt")
    public String FTXpdStaCalPmt;
    @IColumn(name = "FCXdtPerDisAvg")
    public double FCXdtPerDisAvg;
    @IColumn(name = "FCXdtDisAvg")
    public double FCXdtDisAvg;
    @IColumn(name = "FCXsdNetAfDis")
    public double FCXsdNetAfDis;
    @IColumn(name = "FCXpdPoint")
    public double FCXpdPoint;
    /**
     * FDXpdPntStart and FDXpdPntExpired are kept as String, so no parsing or ordering of them
     * happens in this class.
     */
    @IColumn(name = "FDXpdPntStart")
    public String FDXpdPntStart;
    @IColumn(name = "FDXpdPntExpired")
    public String FDXpdPntExpired;
    /**
     * This is the only field here, besides serialVersionUID, that has no IColumn annotation.
     */
    public String tPmtName;
    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FTPmhCode")
    public String FTPmhCode;
    @IColumn(name = "FTPmhStaChkQuota")
    public String FTPmhStaChkQuota;
    @IColumn(name = "FTPmhStaAlwCalPntStd")
    public String FTPmhStaAlwCalPntStd;
    @IColumn(name = "FTPmhStaOnTopPmt")
    public String FTPmhStaOnTopPmt;
    /**
     * FCXsdSetPrice, like FCXsdNet and FCXsdQty above, shares its column name with a field of
     * cmlPdt_Cart.
     */
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;
    @IColumn(name = "FCXsdSalePrice")
    public double FCXsdSalePrice;
}
