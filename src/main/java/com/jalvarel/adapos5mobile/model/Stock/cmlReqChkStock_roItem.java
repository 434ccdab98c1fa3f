/*
 * Has the same fields and IColumn names as cmlReqChkStock_raItem, but is the single-item type held
 * by cmlResChkStockObject.roItem. A change to one class's fields is not carried over to the other,
 * so both must be kept in step by hand.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlReqChkStock_roItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Uses the same cmlWahOthStock element type as the raItem class, and the reference starts as
     * null.
     */
    @IColumn(name="raoWahOthStock")
    public ArrayList<cmlWahOthStock> raoWahOthStock;

    @IColumn(name="rcReqQty")
    public double rcReqQty;

    @IColumn(name="rcStkQty")
    public double rcStkQty;

    @IColumn(name="rtBchCode")
    public String rtBchCode;

    @IColumn(name="rtPdtCode")
    public String rtPdtCode;

    @IColumn(name="rtStaPrcStock")
    public String rtStaPrcStock;

    @IColumn(name="rtWahCode")
    public String rtWahCode;

    @IColumn(name="rtWahStaType")
    public String rtWahStaType;
}
