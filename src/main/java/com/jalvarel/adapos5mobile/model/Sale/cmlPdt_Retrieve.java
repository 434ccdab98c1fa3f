package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * FTXsdBarCode is text, as barcodes are elsewhere, so leading zeros and letters are kept.
 */
public class cmlPdt_Retrieve implements Serializable{
private static final long serialVersionUID = 1L;
@IColumn(name = "FTPdtCode")
public String FTPdtCode;
@IColumn(name = "FCXsdNet")
public Double FCXsdNet;
@IColumn(name = "FCXsdQty")
public Double FCXsdQty;
@IColumn(name = "FTXsdBarCode")
public String FTXsdBarCode;

}
