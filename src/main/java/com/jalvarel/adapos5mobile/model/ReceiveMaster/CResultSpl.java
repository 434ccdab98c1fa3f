/*
 * Gson decodes four arrays of one reply, raSpl, raSplLng, raSplCredit and raSplCard, into lists
 * each typed to its own model class. No field relates the lists, and any absent key leaves its
 * list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMSpl;
import com.jalvarel.adapos5mobile.model.CTCNMSplCard;
import com.jalvarel.adapos5mobile.model.CTCNMSplCredit;
import com.jalvarel.adapos5mobile.model.CTCNMSpl_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSpl {

    @SerializedName("raSpl")
    public ArrayList<CTCNMSpl> aoSpl;

    @SerializedName("raSplLng")
    public ArrayList<CTCNMSpl_L> aoSpl_L;

    @SerializedName("raSplCredit")
    public ArrayList<CTCNMSplCredit> aoSplCredit;

    @SerializedName("raSplCard")
    public ArrayList<CTCNMSplCard> aoSplCard;
}
