/*
 * Holds one record under the ITable name TCNMPosSpcCat, mapped by Gson keys and IColumn names.
 * Beside FTPosCode, FTBchCode and FTShpCode it carries one primitive int sequence and many String
 * codes, including five numbered FTPdtCat fields and the FTPtyCode and FTTcgCode also used in
 * CTCNMPdtType and CTCNMPdtTouchGrp.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPosSpcCat")
public class CTCNMPosSpcCat implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    /**
     * FNCatSeq is a primitive int, so it defaults to 0 and stays 0 when rnCatSeq is absent or
     * null. A real sequence of 0 looks the same as a missing one.
     */
    @SerializedName("rnCatSeq")
    @IColumn(name = "FNCatSeq")
    public int FNCatSeq;

    @SerializedName("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;


    @SerializedName("rtPbnCode")
    @IColumn(name = "FTPbnCode")
    public String FTPbnCode;
    
    /**
     * The five numbered fields are separate Strings, not an array, so code handling all of them
     * must name each field. Adding a sixth needs a new field with its own key and IColumn name.
     */
    @SerializedName("rtPdtCat1")
    @IColumn(name = "FTPdtCat1")
    public String FTPdtCat1;
    
    @SerializedName("rtPdtCat2")
    @IColumn(name = "FTPdtCat2")
    public String FTPdtCat2;

    @SerializedName("rtPdtCat3")
    @IColumn(name = "FTPdtCat3")
    public String FTPdtCat3;

    @SerializedName("rtPdtCat4")
    @IColumn(name = "FTPdtCat4")
    public String FTPdtCat4;
    
    @SerializedName("rtPdtCat5")
    @IColumn(name = "FTPdtCat5")
    public String FTPdtCat5;

    /**
     * These String codes are stored as received; this class does no lookup or check against other
     * records.
     */
    @SerializedName("rtPgpChain")
    @IColumn(name = "FTPgpChain")
    public String FTPgpChain;

    @SerializedName("rtPmoCode")
    @IColumn(name = "FTPmoCode")
    public String FTPmoCode;
    
    @SerializedName("rtPosCode")
    @IColumn(name = "FTPosCode")
    public String FTPosCode;
    
    @SerializedName("rtPtyCode")
    @IColumn(name = "FTPtyCode")
    public String FTPtyCode;

    @SerializedName("rtShpCode")
    @IColumn(name = "FTShpCode")
    public String FTShpCode;

    @SerializedName("rtTcgCode")
    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;



}
