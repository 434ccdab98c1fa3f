/*
 * Gson fills three lists from raCreditCard, raCreditCardLng and raCreditCardBIN; a key absent from
 * the JSON leaves its list null, and unknown keys are ignored.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMCreditCard;
import com.jalvarel.adapos5mobile.model.CTFNMCreditCardBIN;
import com.jalvarel.adapos5mobile.model.CTFNMCreditCard_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultCreditCard {

    public CResultCreditCard() { }

    @SerializedName("raCreditCard")
    public ArrayList<CTFNMCreditCard> aoCreditCard;

    @SerializedName("raCreditCardLng")
    public ArrayList<CTFNMCreditCard_L> aoCreditCard_L;

    @SerializedName("raCreditCardBIN")
    public ArrayList<CTFNMCreditCardBIN> aoCreditCardBIN;

}
