/*
 * Wraps a single IColumn-tagged string, FTXhdDisChgTxt, which is null until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlInshdRedeem implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXhdDisChgTxt")
    public String FTXhdDisChgTxt;
}
