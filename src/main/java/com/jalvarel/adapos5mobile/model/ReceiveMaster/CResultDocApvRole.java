/*
 * Gson fills one list from the key raDocApvRole, leaving it null if the reply lacks that key.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMDocApvRole;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultDocApvRole {
    @SerializedName("raDocApvRole")
    public ArrayList<CTCNMDocApvRole> aoDocApvRole;
}
