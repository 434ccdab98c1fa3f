/*
 * Gson maps the d key onto aoCResultCheckStock, typed with CResultCheckStock from the
 * ReceiveMaster package.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock;
import com.google.gson.annotations.SerializedName;

public class cmlResultCheckStockSet {

    @SerializedName("d")
    public CResultCheckStock aoCResultCheckStock;

}
