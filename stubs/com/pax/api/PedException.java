// Stand-in for com.pax.api.PedException (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

public class PedException extends BaseException {
    public PedException(String message) {
        super(message);
    }
}
