/*
 * Serializable pair of a name and an int subtype, exposed only through getters.
 */
package com.live.honey.bean;

import java.io.Serializable;

public class RankSubtype implements Serializable {

    private String name;

    private int subType;

    public String getName() {
        return name;
    }

    public int getSubType() {
        return subType;
    }
}
