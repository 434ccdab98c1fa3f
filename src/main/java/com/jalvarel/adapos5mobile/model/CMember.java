/*
 * A serializable plain holder for a member's code, name, price and Base64 image text. The boxed
 * price may be null.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;

public class CMember implements Serializable {
    private static final long serialVersionUID = 1L;

    public String           tC_MemberCode;
    public String           tC_MemberName;
    public Double           cC_Price;
    public String           tC_ImageBase64;
}
