/*
 * Serializable row type for history entries: document date, document number, approval status and
 * mobile document number, each tied through IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlGetPdtTbiHistory implements Serializable
{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "rtDocDate")
    public String rtDocDate;

    @IColumn(name = "rtDocNo")
    public String rtDocNo;

    /**
     * Integer, so a row without an approval status gives null rather than 0.
     */
    @IColumn(name = "rtStaApv")
    public Integer rtStaApv;

    @IColumn(name = "rtMobiDocNo")
    public String rtMobiDocNo;
}
