/*
 * Gson and Parcelable model of a response holding a nested roItem plus a code and description
 * string. Parceling writes the three fields in a fixed order that the protected constructor reads
 * back.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlMQDJFromAPI implements Parcelable
{

    @SerializedName("roItem")
    @Expose
    public RoItem roItem;
    @SerializedName("rtCode")
    @Expose
    public String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;

    protected CmlMQDJFromAPI(Parcel in) {
        // readValue gets RoItem's class loader because it needs a loader that can see that class
        // to rebuild the nested object; the String fields need nothing beyond the boot classes.
        roItem = (RoItem) in.readValue(RoItem.class.getClassLoader());
        rtCode = (String) in.readValue(String.class.getClassLoader());
        rtDesc = (String) in.readValue(String.class.getClassLoader());
    }

    public CmlMQDJFromAPI() {
    }

    public static final Creator<CmlMQDJFromAPI> CREATOR = new Creator<CmlMQDJFromAPI>() {
        @Override
        public CmlMQDJFromAPI createFromParcel(Parcel in) {
            return new CmlMQDJFromAPI(in);
        }

        @Override
        public CmlMQDJFromAPI[] newArray(int size) {
            return new CmlMQDJFromAPI[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes must stay in the order roItem, rtCode, rtDesc to match the reads above.
        dest.writeValue(roItem);
        dest.writeValue(rtCode);
        dest.writeValue(rtDesc);
    }

}
