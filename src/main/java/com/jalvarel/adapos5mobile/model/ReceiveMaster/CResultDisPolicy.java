/*
 * Gson binds three lists from one JSON reply, each by the key in its annotation; a key absent from
 * the reply leaves that list null rather than empty.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTPSTDiscPolicy;
import com.jalvarel.adapos5mobile.model.CTSysDisPolicy;
import com.jalvarel.adapos5mobile.model.CTSysDisPolicy_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultDisPolicy {
    @SerializedName("raDisPolicy")
    public ArrayList<CTSysDisPolicy> aoDisPolicy;

    @SerializedName("raDisPolicyLng")
    public ArrayList<CTSysDisPolicy_L> aoDisPolicy_L;

    /**
     * The key keeps a raTPST prefix and the element class a CTPST one, unlike the two raDisPolicy
     * lists above.
     */
    @SerializedName("raTPSTDiscPolicy")
    public ArrayList<CTPSTDiscPolicy> aoPSTDiscPolicy;
}
