/*
 * Maps two String fields, FTTcgCode and FTTcgName, each tagged with IColumn, onto a type that
 * ITable marks with the name TCNMPdtTouchGrp.
 */
package com.jalvarel.adapos5mobile.model.custom;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

@ITable(name = "TCNMPdtTouchGrp")
public class CmlGup {

    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;

    @IColumn(name = "FTTcgName")
    public String FTTcgName;
}
