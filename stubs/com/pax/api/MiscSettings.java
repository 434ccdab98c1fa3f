// Stand-in for com.pax.api.MiscSettings (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

/**
 * Terminal settings kept by the PAX system service. This host is not a PAX terminal, so every
 * call reports that the service is not supported.
 */
public class MiscSettings {
    public static int checkPermission(byte[] permission, byte[] packageName) throws MiscException {
        throw new MiscException("RpcNoSupportException");
    }

    public static int switchAPN(String apn, String imsi, String iccid) throws MiscException {
        throw new MiscException("RpcNoSupportException");
    }
}
