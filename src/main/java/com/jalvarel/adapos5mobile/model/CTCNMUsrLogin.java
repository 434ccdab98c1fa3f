/*
 * Holds one TCNMUsrLogin row that ties an FTUsrCode to a login, password, validity dates, active
 * flag and login type. Fields map through @IColumn and Gson's @SerializedName. No rule is enforced
 * here.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMUsrLogin")
public class CTCNMUsrLogin implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTUsrLogin")
    @SerializedName("rtUsrLogin")
    public String FTUsrLogin;

    @IColumn(name = "FTUsrLoginPwd")
    @SerializedName("rtUsrLoginPwd")
    public String FTUsrLoginPwd;

    @IColumn(name = "FTUsrRmk")
    @SerializedName("rtUsrRmk")
    public String FTUsrRmk;

    /**
     * The start and expiry dates are raw strings, and nothing here compares them with the current
     * time. Any expiry check must parse both values using the format the source writes.
     */
    @IColumn(name = "FDUsrPwdStart")
    @SerializedName("rdUsrPwdStart")
    public String FDUsrPwdStart;

    @IColumn(name = "FDUsrPwdExpired")
    @SerializedName("rdUsrPwdExpired")
    public String FDUsrPwdExpired;

    /**
     * The active flag is a free String rather than a boolean. The allowed values are not defined
     * in this class.
     */
    @IColumn(name = "FTUsrStaActive")
    @SerializedName("rtUsrStaActive")
    public String FTUsrStaActive;

    @IColumn(name = "FTUsrLogType")
    @SerializedName("rtUsrLogType")
    public String FTUsrLogType;
}
