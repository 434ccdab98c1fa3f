/*
 * Shared integer constants for the library: log verbosity levels, connection type codes,
 * connection states and the return codes that the connection classes hand back to callers;
 * NetworkService imports them statically.
 */
package com.bixolon.commonlib;

public interface BXLCommonConst {
    public static final String COMMON_LIB_VERSION = "V1.1.6";
    /**
     * Levels passed as the first argument to LogService calls, from LOW (1) up to HIGH (3).
     */
    public static final int _LOG_LEVEL_LOW = 1;
    public static final int _LOG_LEVEL_MIDDLE = 2;
    public static final int _LOG_LEVEL_HIGH = 3;

    /**
     * Connection type codes; NetworkService.getConnectionType reports _PORT_NETWORK.
     */
    public static final int _PORT_BLUETOOTH = 0;
    public static final int _PORT_NETWORK = 1;
    public static final int _PORT_USB = 2;
    public static final int _PORT_BLUETOOTH_LE = 3;
    public static final int _PORT_WIFI_DIRECT =4;
    public static final int _PORT_ETHERNET = 5;
    public static final int _PORT_WIFI = 6;


    /**
     * Values held in ConnectivityManager.state; NetworkService.connect moves it to CONNECTED and
     * disconnect moves it back to NONE.
     */
    public static final int _CONNECTION_STATE_NONE = 0;
    public static final int _CONNECTION_STATE_CONNECTING = 1;
    public static final int _CONNECTION_STATE_CONNECTED = 2;

    /**
     * Zero is success and -1 is a generic failure; the other codes are positive but not grouped by
     * numeric range, so compare against the named constant rather than testing ranges.
     */
    public static final int _BXL_RC_SUCCESS                            = 0;
    public static final int _BXL_RC_FAIL                               = -1;
    public static final int _BXL_RC_DEVICE_ALREADY_CONNECTED           = 1;
    public static final int _BXL_RC_DEVICE_CONNECTION_LOSS             = 4;

    public static final int _BXL_RC_FAIL_WRITE_PORT                    = 50;
    public static final int _BXL_RC_FAIL_READ_PORT                     = 100;

    public static final int _BXL_RC_DEVICE_CONNECTION_FAIL             = 1000;

    public static final int _BXL_RC_CONNECTION_TIMEOUT                 = 1011;

    public static final int _BXL_RC_INVALID_PARAMETER                  = 1004;
    public static final int _BXL_RC_NOT_SUPPORTED                      = 1007;
    public static final int _BXL_RC_DEVICE_NOT_CONNECTED               = 1006;
    public static final int _BXL_RC_USB_NOT_AVAILABLE                  = 202;
    public static final int _BXL_RC_BT_NOT_AVAILABLE                   = 1021;
    public static final int _BXL_RC_BT_NOT_ENABLED                     = 1022;

    public static final int _BXL_RC_SOCKET_ERROR                       = 2000;
}
