package com.live.honey.live.component.productpanel

import com.blankj.utilcode.util.ActivityUtils
import com.live.honey.gift.giftdata.bean.ProductListItem
import com.live.honey.live.proto.PbGift
import com.live.honey.view.animdialog.AnimDialog

/**
 * Plays the effect of a gift sent outside a room over the screen on top, with the product image
 * when there is one and the gift url of the message otherwise.
 */
object GiftPlayingHelper {

    fun playGift(pbGift: PbGift, product: ProductListItem.ProductItem?) {
        val effect = pbGift.msg?.effect ?: return
        AnimDialog.newInstance(ActivityUtils.getTopActivity())
            .showAnim(effect.effectId, effect.effectExt, product?.image ?: pbGift.msg.giftUrl)
    }
}
