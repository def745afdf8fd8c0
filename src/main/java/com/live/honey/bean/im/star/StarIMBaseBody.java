/*
 * Message body: two integer arguments, raw data bytes, and a size that buildChat sets to the data
 * length.
 */
package com.live.honey.bean.im.star;

public class StarIMBaseBody {

    public int arg1;
    public int arg2;
    public byte[] data;

    public int size;

}
