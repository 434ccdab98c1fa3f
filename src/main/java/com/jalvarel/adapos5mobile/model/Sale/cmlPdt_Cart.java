/*
 * Holds eleven values, each bound by IColumn to the column of the same name, and is serializable
 * with serialVersionUID 1. FCXsdQty, FCXsdSetPrice and FCXsdNet share their column names with
 * fields of cmlPromotion.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdt_Cart implements Serializable{
private static final long serialVersionUID = 1L;
/**
 * FNXsdSeqNo is the only boxed field and may be null, while every double field defaults to 0.0.
 */
@IColumn(name = "FNXsdSeqNo")
public Integer FNXsdSeqNo;
@IColumn(name = "FTPdtCode")
public String FTPdtCode;
@IColumn(name = "FTPunName")
public String FTPunName;
@IColumn(name = "FTPdtName")
public String FTPdtName;
@IColumn(name = "FCXsdQty")
public double FCXsdQty;
@IColumn(name = "FCXsdSetPrice")
public double FCXsdSetPrice;
@IColumn(name = "FCXsdDis")
public double FCXsdDis;
@IColumn(name = "FCXsdChg")
public double FCXsdChg;
@IColumn(name = "FCXsdNet")
public double FCXsdNet;
@IColumn(name = "FCXsdFactor")
public double FCXsdFactor;
@IColumn(name = "FTBarCode")
public String FTBarCode;

}
