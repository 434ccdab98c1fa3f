// Stand-in for com.pax.api.MiscException (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

public class MiscException extends BaseException {
    public MiscException(String message) {
        super(message);
    }
}
