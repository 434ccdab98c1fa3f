/*
 * Serializable holder of eight String fields whose IColumn names, such as tCpnName, equal the
 * field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCpnDetail  implements Serializable
{
    @IColumn(name = "tCpnName")
    public String tCpnName;

    @IColumn(name = "tCpnDisType")
    public String tCpnDisType;

    /**
     * tCpnDisValue is a String here, unlike the Integer FCCphDisValue in cmlCpnHD, so any numeric
     * use needs parsing.
     */
    @IColumn(name = "tCpnDisValue")
    public String tCpnDisValue;

    @IColumn(name = "tCondition")
    public String tCondition;

    /**
     * The start and stop date and time come as four separate Strings.
     */
    @IColumn(name = "tDateStart")
    public String tDateStart;

    @IColumn(name = "tDateStop")
    public String tDateStop;

    @IColumn(name = "tTimeStart")
    public String tTimeStart;

    @IColumn(name = "tTimeStop")
    public String tTimeStop;


    private static final long serialVersionUID = 1L;
}
