/*
 * Wraps a list of cmlReqChkStock_raItem results together with rtCode and rtDesc strings; unlike
 * the item classes, it does not implement Serializable.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.util.ArrayList;

public class cmlResChkStockList{

    @IColumn(name="raItems")
    public ArrayList<cmlReqChkStock_raItem> raItems;

    @IColumn(name="rtCode")
    public String rtCode;

    @IColumn(name="rtDesc")
    public String rtDesc;
}
