/*
 * Maps only the FTMedKey column of TCNMMediaObj, the table CTCNMMediaObj also names, and carries
 * no JSON key annotations.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

@ITable(name = "TCNMMediaObj")
public class CTCNMMediaObj_Query {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTMedKey")
    public String FTMedKey;
}
