/*
 * Shows a PK battle summary inside a live-room user card. setData stores the remote id and the
 * card, hides the view when the card has no pkStatus, and otherwise loads the background, the PK
 * icon and both players' avatars and frames before drawing the score bar. The click listener set
 * in init reads the stored card only at tap time, so taps before setData open nothing and report a
 * null activity id.
 */
package com.live.honey.live.component.usercard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.honey.databinding.LayoutRoomUserCardPkViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LiveUserCard
import com.live.honey.live.bean.PkStatusData
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.innergoto.GotoHelper

/**
 * PK状态 mini card for live room
 */
class RoomUserCardPkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mRemoteId: String? = null
    private var mUserCard: LiveUserCard? = null
    private val viewBinding: LayoutRoomUserCardPkViewBinding = LayoutRoomUserCardPkViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Writes both formatted scores, then sets the bar to the red share of the total; for red 30
     * and blue 10 the progress is 30 / 40 = 0.75.
     */
    private fun refreshProgress(pkStatus: PkStatusData) {
        viewBinding.redScoreTv.text = UIUtil.formatCountUpper(pkStatus.redScore.toLong())
        viewBinding.blueScoreTv.text = UIUtil.formatCountUpper(pkStatus.blueScore.toLong())
        viewBinding.progressBarView.startPK(true)
        val total = pkStatus.redScore + pkStatus.blueScore
        // An even split stays in place when both scores are zero, which also avoids dividing by
        // zero.
        var progress = 0.5f
        if (total != 0) {
            progress = pkStatus.redScore.toFloat() / total
        }
        viewBinding.progressBarView.setProgress(progress)
    }

    fun setData(remoteId: String?, userCard: LiveUserCard?) {
        mRemoteId = remoteId
        mUserCard = userCard
        // Visibility is set on every call, so a reused view hides again when a later card has no
        // pkStatus.
        if (userCard?.pkStatus != null) {
            visibility = VISIBLE
            val pkStatus: PkStatusData? = userCard.pkStatus
            OriginImageLoader.origin(context, viewBinding.bgIv, pkStatus!!.bgUrl)
            OriginImageLoader.origin(context, viewBinding.pkIv, pkStatus.pkIconUrl)
            AvatarProxy.setAvatar(context, viewBinding.redUserAvatarIv, pkStatus.redUser)
            AvatarProxy.setAvatarFrame(context, viewBinding.redUserBorderIv, pkStatus.redUser)
            AvatarProxy.setAvatar(context, viewBinding.blueUserAvatarIv, pkStatus.blueUser)
            AvatarProxy.setAvatarFrame(context, viewBinding.blueUserBorderIv, pkStatus.blueUser)
            refreshProgress(pkStatus)
            // The show report is sent on every setData call that carries a PK status, not once per
            // view.
            LiveReport.handleMiniProfilePkStatus("show_miniprofilepk_viewer", pkStatus.activityId, mRemoteId)
        } else {
            visibility = GONE
        }
    }

    init {
        // The PK action opens only when it is non-empty, but the click report is sent on every
        // tap.
        setOnClickListener {
            val action = mUserCard?.pkStatus?.action
            if (!TextUtils.isEmpty(action)) {
                GotoHelper.openGoto(context, mUserCard?.pkStatus?.action)
            }
            LiveReport.handleMiniProfilePkStatus(
                "click_miniprofilepk_viewer",
                if (mUserCard != null) mUserCard?.pkStatus?.activityId else null, mRemoteId
            )
        }
    }
}
