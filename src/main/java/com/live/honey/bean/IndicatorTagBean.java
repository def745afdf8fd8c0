/*
 * Base tag for an indicator item: a string id, a size and a red-dot count. RECENT_ID and EMOJI_ID
 * are reserved ids, kept as strings so they compare directly with id.
 */
package com.live.honey.bean;

public class IndicatorTagBean {
    public static final String RECENT_ID = "0";
    public static final String EMOJI_ID = "-1";

    private String id;
    private int size;
    /**
     * No setter, so in this class the value stays at 0 unless the field is filled from outside the
     * accessors.
     */
    private int reddot;

    public int getSize() {
        return size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public int getRedDot() {
        return reddot;
    }

    /**
     * Any non-zero value counts, negatives included; for example, reddot 3 or -1 both give true.
     */
    public boolean hadRedDot() {
        return reddot != 0;
    }
}
