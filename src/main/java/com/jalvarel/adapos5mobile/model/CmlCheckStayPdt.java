/*
 * Result row mapped only by @IColumn that mixes item fields with four otbTitle columns.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlCheckStayPdt implements Serializable
{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;

    /**
     * The price, net and factor fields are primitive doubles, so they hold 0.0 rather than null
     * until set.
     */
    @IColumn(name = "FCXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FCXsdFactor")
    public double FCXsdFactor;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "otbTitleRedeem")
    public String FTTitleRedeem; // Redeem

    @IColumn(name = "otbTitlePmt")
    public String FTTitlePmt; //สินค้าส่งเสริมการขาย

    @IColumn(name = "otbTitleQty")
    public Double FCXsdQtyTitle; // สินค้าในบิล

    @IColumn(name = "otbTitleQtyRfn")
    public Double FCXsdQtyRfn; // สินค้าในรายการใหม่

}
