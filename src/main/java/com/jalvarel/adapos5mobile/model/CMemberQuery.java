/*
 * Holds the FCPgdPriceRet column from a query. The field is a boxed Double, so it can hold null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CMemberQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name="FCPgdPriceRet")
    public Double       FCPgdPriceRet;
}
