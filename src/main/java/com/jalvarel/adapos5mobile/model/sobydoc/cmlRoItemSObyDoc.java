/*
 * Groups the five lists under roItem, each bound by Gson to the JSON array named in its
 * annotation.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.jalvarel.adapos5mobile.model.returns.AoTPSTSalHD;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class cmlRoItemSObyDoc {

    /**
     * Starts null and stays null when the key is absent, so callers must check each list before
     * iterating. An empty JSON array yields an empty list instead.
     */
    @SerializedName("aoTARTSoHD")
    @Expose
    public List<AoTPSTSalHD> aoTARTSoHD = null;
    @SerializedName("aoTARTSoHDCst")
    @Expose
    public List<cmlAoTARTSoHDCst> aoTARTSoHDCst = null;
    @SerializedName("aoTARTSoHDDis")
    @Expose
    public List<cmlAoTARTSoHDDi> aoTARTSoHDDis = null;
    @SerializedName("aoTARTSoDT")
    @Expose
    public List<cmlAoTARTSoDT> aoTARTSoDT = null;
    @SerializedName("aoTARTSoDTDis")
    @Expose
    public List<cmlAoTARTSoDTDi> aoTARTSoDTDis = null;

}
