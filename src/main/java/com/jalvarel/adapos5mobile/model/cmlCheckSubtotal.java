/*
 * Plain holder of five IColumn-tagged fields; unlike most models here, it does not implement
 * Serializable.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlCheckSubtotal {

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    /**
     * Boxed Double, so an unset quantity is null rather than 0.0.
     */
    @IColumn(name = "FCXsdQty")
    public Double FCXsdQty;
}
