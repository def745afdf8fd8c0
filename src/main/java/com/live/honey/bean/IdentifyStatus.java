/*
 * Holds an identification status as an API bean: an image, an int status and a list of
 * IdentifyDetail entries. IdentifyDetail is Parcelable: writeToParcel writes icon, title and
 * subTitle, and the Parcel constructor reads them back in that same order. The two orders must
 * stay the same, or the values come back in the wrong fields. The outer bean is not Parcelable
 * itself, and the list is exposed as an ArrayList.
 */
package com.live.honey.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.ArrayList;

public class IdentifyStatus extends BaseApiBean {

    private String img;
    /**
     * Raw int; its meanings are not defined in this class.
     */
    private int status;
    private ArrayList<IdentifyDetail> lists;


    public String getImg() {
        return img;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<IdentifyDetail> getLists() {
        return lists;
    }

    public static class IdentifyDetail implements Parcelable {
        private String icon;
        private String title;
        private String subTitle;


        /**
         * Reads the fields in the order writeToParcel writes them; a new field must go in at the
         * same position in both methods.
         */
        public IdentifyDetail(Parcel in) {
            icon = in.readString();
            title = in.readString();
            subTitle = in.readString();
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * Parcelable needs a public static CREATOR for the platform to rebuild instances when
         * reading from a Parcel.
         */
        public static final Creator<IdentifyDetail> CREATOR = new Creator<IdentifyDetail>() {
            @Override
            public IdentifyDetail createFromParcel(Parcel in) {
                return new IdentifyDetail(in);
            }

            @Override
            public IdentifyDetail[] newArray(int size) {
                // Returns an array of nulls for the platform to fill.
                return new IdentifyDetail[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(title);
            dest.writeString(subTitle);
        }
    }

}
