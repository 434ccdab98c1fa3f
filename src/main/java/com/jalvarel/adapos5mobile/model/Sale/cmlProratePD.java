/*
 * Holds five values bound by IColumn to same-named columns. FTXpdGetType and FCXpdGetValue share
 * their names with fields of cmlPromotion.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlProratePD implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    /**
     * As an Integer this can be null, unlike the two double fields.
     */
    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTXpdGetType")
    public String FTXpdGetType;
    @IColumn(name = "FCXpdGetValue")
    public double FCXpdGetValue;
    @IColumn(name = "FCXpdDisAvg")
    public double FCXpdDisAvg;
}
