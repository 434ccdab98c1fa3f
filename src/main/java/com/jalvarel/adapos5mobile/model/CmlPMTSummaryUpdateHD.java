/*
 * Serializable holder for five nullable Double totals, each tied by IColumn to a column of the
 * same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlPMTSummaryUpdateHD implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each IColumn sits after the previous field's semicolon yet still annotates the next field
     * declared, so keep annotation and field paired when editing.
     */
    @IColumn(name = "FCXshTotal")
    public Double FCXshTotal                        ;@IColumn(name = "FCXshTotalB4DisChgNV")
    public Double FCXshTotalB4DisChgNV              ;@IColumn(name = "FCXshTotalB4DisChgV"	)
    public Double FCXshTotalB4DisChgV               ;@IColumn(name = "FCXshTotalNV"			)
    public Double FCXshTotalNV                      ;@IColumn(name = "FCXshTotalNoDis"		)
    public Double FCXshTotalNoDis   				;

}
