/*
 * Holds one TCNMUsrPwd row: a user code with a password type and two value fields. The keys are
 * Jackson @JsonProperty annotations, so Gson would ignore them and use the field names instead.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMUsrPwd")
public class CTCNMUsrPwd implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUsrCode")
    @JsonProperty("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTPwdType")
    @JsonProperty("rtPwdType")
    public String FTPwdType;

    @IColumn(name = "FTPwdValue")
    @JsonProperty("rtPwdValue")
    public String FTPwdValue;

    /**
     * A value named as binary is still held as a String, so any byte encoding is decided by
     * whoever fills it.
     */
    @IColumn(name = "FTPwdBinValue")
    @JsonProperty("rtPwdBinValue")
    public String FTPwdBinValue;
}
