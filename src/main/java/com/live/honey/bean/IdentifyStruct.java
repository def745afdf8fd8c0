/*
 * A Parcelable with five strings and no setters, so the shown code fills it only from a Parcel.
 * The Parcel constructor reads icon, background, title, subTitle and action in the same order
 * writeToParcel writes them. A new field must be added at the same position in both places, or the
 * strings shift into the wrong fields.
 */
package com.live.honey.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentifyStruct implements Parcelable {
    private String icon;
    private String background;
    private String title;
    private String subTitle;
    private String action;


    public IdentifyStruct(Parcel in) {
        icon = in.readString();
        background = in.readString();
        title = in.readString();
        subTitle = in.readString();
        action = in.readString();
    }


    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() { return title;    }

    public String getSubTitle() { return subTitle;    }

    public String getAction() {
        return action;
    }

    /**
     * Needed by the Parcelable contract; newArray returns an array of nulls.
     */
    public static final Creator<IdentifyStruct> CREATOR = new Creator<IdentifyStruct>() {
        @Override
        public IdentifyStruct createFromParcel(Parcel in) {
            return new IdentifyStruct(in);
        }

        @Override
        public IdentifyStruct[] newArray(int size) {
            return new IdentifyStruct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(background);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(action);
    }
}
