/*
 * Pairs one cmlReqChkStock_roItem with rtCode and rtDesc strings, the single-object counterpart of
 * cmlResChkStockList; it is not Serializable.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlResChkStockObject  {

    @IColumn(name="roItem")
    public cmlReqChkStock_roItem roItem;

    @IColumn(name="rtCode")
    public String rtCode;

    @IColumn(name="rtDesc")
    public String rtDesc;
}
