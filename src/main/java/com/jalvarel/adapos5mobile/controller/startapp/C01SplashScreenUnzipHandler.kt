/*
 * Handler that, on any message, extracts the stored zip file into the destination file with
 * CUnzipper. Zip and other I/O failures are logged under the "debug" tag and otherwise ignored, so
 * the sender gets no failure signal.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.os.Handler
import android.os.Message
import android.util.Log
import com.jalvarel.adapos5mobile.utilities.CUnzipper
import java.io.File
import java.io.IOException
import java.util.zip.ZipException

class C01SplashScreenUnzipHandler(zipFile: File, destinationFile: File) : Handler() {
	
	private var zipFile: File? = null
	private var destinationFile: File? = null
	
	init {
		this.zipFile = zipFile
		this.destinationFile = destinationFile
	}
	
	override fun handleMessage(msg: Message) {
		super.handleMessage(msg)
		try {
			CUnzipper.unzip(zipFile!!, destinationFile!!)
		} catch (e: ZipException) {
			e.message?.let { Log.e("debug", it) }
		} catch (e: IOException) {
			e.message?.let { Log.e("debug", it) }
		}
	}
}
