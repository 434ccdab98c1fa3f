/*
 * Carries one integer column, FNCount, for the project's @ITable and @IColumn mapping, with an
 * empty table name. FNCount is a primitive initialised to 0, so an instance that is never filled
 * reads 0, not null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "")
public class CInfo implements Serializable {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final long serialVersionUID = 1L;

    // ===========================================================
    // Fields
    // ===========================================================

    @IColumn(name = "FNCount")
    public int FNCount = 0;
}
