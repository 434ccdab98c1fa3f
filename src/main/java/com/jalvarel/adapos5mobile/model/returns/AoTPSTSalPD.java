/*
 * Holds one row of TPSTSalPDTmp as public fields with no behaviour. It starts with FTBchCode and
 * FTXshDocNo like the other row classes here, followed by an Integer FNXsdSeqNo. The remaining
 * fields are String codes and texts plus many primitive doubles. Each field is bound to a column
 * through IColumn and to a JSON key through Gson's SerializedName.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table name comes only from this annotation string.
 */
@ITable(name = "TPSTSalPDTmp")
public class AoTPSTSalPD implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * This is a boxed Integer, so it stays null when the key is absent, unlike the double fields
     * after it, which read as 0.0.
     */
    @IColumn(name = "FNXsdSeqNo")
    @SerializedName("rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    /**
     * FCXsdQty, FCXsdQtyAll and the other FC fields are primitive doubles. A missing or null JSON
     * value gives 0.0, and nothing here checks that one quantity stays within another.
     */
    @IColumn(name = "FCXsdQty")
    @SerializedName("rcXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

    @IColumn(name = "FCXsdSetPrice")
    @SerializedName("rcXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXpdPoint")
    @SerializedName("rcXpdPoint")
    public double FCXpdPoint;

    @IColumn(name = "FCXsdNet")
    @SerializedName("rcXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FCXpdDis")
    @SerializedName("rcXpdDis")
    public double FCXpdDis;

    @IColumn(name = "FCXpdDisAvg")
    @SerializedName("rcXpdDisAvg")
    public double FCXpdDisAvg;

    @IColumn(name = "FCXpdPerDisAvg")
    @SerializedName("rcXpdPerDisAvg")
    public double FCXpdPerDisAvg;

    @IColumn(name = "FTXpdGetType")
    @SerializedName("rtXpdGetType")
    public String FTXpdGetType;

    @IColumn(name = "FCXpdGetValue")
    @SerializedName("rcXpdGetValue")
    public double FCXpdGetValue;

    @IColumn(name = "FCXpdGetQtyDiv")
    @SerializedName("rcXpdGetQtyDiv")
    public double FCXpdGetQtyDiv;

    /**
     * FTXpdStaRcv and FTXpdGetType are free Strings; no allowed values are enforced here.
     */
    @IColumn(name = "FTXpdStaRcv")
    @SerializedName("rtXpdStaRcv")
    public String FTXpdStaRcv;

    @IColumn(name = "FCXsdQtyAll")
    @SerializedName("rcXsdQtyAll")
    public double FCXsdQtyAll;

    @IColumn(name = "FTPmdGrpName")
    @SerializedName("rtPmdGrpName")
    public String FTPmdGrpName;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    @IColumn(name = "FTCpdBarCpn")
    @SerializedName("rtCpdBarCpn")
    public String FTCpdBarCpn;

    @IColumn(name = "FTXpdCpnText")
    @SerializedName("rtXpdCpnText")
    public String FTXpdCpnText;

}
