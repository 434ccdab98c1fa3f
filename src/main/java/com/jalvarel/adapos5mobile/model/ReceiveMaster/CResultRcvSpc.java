/*
 * Gson decodes only the raRcvSpc array into a list, and every other key in the reply is ignored.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMRcvSpc;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRcvSpc {

    @SerializedName("raRcvSpc")
    public ArrayList<CTFNMRcvSpc> aoRcvSpc;

}
