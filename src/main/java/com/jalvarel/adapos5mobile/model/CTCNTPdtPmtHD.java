/*
 * Plain data holder for one row of table TCNTPdtPmtHD, with no behaviour of its own. Each public
 * field carries an @IColumn column name and a Gson @SerializedName JSON key, so the same object
 * can be read from or written to either form. Field names follow one pattern: FT and FD fields are
 * String and FN fields are Integer. Each JSON key replaces the leading F with r and lowercases the
 * type letter, so FTPmhDocNo becomes rtPmhDocNo. The other CTCNTPdtPmtHD classes repeat the
 * FTBchCode and FTPmhDocNo columns.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPmtHD")
public class CTCNTPdtPmtHD implements Serializable {
    /**
     * The value is fixed rather than computed, so instances serialized before a recompile still
     * deserialize afterwards; adding or removing fields alone does not make old serialized data
     * fail to load.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @SerializedName("rtPmhDocNo")
    public String FTPmhDocNo;

    /**
     * Dates and times are plain String in the FD fields, and nothing here parses or checks them,
     * so comparing or ordering them is left to callers and depends on the text format stored.
     */
    @IColumn(name = "FDPmhDStart")
    @SerializedName("rdPmhDStart")
    public String FDPmhDStart;

    @IColumn(name = "FDPmhTStart")
    @SerializedName("rdPmhTStart")
    public String FDPmhTStart;

    @IColumn(name = "FDPmhDStop")
    @SerializedName("rdPmhDStop")
    public String FDPmhDStop;

    @IColumn(name = "FDPmhTStop")
    @SerializedName("rdPmhTStop")
    public String FDPmhTStop;

    @IColumn(name = "FTPmhStaPrcDoc")
    @SerializedName("rtPmhStaPrcDoc")
    public String FTPmhStaPrcDoc;

    @IColumn(name = "FTPmhStaChkLimit")
    @SerializedName("rtPmhStaChkLimit")
    public String FTPmhStaChkLimit;

    @IColumn(name = "FTPmhStaChkQuota")
    @SerializedName("rtPmhStaChkQuota")
    public String FTPmhStaChkQuota;

    @IColumn(name = "FTPmhStaChkCst")
    @SerializedName("rtPmhStaChkCst")
    public String FTPmhStaChkCst;

    @IColumn(name = "FTPmhRefAccCode")
    @SerializedName("rtPmhRefAccCode")
    public String FTPmhRefAccCode;

    @IColumn(name = "FTPmhStaLimitTime")
    @SerializedName("rtPmhStaLimitTime")
    public String FTPmhStaLimitTime;

    @IColumn(name = "FTPmhStaLimitCst")
    @SerializedName("rtPmhStaLimitCst")
    public String FTPmhStaLimitCst;

    @IColumn(name = "FTPmhStaLimitGet")
    @SerializedName("rtPmhStaLimitGet")
    public String FTPmhStaLimitGet;

    /**
     * This is an Integer rather than an int, so a missing column or JSON key can leave it null,
     * and unboxing that null into an int throws NullPointerException.
     */
    @IColumn(name = "FNPmhLimitQty")
    @SerializedName("rnPmhLimitQty")
    public Integer FNPmhLimitQty;

    @IColumn(name = "FTPmhStaAlwCalPntStd")
    @SerializedName("rtPmhStaAlwCalPntStd")
    public String FTPmhStaAlwCalPntStd;

    @IColumn(name = "FTPmhStaRcvFree")
    @SerializedName("rtPmhStaRcvFree")
    public String FTPmhStaRcvFree;

    @IColumn(name = "FTPmhStaDoc")
    @SerializedName("rtPmhStaDoc")
    public String FTPmhStaDoc;

    @IColumn(name = "FTPmhStaApv")
    @SerializedName("rtPmhStaApv")
    public String FTPmhStaApv;

    @IColumn(name = "FTPmhStaClosed")
    @SerializedName("rtPmhStaClosed")
    public String FTPmhStaClosed;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTPmhUsrApv")
    @SerializedName("rtPmhUsrApv")
    public String FTPmhUsrApv;

    @IColumn(name = "FTRolCode")
    @SerializedName("rtRolCode")
    public String FTRolCode;

    @IColumn(name = "FTPmhStaGetPri")
    @SerializedName("rtPmhStaGetPri")
    public String FTPmhStaGetPri;

    @IColumn(name = "FTPmhStaGetPdt")
    @SerializedName("rtPmhStaGetPdt")
    public String FTPmhStaGetPdt;

    @IColumn(name = "FNPmhStaDocAct")
    @SerializedName("rnPmhStaDocAct")
    public Integer FNPmhStaDocAct;

    @IColumn(name = "FTPmhStaOnTopDis")
    @SerializedName("rtPmhStaOnTopDis")
    public String FTPmhStaOnTopDis;

    @IColumn(name = "FTPmhStaOnTopPmt")
    @SerializedName("rtPmhStaOnTopPmt")
    public String FTPmhStaOnTopPmt;

    @IColumn(name = "FTPmhStaPdtExc")
    @SerializedName("rtPmhStaPdtExc")
    public String FTPmhStaPdtExc;

    @IColumn(name = "FTPmhStaGrpPriority")
    @SerializedName("rtPmhStaGrpPriority")
    public String FTPmhStaGrpPriority;

    @IColumn(name = "FTPmhStaSpcGrpDis")
    @SerializedName("rtPmhStaSpcGrpDis")
    public String FTPmhStaSpcGrpDis;

    /**
     * The four fields FDCreateOn to FTLastUpdBy, with the same columns and keys, also appear in
     * CTCNTPdtPrice4CST, CTCNTPdtPrice4PDT and CTCNTPdtTwxDT.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
