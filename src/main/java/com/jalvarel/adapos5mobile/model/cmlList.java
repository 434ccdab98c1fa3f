/*
 * Holds one pair of strings tagged with the IColumn names CODE and List.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class cmlList {
    @IColumn(name = "CODE")
    public String CODE;

    @IColumn(name = "List")
    public String List;
}
