/*
 * Serializable holder of eight fields whose names, such as ptBarCpn, equal their IColumn names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCpnUploadApi  implements Serializable
{

    /**
     * pnLangID is the only non-String field and is boxed, so it stays null when unset.
     */
    @IColumn(name = "pnLangID")
    public Integer pnLangID;

    @IColumn(name = "ptBarCpn")
    public String ptBarCpn;

    @IColumn(name = "ptBranch")
    public String ptBranch;

    @IColumn(name = "ptCouponType")
    public String ptCouponType;

    @IColumn(name = "ptCpnDocNo")
    public String ptCpnDocNo;

    @IColumn(name = "ptCstCode")
    public String ptCstCode;

    @IColumn(name = "ptMerchant")
    public String ptMerchant;

    @IColumn(name = "ptPriceGroup")
    public String ptPriceGroup;


    private static final long serialVersionUID = 1L;
}
