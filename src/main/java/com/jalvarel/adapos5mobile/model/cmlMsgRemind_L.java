/*
 * Holds four strings, ptNameTH, ptRmkTH, ptNameEN and ptRmkEN. Each is tagged with an IColumn name
 * and a Jackson key equal to its field name, so the tags, not the field names, fix the names used
 * by both mappings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name="")
public class cmlMsgRemind_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "ptNameTH")
    @JsonProperty("ptNameTH")
    public String ptNameTH;

    @IColumn(name = "ptRmkTH")
    @JsonProperty("ptRmkTH")
    public String ptRmkTH;

    @IColumn(name = "ptNameEN")
    @JsonProperty("ptNameEN")
    public String ptNameEN;

    @IColumn(name = "ptRmkEN")
    @JsonProperty("ptRmkEN")
    public String ptRmkEN;

}
