/*
 * Serializable holder for the single text column FTPgpChain, bound by IColumn.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlPgpChain  implements Serializable {
	
    /**
     * A fixed version id keeps serialized instances readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTPgpChain")
    public String  FTPgpChain     ;
   
}
