/*
 * A list of Background entries plus a selected string, with setters that replace both wholesale.
 * Each Background holds public display and lock fields, but its equality and hash use only its id.
 * As a result, List.contains, indexOf, remove and hash-based sets treat two entries with the same
 * id as one, even when url, lock state or tips differ.
 */
package com.live.honey.live.bean;

import android.text.TextUtils;

import com.welvavik.core.api.base.BaseApiBean;

import java.util.List;
import java.util.Objects;

public class BackgroundList extends BaseApiBean {

    private String selected;
    private List<Background> list;

    public List<Background> getList() {
        return list;
    }

    public String getSelected() {
        return selected;
    }

    public void setList(List<Background> list) {
        this.list = list;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }


    /**
     * Static nested, so it can be built without a BackgroundList; every field is public and also
     * reachable through getters and setters.
     */
    public static class Background {

        public String tip;
        public String popupTip;
        public String popupButtonTip;
        public String gotoAction;
        public String id;
        public boolean isLock;
        public String thumbnail;
        public String url;
        public String lockReason;
        public List<String> seatConfig;

        public Background(String id) {
            this.id = id;
        }

        /**
         * The getClass test means an instance of a subclass is never equal to a plain Background
         * with the same id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Background that = (Background) o;
            // TextUtils.equals returns true when both ids are null, so two entries built with null
            // ids are equal.
            return TextUtils.equals(id, that.id);
        }

        public String getId() {
            return id;
        }

        public String getLockReason() {
            return lockReason;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int hashCode() {
            // Hashes only id, which matches equals, so equal entries land in the same hash bucket;
            // a null id still gives a fixed hash value.
            return Objects.hash(id);
        }

        public boolean isLock() {
            return isLock;
        }

        /**
         * Changing id after the entry has been put into a HashSet or used as a HashMap key leaves
         * it in the wrong bucket, so lookups by the new id fail.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setLock(boolean lock) {
            isLock = lock;
        }

        public void setLockReason(String lockReason) {
            this.lockReason = lockReason;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
