/*
 * Room menu response: inherited BottomMoreBean list plus banners.
 */
package com.live.honey.bean

import com.live.honey.live.bean.BottomMoreBean

/**
 * 房间功能列表数据
 */
class RoomMenuBean : BaseApiListBean<BottomMoreBean>() {
    /**
     * Starts empty but may be set to null.
     */
    var banners:List<BannerBean>?=ArrayList<BannerBean>()

}
