/*
 * Holds four columns: the Strings FTImgPath, FTPmhDocNo and FTCpdBarCpn, and the double
 * FCXpdGetQtyDiv shared with CmlDbTblPD2; the path stays plain text.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblPDCpn implements Serializable {
    @IColumn(name = "FTImgPath")
    public String FTImgPath;
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTCpdBarCpn")
    public String FTCpdBarCpn;
    @IColumn(name = "FCXpdGetQtyDiv")
    public double FCXpdGetQtyDiv;

}
