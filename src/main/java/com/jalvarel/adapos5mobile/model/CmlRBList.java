/*
 * Holds four text columns whose names begin with otbTitle, each bound by IColumn to the
 * identically named field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlRBList {
    @IColumn(name = "otbTitleAmount")
    public String otbTitleAmount;
    @IColumn(name = "otbTitleDatetime")
    public String otbTitleDatetime;
    @IColumn(name = "otbTitleDocNo")
    public String otbTitleDocNo;
    @IColumn(name = "otbTitlePos")
    public String otbTitlePos;
}
