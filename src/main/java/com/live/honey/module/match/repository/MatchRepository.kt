/*
 * Holds singleton match state and fans match events out to OnMatchListener instances kept as weak
 * references, so a listener that has been garbage-collected is simply skipped. Card removal, like
 * results and slide-limit checks all pass through here, while the request helpers fire
 * CardListRequest, UserLikeRequest and UnMatchRequest. Adding and removing listeners lock the
 * listener list.
 */
package com.live.honey.module.match.repository

import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.recyclerview.cardstackview.Duration
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.match.CardData
import com.live.honey.bean.match.CardListBean
import com.live.honey.module.match.api.CardListRequest
import com.live.honey.module.match.api.UnMatchRequest
import com.live.honey.module.match.api.UserLikeRequest
import com.live.honey.module.match.listener.OnMatchListener
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.toast.Toaster
import java.lang.ref.WeakReference

object MatchRepository {
    val listeners = ArrayList<WeakReference<OnMatchListener>>()
    var remainingCount = 0 //配对中可以滑动的剩余次数
    /**
     * Toast text shown when no slides remain; null falls back to the text_card_slide_limit string.
     */
    var limitMessage: String? = null
    /**
     * Set from clickOperationMatch's fromLike, where null counts as false.
     */
    var liked = false

    /**
     * True only for types 2 to 5; a null card or a null type yields false.
     */
    fun isSpecialCardType(data: CardData?): Boolean {
        return data?.type == 2 || data?.type == 3 || data?.type == 4 || data?.type == 5
    }

    fun isTypeOneCard(data: CardData?): Boolean {
        return data?.type == 1
    }

    /**
     * 添加配对监听
     */
    fun addMatchListener(listener: OnMatchListener) {
        synchronized(listeners) {
            listeners.add(WeakReference(listener))
        }
    }

    fun clickOperationMatch(remoteId: String?, optype: Int, direction: Int, fromLike: Boolean? = false) {
        liked = fromLike ?: false
        HJLOG.i("MatchRepository", "clickOperationMatch: remoteId = $remoteId, type = $optype")
        for (weak in listeners) {
            // With a null remoteId, the elvis return exits before any listener is called, after
            // liked has already been set.
            weak.get()?.onCardRemoved(Triple(remoteId ?: return, optype, direction))
        }
    }

    fun preLoadCardImage() {
        CardListRequest(0)
            .execute(object : RequestCallback<CardListBean>() {
                override fun onSuccess(code: Int, data: CardListBean?) {
                    super.onSuccess(code, data)
                    val list = data?.list
                    // Takes at most two cards: a list of 5 gives indices 0 and 1, a list of 1
                    // gives index 0, and an empty list gives nothing.
                    val subList = list?.subList(0, (list.size).coerceAtMost(2))
                    subList?.forEach { it ->
                        ImgLoadUtil.preLoadImage(it.getFirstBigImage())
                    }
                }

                override fun onError(code: Int, em: String?) {
                    super.onError(code, em)
                }


            })
    }

    /**
     * 检查滑动限制
     */
    fun checkSlideAllowed(): Boolean {
        // Returns true when sliding is blocked: remainingCount 0 shows a toast and returns true,
        // while a count of 3 returns false.
        val hasRemaining = hasRemainingCards()
        if (!hasRemaining) {
            limitMessage?.let {
                Toaster.show(it)
            } ?: run {
                Toaster.show(UIUtil.getString(R.string.text_card_slide_limit))
            }
        }
        return !hasRemaining
    }

    fun hasRemainingCards(): Boolean = remainingCount > 0

    /**
     * 刷新接口
     */
    fun refreshUserLike(remoteId: String?, type: Int, src: Int) {
        // Skips type 0, null or empty ids, and ids that SimpleUser.isCurrentUser accepts, so no
        // request is sent for them.
        if (type == 0 || remoteId.isNullOrEmpty() || SimpleUser.isCurrentUser(remoteId)) return
        val callback = object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, respBody: BaseApiBean?) {
                super.onSuccess(code, respBody)
                for (weak in listeners) {
                    // remoteId is smart-cast to String by the isNullOrEmpty check above, so the
                    // Pair needs no fallback.
                    weak.get()?.onUserLiked(Pair(remoteId, type))
                }
            }

            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
                HJLOG.e("MatchRepository", "refreshUserLike: em = $em")
            }
        }

        UserLikeRequest(remoteId, type, src).execute(callback)
    }

    /**
     * 移除card
     */
    fun removeCard(remoteId: String?, type: Int) {
        HJLOG.i("MatchRepository", "removeCard: remoteId = $remoteId, type = $type")
        for (weak in listeners) {
            // The third element is Duration.Normal.duration, and a null remoteId returns early as
            // in clickOperationMatch.
            weak.get()?.onCardRemoved(Triple(remoteId ?: return, type, Duration.Normal.duration))
        }
    }

    fun removeCardWithDuration(remoteId: String?, type: Int, duration: Int){
        HJLOG.i("MatchRepository", "removeCard: remoteId = $remoteId, type = $type")
        for (weak in listeners) {
            weak.get()?.onCardRemoved(Triple(remoteId ?: return, type, duration))
        }
    }

    /**
     * 移除配对监听
     */
    fun removeMatchListener(listener: OnMatchListener) {
        synchronized(listeners) {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Matches by equality on the referent and removes every matching entry, duplicates
                // included, through the iterator so the loop stays valid.
                if (next.get() == listener) {
                    iterator.remove()
                    HJLOG.i("MatchRepository", "removeMatchListener:" + listener.hashCode())
                }
            }
        }
    }

    fun unMatch(remoteId: String?) {
        // No callback is passed, so nothing here reacts to the outcome.
        UnMatchRequest(remoteId).execute(null)
    }
}
