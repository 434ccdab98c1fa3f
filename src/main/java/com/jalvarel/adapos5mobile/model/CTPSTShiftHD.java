/*
 * Holds one header row under the TPSTShiftHD table name, with @IColumn names equal to the field
 * names and no JSON annotations. Every field is a String, so the sale date and the sign-in and
 * sign-out times keep whatever text is stored.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TPSTShiftHD" )
public class CTPSTShiftHD  implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name="FTShdStaPrc"     )
    public  String FTShdStaPrc;
    @IColumn(name="FTBchCode"     )
    public  String FTBchCode;
    @IColumn(name="FTPosCode"     )
    public  String FTPosCode;
    @IColumn(name="FTShfCode"     )
    public  String FTShfCode;
    @IColumn(name="FTUsrCode"     )
    public  String FTUsrCode;
    /**
     * Kept as text, so no calendar check applies to it.
     */
    @IColumn(name="FDShdSaleDate" )
    public  String FDShdSaleDate;
    @IColumn(name="FDShdSignIn"     )
    public  String FDShdSignIn;
    @IColumn(name="FDShdSignOut"    )
    public  String FDShdSignOut;
    @IColumn(name="FTShdUsrClosed"  )
    public  String FTShdUsrClosed;
    @IColumn(name="FDCreateOn"    )
    public  String FDCreateOn;
    @IColumn(name="FTCreateBy"     )
    public  String FTCreateBy;
    @IColumn(name="FDLastUpdOn"   )
    public  String FDLastUpdOn;
    @IColumn(name="FTLastUpdBy"   )
    public  String FTLastUpdBy;


}
