/*
 * Holds three values named only by IColumn, with no table annotation and no Gson keys. FCPdtWeight
 * has no counterpart field in CTCNMPdtAge.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CTCNMPdtAge_Query {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FCPdtWeight")
    public Double FCPdtWeight;
    @IColumn(name = "FCPdtPerCalories")
    public Double FCPdtPerCalories;

}
