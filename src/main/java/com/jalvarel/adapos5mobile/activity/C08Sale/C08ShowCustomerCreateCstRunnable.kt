/*
 * Holds twelve values and passes them, unchanged and in the same order, to a static helper on
 * C08ShowCustomer when run, so that work can be given to a thread or executor. The AtomicReference
 * holders are shared with whoever built the Runnable, so values the helper writes into them, such
 * as tResponse or bSuccess, can be read afterwards.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.ProgressDialog

import com.jalvarel.adapos5mobile.model.CmlPostCreateCst
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.Gson

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

// Runnable that hands its captured state to the customer-creation request in C08ShowCustomer
class C08ShowCustomerCreateCstRunnable (
    val tCstCode: AtomicReference<String?>,
    val connection: CHttpConnection,
    val showCustomer: C08ShowCustomer,
    val tHttp: AtomicReference<String?>,
    val oHttpClinetPram: CmlPostCreateCst,
    val call: ArrayList<*>,
    val tUrl: AtomicReference<String?>,
    val gson: Gson,
    val tResponse: AtomicReference<String?>,
    val bSuccess: AtomicReference<Boolean?>,
    val oAlert: ProgressDialog,
    val tKey: AtomicReference<String?>
) : Runnable{
   override fun run(){

       // Passes the same object references rather than copies, so the progress dialog and the
       // result holders the helper updates are the ones the creator holds.
       C08ShowCustomer.`C_CONxShowCustomerInformation$lambda`(  tCstCode,
           connection,
           showCustomer,
           tHttp,
           oHttpClinetPram,
           call,
           tUrl,
           gson,
           tResponse,
           bSuccess,
           oAlert,
           tKey);

   }
}
