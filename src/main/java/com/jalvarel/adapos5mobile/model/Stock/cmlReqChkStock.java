/*
 * Carries one double quantity and four String codes. Each public field is tagged with an IColumn
 * name equal to its field name, and the class is Serializable with serialVersionUID 1.
 */
package com.jalvarel.adapos5mobile.model.Stock;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlReqChkStock implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * pcQty is the only numeric field; as a primitive double it reads 0.0 when never set, never
     * null.
     */
    @IColumn(name="pcQty")
    public double pcQty;

    @IColumn(name="ptBchCode")
    public String ptBchCode;

    @IColumn(name="ptPdtCode")
    public String ptPdtCode;

    @IColumn(name="ptWahCode")
    public String ptWahCode;

    @IColumn(name="ptWahStaType")
    public String ptWahStaType;
}
