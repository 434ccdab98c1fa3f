/*
 * Base for notification messages. It holds the routing fields, function, source and destination,
 * which Gson serializes under pt-prefixed keys. cmlARQNotiMsg extends it, so these three keys
 * appear in its JSON beside ptFilter and ptData.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlBaseNotiTART
{
    // BF1. Sys Atr
    public @SerializedName("ptFunction") String ptFunction;
    public @SerializedName("ptSource")   String ptSource;
    public @SerializedName("ptDest")     String ptDest;

    //--------------------------------------------------- Atr: Method ---------------------------------------------------//
    // M4.Getter Method
    public String                   getPtFunction() { return ptFunction; }
    public String                   getPtSource() { return ptSource; }
    public String                   getPtDest() { return ptDest; }


    // M4.Setter Method
    public void                     setPtFunction(String ptFunction) { this.ptFunction = ptFunction; }
    public void                     setPtSource(String ptSource) { this.ptSource = ptSource; }
    public void                     setPtDest(String ptDest) { this.ptDest = ptDest; }
}
