/*
 * Application subclass that installs MultiDex when its base context is attached, then in onCreate
 * stores the application context and starts the Sunmi printer service, swallowing any exception
 * from those steps.
 */
package com.jalvarel.adapos5mobile.controller.startapp

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.jalvarel.adaposhw.printer.SunmiPrintHelper

class CApplication: Application() {
	
	override fun onCreate() {
		super.onCreate()
		try {
			oC_Context = applicationContext
			init()
		}catch(ex: Exception) {
			// Initialization failures are ignored
		}
	}
	
	fun getIntance(): CApplication? {
		return oC_Instace
	}

	private fun init() {
		SunmiPrintHelper.getInstance().initSunmiPrinterService(this)
	}

	override fun attachBaseContext(base: Context) {
		super.attachBaseContext(base)
		MultiDex.install(this)
	}
	
	var s: String = ""
	
	companion object {
		/**
		 * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
		 */
		lateinit var oC_Context: Context
		var oC_Instace: CApplication? = null
	}
}
