/*
 * Generic paged-list response. lists holds one page of items of type T, while hasNext, nextOffset
 * and total tell where the next request should start and how many items exist overall. It also
 * carries a room member, two action strings, a countdown and a canCallFans flag. Only some of
 * these fields have setters. TYPE_REFRESH and TYPE_LOAD_MORE are plain int constants with the
 * values 1 and 2.
 */
package com.live.honey.bean;

import com.live.honey.live.bean.RoomMember;
import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;

public class BasePaging<T> extends BaseApiBean {

    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_LOAD_MORE = 2;
    /**
     * No access modifier, so classes in the same package can read this field directly as well as
     * through getLists.
     */
    List<T> lists;
    private boolean hasNext;
    private int nextOffset;
    private int total;
    private String moreBeansAction;
    private String memberDescAction;
    /**
     * A public field with no accessor, read and written directly.
     */
    public int countdown;
    private RoomMember member;
    private boolean canCallFans;

    public BasePaging() {
    }

    public boolean isCanCallFans() {
        return canCallFans;
    }

    public List<T> getLists() {
        return lists;
    }

    public RoomMember getMember() {
        return member;
    }

    public String getMemberDescAction() {
        return memberDescAction;
    }

    public String getMoreBeansAction() {
        return moreBeansAction;
    }

    public int getNextOffset() {
        return nextOffset;
    }

    public int getTotal() {
        return total;
    }


    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }

    public void setMoreBeansAction(String moreBeansAction) {
        this.moreBeansAction = moreBeansAction;
    }

    public void setNextOffset(int nextOffset) {
        this.nextOffset = nextOffset;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Only the paging fields and the list appear here; the member, the action strings,
        // countdown and canCallFans are left out.
        return "BasePaging{" +
                "hasNext=" + hasNext +
                ", nextOffset=" + nextOffset +
                ", total=" + total +
                ", lists=" + lists +
                '}';
    }
}
