/*
 * A nested entry that both the raItem and roItem stock classes reference through raoWahOthStock.
 * It carries one double quantity and three String codes, and is Serializable with serialVersionUID
 * 1.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlWahOthStock implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="rcStkQty")
    public double rcStkQty;

    @IColumn(name="rtStaPrcStock")
    public String rtStaPrcStock;

    @IColumn(name="rtWahCode")
    public String rtWahCode;

    @IColumn(name="rtWahStaType")
    public String rtWahStaType;
}
