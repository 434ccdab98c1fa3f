/*
 * Holds a single withdrawal total as a nullable Float, read from the FCWithdrawTotal column.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlWithdrawTotal {
    public @IColumn(name = "FCWithdrawTotal") Float FCWithdrawTotal ;

    public CmlWithdrawTotal() {
    }

}
