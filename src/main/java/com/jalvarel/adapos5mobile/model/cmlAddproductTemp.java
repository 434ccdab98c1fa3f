package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

/**
 * Row holder for temporary added products, bound by IColumn column names.
 */
public class cmlAddproductTemp implements Serializable{
  private static final long serialVersionUID = 1L;
   public @IColumn(name = "FNPdtID")			   Integer  FNPdtID;
   public @IColumn(name = "FDCreateOn")			   String  FDCreateOn;
   public @IColumn(name = "FTPdtCode")			   String  FTPdtCode;
   public @IColumn(name = "FTPdtName")			   String  FTPdtName;
   public @IColumn(name = "FTBarCode")			   String  FTBarCode;
   public @IColumn(name = "FTTcgName")			   String  FTTcgName;
   /**
    * The check flag is a string, so its value set is not enforced here.
    */
   public @IColumn(name = "IsCheck")			   String  IsCheck;
}
