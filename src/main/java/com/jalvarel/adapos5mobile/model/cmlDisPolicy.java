/*
 * Row type whose three string fields are tied to column names through IColumn. It is Serializable
 * with a fixed serialVersionUID.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlDisPolicy implements Serializable
{
    /**
     * A fixed version id means recompiling the class does not by itself make previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTDisCode")
    public String FTDisCode;
    @IColumn(name = "FTDisCodeRef")
    public String FTDisCodeRef;
    @IColumn(name = "FTDisStaPrice")
    public String FTDisStaPrice;

}
