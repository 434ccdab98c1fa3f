/*
 * Gson fills three lists from raPdtTouchGrp, raPdtTouchGrpImg and raPdtTouchGrpLng. The image
 * array decodes into CTCNMImgPdt, the same element type CResultSlipMsgHD_L uses for its images.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp;
import com.jalvarel.adapos5mobile.model.CTCNMPdtTouchGrp_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtTchGroup {

    @SerializedName("raPdtTouchGrp")
    public ArrayList<CTCNMPdtTouchGrp> aoPdtTouchGrp;

    @SerializedName("raPdtTouchGrpImg")
    public ArrayList<CTCNMImgPdt> aoImage;

    @SerializedName("raPdtTouchGrpLng")
    public ArrayList<CTCNMPdtTouchGrp_L> aoPdtTouchGrpLng;
}
