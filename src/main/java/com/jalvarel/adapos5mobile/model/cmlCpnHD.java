/*
 * Serializable holder of nineteen fields, each tagged with an IColumn name equal to the field
 * name. Most are Strings; the five Integer fields are boxed, so each stays null when unset.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCpnHD implements Serializable
{

    @IColumn(name = "FTCphDocNo")
    public String FTCphDocNo;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCptCode")
    public String FTCptCode;

    @IColumn(name = "FTPplCode")
    public String FTPplCode;

    @IColumn(name = "FTCphStaType")
    public String FTCphStaType;

    /**
     * FCCphMinValue and FCCphDisValue are Integers, while cmlCpnDetail carries its discount value
     * as a String.
     */
    @IColumn(name = "FCCphMinValue")
    public Integer FCCphMinValue;

    @IColumn(name = "FTCphDisType")
    public String FTCphDisType;

    @IColumn(name = "FCCphDisValue")
    public Integer FCCphDisValue;

    /**
     * The times are kept as Strings, with no parsing or range check here.
     */
    @IColumn(name = "FTCphTimeStart")
    public String FTCphTimeStart;

    @IColumn(name = "FTCphTimeStop")
    public String FTCphTimeStop;

    @IColumn(name = "FTCphStaClosed")
    public String FTCphStaClosed;

    @IColumn(name = "FTStaChkMember")
    public String FTStaChkMember;

    @IColumn(name = "FNCphLimitUsePerBill")
    public Integer FNCphLimitUsePerBill;

    @IColumn(name = "FTCptStaChk")
    public String FTCptStaChk;

    /**
     * Shares its IColumn name with the same field in cmlCancelCpn.
     */
    @IColumn(name = "FTCptStaChkHQ")
    public String FTCptStaChkHQ;

    @IColumn(name = "FTCphStaOnTopPmt")
    public String FTCphStaOnTopPmt;

    @IColumn(name = "FTCpdBarCpn")
    public String FTCpdBarCpn;

    @IColumn(name = "FNCpdSeqNo")
    public Integer FNCpdSeqNo;

    @IColumn(name = "FNCpdAlwMaxUse")
    public Integer FNCpdAlwMaxUse;


    /**
     * Fixed serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;
}
