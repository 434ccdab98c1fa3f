/*
 * Holds one record under the ITable name TCNMPosAds, each field mapped by a Gson key and an
 * IColumn name. It has String start and stop values and stamps, boxed Integer size and sequence
 * fields, and the FTPosCode, FTBchCode and FTShpCode codes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPosAds")
public class CTCNMPosAds implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    /**
     * Start and stop are plain String, so this class does no range check between them; comparing
     * them compares text.
     */
    @SerializedName("rdPsdStart")
    @IColumn(name = "FDPsdStart")
    public String FDPsdStart;

    @SerializedName("rdPsdStop")
    @IColumn(name = "FDPsdStop")
    public String FDPsdStop;

    /**
     * FNPsdHigh, FNPsdSeq and FNPsdWide are boxed, so any of them can be null when the JSON omits
     * it. Arithmetic or sorting on them must handle null, or unboxing throws NullPointerException.
     */
    @SerializedName("rnPsdHigh")
    @IColumn(name = "FNPsdHigh")
    public Integer FNPsdHigh;

    @SerializedName("rnPsdSeq")
    @IColumn(name = "FNPsdSeq")
    public Integer FNPsdSeq;

    @SerializedName("rnPsdWide")
    @IColumn(name = "FNPsdWide")
    public Integer FNPsdWide;

    @SerializedName("rtAdvCode")
    @IColumn(name = "FTAdvCode")
    public String FTAdvCode;

    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    /**
     * A free-form String with no set of allowed values given here.
     */
    @SerializedName("rtPsdPosition")
    @IColumn(name = "FTPsdPosition")
    public String FTPsdPosition;

    @SerializedName("rtShpCode")
    @IColumn(name = "FTShpCode")
    public String FTShpCode;


}
