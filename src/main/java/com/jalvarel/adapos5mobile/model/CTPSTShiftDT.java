/*
 * Holds one row under the TPSTShiftDT table name. Its @IColumn names equal the field names. Apart
 * from the sign-in and sign-out strings, it shares FTShfCode and FNSdtSeqNo with CTPSTShiftHD and
 * CTPSTShiftEvent by column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TPSTShiftDT" )
public class CTPSTShiftDT  implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name="FTBchCode"       )
    public String FTBchCode;
    @IColumn(name="FTShfCode"       )
    public String FTShfCode;
    @IColumn(name="FTPosCode"       )
    public String FTPosCode;
    @IColumn(name="FTShpCode"       )
    public String FTShpCode;
    @IColumn(name="FTUsrCode"       )
    public String FTUsrCode;
    /**
     * Integer, not int, so a row read without this column leaves it null.
     */
    @IColumn(name="FNSdtSeqNo"       )
    public Integer FNSdtSeqNo;
    @IColumn(name="FDSdtSignIn"       )
    public String FDSdtSignIn;
    @IColumn(name="FDSdtSignOut"       )
    public String FDSdtSignOut;
    @IColumn(name="FTSdtUsrClosed"       )
    public String FTSdtUsrClosed;


}
