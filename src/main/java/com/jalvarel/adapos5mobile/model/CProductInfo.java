/*
 * Holds one product record whose fields IColumn binds to named database columns: Integer position
 * and status numbers, String codes and image references, and Double prices and stock quantity. The
 * class has no ITable annotation, so it names columns only. It is Serializable with a fixed
 * serialVersionUID, so its serialized form stays stable as long as the fields remain compatible.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNCabSeq")
    public Integer FNCabSeq;

    @IColumn(name = "FNLayCol")
    public Integer FNLayCol;

    @IColumn(name = "FNLayRow")
    public Integer FNLayRow;

    @IColumn(name = "FTLayStaCtrlXY")
    public String FTLayStaCtrlXY;

    @IColumn(name = "FTWahCode")
    public String FTWahCode;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    /**
     * Field and column names differ here: the column carries a BP suffix that the field lacks, and
     * only the annotation decides which column fills it.
     */
    @IColumn(name = "FCPgdPriceRetBP")
    public Double FCPgdPriceRet;

    @IColumn(name = "FTPdgCtrlRole")
    public String FTPdgCtrlRole;

    @IColumn(name = "FTImgObj")
    public String FTImgObj;

    @IColumn(name = "FTImgRefID")
    public String FTImgRefID;

    //ETC
    public Integer FNQty = 0;

    @IColumn(name = "FTPdtSaleType")
    public String FTPdtSaleType;

    @IColumn(name = "FTPdtStaAlwDis")
    public String FTPdtStaAlwDis;

    @IColumn(name = "FCPgdPriceOff")
    public Double FCPgdPriceOff;

    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPdtNameABB")
    public String FTPdtNameABB;

    @IColumn(name = "FCStkQty")
    public Double FCStkQty;

    @IColumn(name = "FNRolLevel")
    public Integer FNRolLevel;

    @IColumn(name = "FNStaSoldOut")
    public Integer FNStaSoldOut;

    @IColumn(name = "FNStaHotSale")
    public Integer FNStaHotSale;

    @IColumn(name = "FTPplCode")
    public String FTPplCode;

    @IColumn(name = "FTPdtStaVat")
    public String FTPdtStaVat;

    @IColumn(name = "FTImgRefIDDrug")
    public String FTImgRefIDDrug;


}
