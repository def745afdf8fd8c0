package com.live.honey.live.event;

import com.lanritia.eventext.base.BaseEvent;
import com.live.honey.gift.giftdata.bean.ProductListItem;

import java.util.List;

/**
 * The room's product list is loaded or changed; ids are the products the change concerns.
 */
public class OnInitProductListEvent extends BaseEvent {

    private final ProductListItem data;
    private final List<String> ids;

    public OnInitProductListEvent(ProductListItem data, List<String> ids) {
        this.data = data;
        this.ids = ids;
    }

    public ProductListItem getData() {
        return data;
    }

    public List<String> getIds() {
        return ids;
    }
}
