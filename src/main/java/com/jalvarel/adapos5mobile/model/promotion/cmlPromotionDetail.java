/*
 * Serializable holder of two detail texts and an edit flag that starts false.
 */
package com.jalvarel.adapos5mobile.model.promotion;

import java.io.Serializable;

public class cmlPromotionDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    public String tPmtDetail;
    public String tQtyDetail;

    public boolean bEdit = false;

}
