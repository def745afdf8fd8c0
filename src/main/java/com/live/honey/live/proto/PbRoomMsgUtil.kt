/*
 * Converts between app beans and Live protobuf messages in two independent, stateless functions.
 * createPbGift copies a purchase's field bean into a Live.Gift builder, uses the current session
 * uid as the sender, optionally attaches an effect, and wraps the built message in PbGift.
 * adapterLinkDataPb goes the other way and turns each Live.LinkData into a LinkDataBean that
 * carries a User.
 */
package com.live.honey.live.proto

import android.text.TextUtils
import com.live.honey.account.SimpleUser
import com.live.honey.bean.User
import com.live.honey.live.bean.BuyProductBean
import com.live.honey.live.bean.LinkDataBean
import kotlin.jvm.JvmStatic

object PbRoomMsgUtil {
    @JvmStatic
    fun createPbGift(fields: BuyProductBean.PbFields?): PbGift? {
        // A null bean yields null rather than an empty gift, so callers must handle the missing
        // result.
        if (fields == null) {
            return null
        }
        val gift = Live.Gift.newBuilder()
        gift.action = fields.action
        gift.avatar = fields.avatar
        gift.buyCount = fields.buyCount
        gift.buyTime = fields.buyTime
        gift.giftUrl = fields.giftUrl
        gift.productId = fields.productId
        gift.starId = fields.starId
        gift.receiverName = fields.receiverName
        // The sender comes from the logged-in session, not from the bean; an empty string replaces
        // a null uid because protobuf string setters reject null.
        gift.senderId = SimpleUser.getUid() ?: ""
        gift.avatarBorder = fields.avatarBorder
        gift.dynamicAvatarBorder = fields.dynamicAvatarBorder
        gift.nickname = fields.nickname
        gift.iconUrl = fields.iconUrl
        gift.comboKey = fields.comboKey
        gift.uniqueKey = fields.uniqueKey
        val comboUserAvatars = fields.comboUserAvatars
        // Avatars are appended only for a non-null, non-empty list, so no null reaches the
        // builder.
        if (comboUserAvatars != null && !comboUserAvatars.isEmpty()) {
            gift.addAllComboUserAvatars(fields.comboUserAvatars)
        }
        gift.comboUserCnt = fields.comboUserCnt
        gift.sendType = fields.sendType
        gift.trayBackground = fields.trayBackground
        gift.trayShimmerIcon = fields.trayShimmerIcon
        gift.giftBlow = fields.giftBlow
        gift.buyTimeNew = fields.buyTimeNew
        val effectFields: BuyProductBean.EffectBean? = fields.effect
        // Without an effect bean the gift is built with its effect field left unset.
        if (effectFields == null) {
            return PbGift(gift.build())
        }
        // micseatGif is set only when it is non-empty; for example, "" takes the else branch,
        // which still copies the four other effect fields.
        if (!TextUtils.isEmpty(effectFields.micseatGif)) {
            gift.setEffect(Live.Effect.newBuilder().setEffectExt(effectFields.effectExt).setEffectId(effectFields.effectId)
                    .setWeight(effectFields.weight).setType(effectFields.type)
                    .setMicseatGif(effectFields.micseatGif))
        } else {
            gift.setEffect(Live.Effect.newBuilder().setEffectExt(effectFields.effectExt).setEffectId(effectFields.effectId)
                    .setWeight(effectFields.weight).setType(effectFields.type))
        }
        return PbGift(gift.build())
    }

    /**
     * Output order matches the input, one bean per element, and an empty input gives an empty
     * list.
     */
    fun adapterLinkDataPb(list: List<Live.LinkData>): MutableList<LinkDataBean> {
        val wireList = ArrayList<LinkDataBean>()
        for (linkData in list) {
            val linkDataPb = LinkDataBean()
            linkDataPb.encryptId = linkData.encryptId
            linkDataPb.starlight = linkData.starlight
            // The raw enum number is stored, so status values this client does not know are kept
            // as integers.
            linkDataPb.status = linkData.statusValue
            linkDataPb.seatNo = linkData.seatNo
            // The ?: "" fallbacks keep these bean strings non-null even though the protobuf
            // getters are platform types.
            linkDataPb.circleColor = linkData.circleColor ?: ""
            linkDataPb.seatImg = linkData.seatImg ?: ""
            linkDataPb.seatTagIcon = linkData.seatTagIcon ?: ""
            linkDataPb.seatNewExpand = linkData.seatNewExpand
            linkDataPb.circleStyle = linkData.circleStyle ?: ""
            // Every bean gets a fresh User, even when the message has no user, in which case the
            // User keeps its defaults.
            val user = User()
            // User fields are copied only when the message actually carries a user.
            if (linkData.hasUser()) {
                user.uid = linkData.user.uid
                user.name = linkData.user.nickname
                user.avatar = linkData.user.avatar
                user.gender = linkData.user.sex
                user.avatarBorder = linkData.user.avatarBorder
                user.nobility = linkData.user.nobility
                user.dynamicAvatarBorder = linkData.user.dynamicAvatarBorder
                user.medal = linkData.user.medal
                user.dynamicMedal = linkData.user.dynamicMedal
                user.nicknameStyleId = linkData.user.nicknameStyleId
            }
            linkDataPb.user = user
            wireList.add(linkDataPb)
        }
        return wireList
    }
}
