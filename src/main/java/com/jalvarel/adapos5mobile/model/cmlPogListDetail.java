/*
 * Holds one row of four IColumn-mapped values and is Serializable without declaring a
 * serialVersionUID, so the serialization runtime computes one.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPogListDetail implements Serializable {

    @IColumn(name = "FCXsdQtyAll")
    public double FCXsdQtyAll;
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;
    @IColumn(name = "FTXsdRmk")
    public String FTXsdRmk;
}
