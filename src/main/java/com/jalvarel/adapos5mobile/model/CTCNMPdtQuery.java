/*
 * Carries one result row whose fields have @IColumn column names but no @ITable. It is therefore
 * not bound to a single table, and it combines columns that also appear in other classes, such as
 * FTPdtCode, FTPunCode and FCPdtUnitFact.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CTCNMPdtQuery implements Serializable {

    private static final long serialVersionUID = 1L;


    @IColumn(name = "FTBarCode")
    public String FTBarCode;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPdtName")
    public String FTPdtName;

    @IColumn(name = "FTPdtSaleType")
    public String FTPdtSaleType;

    @IColumn(name = "FTPdtStaAlwDis")
    public String FTPdtStaAlwDis;

    @IColumn(name = "FTPdtStaVat")
    public String FTPdtStaVat;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    /**
     * FCPdtUnitFact, FCPdtCostEx and FCPdtCostIn are Double wrappers, so a column with no value
     * can stay null; check before unboxing.
     */
    @IColumn(name = "FCPdtUnitFact")
    public Double FCPdtUnitFact;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    @IColumn(name = "FCPdtCostEx")
    public Double FCPdtCostEx;

    @IColumn(name = "FCPdtCostIn")
    public Double FCPdtCostIn;


}
