/*
 * One page of Rank entries with the next offset and a has-next flag; lists is public and also has
 * a setter.
 */
package com.live.honey.bean;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class RoomRank extends BaseApiBean {

    private int       nextOffset;
    private boolean   hasNext;
    public  List<Rank> lists;

    public List<Rank> getLists() {
        return lists;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setLists(List<Rank> lists) {
        this.lists = lists;
    }

}
