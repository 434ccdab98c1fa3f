// Stand-in for com.pax.api.PosSideException (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

/** The terminal's RPC service could not be reached or set up. */
public class PosSideException extends Exception {
    public PosSideException(String message) {
        super(message);
    }
}
