/*
 * Gson fills three lists from the raBankNote, raBankNoteLng and raImage arrays; an absent key
 * leaves its list null.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMImgPdt;
import com.jalvarel.adapos5mobile.model.CTFNMBankNote;
import com.jalvarel.adapos5mobile.model.CTFNMBankNote_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultBankNote {

    public CResultBankNote() { }

    @SerializedName("raBankNote")
    public ArrayList<CTFNMBankNote> aoBankNote;

    @SerializedName("raBankNoteLng")
    public ArrayList<CTFNMBankNote_L> aoBankNote_L;

    /**
     * Here raImage holds CTCNMImgPdt elements, while other result classes read the same key as
     * CTCNMImgObj.
     */
    @SerializedName("raImage")
    public ArrayList<CTCNMImgPdt> aoImage;
}
