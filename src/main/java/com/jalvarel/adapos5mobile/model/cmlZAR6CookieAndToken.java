package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a cookie list, a token and an error text, all starting as null with no JSON mapping.
 */
public class cmlZAR6CookieAndToken implements Serializable {
    public List aoCookie = null;
    public String tToken = null;
    public String tError =null;
}
