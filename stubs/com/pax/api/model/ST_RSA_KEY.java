// Stand-in for com.pax.api.model.ST_RSA_KEY (PAX terminal SDK structure, vendor jar; device stand-in).
package com.pax.api.model;

/** An RSA public key held in the PED: modulus and exponent right-aligned in 512-byte fields. */
public class ST_RSA_KEY {
    public int iModulusLen;
    public byte[] aucModulus = new byte[512];
    public int iExponentLen;
    public byte[] aucExponent = new byte[512];
}
