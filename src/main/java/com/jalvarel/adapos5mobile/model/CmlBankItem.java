/*
 * Bank row mapped by @IColumn to FTBnkCode and FTBnkName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlBankItem implements Serializable
{
    @IColumn(name = "FTBnkCode")
    public String FTBnkCode;

    @IColumn(name = "FTBnkName")
    public String FTBnkName;

    /**
     * Returns only the name, or null when FTBnkName is unset.
     */
    @Override
    public String toString()
    {
        return FTBnkName;
    }
}
