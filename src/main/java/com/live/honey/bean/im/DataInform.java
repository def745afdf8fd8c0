/*
 * Notice payload with images and links; the JSON key gotoUrl fills mgoto, and text holds a list of
 * DataNotice segments.
 */
package com.live.honey.bean.im;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataInform {

    public String imageID;
    public String detailGoto;
    @SerializedName("gotoUrl")
    public String mgoto;
    public String contentImage;
    public String contentIcon;
    public List<DataNotice> text;

}
