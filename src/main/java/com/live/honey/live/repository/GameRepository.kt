/*
 * Fetches a game's launch URL by game ID and, when the reply names a supported partner, makes that
 * partner's web-view strategy the current one before acting on the reply. For the "gotoGameArea"
 * action it broadcasts the reply as a BottomGameEvent; for "gotoPartnerGame" it opens
 * WebViewGameActivity. The chosen strategy lives in mGameStrategy for the whole process and is
 * read through gameStrategy. roomGameMap is room-scoped state that clearRoomData empties;
 * clearRoomData leaves the strategy as it is.
 */
package com.live.honey.live.repository

import android.app.Activity
import android.text.TextUtils
import androidx.annotation.StringDef
import com.live.honey.live.bean.RoomGameUrlBean
import com.live.honey.live.event.BottomGameEvent
import com.live.honey.live.request.GetGameUrlRequest
import com.live.honey.module.partnergame.BiuBiuGameStrategy
import com.live.honey.module.partnergame.LingXianGameStrategy
import com.live.honey.module.partnergame.PartnerGameWebViewStrategy
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.module.webview.WebViewGameActivity
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.lifeholder.ILifeHoldable

object GameRepository {

    private const val TAG = "GameRepository"
    const val PARTNER_LINGXIAN = "lingxian"
    const val PARTNER_BIUBIU = "biubiu"

    /**
     * 目前支持的外部h5游戏
     */
    private val GAME_STRATEGY = mutableListOf<PartnerGameWebViewStrategy>().apply {
        add(LingXianGameStrategy())
        add(BiuBiuGameStrategy())
    }

    /**
     * Stays null until handleGameStrategy finds a strategy whose name matches.
     */
    private var mGameStrategy: PartnerGameWebViewStrategy? = null

    /**
     * The check runs only at lint time, and SOURCE retention leaves nothing at runtime, so any
     * string still reaches these methods and isSupportPartner must filter again.
     */
    @StringDef(
        PARTNER_LINGXIAN,
        PARTNER_BIUBIU
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class PartnerScene

    val gameStrategy: PartnerGameWebViewStrategy?
        get() {
            return mGameStrategy
        }

    var roomGameMap: HashMap<String?, RoomGameUrlBean?> = HashMap()

    /**
     * 清空房间级别的游戏数据
     */
    fun clearRoomData() {
        roomGameMap.clear()
    }

    /**
     * 根据游戏名字获取H5游戏展示规则逻辑
     */
    fun handleGameStrategy(@PartnerScene partner: String?) {
        // A null or empty name leaves the current strategy unchanged.
        if (partner.isNullOrEmpty()) {
            return
        }
        //已是当前策略
        if (mGameStrategy?.getName() == partner) {
            return
        }
        // An unknown name such as "other" matches nothing, so the previous strategy stays in
        // place.
        GAME_STRATEGY.forEach {
            if (it.getName() == partner) {
                mGameStrategy = it
            }
        }
    }

    /**
     * 获取游戏链接地址
     * @param activity 当前上下文
     * @param actionType 游戏触发场景
     *                  gotoPartnerGame,  打开游戏页面
     *                  gotoGameArea,   传给底部游戏栏
     * @param gameId 要打开的游戏ID 必传
     * @param src 来源
     */
    fun getPartnerGameUrl(activity: Activity?, actionType: String, gameId: String, src: String?) {
        // With an empty gameId no request is sent, so neither action happens.
        if (TextUtils.isEmpty(gameId)) {
            return
        }
        // An activity that is not an ILifeHoldable gives holdBy a null.
        GetGameUrlRequest(gameId, src).holdBy(activity as? ILifeHoldable)
            .execute(object : RequestCallback<RoomGameUrlBean>() {
                override fun onSuccess(code: Int, bean: RoomGameUrlBean?) {
                    super.onSuccess(code, bean)
                    // A reply whose partner is "biubiu" passes; any other partner, or a null bean,
                    // is dropped without notice.
                    bean?.takeIf { isSupportPartner(it.partner) }?.let {
                        // The strategy is switched first, so gameStrategy already matches this
                        // reply when the event is sent or the screen opens.
                        handleGameStrategy(it.partner)
                        //注入游戏ID与来源
                        it.gameId = gameId
                        it.src = src
                        // Any other actionType still switches the strategy and fills gameId and
                        // src, but nothing is shown or sent.
                        if (actionType == "gotoGameArea") {
                            //发送给底部游戏栏
                            NotifyDispatcher.dispatchEvent(BottomGameEvent(bean))
                        } else if (actionType == "gotoPartnerGame") {
                            // activity can be null here; it is passed on unchanged.
                            WebViewGameActivity.start(activity, it.gameUrl, it.type, it.hWRatio)
                        }
                    }
                }

                override fun onError(code: Int, msg: String?) {

                }
            })
    }

    /**
     * 判断是否为目前支持的外部游戏
     */
    private fun isSupportPartner(@PartnerScene partner: String?): Boolean {
        // Plain equality on the string, so case must match exactly.
        return PARTNER_LINGXIAN == partner || PARTNER_BIUBIU == partner
    }

}
