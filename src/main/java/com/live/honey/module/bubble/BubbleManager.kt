/*
 * Keeps the bubble list in memory and in SPUtils storage as JSON, and looks up single bubbles by
 * id. initBubbleList fetches the list once through BubbleListRequest and saves it only when the
 * response is non-empty. findBubble reads memory first and falls back to parsing storage without
 * copying the result back. clearBubbles empties both stores but leaves the loaded flag as is, so
 * initBubbleList will not fetch again afterwards.
 */
package com.live.honey.module.bubble

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.live.honey.bean.BasePaging
import com.live.honey.bean.BubbleData
import com.live.honey.module.debug.Domain
import com.live.honey.util.CommonUtil
import com.live.honey.util.glide.NinePatchCacheManager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.util.json.JsonUtil
import com.blankj.utilcode.util.SPUtils
import java.lang.ref.WeakReference

object BubbleManager {

    /**
     * This is set in onFinish, so it is false while a request is pending and repeated calls in
     * that window each send a request.
     */
    private var bubbleListLoaded = false

    private var spKey = Domain("").getTitle() + "_SP_KEY_BUBBLE_LIST"

    private var bubbles = ArrayList<BubbleData>()

    fun clearBubbles() {
        bubbles.clear()
        SPUtils.getInstance().remove(spKey)
    }

    /**
     * Memory is appended to while storage is overwritten, so two saves can leave duplicate ids in
     * memory, which singleOrNull treats as no match.
     */
    private fun saveBubbles(bubbleList: List<BubbleData>?) {
        if (bubbleList == null) return
        bubbles.addAll(bubbleList)
        SPUtils.getInstance().put(spKey, JsonUtil.getInstance().toJson(bubbleList))
    }


    // Returns a bubble only when exactly one entry carries the given id
    fun findBubble(id: String?): BubbleData? {
        if (TextUtils.isEmpty(id)) {
            return null
        }
        // When memory has any entry, it alone decides the result and storage is not consulted.
        if (!CommonUtil.isNullOrEmpty(bubbles)) {
            return bubbles.singleOrNull { it.id == id }
        }
        // The stored JSON is parsed again on every call that reaches this point.
        getBubbleList()?.let {
            return it.singleOrNull { bubble ->
                bubble.id == id
            }
        }
        return null
    }


    /**
     * Returns null when nothing is stored, and otherwise parses with a TypeToken so the generic
     * list type survives.
     */
    private fun getBubbleList(): ArrayList<BubbleData>? {
        SPUtils.getInstance().getString(spKey).let {
            if (TextUtils.isEmpty(it)) {
                return null
            }
            return JsonUtil.getInstance().fromJson(it, object : TypeToken<List<BubbleData>>() {}.type)
        }
    }

    fun initBubbleList() {
        if (bubbleListLoaded) return
        val request = BubbleListRequest()
        request.execute(object : RequestCallback<BasePaging<BubbleData>>() {

            override fun onFinish() {
                super.onFinish()
                bubbleListLoaded = true
            }

            override fun onSuccess(code: Int, result: BasePaging<BubbleData>?) {
                super.onSuccess(code, result)
                // A null or empty list leaves both caches untouched.
                if (CommonUtil.isNullOrEmpty(result?.lists)) {
                    return
                }
                saveBubbles(result?.lists)
            }
        })
    }


    fun loadBubbleBackground(
        context: Context,
        view: View,
        url: String?
    ) {
        // The view is passed as a WeakReference, so the loader holds no strong reference to it.
        NinePatchCacheManager.loadNinePatchBackground(
            context,
            WeakReference(view),
            url
        )
    }

}
