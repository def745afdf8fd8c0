/*
 * Holds one room list tab; equality and hash rest on id alone, so type, title and showType play no
 * part in set or map lookups.
 */
package com.live.honey.bean;

import java.io.Serializable;

/**
 * A room list tab. Two categories are equal when their ids are equal.
 */
public class RoomCategory implements Serializable {

    private int id;
    private int type;
    private String title;
    private int showType;

    public RoomCategory(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getShowType() {
        return showType;
    }

    @Override
    public boolean equals(Object o) {
        // Ids 4 and 4 with titles A and B compare equal; null gives false.
        return o instanceof RoomCategory && ((RoomCategory) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
