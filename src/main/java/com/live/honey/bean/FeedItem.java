/*
 * Entry for a multi-type adapter list: getItemType returns itemType, which the adapter uses to
 * pick the view type for the row.
 */
package com.live.honey.bean;

import thirdpart.com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedItem implements MultiItemEntity {
    public int itemType;
    public int itemSubType;
    public int count = 0;
    /**
     * Untyped payload, so callers must cast it according to itemType and itemSubType.
     */
    public Object object;

    @Override
    public int getItemType() {
        return itemType;
    }
}
