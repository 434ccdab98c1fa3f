/*
 * Gson model of a wallet reply: a code, a message, a balance point and two nested objects.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlWallet {
    public @Expose @SerializedName("code")              String tCode ;
    /**
     * CmlWalletPayload declares no fields, so Gson keeps none of the payload's content in this
     * object.
     */
    public @Expose @SerializedName("payload")           CmlWalletPayload oPaylod ;
    public @Expose @SerializedName("message")           String  tDesc ;
    /**
     * The balance is a Double, so it stays null when the reply has no balance_point.
     */
    public @Expose @SerializedName("balance_point")     Double  cBalancePoint ;
    public @Expose @SerializedName("MessageProp")       CmlWalletMessageProp oMessageProp ;


    public CmlWallet() {
    }

}
