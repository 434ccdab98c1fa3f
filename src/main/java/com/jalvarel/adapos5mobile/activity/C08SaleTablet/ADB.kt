package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import android.app.Activity

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Access to the shared sale database (CVB.oVB_AdaDB) for the tablet sale screen.
 */
class ADB(poActivity: Activity) {

    // Closes the shared database and opens a new handle on it, as a new bill does in C08Sale.
    fun C_DISoDB(): CAdaAccDB {
        // Close comes first so the old handle is released before the shared reference points at
        // the new one.
        CVB.oVB_AdaDB.C_CALxClose()
        CVB.oVB_AdaDB = CAdaAccDB()
        return CVB.oVB_AdaDB
    }
}
