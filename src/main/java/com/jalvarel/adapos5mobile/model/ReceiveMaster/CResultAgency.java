/*
 * Gson target for a response with four arrays, raAgency, raAgencyLng, raAgencySpc and raImage,
 * each read into its own list. A key absent from the JSON leaves the matching list null, and extra
 * keys are ignored.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAgency;
import com.jalvarel.adapos5mobile.model.CTCNMAgencySqc;
import com.jalvarel.adapos5mobile.model.CTCNMAgency_L;
import com.jalvarel.adapos5mobile.model.CTCNMImgObj;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultAgency {

    public CResultAgency(){}

    @SerializedName("raAgency")
    public ArrayList<CTCNMAgency> aoAgency;

    @SerializedName("raAgencyLng")
    public ArrayList<CTCNMAgency_L> aoAgency_L;

    @SerializedName("raAgencySpc")
    public ArrayList<CTCNMAgencySqc> aoAgencySpc;

    @SerializedName("raImage")
    public ArrayList<CTCNMImgObj> aoImage;
}
