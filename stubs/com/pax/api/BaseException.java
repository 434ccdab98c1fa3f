// Stand-in for com.pax.api.BaseException (PAX terminal SDK, vendor jar; device stand-in).
package com.pax.api;

/** Base of the PAX SDK exceptions; maps the RPC layer's error messages to error codes. */
public class BaseException extends Exception {
    private static final String NO_SUPPORT = "RpcNoSupportException";
    private static final String BUSY = "RpcBusyException";

    public BaseException(String message) {
        super(message);
    }

    /** 100 for "not supported", 102 for "busy", otherwise 99 (RPC I/O error). */
    protected static int searchMessage(String message) {
        if (isNoSupportMessage(message)) return 100;
        if (message != null && message.contains(BUSY)) return 102;
        return 99;
    }

    public static boolean isNoSupportMessage(String message) {
        return message != null && message.contains(NO_SUPPORT);
    }
}
