/*
 * Row type for table TVDMShopCabinet with Gson keys. Each JSON key is the column name with "F"
 * replaced by "r" and the next letter lower-cased, so FNCabMaxCol becomes rnCabMaxCol. Its
 * FNCabSeq and FTShpCode column names also appear in CTVDMShopCabinet_L and CTVDMPdtLayout.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMShopCabinet")
public class CTVDMShopCabinet implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * The four Integer fields are boxed, so an absent value stays null, and unboxing one into an
     * int without a null check throws NullPointerException.
     */
    @IColumn(name = "FNCabMaxCol")
    @SerializedName("rnCabMaxCol")
    public Integer FNCabMaxCol;

    @IColumn(name = "FNCabMaxRow")
    @SerializedName("rnCabMaxRow")
    public Integer FNCabMaxRow;

    @IColumn(name = "FNCabSeq")
    @SerializedName("rnCabSeq")
    public Integer FNCabSeq;

    @IColumn(name = "FNCabType")
    @SerializedName("rnCabType")
    public Integer FNCabType;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTShtCode")
    @SerializedName("rtShtCode")
    public String FTShtCode;
}
