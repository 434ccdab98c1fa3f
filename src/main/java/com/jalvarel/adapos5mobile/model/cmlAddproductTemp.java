/*
 * Holds a product row read by column name and, through the second constructor, the values of a
 * product being entered. The annotated fields come from a query. The plain fields carry no IColumn
 * and are filled by the thirteen-argument constructor, which also puts the entered name into the
 * annotated FTPdtName field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlBarItem;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlAddproductTemp implements Serializable{
  private static final long serialVersionUID = 1L;
   public @IColumn(name = "FNPdtID")			   Integer  FNPdtID;
   public @IColumn(name = "FDCreateOn")			   String  FDCreateOn;
   public @IColumn(name = "FTPdtCode")			   String  FTPdtCode;
   public @IColumn(name = "FTPdtName")			   String  FTPdtName;
   public @IColumn(name = "FTBarCode")			   String  FTBarCode;
   public @IColumn(name = "FTTcgName")			   String  FTTcgName;
   /**
    * The check state is a String column, not a boolean.
    */
   public @IColumn(name = "IsCheck")			   String  IsCheck;

   /**
    * Not annotated: the product typed in C36APAddPdtPage before it is saved (flags "1"/"2").
    */
   public int nColor;
   public String tSearch;
   public String tPdt;
   public String tPdtGroup;
   public String tStaAlwDis;
   public String tStaStk;
   public String tStaAlwRet;
   public String tStaVat;
   /**
    * This list comes from the constructor as a reference, so later changes to the caller's list
    * show up here too.
    */
   public ArrayList<CmlBarItem> aoBarItem;
   public String tImage;
   public boolean bNoBarCode;
   public String tFactor;

   /**
    * Leaves every field at its default: null for object fields, 0 for nColor and false for
    * bNoBarCode.
    */
   public cmlAddproductTemp() {
   }

   public cmlAddproductTemp(int pnColor, String ptSearch, String ptPdt, String ptPdtName, String ptPdtGroup,
                            String ptStaAlwDis, String ptStaStk, String ptStaAlwRet, String ptStaVat,
                            ArrayList<CmlBarItem> paoBarItem, String ptImage, boolean pbNoBarCode, String ptFactor) {
      nColor = pnColor;
      tSearch = ptSearch;
      tPdt = ptPdt;
      // FTPdtName is the only column-mapped field this constructor sets; FTPdtCode, FTBarCode and
      // the other annotated fields stay null.
      FTPdtName = ptPdtName;
      tPdtGroup = ptPdtGroup;
      tStaAlwDis = ptStaAlwDis;
      tStaStk = ptStaStk;
      tStaAlwRet = ptStaAlwRet;
      tStaVat = ptStaVat;
      aoBarItem = paoBarItem;
      tImage = ptImage;
      bNoBarCode = pbNoBarCode;
      tFactor = ptFactor;
   }
}
