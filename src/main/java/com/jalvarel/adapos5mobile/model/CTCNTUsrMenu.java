/*
 * Holds one TCNTUsrMenu row: the codes FTMnuCode, FTMnuParent, FTGmnCode and FTRolCode, plus a
 * block of FTAutSta flags. All are public Strings, mapped to same-named columns by IColumn and to
 * r-prefixed JSON keys by Gson's SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTUsrMenu")
public class CTCNTUsrMenu implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * The FTAutSta fields are independent Strings. Nothing in this class ties FTAutStaFull to the
     * other flags or limits the values they hold, so any rule between them lives in the code that
     * reads them.
     */
    @IColumn(name = "FTAutStaAdd")
    @SerializedName("rtAutStaAdd")
    public String FTAutStaAdd;

    @IColumn(name = "FTAutStaAppv")
    @SerializedName("rtAutStaAppv")
    public String FTAutStaAppv;

    @IColumn(name = "FTAutStaCancel")
    @SerializedName("rtAutStaCancel")
    public String FTAutStaCancel;

    @IColumn(name = "FTAutStaDelete")
    @SerializedName("rtAutStaDelete")
    public String FTAutStaDelete;

    @IColumn(name = "FTAutStaEdit")
    @SerializedName("rtAutStaEdit")
    public String FTAutStaEdit;

    @IColumn(name = "FTAutStaFavorite")
    @SerializedName("rtAutStaFavorite")
    public String FTAutStaFavorite;

    @IColumn(name = "FTAutStaFull")
    @SerializedName("rtAutStaFull")
    public String FTAutStaFull;

    @IColumn(name = "FTAutStaPrint")
    @SerializedName("rtAutStaPrint")
    public String FTAutStaPrint;

    @IColumn(name = "FTAutStaPrintMore")
    @SerializedName("rtAutStaPrintMore")
    public String FTAutStaPrintMore;

    @IColumn(name = "FTAutStaRead")
    @SerializedName("rtAutStaRead")
    public String FTAutStaRead;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTGmnCode")
    @SerializedName("rtGmnCode")
    public String FTGmnCode;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTMnuCode")
    @SerializedName("rtMnuCode")
    public String FTMnuCode;

    /**
     * FTMnuParent is a plain String with no link to another row's FTMnuCode enforced here, so a
     * missing or unmatched value is stored as given.
     */
    @IColumn(name = "FTMnuParent")
    @SerializedName("rtMnuParent")
    public String FTMnuParent;

    @IColumn(name = "FTRolCode")
    @SerializedName("rtRolCode")
    public String FTRolCode;

}
