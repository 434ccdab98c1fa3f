/*
 * Serializable row type for history queries with four string fields: agency code, destination
 * branch, destination warehouse and mobile document number, each tied through IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlGetPdtTbiHistoryKPC implements Serializable
{

    private static final long serialVersionUID = 1L;

    @IColumn(name = "ptAgnCode")
    public String ptAgnCode;

    @IColumn(name = "ptBchTo")
    public String ptBchTo;

    @IColumn(name = "ptWahTo")
    public String ptWahTo;

    @IColumn(name = "ptMobiDocNo")
    public String ptMobiDocNo;
}
