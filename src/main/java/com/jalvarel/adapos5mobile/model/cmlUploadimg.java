/*
 * Holds one image upload for Gson: two reference strings, a checksum string and the image as
 * Base64 text, with nothing here computing or checking the checksum.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlUploadimg {

    @SerializedName("ptRef1")
    @Expose
    public String ptRef1;
    @SerializedName("ptRef2")
    @Expose
    public String ptRef2;
    @SerializedName("ptCheckSum")
    @Expose
    public String ptCheckSum;
    @SerializedName("ptImgBase64")
    @Expose
    public String ptImgBase64;
}
