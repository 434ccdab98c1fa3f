/*
 * Gson and Parcelable model with two string keys, ptRole and ptUser. It is parceled by writing
 * both fields in order and rebuilt through CREATOR and the protected constructor.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PtFilter implements Parcelable {

    @SerializedName("ptRole")
    @Expose
    public String ptRole;
    @SerializedName("ptUser")
    @Expose
    public String ptUser;

    /**
     * Reads ptRole then ptUser, the same order writeToParcel uses; swapping either side silently
     * exchanges the two values.
     */
    protected PtFilter(Parcel in) {
        ptRole = (String) in.readValue(String.class.getClassLoader());
        ptUser = (String) in.readValue(String.class.getClassLoader());
    }

    public PtFilter() {
    }

    public static final Creator<PtFilter> CREATOR = new Creator<PtFilter>() {
        @Override
        public PtFilter createFromParcel(Parcel in) {
            return new PtFilter(in);
        }

        @Override
        public PtFilter[] newArray(int size) {
            return new PtFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value, so a null role or user reads back as null.
        dest.writeValue(ptRole);
        dest.writeValue(ptUser);
    }

}
