package com.jalvarel.adapos5mobile.controller.database;

/**
 * Handle on AdaAccU.db alone, opened read-write without creating the file.
 */
public class CAdaAccU extends CSQLiteProvider {
    public CAdaAccU() {
        super(DATABASE_AdaAccU);
    }
}
