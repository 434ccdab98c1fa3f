/*
 * Holds one row of a document list, holding a document number and a date taken from columns.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlListUplDoc implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "DocNo")
    public String  tDocNo;
    @IColumn(name = "Date")
    public String  tDate;

    /**
     * Has no IColumn, so column mapping leaves it alone; every row starts unticked.
     */
    public Boolean bCheck = false;
}
