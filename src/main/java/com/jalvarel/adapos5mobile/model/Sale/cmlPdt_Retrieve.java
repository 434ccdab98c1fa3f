package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * FTXsdBarCode is typed Double while the other barcode fields are String, so a mapped value must
 * be numeric.
 */
public class cmlPdt_Retrieve implements Serializable{
private static final long serialVersionUID = 1L;
@IColumn(name = "FTPdtCode")
public String FTPdtCode;
@IColumn(name = "FCXsdNet")
public Double FCXsdNet;
@IColumn(name = "FCXsdQty")
public Double FCXsdQty;
/**
 * Boxed Double, so an absent or non-numeric column can leave this null.
 */
@IColumn(name = "FTXsdBarCode")
public Double FTXsdBarCode;

}
