/*
 * Opens AdaAccD.db from DATABASE_PATH read-write, with all behaviour inherited from the base
 * class.
 */
package com.jalvarel.adapos5mobile.controller.database;

public class CAdaAccD extends CSQLiteProvider {
    public CAdaAccD() {
        super(DATABASE_AdaAccD);
    }
}
