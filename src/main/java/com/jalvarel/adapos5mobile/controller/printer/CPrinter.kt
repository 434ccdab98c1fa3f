/*
 * Sends a list of printable items to one printer driver, picked by the exact string in
 * CVB.tVB_PrinterModel, or shows them in a preview fragment, all from the UI thread. Each driver
 * call gets a driver-specific callback that forwards to the caller's CPListener. The bPass flag
 * decides whether that forward happens right after the driver call returns or only when the driver
 * reports completion. When CVB.bVB_ShowPrintSlipNoRC is set, no printer is used and the preview is
 * shown; confirming it clears that flag and CVB.bVB_PrintSlipNoRC. C_ALTxMSG builds a standalone
 * error dialog.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.activity.C28PrinterPreview
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

import unnamed.CPrinterTM20

/**
 * Holds no state, so every call builds a new driver object from the current CVB settings.
 */
class CPrinter {
    /**
     * Lets the caller resume after a print request, either as soon as the job is started or when
     * the driver says it ended, as C_PRCxPrinter's bPass chooses.
     */
    interface CPListener {
        fun onFinish()
    }

    /**
     * ptTitle is used only by the preview fragment, and pbDrawer only by the PAX_L1450 and SUNMI
     * drivers. With bPass true, the listener fires right after the driver call returns; with
     * false, it fires from the driver's own callback.
     */
    fun C_PRCxPrinter(ptTitle:String,
                      poCon: Context, poAct: Activity,
                      paoItem: ArrayList<CmlPrinterObj>, listener: CPListener, bPass: Boolean = true,
                      pbDrawer:Boolean = false
    ) {
        // Fragment transactions and the drivers' dialogs are started here, so the whole dispatch
        // runs on the activity's UI thread.
        poAct.runOnUiThread {
            // If this flag is set, the model is ignored and the branch at the bottom shows the
            // preview instead.
            if (!CVB.bVB_ShowPrintSlipNoRC) {
                // A null or empty model prints nothing and finishes at once.
                if (!CVB.tVB_PrinterModel.isNullOrEmpty()) {
                    // Models are matched by exact string; any value not listed falls to the final
                    // else.
                    if (CVB.tVB_PrinterModel == "M58-LL") {
                        CPrinterMTP_M58(poCon, CVB.tVB_PrinterAddress).C_PRCxPrint(
                            paoItem,
                            object : CPrinterMTP_M58.CAsyncPrinterMTP.CAPMTPListener {
                                override fun onFinish() {
                                    // Only when bPass is false does this driver callback notify
                                    // the caller. When bPass is true, the caller was already
                                    // notified just below, so skipping it here keeps it to one
                                    // call.
                                    if (!bPass) {
                                        listener.onFinish()
                                    }
                                }
                            }
                        )
                        // Example: with bPass true, the caller's onFinish runs while the M58 job
                        // may still be printing.
                        if (bPass) {
                            listener.onFinish()
                        }
                    } else if (CVB.tVB_PrinterModel == "SPP_R210") {
                        // The Bixolon driver is given the same configured address as the M58
                        // branch.
                        CPrinterBixolon_SPP_R210(poCon,CVB.tVB_PrinterAddress).C_PRCxPrint(
                            paoItem,
                            object : CPrinterBixolon_SPP_R210.CAsyncPrinterBixolon.CAPMTPListener {
                                override fun onFinish() {
                                    if (!bPass) {
                                        listener.onFinish()
                                    }
                                }
                            }
                        )
                        if (bPass) {
                            listener.onFinish()
                        }
                    } else if (CVB.tVB_PrinterModel == "WSP-R341") {
                        CPrinterWoosim_WSP_R341(poCon,CVB.tVB_PrinterAddress).C_PRCxPrint(
                            paoItem,
                            object : CPrinterWoosim_WSP_R341.CAsyncPrinterWoosim.CAPMTPListener {
                                override fun onFinish() {
                                    if (!bPass) {
                                        listener.onFinish()
                                    }
                                }
                            }
                        )
                        if (bPass) {
                            listener.onFinish()
                        }
                    } else if (CVB.tVB_PrinterModel == "PAX_L1450") {
                        // PAX and SUNMI take no address but do receive the pbDrawer flag.
                        CPrinterPax(poCon).C_PRCxPrint(paoItem,pbDrawer, object : CPrinterPax.CAsyncPrinterPax.CAPMTPListener {
                            override fun onFinish() {
                                if (!bPass) {
                                    listener.onFinish()
                                }
                            }
                        })
                        if (bPass) {
                            listener.onFinish()
                        }
                    } else if (CVB.tVB_PrinterModel == "SUNMI") {
                        CPrinterSunmi(poCon).C_PRCxPrint(paoItem,pbDrawer, object : CPrinterSunmi.CAsyncPrinterSunmi.CAPMTPListener {
                            override fun onFinish() {
                                if (!bPass) {
                                    listener.onFinish()
                                }
                            }
                        }
                        )
                        if (bPass) {
                            listener.onFinish()
                        }
                    } else if(CVB.tVB_PrinterModel == "MINIUSB") {
                        // This branch ignores bPass. The caller is notified only from this
                        // driver's callback.
                        CPrinterMini_USB().C_PrinterWifi(paoItem, poCon, poAct, object :CPrinterMini_USB.CMiniWifiListener {
                            override fun onFinish() {
                                Handler().postDelayed({
                                }, 5000)
                                listener.onFinish()
                            }

                        })
                    }else if(CVB.tVB_PrinterModel == "TM-20"){
                        // The isDone value is not examined, so the caller is notified the same way
                        // whether or not the print succeeded.
                        CPrinterTM20().C_PRCbPrintData(poCon, poAct, paoItem, object : CPrinterTM20.CAsyncPrintLoading.CAsyncPrinterListener {
                            override fun onResult(isDone: Boolean) {
                                if(!bPass){
                                    listener.onFinish()
                                }
                            }
                        })
                        if(bPass){
                            listener.onFinish()
                        }
                    }else if(CVB.tVB_PrinterModel == "PREVIEW") {
                        // The cast throws ClassCastException if poAct is not an AppCompatActivity.
                        val oFragmentManager = (poAct as AppCompatActivity).supportFragmentManager
                        val oListener = object : C28PrinterPreview.C28Listener {
                            // Confirming and going back both pop the fragment added below and then
                            // finish.
                            override fun onCheck() {
                                oFragmentManager.popBackStack()
                                listener.onFinish()
                            }

                            override fun onBack() {
                                oFragmentManager.popBackStack()
                                listener.onFinish()
                            }
                        }
                        val loMyFragment = C28PrinterPreview(ptTitle, paoItem, oListener)
                        val transaction: FragmentTransaction = oFragmentManager.beginTransaction()
                        // Adding to the back stack is what lets popBackStack in the listener
                        // remove this preview.
                        transaction.replace(R.id.ofl01Content, loMyFragment)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    } else {
                        // An unknown model prints nothing but still finishes.
                        listener.onFinish()
                    }
                } else {
                    listener.onFinish()
                }
            } else {
                // Marks the reprint state before the slip preview is shown.
                CVB.nVB_CheckRePrint = 2
                val oFragmentManager = (poAct as AppCompatActivity).supportFragmentManager
                val oListener = object : C28PrinterPreview.C28Listener {
                    // Only confirming clears the slip flags, so the next call goes to the printer
                    // path; going back leaves them set, so a later call shows this preview again.
                    override fun onCheck() {
                        oFragmentManager.popBackStack()
                        listener.onFinish()
                        C09Subtotal.bC_Resumed = true
                        CVB.bVB_ShowPrintSlipNoRC = false
                        CVB.bVB_PrintSlipNoRC = false

                    }

                    override fun onBack() {
                        oFragmentManager.popBackStack()
                        listener.onFinish()
                    }
                }
                val loMyFragment = C28PrinterPreview(ptTitle, paoItem, oListener)
                val transaction: FragmentTransaction = oFragmentManager.beginTransaction()
                transaction.replace(R.id.ofl01Content, loMyFragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }

    /**
     * Shows a cancelable dialog with the wcnError string as its custom title, ptMsg as its message
     * and one accept button that just closes it.
     */
    fun C_ALTxMSG(
        ptMsg: String, poCon: Context
    ) {
        val loBuilder = AlertDialog.Builder(poCon)

        val loInflater = LayoutInflater.from(poCon)

        val loCustomTitle = loInflater.inflate(R.layout.wcn_custom_title, null)

        loCustomTitle.findViewById<TextView>(R.id.ocwTVTitle).text = poCon.getString(R.string.wcnError)

        loBuilder.setCustomTitle(loCustomTitle)

        loBuilder.setMessage(ptMsg)

        loBuilder.setCancelable(true)

        loBuilder.setPositiveButton(
            poCon.getString(R.string.wcnAccept),
            DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()
            })

        loBuilder.create().show()
    }
}
