// Stand-in for androidx.camera.core.CameraSelector (CameraX; the served 1.5.x needs Kotlin 2.0 / minSdk 23).
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;

/** Chooses a camera by the way its lens faces. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(CameraCharacteristics.LENS_FACING_FRONT);
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraCharacteristics.LENS_FACING_BACK);

    private final int nC_LensFacing;

    private CameraSelector(int lensFacing) {
        nC_LensFacing = lensFacing;
    }

    /** A CameraCharacteristics.LENS_FACING_* value. */
    public int getLensFacing() {
        return nC_LensFacing;
    }
}
