/*
 * Serializable holder for five columns bound by IColumn to same-named fields, with FCXshGrand as a
 * nullable Double.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlReprint implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPosCode")
    public String  FTPosCode ;
    @IColumn(name = "FTXshDocNo")
    public String  FTXshDocNo;
    @IColumn(name = "FTStaFrm")
    public String  FTStaFrm  ;
    @IColumn(name = "FCXshGrand")
    public Double  FCXshGrand;
    @IColumn(name = "FDXshDocDate")
    public String  FDXshDocDate;


}
