/*
 * Holds a product's values as eleven IColumn-bound fields plus cQty, tPicPath and nRowCount, which
 * are also bound. The fields cNet, FNSeqNo and tTextSN carry no annotation.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdt_Scan implements Serializable{
private static final long serialVersionUID = 1L;
@IColumn(name = "FTBarCode")
public String FTBarCode;
@IColumn(name = "FTPdtCode")
public String FTPdtCode;
@IColumn(name = "FTPdtName")
public String FTPdtName;
@IColumn(name = "FTVatCode")
public String FTVatCode;
@IColumn(name = "FCPdtVatRate")
public double FCPdtVatRate;
@IColumn(name = "FTPunCode")
public String FTPunCode;
@IColumn(name = "FTPunName")
public String FTPunName;
@IColumn(name = "FCPdtUnitFact")
public double FCPdtUnitFact;
@IColumn(name = "FCPdtPrice")
public double FCPdtPrice;
@IColumn(name = "FTPdtStaAlwDis")
public String FTPdtStaAlwDis;
@IColumn(name = "FTPdtSaleType")
public String FTPdtSaleType;

/**
 * cQty and the unannotated cNet are boxed Double and start as null, whereas nRowCount is a
 * primitive int that starts at 0.
 */
@IColumn(name="cQty")
public Double cQty;

@IColumn(name="tPicPath")
public String tPicPath;

@IColumn(name="nRowCount")
public int nRowCount;

public Double cNet;

/**
 * Not annotated: the line number and the serial scanned with the product, set in code.
 */
public int FNSeqNo;
/**
 * This initialiser makes tTextSN non-null from construction, unlike every other String field in
 * the class.
 */
public String tTextSN = "";
}
