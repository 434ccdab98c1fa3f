/*
 * Holds one product search row in five @IColumn fields: FTPdtCode, FTPdtName, FTPunName, FTBarCode
 * and FCPdtPrice. Unlike its neighbours, it carries no @ITable annotation.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlSearchPdt implements Serializable {
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
    @IColumn(name = "FCPdtPrice")
    public Double FCPdtPrice;
}
