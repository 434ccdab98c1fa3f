/*
 * Holder of three String fields whose IColumn names and Jackson keys both equal the field names,
 * built through an empty public constructor; FTTcgCode uses the same column name as in cmlTchCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlTchGroup {
    @IColumn(name = "FTTcgCode")
    @JsonProperty("FTTcgCode")
    public String FTTcgCode;

    @IColumn(name = "FTTcgName")
    @JsonProperty("FTTcgName")
    public String FTTcgName;

    @IColumn(name = "FTImgObj")
    @JsonProperty("FTImgObj")
    public String FTImgObj;

    public cmlTchGroup() {
    }
}
