/*
 * Data for an activity card; the JSON key goto maps to mgoto because goto is a reserved Java word,
 * and subType starts at 0.
 */
package com.live.honey.bean.im;

import com.google.gson.annotations.SerializedName;

public class DataActivity {

    public int subType;

    public String imageID;
    public String title;
    public String subTitle;
    @SerializedName("goto")
    public String mgoto;

    public DataActivity() {
        subType = 0;
    }
}
