/*
 * Serializable row type tagged by ITable with the TPSTLog name. Each of its twenty-two fields is
 * tagged by IColumn with a same-named column. All values, including amounts, dates and times, are
 * Strings. Any parsing or formatting therefore happens outside this class, and a value such as
 * "12.50" stays text here. Several fields echo CAdaResBase values, such as the Ali transaction ID,
 * time, error code and error description.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TPSTLog")
public class CTPSTLogPayment implements Serializable {

    /**
     * Fixed version lets stored serialized rows keep loading after fields are added.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTLogDateTime")
    public String FTLogDateTime;
    @IColumn(name = "FTLogFunc")
    public String FTLogFunc;
    @IColumn(name = "FTLogReason")
    public String FTLogReason;
    @IColumn(name = "FTLogTransID")
    public String FTLogTransID;
    @IColumn(name = "FTLogInvNo")
    public String FTLogInvNo;
    /**
     * Stored as text, so comparing or summing amounts needs explicit parsing first.
     */
    @IColumn(name = "FTLogInvAmt")
    public String FTLogInvAmt;
    @IColumn(name = "FTLogCurrency")
    public String FTLogCurrency;
    @IColumn(name = "FTLogPaySta")
    public String FTLogPaySta;
    @IColumn(name = "FTLogPaymentCode")
    public String FTLogPaymentCode;
    @IColumn(name = "FTLogPaymentType")
    public String FTLogPaymentType;
    @IColumn(name = "FTLogPosCode")
    public String FTLogPosCode;
    @IColumn(name = "FTLogDescription")
    public String FTLogDescription;
    @IColumn(name = "FTLogStatus")
    public String FTLogStatus;
    @IColumn(name = "FTTimeIns")
    public String FTTimeIns;
    /**
     * String typed despite the FD name, like the other date fields here.
     */
    @IColumn(name = "FDDateIns")
    public String FDDateIns;
    @IColumn(name = "FTWhoIns")
    public String FTWhoIns;
    /**
     * Also a String, mirroring the invoice amount rather than CAdaReqRef's Double.
     */
    @IColumn(name = "FTLogRefundAmt")
    public String FTLogRefundAmt;
    @IColumn(name = "FTLogRefundNo")
    public String FTLogRefundNo;
    @IColumn(name = "FTLogAliTransID")
    public String FTLogAliTransID;
    @IColumn(name = "FTLogAliTransTime")
    public String FTLogAliTransTime;
    @IColumn(name = "FTLogErrCode")
    public String FTLogErrCode;
    @IColumn(name = "FTLogErrDesc")
    public String FTLogErrDesc;

}
