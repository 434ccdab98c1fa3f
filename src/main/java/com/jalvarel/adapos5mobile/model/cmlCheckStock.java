/*
 * Wraps the results JSON array as a list of CResultCheckStock.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCheckStock {

    @SerializedName("results")
    public ArrayList<CResultCheckStock> aoCResultCheckStock;
}
