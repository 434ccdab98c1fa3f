/*
 * Holder of twelve public fields whose IColumn names equal the field names, with no table, JSON or
 * Serializable markers; FTPmhDocNo and FTPmdGrpName use the same column names as in
 * cmlUpdateTPMTPmt.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlUpdatefromCB {


    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FNPbySeq")
    public Integer FNPbySeq;
    @IColumn(name = "FTPmdGrpName")
    public String FTPmdGrpName;
    @IColumn(name = "FTPbyStaBuyCond")
    public String FTPbyStaBuyCond;
    /**
     * FCPbyMinValue and FCPbyMaxValue are separate boxed Doubles with no ordering check between
     * them, and either may be null.
     */
    @IColumn(name = "FCPbyMinValue")
    public Double FCPbyMinValue;
    @IColumn(name = "FCPbyMaxValue")
    public Double FCPbyMaxValue;
    @IColumn(name = "FTPbyStaCalSum")
    public String FTPbyStaCalSum;
    @IColumn(name = "FTPbyMinTime")
    public String FTPbyMinTime;
    @IColumn(name = "FTPbyMaxTime")
    public String FTPbyMaxTime;
    @IColumn(name = "FCPbyMinSetPri")
    public Double FCPbyMinSetPri;
    @IColumn(name = "FCPbyPerAvgDis")
    public Double FCPbyPerAvgDis;
    @IColumn(name = "FTPbyStaPdtDT")
    public String FTPbyStaPdtDT;
}
