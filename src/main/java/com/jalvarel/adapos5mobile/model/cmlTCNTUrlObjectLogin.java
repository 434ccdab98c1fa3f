/*
 * Serializable holder bound by ITable to TCNTUrlObjectLogin and annotated for Gson rather than
 * Jackson. Each field has an IColumn name equal to its own and a Gson SerializedName key in
 * r-prefixed form.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTUrlObjectLogin")
public class cmlTCNTUrlObjectLogin implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTUrlRefID")
    @SerializedName("rtUrlRefID")
    public String FTUrlRefID;
    @IColumn(name = "FTUolKey")
    @SerializedName("rtUolKey")
    public String FTUolKey;
    @IColumn(name = "FTUrlAddress")
    @SerializedName("rtUrlAddress")
    public String FTUrlAddress;
    @IColumn(name = "FTUolVhost")
    @SerializedName("rtUolVhost")
    public String FTUolVhost;
    @IColumn(name = "FTUolUser")
    @SerializedName("rtUolUser")
    public String FTUolUser;
    /**
     * Starts as an empty string, so an instance made through the implicit no-arg constructor
     * returns empty text rather than null. This includes one built by Gson when the key is absent.
     */
    @IColumn(name = "FTUolPassword")
    @SerializedName("rtUolPassword")
    public String FTUolPassword = "";
    @IColumn(name = "FTUolgRmk")
    @SerializedName("rtUolgRmk")
    public String FTUolgRmk;
    @IColumn(name = "FTUolStaActive")
    @SerializedName("rtUolStaActive")
    public String FTUolStaActive;
}
