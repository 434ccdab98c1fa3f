/*
 * Gson fills two lists from raPdtTwxHD and raPdtTwxDT in one reply. Nothing in this class links
 * entries of one list to the other.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNTPdtTwxDT;
import com.jalvarel.adapos5mobile.model.CTCNTPdtTwxHD;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtTwx {

    @SerializedName("raPdtTwxHD")
    public ArrayList<CTCNTPdtTwxHD> aoPdtTwxHD;

    @SerializedName("raPdtTwxDT")
    public ArrayList<CTCNTPdtTwxDT> aoPdtTwxDT;
}
