/*
 * Sends a like or unlike for a moment on an IO coroutine. On a Success result it broadcasts a
 * LikeStatusEvent and reports the outcome. The position and source used in the event and report
 * are shared singleton state, set through the chainable withPosition and withSource, for example
 * withPosition(3).withSource(1).likeFeed(bean, true). They keep their values across calls. At most
 * one like job is tracked, and a new call cancels the old one.
 */
package com.live.honey.module.hot.view.like

import com.elmelin.hiui.task.CoroutineManager
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.base.request.ResultData
import com.live.honey.bean.MomentBean
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.MomentRepository
import com.live.honey.module.feed.event.LikeStatusEvent
import kotlinx.coroutines.Job

object LikeLogic {
    /**
     * Read inside the coroutine only when the request succeeds, so a later withPosition or
     * withSource call made before completion changes what gets reported.
     */
    private var reportPosition: Int = 0
    private var reportSource: Int = 0

    private var likeJob: Job? = null

    @JvmOverloads
    fun likeFeed(bean: MomentBean?, isLike: Boolean, refresh: Boolean = false) {
        // A new call cancels the previous job first, so the new like is sent in its place.
        cancelLikeJob()
        likeJob = CoroutineManager.runIO {
            // A null bean or moment gives a null id, which is still passed on to the repository.
            val mid = bean?.moment?.momentId
            // The event and the report happen only on Success; any other result does nothing.
            if (MomentRepository.likeMoment(mid, isLike) is ResultData.Success) {
                NotifyDispatcher.dispatchEvent(
                    LikeStatusEvent(mid, isLike, reportSource, refresh)
                )
                reportLikeResult(isLike, bean?.comments?.enable)
            }
        }

    }

    fun cancelLikeJob() {
        if (likeJob != null) {
            CoroutineManager.cancelJob(likeJob!!)
        }
        // Also cleared when nothing was running; a finished job stays stored until the next
        // cancel.
        likeJob = null
    }

    private fun reportLikeResult(isLike: Boolean, enable: Boolean?) {
        val action = when {
            isLike -> "status_moment_likesuccess"
            else -> "status_moment_unlikesuccess"
        }
        // The last argument is "1" only when comments.enable is true; false or null give "0".
        MomentReport.reportAction(action, reportPosition, reportSource, if (enable == true) "1" else "0")
    }

    fun withPosition(position: Int): LikeLogic {
        reportPosition = position
        return this
    }

    fun withSource(source: Int): LikeLogic {
        reportSource = source
        return this
    }
}
