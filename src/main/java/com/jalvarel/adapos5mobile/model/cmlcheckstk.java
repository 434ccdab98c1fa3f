package com.jalvarel.adapos5mobile.model;

/**
 * Pairs a product code with a current stock count that starts at 0, not null.
 */
public class cmlcheckstk {
    public String FTPdtCode;
    public Integer FNCurStk = 0;
}
