/*
 * Event asking the room to show the gift panel, optionally with a recipient, a product id and a
 * classify id; constructors pick which are set, and the rest stay null.
 */
package com.live.honey.live.event

import com.lanritia.eventext.base.BaseEvent
import com.live.honey.bean.User

/**
 * 通知房间：显示礼物面板
 */
class ShowGiftPanelEvent :BaseEvent {
    /**
     * 送礼对象
     */
    var sendUser:User?= null
        /**
         * Setters are private, so only the constructors assign these fields.
         */
        private set
    /**
     * 商品ID
     */
    var productId:String?= null
        private set
    /**
     * 分类ID
     */
    var classify:String?= null
        private set


    constructor() : super()

    constructor(sendUser: User?) : super() {
        this.sendUser = sendUser
    }

    constructor(productId: String?, classify: String?) : super() {
        this.productId = productId
        this.classify = classify
    }

    constructor(sendUser: User?, productId: String?, classify: String?) : super() {
        this.sendUser = sendUser
        this.productId = productId
        this.classify = classify
    }

}
