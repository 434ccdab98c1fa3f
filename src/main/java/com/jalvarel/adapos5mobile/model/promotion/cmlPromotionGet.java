/*
 * Holds one promotion row bound through IColumn names: four text columns followed by six numeric
 * ones, each field named like its column.
 */
package com.jalvarel.adapos5mobile.model.promotion;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPromotionGet implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FTPgtStaGetType")
    public String FTPgtStaGetType;
    @IColumn(name = "FTPgtStaGetEffect")
    public String FTPgtStaGetEffect;
    /**
     * The numeric fields are primitive double, so they cannot hold null and an unset one stays
     * 0.0.
     */
    @IColumn(name = "FCPbyGetQtyDiv")
    public double FCPbyGetQtyDiv;
    @IColumn(name = "FCXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FCPgtGetDis")
    public double FCPgtGetDis;
    @IColumn(name = "FCPbyMinValue")
    public double FCPbyMinValue;
    @IColumn(name = "FCPgtGetvalue")
    public double FCPgtGetvalue;
}
