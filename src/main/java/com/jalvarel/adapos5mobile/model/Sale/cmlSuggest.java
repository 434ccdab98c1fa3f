/*
 * Holds seven values bound by IColumn to same-named columns. Lists of these travel beside
 * cmlPromotion lists in cmlGetPmtSug.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSuggest implements Serializable{
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FCQtyAdd")
    public double FCQtyAdd;
    @IColumn(name = "FCQtyCpn")
    public double FCQtyCpn;
    @IColumn(name = "FCXpdDis")
    public double FCXpdDis;
    /**
     * FNQtyPnt is the only boxed field and may be null, while the three doubles default to 0.0.
     */
    @IColumn(name = "FNQtyPnt")
    public Integer FNQtyPnt;
    @IColumn(name = "FTPmhDocNo")
    public String FTPmhDocNo;
    @IColumn(name = "FTPmhName")
    public String FTPmhName;
    @IColumn(name = "FTPgtStaGetType")
    public String FTPgtStaGetType;
}
