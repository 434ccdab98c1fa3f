/*
 * Gson binds two group lists plus images under raPdtGrpImg. The image list reuses the CTCNMImgPdt
 * class that CResultPdt binds from raImgPdt, so both keys share one row shape.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp;
import com.jalvarel.adapos5mobile.model.CTCNMPdtGrp_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultPdtGroup {
    @SerializedName("raPdtGrp")
    public ArrayList<CTCNMPdtGrp> aoPdtGrp;

    @SerializedName("raPdtGrpLng")
    public ArrayList<CTCNMPdtGrp_L> aoPdtGrp_L;

    @SerializedName("raPdtGrpImg")
    public ArrayList<CTCNMImgPdt> aoImage;
}
