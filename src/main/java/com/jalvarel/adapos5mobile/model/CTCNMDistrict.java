/*
 * Maps one TCNMDistrict row to public String fields, each given an IColumn column name and a Gson
 * SerializedName key. Unlike the other classes here, it does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMDistrict")
public class CTCNMDistrict {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTDstCode")
    @SerializedName("rtDstCode")
    public String FTDstCode;

    //column static parameters
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;
    /**
     * Longitude, latitude and FTDstPost are Strings, so numeric use needs parsing, which throws on
     * null or on non-numeric text.
     */
    @IColumn(name = "FTDstLongitude")
    @SerializedName("rtDstLongitude")
    public String FTDstLongitude;
    @IColumn(name = "FTDstLatitude")
    @SerializedName("rtDstLatitude")
    public String FTDstLatitude;
    @IColumn(name = "FTDstPost")
    @SerializedName("rtDstPost")
    public String FTDstPost;
    /**
     * Only a String code is held, with no link to another model object and no check that it
     * matches one.
     */
    @IColumn(name = "FTPvnCode")
    @SerializedName("rtPvnCode")
    public String FTPvnCode;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
