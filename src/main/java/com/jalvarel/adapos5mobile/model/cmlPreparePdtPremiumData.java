/*
 * Holds a string rtBkpType and a list of cmlPdtBkp items that Gson fills from the keys rtBkpType
 * and raBookingPrcDT.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlPreparePdtPremiumData implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("rtBkpType")
    public String rtBkpType;

    /**
     * Gson reads the raBookingPrcDT array into this ArrayList, whose Java name differs from the
     * key.
     */
    @Expose
    @SerializedName("raBookingPrcDT")
    public ArrayList<cmlPdtBkp> cmlBookingPrcDT;

}
