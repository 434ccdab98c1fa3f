/*
 * Gson target for a response with raChannel, raChannelSpc and raChannelLng arrays. The field order
 * differs from the key order, which has no effect because Gson matches by name.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CChannal;
import com.jalvarel.adapos5mobile.model.CChannalSpc;
import com.jalvarel.adapos5mobile.model.CChannal_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultChannel
{
    public CResultChannel(){}

    @SerializedName("raChannel")
    public ArrayList<CChannal> aoChannel;

    @SerializedName("raChannelSpc")
    public ArrayList<CChannalSpc> aoChannelSpc;

    @SerializedName("raChannelLng")
    public ArrayList<CChannal_L> aoChannel_L;
}
