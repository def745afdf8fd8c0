/*
 * Holds a current and a total count, readable only through getters.
 */
package com.live.honey.live.bean;

public class MemberBean {
    private int current;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }
}
