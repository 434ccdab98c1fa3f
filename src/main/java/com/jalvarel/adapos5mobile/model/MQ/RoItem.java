/*
 * Carries two lists, read by Gson from the aoPdtTwxHD and aoPdtTwxDT JSON keys, and lets the item
 * be passed between Android components as a Parcelable. writeToParcel writes the HD list and then
 * the DT list, and the Parcel constructor reads them back in that same order, so the two must
 * always be changed together.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoItem implements Parcelable {
    @SerializedName("aoPdtTwxHD")
    @Expose
    public List<AoPdtTwxHD> aoPdtTwxHD = null;
    @SerializedName("aoPdtTwxDT")
    @Expose
    public List<AoPdtTwxDT> aoPdtTwxDT = null;
    public RoItem() {}

    /**
     * Creates each list first because readList only appends into a list it is given.
     */
    protected RoItem(Parcel in) {
        aoPdtTwxHD = new ArrayList<>();
        in.readList(aoPdtTwxHD, AoPdtTwxHD.class.getClassLoader());
        aoPdtTwxDT = new ArrayList<>();
        in.readList(aoPdtTwxDT, AoPdtTwxDT.class.getClassLoader());
    }

    public static final Creator<RoItem> CREATOR = new Creator<RoItem>() {
        @Override
        public RoItem createFromParcel(Parcel in) {
            return new RoItem(in);
        }

        @Override
        public RoItem[] newArray(int size) {
            return new RoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(aoPdtTwxHD);
        dest.writeList(aoPdtTwxDT);
    }
}
