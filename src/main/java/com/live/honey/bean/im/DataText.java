/*
 * Plain text message payload holding a single string.
 */
package com.live.honey.bean.im;

public class DataText {
    public String text;
}
