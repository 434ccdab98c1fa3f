// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX; the served 1.5.x needs Kotlin 2.0 / minSdk 23).
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Binds a camera of the device to a lifecycle owner. A camera is bound only if the device's
 * CameraManager lists one whose lens faces the way the selector asks; otherwise binding throws.
 */
public final class ProcessCameraProvider {
    private final CameraManager oC_CameraManager;
    private LifecycleOwner oC_Owner;
    private CameraSelector oC_Bound;

    private ProcessCameraProvider(Context context) {
        oC_CameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public static Future<ProcessCameraProvider> getInstance(Context context) {
        return CompletableFuture.completedFuture(new ProcessCameraProvider(context));
    }

    public void unbindAll() {
        oC_Owner = null;
        oC_Bound = null;
    }

    /**
     * Binds no use case and returns nothing, and unlike CameraX does not check that it runs on the
     * main thread.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector) {
        try {
            if (oC_CameraManager != null) {
                for (String tId : oC_CameraManager.getCameraIdList()) {
                    Integer nFacing = oC_CameraManager.getCameraCharacteristics(tId).get(CameraCharacteristics.LENS_FACING);
                    if (nFacing != null && nFacing == cameraSelector.getLensFacing()) {
                        oC_Owner = lifecycleOwner;
                        oC_Bound = cameraSelector;
                        return;
                    }
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("Camera not accessible", e);
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
