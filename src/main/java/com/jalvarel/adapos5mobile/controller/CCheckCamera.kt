/*
 * Reports whether any camera can be bound to the given lifecycle owner, trying the default back
 * camera first and then the front one, and returning false when both attempts throw.
 */
package com.jalvarel.adapos5mobile.controller

import android.content.Context

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

class CCheckCamera {
    fun C_CCRbCheckCamera(oContext: Context, oLifecycleOwner: LifecycleOwner): Boolean {
        val poProcessCameraProvider = ProcessCameraProvider.getInstance(oContext)

        val poCameraSelectors =
            listOf(CameraSelector.DEFAULT_BACK_CAMERA, CameraSelector.DEFAULT_FRONT_CAMERA)

        for (cameraSelector: CameraSelector in poCameraSelectors) {
            try {
                // get() blocks until the provider future completes, and unbindAll drops any use
                // cases already bound to this provider before each attempt.
                val cameraProvider = poProcessCameraProvider.get()
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(oLifecycleOwner, cameraSelector)
                return true
            } catch (e: Exception) {

            }
        }
        return false
    }
}
