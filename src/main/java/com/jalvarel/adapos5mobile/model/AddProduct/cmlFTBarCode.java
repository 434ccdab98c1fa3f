/*
 * Holds one value read through the IColumn annotation from a column named FTBarCode, with no JSON
 * mapping.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlFTBarCode implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
}
