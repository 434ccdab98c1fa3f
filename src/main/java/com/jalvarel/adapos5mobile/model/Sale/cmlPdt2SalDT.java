/*
 * Holds eleven values bound by IColumn to same-named columns. Eight of those names also appear in
 * cmlPdt_Scan: FTPdtCode, FTBarCode, FTPdtName, FTPunCode, FTPunName, FCPdtUnitFact, FCPdtPrice
 * and FTVatCode.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdt2SalDT implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
    @IColumn(name = "FTPunCode")
    public String FTPunCode;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCPdtUnitFact")
    public double FCPdtUnitFact;
    /**
     * This column is named FCXsdVatRate here, while cmlPdt_Scan uses FCPdtVatRate, so the two
     * classes do not share this column name.
     */
    @IColumn(name = "FCXsdVatRate")
    public double FCXsdVatRate;
    @IColumn(name = "FCPdtPrice")
    public double FCPdtPrice;
    @IColumn(name = "FTVatCode")
    public String FTVatCode;
}
