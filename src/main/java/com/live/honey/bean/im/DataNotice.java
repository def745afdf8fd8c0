/*
 * One notice text segment with a type, a color and a link read from the JSON key gotoUrl.
 */
package com.live.honey.bean.im;

import com.google.gson.annotations.SerializedName;

/**
 * 用户接收系统通知data
 */
public class DataNotice {

    public int type;
    public String text;
    public String color;
    @SerializedName("gotoUrl")
    public String mgoto;
}
