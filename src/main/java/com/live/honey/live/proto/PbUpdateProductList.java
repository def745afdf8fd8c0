/*
 * Wraps a decoded Live.UpdateProductList as the event for UPDATE_PRODUCT_LIST units.
 */
package com.live.honey.live.proto;

public class PbUpdateProductList extends PbRoomMessage<Live.UpdateProductList> {

    public PbUpdateProductList(Live.UpdateProductList msg) {
        super(msg);
    }
}
