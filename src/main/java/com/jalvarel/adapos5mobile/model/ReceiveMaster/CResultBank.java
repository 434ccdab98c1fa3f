/*
 * Holds the raBank and raBankLng arrays of a response as two lists; Gson leaves a list null if its
 * key is missing.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMBank;
import com.jalvarel.adapos5mobile.model.CTFNMBank_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultBank {

    public CResultBank() { }

    @SerializedName("raBank")
    public ArrayList<CTFNMBank> aoBank;

    @SerializedName("raBankLng")
    public ArrayList<CTFNMBank_L> aoBank_L;
}
