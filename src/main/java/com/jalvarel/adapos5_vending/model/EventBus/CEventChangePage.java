/*
 * Serializable event object that carries a single page number in nEvChangePage; the Integer type
 * lets it be null.
 */
package com.jalvarel.adapos5_vending.model.EventBus;

import java.io.Serializable;

public class CEventChangePage implements Serializable {

    private static final long serialVersionUID = 1L;
    public Integer nEvChangePage;
}
