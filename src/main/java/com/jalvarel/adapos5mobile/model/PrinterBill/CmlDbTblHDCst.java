/*
 * Holds one row of ten columns; the three FCXshCstPnt fields are doubles and the other seven are
 * Strings that stay null until set.
 */
package com.jalvarel.adapos5mobile.model.PrinterBill;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlDbTblHDCst implements Serializable {
    @IColumn(name = "FTXshCardNo")
    public String FTXshCardNo;
    @IColumn(name = "FTXshCstName")
    public String FTXshCstName;
    /**
     * These point fields are doubles, while CmlDbTblMemRD holds FNXrdPntUse as an int, so moving a
     * value across truncates any fraction.
     */
    @IColumn(name = "FCXshCstPnt")
    public double FCXshCstPnt;
    @IColumn(name = "FCXshCstPntUse")
    public double FCXshCstPntUse;
    @IColumn(name = "FCXshCstPntPmt")
    public double FCXshCstPntPmt;
    @IColumn(name = "FTXshCardID")
    public String FTXshCardID;
    @IColumn(name = "FTXshCtrName")
    public String FTXshCtrName;
    @IColumn(name = "FTXshCstTel")
    public String FTXshCstTel;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

}
