/*
 * Renders one card whose content and tap behaviour depend on the integer type given to bind: 2 for
 * a voice match, 3 for a script entry and 4 for a live-person match. bind stores the type and
 * data, fills the shared and per-type views and the button, then calls refreshCardState. Taps are
 * routed by the stored type at click time. For type 2 a tap runs a chain: getMemberCallPre, then
 * checkCallStatus, which leads either to the recharge dialog or to callerWaiting and then the
 * waiting dialog. Type 4 bounces a badge while the "cardMatch" red key exists, and release stops
 * that animation and resets the avatars.
 */
package com.live.honey.module.voice.list.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import com.google.android.material.animation.AnimationUtils
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.live.honey.R
import com.live.honey.bean.ModuleData
import com.live.honey.bean.call.CallWaitingBean
import com.live.honey.bean.call.MemberVoiceCallPreBean
import com.live.honey.databinding.LayoutVoiceModuleCardBinding
import com.live.honey.module.dialog.BaseListDialog
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.VoiceCallRepository
import com.live.honey.module.voice.dialog.VoiceCallMemberWaitingDialog
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.lifeholder.ILifeHoldable
import com.blankj.utilcode.util.SPUtils

/**
 *  语聊模块卡片
 */
class VoiceModuleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Stays -1 until bind runs. That value matches no branch in onCardClick or bind, and
     * refreshCardState returns early for it.
     */
    private var cardType = -1
    /**
     * Holds the last bound data. Every read is null-safe, so taps before bind or after binding
     * null do not crash.
     */
    private var moduleData: ModuleData? = null
    private val binding: LayoutVoiceModuleCardBinding =
        LayoutVoiceModuleCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Registered once. Because onCardClick checks cardType only when tapped, a later bind with
        // a new type changes the behaviour without re-registering.
        binding.cardClickView.setOnClickListener { onCardClick(it) }
    }

    private fun onCardClick(view: View) {
        when (cardType) {
            2 -> {
                //语音速配
                if (!SPUtils.getInstance().getBoolean("SP_KEY_VOICE_MATCH_FIRST")) {
                    BaseListDialog().apply {
                        setData(
                            UIUtil.getString(R.string.text_call_record_voice_match),
                            UIUtil.getString(R.string.text_start),
                            moduleData?.tips?.filterNotNull()
                        )
                        setListener(object : OnSingleConfirmListener {
                            override fun onConfirm() {
                                requestCallPre(3)
                            }

                        })
                    }.show(context as? FragmentActivity)

                    // The flag is set as soon as the dialog is shown, not on confirm. Closing the
                    // dialog without confirming still counts as the first time.
                    SPUtils.getInstance().put("SP_KEY_VOICE_MATCH_FIRST", true)
                } else {
                    // On later taps the dialog is skipped and the request goes straight out.
                    requestCallPre(1)
                }
            }

            3 -> {
                //剧本
                if (!TextUtils.isEmpty(moduleData?.action)) {
                    GotoHelper.openGoto(context, moduleData?.action)
                }
            }

            4 -> {
                //语音实人速配
                if (!TextUtils.isEmpty(moduleData?.action)) {
                    GotoHelper.openGoto(context, moduleData?.action)
                }
                // The red key is read before removeRedKey below. The report therefore sends 1 if
                // there was news before this click and 2 if not.
                val isNewMsg = EntranceMenuRedManager.hasRedKey("cardMatch")
                VoiceCallReport.reportHomeCardClick(
                    if (isNewMsg) 1 else 2,
                    "photoview"
                )
                // Clears the badge at once and drops the key, so the next refreshCardState also
                // finds no news.
                binding.cardNewLikeView.visibility = View.GONE
                binding.cardRedDot.setBadgeCount(0)
                EntranceMenuRedManager.removeRedKey("cardMatch")
            }
        }
    }

    /**
     * Only type 4 has a badge. This syncs the badge, the like view and the bounce animation with
     * the "cardMatch" red key. bind calls it, and being public it can be called again after the
     * key changes.
     */
    fun refreshCardState() {
        if (cardType != 4) {
            return
        }
        if (EntranceMenuRedManager.hasRedKey("cardMatch")) {
            binding.cardNewLikeView.visibility = View.VISIBLE
            binding.cardRedDot.setBadgeCount(1)
            startAnimation()
        } else {
            binding.cardRedDot.setBadgeCount(0)
            binding.cardNewLikeView.visibility = View.GONE
            cancelAnimator()
        }
    }

    /**
     * Holds the single running bounce animation, or null.
     */
    private var animator: ObjectAnimator? = null;

    /**
     * The suppression is for the Material AnimationUtils interpolator used below.
     */
    @SuppressLint("RestrictedApi")
    private fun startAnimation() {
        // Cancelling first keeps repeated refreshes from stacking several infinite animators on
        // the same view.
        cancelAnimator()
        animator =
            ObjectAnimator.ofFloat(binding.cardNewLikeView, "translationY", 0f, -20f, 0f)?.apply {
                this.duration = 1000
                this.interpolator = AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
                this.repeatCount = ValueAnimator.INFINITE
                this.repeatMode = ValueAnimator.RESTART
                this.start()
            }
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    /**
     * Call this when the card goes away. Otherwise the infinite animator keeps running.
     */
    fun release() {
        binding.matchAvatarView.reset()
        cancelAnimator()
    }

    /**
     * With null data only the type and data are stored. The views keep earlier content, but
     * refreshCardState still runs.
     */
    fun bind(cardType: Int, data: ModuleData?) {
        this.cardType = cardType
        this.moduleData = data
        if (data != null) {
            //背景图
            OriginImageLoader.origin(
                context,
                binding.cardBgImage,
                data.bgUrl,
                UIUtil.dpToPx(8)
            )
            //title
            binding.cardTitleText.text = data.title
            //description
            binding.cardDescText.text = data.desc
            // These stay 0 for types other than 2, 3 and 4, and are applied to the button after
            // the when.
            var resBtnImageId = 0
            var resBtnTextId = 0
            var resBtnTxtColorId = 0
            when (this.cardType) {
                2 -> {
                    //头像
                    if (!CommonUtil.isNullOrEmpty(data.avatars)) {
                        binding.matchAvatarView.visibility = View.VISIBLE
                        binding.matchAvatarView.setAvatars(0, data.avatars)
                    } else {
                        binding.matchAvatarView.visibility = View.GONE
                    }

                    binding.cardTagText.text = data.tag
                    // data.type picks the tag style. 1 shows the tag without its image, 2 shows it
                    // with the image on a different background, and any other value hides the tag.
                    when (data.type) {
                        1 -> {
                            binding.cardTagView.visibility = View.VISIBLE
                            binding.cardTagImage.visibility = View.GONE
                            binding.cardTagView.background = AppCompatResources.getDrawable(
                                context, R.drawable.bg_rectangle_fe3_radius10
                            )
                        }

                        2 -> {
                            binding.cardTagView.visibility = View.VISIBLE
                            binding.cardTagImage.visibility = View.VISIBLE
                            binding.cardTagView.background = AppCompatResources.getDrawable(
                                context, R.drawable.bg_black60_radius9
                            )
                        }

                        else -> {
                            binding.cardTagView.visibility = View.GONE
                        }
                    }
                    //按钮类型
                    resBtnImageId = R.drawable.icon_32_pt_msg_im_blue_call
                    resBtnTextId = R.string.text_start
                    resBtnTxtColorId = R.color.color_118a20
                }

                4 -> {
                    //实人速配
                    resBtnImageId = R.drawable.icon_tab_bar_match_press
                    resBtnTextId = R.string.text_swiping
                    resBtnTxtColorId = R.color.color_fe3666
                }

                3 -> {
                    //剧本
                    //剧本海报
                    binding.dramaPosterView.setData(data.dramaPosters)
                    resBtnImageId = R.drawable.icon_voice_drama_entrance_btn
                    resBtnTextId = R.string.text_watch
                    resBtnTxtColorId = R.color.color_ff4001
                }
            }

            binding.cardBtnImage.setImageResource(resBtnImageId)
            binding.cardBtnText.text = UIUtil.getString(resBtnTextId)
            binding.cardBtnText.setTextColor(UIUtil.getColor(resBtnTxtColorId))
        }

        // Runs even for null data, so the type-4 badge follows the red key right after binding.
        refreshCardState()
    }

    /**
     * type is 3 when it comes from the intro dialog and 1 for a direct tap. It is passed only to
     * showCallWaiting.
     */
    private fun requestCallPre(type: Int) {
        VoiceCallRepository.getMemberCallPre(context as? ILifeHoldable,
            callback = object : RequestCallback<MemberVoiceCallPreBean>() {
                override fun onSuccess(
                    code: Int,
                    bean: MemberVoiceCallPreBean?
                ) {
                    super.onSuccess(code, bean)
                    // The first lambda gets the tip and status and opens the recharge dialog. The
                    // trailing lambda starts the waiting step with the same type.
                    VoiceCallRepository.checkCallStatus(bean, {
                        doSendCallRequest(it?.tip, it?.status)
                    }) {
                        showCallWaiting(type)
                    }
                }

                override fun onError(
                    code: Int,
                    s: String?
                ) {
                    // Errors get only the default handling, and no waiting step starts.
                    super.onError(code, s)
                }
            })
    }

    private fun doSendCallRequest(
        tip: String? = "",
        status: Int? = null
    ) {
        // Only the tip and status vary here. The other arguments are fixed at 1, 1 and null.
        VoiceCallRepository.showRechargeDialog(1, 1, tip, null, status)
    }

    private fun showCallWaiting(type: Int) {
        // The match attempt is reported before the waiting request is sent.
        VoiceCallReport.reportMatchInitiate(type, moduleData?.type)
        VoiceCallRepository.callerWaiting(
            memberStatus = 0,
            callback = object : RequestCallback<CallWaitingBean>() {
                override fun onSuccess(
                    code: Int,
                    bean: CallWaitingBean?
                ) {
                    super.onSuccess(code, bean)
                    // The dialog gets the card data plus the description and background from the
                    // response. If the context is not a FragmentActivity, null is passed.
                    VoiceCallMemberWaitingDialog.show(
                        context as? FragmentActivity, moduleData, bean?.desc, bean?.background,
                        1
                    )
                }

                override fun onError(
                    code: Int,
                    s: String?
                ) {
                    // For code 20405 the error text becomes the recharge dialog tip with a null
                    // status, and the default error handling is skipped.
                    if (code == 20405) {
                        doSendCallRequest(s)
                        return
                    }
                    super.onError(code, s)
                }
            })
    }

}
