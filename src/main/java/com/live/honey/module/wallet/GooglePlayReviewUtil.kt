/*
 * Shows the Google Play in-app review dialog in two asynchronous steps: requestReview asks the
 * shared review manager for a ReviewInfo, and that task's completion listener launches the review
 * flow on the given activity. Failures are only logged. The manager is built once from the
 * application context and reused by every call.
 */
package com.live.honey.module.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.elmelin.hiui.HJLOG
import com.welvavik.core.app.AppContext
import com.blankj.utilcode.util.ActivityUtils

object GooglePlayReviewUtil {
    private val reviewManager = ReviewManagerFactory.create(AppContext.getContext())

    private fun onReviewFlowComplete(it: Task<Void>) {
        HJLOG.e(
            "GooglePlayReviewUtil",
            "review complete"
        )
    }

    private fun onRequestReviewComplete(activity: Activity?, task: Task<ReviewInfo>) {
        // With a null activity, nothing is launched and nothing is logged.
        activity ?: return
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { onReviewFlowComplete(it) }
        } else {
            // The code logs as null when the exception is missing or is not a ReviewException.
            val reviewErrorCode = (task.exception as? ReviewException)?.errorCode
            HJLOG.e(
                "GooglePlayReviewUtil",
                "reviewErrorCode = $reviewErrorCode"
            )
        }
    }

    fun requestReview(activity: Activity?) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            HJLOG.e("GooglePlayReviewUtil", "activity is null or finish")
            return
        }
        try {
            val request = reviewManager.requestReviewFlow()
            // The review launches later, when this request completes.
            request.addOnCompleteListener { onRequestReviewComplete(activity, it) }
        } catch (e: Exception) {
            HJLOG.e("GooglePlayReviewUtil", "requestReview error = ${e.message}")
        }
    }
}
