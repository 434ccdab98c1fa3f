/*
 * Holds sale-line fields together with FNLayCol, FNLayRow and FNCabSeq, bound by @IColumn names
 * under the TVDTSalDTVD table name. Unlike the other sale classes here, it is not Serializable and
 * has no JSON annotations.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

@ITable(name = "TVDTSalDTVD")
public class CTPSTSalDTVD {
    @IColumn(name = "FTBchCode")
    public String   FTBchCode; // สาขา

    @IColumn(name = "FNLayCol")
    public Integer  FNLayCol;
    @IColumn(name = "FNLayRow")
    public Integer  FNLayRow;
    @IColumn(name = "FNXsdSeqNo")
    public Integer  FNXsdSeqNo;
    @IColumn(name = "FTPdtCode")
    public String   FTPdtCode; // รหัสสินค้า
    @IColumn(name = "FTWahCode")
    public String   FTWahCode; // รหัสคลัง
    @IColumn(name = "FTXshDocNo")
    public String   FTXshDocNo; // หมายเลขเอกสาร

    /**
     * The column name is spelled with a lowercase c, unlike FTXsdBarCode in CTPSTSalDT, so any
     * lookup by name must match each spelling.
     */
    @IColumn(name = "FTXsdBarcode")
    public String    FTXsdBarcode; // รหัสตำแหน่งชั้นวาง
    @IColumn(name = "FTXsvStaPayItem")
    public String     FTXsvStaPayItem; // สถานะ การขาย

    @IColumn(name = "FNCabSeq")
    public Integer   FNCabSeq; // ลำดับชั้นวาง


}
