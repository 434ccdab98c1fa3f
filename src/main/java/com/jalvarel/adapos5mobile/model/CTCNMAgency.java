/*
 * Holds one TCNMAgency row as a plain bean that both the local database layer and Gson read. Each
 * public String field carries an @IColumn naming its column and an @SerializedName naming its JSON
 * key. There are no methods or checks, so callers read and write the fields directly, and every
 * value, including the FD fields, stays a raw String.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAgency")
public class CTCNMAgency implements Serializable {
    /**
     * Fixed at 1 so Java serialization checks against this value instead of one computed from the
     * class; changing it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * JSON keys follow the column name with the leading F turned into r, so FDCreateOn is read
     * from rdCreateOn and FTAgnCode from rtAgnCode.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTAgnCode")
    @SerializedName(value = "rtAgnCode")
    public String FTAgnCode;
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTAgnEmail")
    @SerializedName(value = "rtAgnEmail")
    public String FTAgnEmail;
    @IColumn(name = "FTAgnFax")
    @SerializedName(value = "rtAgnFax")
    public String FTAgnFax;
    @IColumn(name = "FTAgnKeyAPI")
    @SerializedName(value = "rtAgnKeyAPI")
    public String FTAgnKeyAPI;
    @IColumn(name = "FTAgnMo")
    @SerializedName(value = "rtAgnMo")
    public String FTAgnMo;
    @IColumn(name = "FTAgnPwd")
    @SerializedName(value = "rtAgnPwd")
    public String FTAgnPwd;
    @IColumn(name = "FTAgnRefCode")
    @SerializedName(value = "rtAgnRefCode")
    public String FTAgnRefCode;
    @IColumn(name = "FTAgnStaActive")
    @SerializedName(value = "rtAgnStaActive")
    public String FTAgnStaActive;
    @IColumn(name = "FTAgnStaApv")
    @SerializedName(value = "rtAgnStaApv")
    public String FTAgnStaApv;
    @IColumn(name = "FTAgnTel")
    @SerializedName(value = "rtAgnTel")
    public String FTAgnTel;
    @IColumn(name = "FTAggCode")
    @SerializedName(value = "rtAggCode")
    public String FTAggCode;
    @IColumn(name = "FTAtyCode")
    @SerializedName(value = "rtAtyCode")
    public String FTAtyCode;
    @IColumn(name = "FTBchCode")
    @SerializedName(value = "rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTChnCode")
    @SerializedName(value = "rtChnCode")
    public String FTChnCode;
    /**
     * Unlike every other field here, this one starts as an empty string instead of null.
     */
    @IColumn(name = "FTPplCode")
    @SerializedName(value = "rtPplCode")
    public String FTPplCode = "";
}
