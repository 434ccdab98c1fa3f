/*
 * One detail row described for two mappers: ITable and IColumn name the TmpTFITranferDT table and
 * its columns, while Jackson writes the same four fields under pnSeqNo, ptPdtCode, ptBarCode and
 * pcQty. cmlApiUploadTbi carries a list of these rows.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

@ITable(name = "TmpTFITranferDT")
public class cmlApiUpTFITranferDT {
    @IColumn(name = "FNSeqNo")
    @JsonProperty("pnSeqNo")
    public String FNSeqNo;
    @IColumn(name = "FTPdtCode")
    @JsonProperty("ptPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtBar")
    @JsonProperty("ptBarCode")
    public String FTPdtBar;
    @IColumn(name = "FCQty")
    @JsonProperty("pcQty")
    public Double FCQty;
}
