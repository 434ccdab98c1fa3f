/*
 * Serializable holder for two Strings, each tagged with an IColumn name equal to the field name;
 * FTCptStaChkHQ also appears in cmlCpnHD.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCancelCpn implements Serializable
{

    @IColumn(name = "FTCptStaChkHQ")
    public String FTCptStaChkHQ;

    @IColumn(name = "FTCpbFrmSalRef")
    public String FTCpbFrmSalRef;


    private static final long serialVersionUID = 1L;


}
