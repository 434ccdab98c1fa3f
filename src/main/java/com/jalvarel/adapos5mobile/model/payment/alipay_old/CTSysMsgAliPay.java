/*
 * Serializable row tagged by ITable as TSysMsgAliPay, made of six string columns. The error code,
 * description and function sit beside an alternate code and description and a remark column. Field
 * names equal their column names.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TSysMsgAliPay")
public class CTSysMsgAliPay implements Serializable {

    /**
     * Fixed at 1 so previously serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTErrCode")
    public String FTErrCode;
    @IColumn(name = "FTErrDesc")
    public String FTErrDesc;
    @IColumn(name = "FTErrFunc")
    public String FTErrFunc;
    @IColumn(name = "FTErrCodeOth")
    public String FTErrCodeOth;
    @IColumn(name = "FTErrDescOth")
    public String FTErrDescOth;
    @IColumn(name = "FTErrRmk")
    public String FTErrRmk;

}
