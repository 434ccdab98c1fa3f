/*
 * Unzip completion listener: deletes the downloaded archive if it still exists, puts a new
 * CAdaAccDB in the shared CVB field, then starts the app's launch activity with clear-top. The
 * template-result and error callbacks do nothing.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.content.Intent
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTemplate
import com.jalvarel.adapos5mobile.utilities.CUnzipper
import com.jalvarel.adapos5mobile.utilities.CVB
import java.io.File

class C01SplashScreenUnzipDoneRelauncher(private var zipFile: File, private var task: C01SplashScreen.CDownloadFileFromURL) : CDialogTemplate.OnResultListener, CUnzipper.OnResultListener {
	override fun OnDoneEvent() {
		if(zipFile.exists())
			zipFile.delete()
		CVB.oVB_AdaDB = CAdaAccDB()

		// Relaunch the app so it starts with the unzipped database
		val i = task.oContext.packageManager
			.getLaunchIntentForPackage(task.oContext.packageName)
		i!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		task.oContext.startActivity(i)
	}
	
	/**
	 * Required by CDialogTemplate.OnResultListener; ignored here.
	 */
	override fun OnDoneEvent(poTemplate: CTemplate?) {
	}

	override fun OnErrorEvent() {
	}


}
