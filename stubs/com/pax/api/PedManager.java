// Stand-in for com.pax.api.PedManager (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

import com.pax.api.model.ST_RSA_KEY;

/**
 * The terminal's PIN entry device (PED) and its RSA keys. This host is not a PAX terminal and has
 * no PED, so reading or using a key fails with PedException.
 */
public class PedManager {
    /** Result of an RSA operation with a PED key. */
    public static class RsaRecoverResult {
        public byte[] pucData;
    }

    private static PedManager oC_Instance;

    public static synchronized PedManager getInstance() {
        if (oC_Instance == null) oC_Instance = new PedManager();
        return oC_Instance;
    }

    public ST_RSA_KEY pedReadRsaKey(byte keyIdx) throws PedException {
        throw new PedException("RpcNoSupportException: no PED, RSA key " + keyIdx);
    }

    public RsaRecoverResult pedRsaRecover(byte keyIdx, byte[] data) throws PedException {
        throw new PedException("RpcNoSupportException: no PED, RSA key " + keyIdx);
    }
}
