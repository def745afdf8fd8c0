/*
 * Fills three entry tiles (party room, voice match and card match) from CallPageIndexData and
 * routes their clicks to deep links or to the voice-match call flow. setData stores the data in
 * pageIndexData, which the click handlers read later, so before any setData the link handlers open
 * nothing. The voice-match flow is a chain of requests: an optional first-use dialog, then
 * getMemberCallPre, whose result checkCallStatus sends either to a recharge dialog or to
 * callerWaiting and the waiting dialog. The card-match tag follows EntranceMenuRedManager's
 * "cardMatch" key and is cleared on click.
 */
package com.live.honey.module.voice.list.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.bean.CallPageIndexData
import com.live.honey.bean.call.CallWaitingBean
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.databinding.LayoutMemberModuleCardBinding
import com.live.honey.module.dialog.BaseListDialog
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.dialog.VoiceCallMemberWaitingDialog
import com.live.honey.util.CommonUtil
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.SPUtils

class MemberModuleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutMemberModuleCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Last value given to setData, possibly null; the click handlers and the waiting dialog read
     * voice-match and card fields from it.
     */
    private var pageIndexData: CallPageIndexData? = null

    init {
        binding.partyRoomView.setOnThrottledClickListener { onPartyRoomClick(context) }
        binding.voiceMatchView.setOnThrottledClickListener { onVoiceMatchClick(context) }
        binding.cardMatchView.setOnThrottledClickListener { onCardMatchClick(context) }
    }

    fun setData(pageIndexData: CallPageIndexData?) {
        this.pageIndexData = pageIndexData
        // The four radii mirror with layout direction: in LTR the tag gets topRight 12dp and
        // bottomRight 8dp with the left corners square, in RTL the same values move to topLeft and
        // bottomLeft, so the rounded side always sits at the end edge. Both tag backgrounds below
        // use them.
        val topLeft = if (UIUtil.isRtl(context)) UIUtil.dpToPx(12).toFloat() else UIUtil.dpToPx(0).toFloat()
        val topRight = if (UIUtil.isRtl(context)) UIUtil.dpToPx(0).toFloat() else UIUtil.dpToPx(12).toFloat()
        val bottomLeft = if (UIUtil.isRtl(context)) UIUtil.dpToPx(8).toFloat() else UIUtil.dpToPx(0).toFloat()
        val bottomRight = if (UIUtil.isRtl(context)) UIUtil.dpToPx(0).toFloat() else UIUtil.dpToPx(8).toFloat()

        // Each tile is filled only when its sub-object is non-null; otherwise its views keep
        // whatever an earlier bind or the layout set.
        this.pageIndexData?.partyRoom?.apply {
            OriginImageLoader.origin(
                context,
                binding.partyRoomBgIv,
                bgUrl,
                UIUtil.dpToPx(12)
            )
            binding.partyRoomTitleTv.text = title
            binding.partyRoomDescTv.text = desc
            binding.partyRoomEntranceView.background =
                DrawableUtils.createRoundRectDrawable(UIUtil.getColor(R.color.white), 16f)
        }

        this.pageIndexData?.voiceMatch?.apply {
            OriginImageLoader.origin(
                context,
                binding.voiceMatchBgIv,
                bgUrl,
                UIUtil.dpToPx(12)
            )
            binding.voiceMatchTitleTv.text = title
            // The avatar row is hidden when the list is null or empty.
            if (!CommonUtil.isNullOrEmpty(avatars)) {
                binding.voiceMatchLinearAvatarView.visibility = View.VISIBLE
                binding.voiceMatchLinearAvatarView.setAvatars(1, avatars)
            } else binding.voiceMatchLinearAvatarView.visibility = View.GONE
            binding.voiceMatchTagTv.text = tag
            binding.voiceMatchTagView.background = DrawableUtils.createCornerRadiiDrawable(
                UIUtil.getColor(R.color.color_00000060),
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
            )
            // Type 1 shows the tag without its icon, type 2 shows tag and icon, and any other
            // value hides the whole tag view.
            when (type) {
                1 -> {
                    binding.apply {
                        voiceMatchTagView.visibility = View.VISIBLE
                        voiceMatchTagIv.visibility = View.GONE
                    }
                }

                2 -> {
                    binding.apply {
                        voiceMatchTagView.visibility = View.VISIBLE
                        voiceMatchTagIv.visibility = View.VISIBLE
                    }
                }

                else -> {
                    binding.voiceMatchTagView.visibility = View.GONE
                }
            }
        }

        this.pageIndexData?.card?.apply {
            OriginImageLoader.origin(
                context,
                binding.cardMatchBgIv,
                bgUrl,
                UIUtil.dpToPx(12)
            )
            binding.cardMatchTitleTv.text = title
            binding.cardMatchDescTv.text = desc
            binding.cardMatchTagView.background = DrawableUtils.createCornerRadiiDrawable(
                UIUtil.getColor(R.color.white),
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
            )
            // The card tag's visibility comes only from the red-dot key, not from the bound data.
            updateCardMatchVisibility()
        }
    }

    private fun updateCardMatchVisibility() {
        if (EntranceMenuRedManager.hasRedKey("cardMatch")) {
            binding.cardMatchTagView.visibility = View.VISIBLE
        } else {
            binding.cardMatchTagView.visibility = View.GONE
        }
    }

    /**
     * The link opens only for a non-empty action, but the report is sent on every click.
     */
    private fun onPartyRoomClick(context: Context) {
        if (!TextUtils.isEmpty(this.pageIndexData?.partyRoom?.action)) {
            GotoHelper.openGoto(context, this.pageIndexData?.partyRoom?.action)
        }
        VoiceCallReport.send("click_home_roomlist")
    }

    private fun onVoiceMatchClick(context: Context) {
        // 首次点击先弹出说明弹窗，确认后再发起匹配
        val isFirst = !SPUtils.getInstance().getBoolean("SP_KEY_VOICE_MATCH_FIRST")
        if (isFirst) {
            BaseListDialog().apply {
                setData(
                    UIUtil.getString(R.string.text_call_record_voice_match),
                    UIUtil.getString(R.string.text_start),
                    pageIndexData?.voiceMatch?.tips?.filterNotNull()
                )
                setListener(object : OnSingleConfirmListener {
                    override fun onConfirm() {
                        loadPreCallInfo()
                        // The dialog path reports 3 as the first argument, the direct path on
                        // later clicks reports 5.
                        VoiceCallReport.reportMatchInitiate(
                            3,
                            pageIndexData?.voiceMatch?.type
                        )
                    }
                })
            }.show(context as? FragmentActivity)
            // The flag is stored right after show, not on confirm, so dismissing the dialog
            // without confirming still skips it on every later click.
            SPUtils.getInstance().put("SP_KEY_VOICE_MATCH_FIRST", true)
        } else {
            loadPreCallInfo()
            VoiceCallReport.reportMatchInitiate(5, pageIndexData?.voiceMatch?.type)
        }
    }

    private fun onCardMatchClick(context: Context) {
        if (!TextUtils.isEmpty(this.pageIndexData?.card?.action)) {
            GotoHelper.openGoto(context, this.pageIndexData?.card?.action)
        }

        // hasRed must be read before removeRedKey below clears it; the report gets 1 when the dot
        // was present and 2 otherwise.
        val hasRed = EntranceMenuRedManager.hasRedKey("cardMatch")
        VoiceCallReport.reportHomeCardClick(if (hasRed) 1 else 2, "listview")
        binding.cardMatchTagView.visibility = View.GONE
        EntranceMenuRedManager.removeRedKey("cardMatch")
    }

    /**
     * The lifecycle holder is the context cast to ILifeHoldable, or null when the context is not
     * one.
     */
    private fun loadPreCallInfo() {
        VoiceCallRepository.getMemberCallPre(
            context as? ILifeHoldable,
            callback = object : RequestCallback<MemberVoiceCallPreBean>() {
                override fun onSuccess(code: Int, data: MemberVoiceCallPreBean?) {
                    super.onSuccess(code, data)
                    // The first callback passes the server tip and status to the recharge dialog;
                    // the trailing callback starts the waiting request instead.
                    VoiceCallRepository.checkCallStatus(data, { res ->
                        requestVoiceMatch(res?.tip, res?.status)
                    }) {
                        showWaitingDialog()
                    }
                }

                // Errors get only the base class handling; the flow simply stops.
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                }
            }
        )
    }

    private fun requestVoiceMatch(
        tip: String? = "",
        status: Int? = null
    ) {
        VoiceCallRepository.showRechargeDialog(1, 1, tip, null, status)
    }

    /**
     * memberStatus is sent as 0; on success the waiting dialog gets the voice-match tile data plus
     * the server's desc and background.
     */
    private fun showWaitingDialog() {
        VoiceCallRepository.callerWaiting(
            memberStatus = 0,
            callback = object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(code: Int, bean: CallWaitingBean?) {
                    super.onSuccess(code, bean)
                    VoiceCallMemberWaitingDialog.show(
                        context as? FragmentActivity,
                        pageIndexData?.voiceMatch,
                        bean?.desc,
                        bean?.background,
                        2
                    )
                }

                override fun onError(code: Int, msg: String?) {
                    // For code 20405 the server message becomes the recharge dialog's tip, and
                    // returning early skips the base error handling.
                    if (code == 20405) {
                        requestVoiceMatch(msg)
                        return
                    }
                    super.onError(code, msg)
                }
            })
    }
}
