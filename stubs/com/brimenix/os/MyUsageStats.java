// Stand-in for com.brimenix.os.MyUsageStats (parcelable of the PAX settings service; vendor jar).
package com.brimenix.os;

import android.os.Parcel;
import android.os.Parcelable;

/** How long one app was used in a period, as IPaxSettingsManager.queryUsageStats returns it. */
public class MyUsageStats implements Parcelable {
    public String packageName;
    public long firstTimeStamp;
    public long lastTimeStamp;
    public long totalTimeInForeground;

    public MyUsageStats() {
    }

    protected MyUsageStats(Parcel in) {
        packageName = in.readString();
        firstTimeStamp = in.readLong();
        lastTimeStamp = in.readLong();
        totalTimeInForeground = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeLong(firstTimeStamp);
        dest.writeLong(lastTimeStamp);
        dest.writeLong(totalTimeInForeground);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyUsageStats> CREATOR = new Creator<MyUsageStats>() {
        @Override
        public MyUsageStats createFromParcel(Parcel in) {
            return new MyUsageStats(in);
        }

        @Override
        public MyUsageStats[] newArray(int size) {
            return new MyUsageStats[size];
        }
    };
}
