/*
 * Handles back presses, enabled from creation. When tType holds "2", it swaps the login menu
 * fragment into ofl01Content using the registration fragment's manager. Otherwise it posts
 * "MainMenu" on the shared bus.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import androidx.activity.OnBackPressedCallback

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu
import com.jalvarel.adapos5mobile.utilities.CBusProvider

import java.util.concurrent.atomic.AtomicReference

class C19RegisSellingPointBackCallback(
    private val tType: AtomicReference<String?>,
    private val point: C19Regis_Selling_Point
) : OnBackPressedCallback(true)  {
    override fun handleOnBackPressed() {
        // tType is read at press time, so a change to the AtomicReference after construction still
        // decides the branch.
        if (tType.get() == "2") {
            val goC01Login_Menu = C01Login_Menu()
            val fm = point.fragmentManager!!
            // A new C01Login_Menu instance replaces whatever is in ofl01Content.
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.ofl01Content, goC01Login_Menu)
            transaction.commit()
        }else{
        CBusProvider.getInstance().post("MainMenu")
        }
    }
}
