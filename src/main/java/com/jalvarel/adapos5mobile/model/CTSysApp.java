/*
 * Holds one row under the TSysApp table name. Each field is a String with an @IColumn name equal
 * to the field name and a Jackson @JsonProperty name that swaps the leading F for r.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysApp" )
public class CTSysApp  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shares the JSON name "rtAppCode" and the column name with CTPSTSalHD.FTAppCode.
     */
    @IColumn(name="FTAppCode"      )
   @JsonProperty( "rtAppCode" )
    public String FTAppCode;
    @IColumn(name="FTAppVersion"      )

    @JsonProperty( "rtAppVersion" )
    public String FTAppVersion;
    @IColumn(name="FDCreateOn"     )
    @JsonProperty( "rdCreateOn" )
    public String FDCreateOn;
    @IColumn(name="FTCreateBy"       )
    @JsonProperty( "rtCreateBy" )
    public String FTCreateBy;
    @IColumn(name="FDLastUpdOn"     )
    @JsonProperty( "rdLastUpdOn" )
    public String FDLastUpdOn;
    @IColumn(name="FTLastUpdBy"      )
    @JsonProperty( "rtLastUpdBy" )
    public String FTLastUpdBy;

}
