/*
 * Holds one row of six values mapped by IColumn to same-named columns: three strings for branch,
 * document and codes, a nullable Integer FNSeqNo and a nullable Double FCXsdNetAfHD.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlProrateDT implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTSalDocNo")
    public String FTSalDocNo;

    @IColumn(name = "FNSeqNo")
    public Integer FNSeqNo;

    @IColumn(name = "FTSalPdtCode")
    public String FTSalPdtCode;

    @IColumn(name = "FTSalPunCode")
    public String FTSalPunCode;

    @IColumn(name = "FCXsdNetAfHD")
    public Double FCXsdNetAfHD;
}
