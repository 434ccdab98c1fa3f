/*
 * Serializable holder of four String fields, each tagged with an IColumn name equal to the field
 * name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

/**
 * object for contain scan data for transfer doc type
 */
public class cmlTransferDetail implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPunName")
    public String FTPunName;
    /**
     * Held as text, so any arithmetic on it needs an explicit parse that copes with null.
     */
    @IColumn(name = "FCXtdQtyAll")
    public String FCXtdQtyAll;
    @IColumn(name = "FTXtdPdtName")
    public String FTXtdPdtName;

}
