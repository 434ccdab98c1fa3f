/*
 * Handler that, on any message, downloads the template list and shows a picker dialog over the
 * splash screen. The result listener keeps the chosen template, and a positive click starts
 * downloading its file on the UI thread, sets the shared status to true and closes the dialog. A
 * download error or exception shows an alert and sets status to false.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.os.Handler
import android.os.Message
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CTemplate
import java.util.concurrent.atomic.AtomicReference

class C01SplashScreenTemplatePicker(dialogSplash: AtomicReference<CDialogSplash?>, screen: C01SplashScreen, status: AtomicReference<Boolean?>) : Handler() {
	private var screen: C01SplashScreen? = null
	private var status: AtomicReference<Boolean?>? = null
	private var dialogSplash: AtomicReference<CDialogSplash?>? = null

	init {
		this.dialogSplash = dialogSplash
		this.screen = screen
		this.status = status
	}

	override fun handleMessage(msg: Message) {
		super.handleMessage(msg)
		val oDownloadTemplate = CDownloadTemplate()
		var oTemplate = CTemplate()

		try {

			val oAryTemplate = oDownloadTemplate.C_GETaTemplate()
			val tMsgError = oDownloadTemplate.gettMsgError()

			// An empty error text means the list download succeeded.
			if(tMsgError.isEmpty()) {
				dialogSplash!!.get()!!.dismiss()
				val dialogTemplate = CDialogTemplate(screen!!, oAryTemplate)
				dialogTemplate.setOnCancelListener {
					screen!!.finish()
				}
				CDialogTemplate.setResultEventListener() {
					// Each result replaces the captured template, so the click uses the latest
					// choice.
					oTemplate = it
				}
				CDialogTemplate.setClick {
					if(it) {
						screen!!.runOnUiThread {
							val oTask = C01SplashScreen.CDownloadFileFromURL(screen!!, oTemplate.FTTemplate!!)
							oTask.execute(oTemplate.FTURL)
						}
						status!!.set(true)
						dialogTemplate.dismiss()
					}
				}
				dialogTemplate.show()
			} else {
				val tMsg = oDownloadTemplate.gettMsgError()
				screen!!.C_CALxShowMsgAlert(tMsg, screen!!)
				status!!.set(false)
			}

		} catch (e: Exception) {
			// Any exception, including one from building the dialog, is reported as a server
			// connection failure.
			status!!.set(false)
			val tMsg = screen!!.getString(R.string.tcncannotconnectServer)
			screen!!.C_CALxShowMsgAlert(tMsg, screen!!)
		}
	}
}
