/*
 * Describes one element of the raItems list in cmlResChkStockList: two double quantities, five
 * String codes and a nested list of cmlWahOthStock entries, each tagged with an IColumn name
 * matching its field name.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlReqChkStock_raItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The nested list is null until assigned, so callers must check it before iterating.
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
