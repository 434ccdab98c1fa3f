/*
 * Builds a DEVICE_INFO from system properties and a native firmware query. The object is
 * serialized into a buffer for OsPaxApi.getDeviceInfo, and on return code 0 the buffer is read
 * back and isFWSupport set to 1; otherwise isFWSupport stays 0. Each call replaces the static
 * field with a new object.
 */
package pax.util;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.pax.api.model.DEVICE_INFO;

import java.io.IOException;

public class DevUtils {
    private static DEVICE_INFO deviceInfo;

    public static DEVICE_INFO getDeviceInfo() {
        deviceInfo = new DEVICE_INFO();
        deviceInfo.platformId = getPlatformId();
        deviceInfo.deviceType = getDeviceType();
        deviceInfo.isFWSupport = 0;
        byte[] data = deviceInfo.serialToBuffer();
        try {
            int ret = OsPaxApi.getDeviceInfo(data);
            if (ret == 0) {
                deviceInfo.serialFromBuffer(data);
                deviceInfo.isFWSupport = 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
            deviceInfo.isFWSupport = 0;
        } catch (UnsatisfiedLinkError err) {
            err.printStackTrace();
            deviceInfo.isFWSupport = 0;
        }
        return deviceInfo;
    }

    private static String getPlatformId() {
        return SystemProperties.get("ro.platform.id");
    }

    private static String getDeviceType() {
        // Prefers the extended model property and falls back to ro.product.model when it is empty.
        String model = SystemProperties.get("ro.product.ext-model");
        if (TextUtils.isEmpty(model)) {
            model = SystemProperties.get("ro.product.model");
        }
        if (model != null) {
            return model.toUpperCase();
        }
        return "";
    }
}
