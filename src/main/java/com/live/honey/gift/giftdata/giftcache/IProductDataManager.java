package com.live.honey.gift.giftdata.giftcache;

import com.live.honey.gift.giftdata.bean.ProductListItem;

import java.util.List;

/**
 * 商品数据处理器
 */
public interface IProductDataManager {


    /**
     * 监听数据变化
     */
    interface ProductRoomDataListener {

        /**
         * 监听数据变化
         *
         * @param roomId      房间id
         * @param roomType    房间编号
         * @param productItem data
         * @param changedKeys 变化的数据
         */
        void onDataChanged(String roomId, int roomType, ProductListItem productItem, List<String> changedKeys);

        /**
         * 监听数据错误
         *
         * @param roomId   房间id
         * @param roomType 房间编号
         * @param code     code
         * @param msg      msg
         */
        void onError(String roomId, int roomType, int code, String msg);
    }

    /**
     * Result of looking up one product by id. The manager calls at most one of these methods, and
     * calls neither if the room changes before the result is dispatched.
     */
    interface ProductFetchCallback {

        void onSucceed(ProductListItem.ProductItem productItem);

        void onError(int code, String msg);
    }

}
