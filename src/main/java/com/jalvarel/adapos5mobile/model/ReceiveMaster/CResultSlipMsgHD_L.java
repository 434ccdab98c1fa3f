/*
 * Gson fills three lists from raSlipMsgHDLng, raSlipMsgDTLng and raImage. Unlike the ArrayList<?>
 * image fields in CResultRcv and CResultShop, raImage here decodes into typed CTCNMImgPdt rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTCNMSlipMsgDT_L;
import com.jalvarel.adapos5mobile.model.CTCNMSlipMsgHD_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSlipMsgHD_L {

    @SerializedName("raSlipMsgHDLng")
    public ArrayList<CTCNMSlipMsgHD_L> aoSlipMsgHD_L;

    @SerializedName("raSlipMsgDTLng")
    public ArrayList<CTCNMSlipMsgDT_L> aoSlipMsgDT_L;

    @SerializedName("raImage")
    public ArrayList<CTCNMImgPdt> aoIMG;
}
