/*
 * Data holder for the table named TCNMMediaObj, with twelve public fields, each tagged with an
 * @IColumn column name and a Gson @SerializedName key. CTCNMMediaObj_Query names the same table
 * but maps only the FTMedKey column.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMMediaObj")
public class CTCNMMediaObj implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rnMedID")
    @IColumn(name = "FNMedID")
    public Integer FNMedID;

    @SerializedName("rnMedSeq")
    @IColumn(name = "FNMedSeq")
    public Integer FNMedSeq;

    /**
     * An Integer code whose values this class does not fix; like the other Integer fields, it is
     * null until set.
     */
    @SerializedName("rnMedType")
    @IColumn(name = "FNMedType")
    public Integer FNMedType;

    @SerializedName("rtMedRefID")
    @IColumn(name = "FTMedRefID")
    public String FTMedRefID;

    @SerializedName("rtMedTable")
    @IColumn(name = "FTMedTable")
    public String FTMedTable;

    @SerializedName("rtMedKey")
    @IColumn(name = "FTMedKey")
    public String FTMedKey;

    /**
     * Path and file type are plain Strings; nothing here checks that the path exists or that the
     * type matches it.
     */
    @SerializedName("rtMedPath")
    @IColumn(name = "FTMedPath")
    public String FTMedPath;

    @SerializedName("rtMedFileType")
    @IColumn(name = "FTMedFileType")
    public String FTMedFileType;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

}
