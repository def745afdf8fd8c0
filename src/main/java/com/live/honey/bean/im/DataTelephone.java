/*
 * Call record payload: an integer type and a duration.
 */
package com.live.honey.bean.im;

public class DataTelephone {

    public int type;
    public long duration;

}
