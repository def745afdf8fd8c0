/*
 * A label with a url that starts as an empty string, not null, and a width and height that default
 * to 0.
 */
package com.live.honey.live.bean;

public class ChatLable {

    public String url = "";
    public int w;
    public int h;
}
