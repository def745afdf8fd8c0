/*
 * Shows a small popup at the top of the screen for one TopUniversalData notice, and lets the user
 * tap it or drag it upward to close it. loadData picks which views to show by subType, then fills
 * in the title, subtitle and an optional button. setupViews wires a rootView click, which opens
 * the data's action, and a touch listener for the upward drag. A shared countdown timer dismisses
 * the popup when it finishes. Each manual close cancels the timer before dismiss(), so it cannot
 * fire later, and onDestroyView cancels and releases it.
 */
package com.live.honey.module.dialog

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.bean.im.alert.TYPE_LIVE
import com.live.honey.bean.im.alert.TYPE_MATCH
import com.live.honey.bean.im.alert.TYPE_SHARE_LIVE
import com.live.honey.bean.im.alert.TYPE_SUPER_LIKE
import com.live.honey.bean.im.alert.TopUniversalData
import com.live.honey.bean.match.LiveRoom
import com.live.honey.databinding.LayoutSmallDialogMatchSuccessBinding
import com.live.honey.module.match.report.MatchReport
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.AbstractTopDialogFragment
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

class UniversalTopSmallDialog : AbstractTopDialogFragment<LayoutSmallDialogMatchSuccessBinding>(LayoutSmallDialogMatchSuccessBinding::inflate), View.OnClickListener {

    override fun layoutId() = R.layout.layout_small_dialog_match_success

    /**
     * Read by loadData, showLivingRoomView and onClick; while it is null, loadData changes nothing
     * and a click opens a null action.
     */
    var universalData: TopUniversalData? = null

    /**
     * rawY at ACTION_DOWN, in screen coordinates, so moving the card with translationY does not
     * shift the reference point.
     */
    private var touchStartY = 0f
    private var swiping = false
    /**
     * Zero until setupViews reads the system value, so any upward move would count as a swipe
     * before that.
     */
    private var touchSlop = 0


    /**
     * Used by both TYPE_LIVE and TYPE_SHARE_LIVE: hides the avatar and super-like views and shows
     * the live-room card with the avatar as its cover.
     */
    fun showLivingRoomView() {
        mViewBinding.superLikeFrame.visibility = View.GONE
        mViewBinding.superLikeIv.visibility = View.GONE
        mViewBinding.avatarMatchIv.visibility = View.GONE
        mViewBinding.liveRoomView.visibility = View.VISIBLE
        mViewBinding.liveRoomView.setData(LiveRoom().apply {
            cover = universalData?.avatar
            tag = UIUtil.getString(R.string.text_party_room_friends_statue)
        })
        //延迟自动消失
        if (countDownTimer.isCancelled) {
            countDownTimer.setCountDownTime(5000L)
            countDownTimer.start()
        }
    }

    /**
     * 绑定滑动关闭功能
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupSwipeToDismiss(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                // Returns false so normal press and click handling still gets the gesture;
                // resetting swiping keeps a previous drag from carrying over.
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = event.rawY
                    swiping = false
                    false
                }

                MotionEvent.ACTION_MOVE -> {
                    // Negative means the finger moved up; for example, with touchSlop 8 and a
                    // start at 500, a finger at 490 gives -10, which is past -8 and starts a
                    // swipe.
                    val deltaY = event.rawY - touchStartY
                    if (!swiping && deltaY < -touchSlop) {
                        swiping = true
                        val parent = v.parent
                        // Stops parent views from taking over the gesture once the upward drag has
                        // begun.
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (swiping) {
                        // Clamped at 0 so the card can follow the finger upward but never moves
                        // below its resting place.
                        val dragOffset = deltaY.coerceAtMost(0f)
                        view.translationY = dragOffset
                        true //拦截
                    } else {
                        false
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (swiping) {
                        val deltaY = event.rawY - touchStartY
                        // For example, a view 200 px tall gives a threshold of -60: releasing at
                        // -80 slides it off and closes it, while releasing at -40 springs it back.
                        val dismissThreshold = -view.height * 0.3f
                        if (deltaY < dismissThreshold) {
                            //超过消失阈值
                            view.animate().translationY(-view.height.toFloat()).setDuration(200)
                                .setListener(
                                    object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            // Cancels first so the timer's onFinish cannot call
                                            // dismiss a second time.
                                            if (!countDownTimer.isCancelled) countDownTimer.cancel()
                                            this@UniversalTopSmallDialog.dismiss()
                                        }
                                    }
                                ).start()
                        } else {
                            //回弹动画
                            view.animate().translationY(0f).setDuration(150)
                                .setListener(null).start()
                        }
                        swiping = false
                        // Consumes the release of a swipe so it is not also handled as a click.
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }
        }
    }

    override fun loadData() {
        universalData?.let { data ->
            //头像图片 URL
            data.avatar?.let {
                // The avatar is loaded only when a URL is present; otherwise the view keeps what
                // the layout gives it.
                ImgLoadUtil.avatar(this, mViewBinding.avatarMatchIv, it)
            }
            // Subtypes other than the four listed leave every view's visibility as inflated.
            when (data.subType) {
                //迟来喜欢
                TYPE_MATCH -> {
                    mViewBinding.superLikeFrame.visibility = View.GONE
                    mViewBinding.superLikeIv.visibility = View.GONE
                    mViewBinding.liveRoomView.visibility = View.GONE

                    MatchReport.send("show_latematch_success")
                }
                TYPE_SUPER_LIKE -> {
                    mViewBinding.superLikeFrame.visibility = View.VISIBLE
                    mViewBinding.superLikeIv.visibility = View.VISIBLE
                    mViewBinding.liveRoomView.visibility = View.GONE
                    context?.let {
                        // Applied only while the fragment has a context; otherwise the root keeps
                        // its layout background.
                        mViewBinding.rootView.background = AppCompatResources.getDrawable(it, R.drawable.bg_fff_to_ffcee5_r12)
                    }
                    mViewBinding.superlikeTagIv.visibility = View.VISIBLE

                    MatchReport.send("show_latematch_success")
                }
                TYPE_LIVE -> {
                    showLivingRoomView()
                }
                //分享房间
                TYPE_SHARE_LIVE -> {
                    showLivingRoomView()
                    MatchReport.send("show_inform_shareroom")
                }
                else -> {}
            }

            //标题
            val title = data.title?.takeIf { it.isNotEmpty() }
            if (title != null) {
                mViewBinding.superLikeTitle.text = title
                mViewBinding.superLikeTitle.visibility = View.VISIBLE
            } else {
                mViewBinding.superLikeTitle.visibility = View.GONE
            }

            //描述
            val subTitle = data.subTitle?.takeIf { it.isNotEmpty() }
            if (subTitle != null) {
                mViewBinding.superLikeSubTitle.text = subTitle
                mViewBinding.superLikeSubTitle.visibility = View.VISIBLE
            } else {
                mViewBinding.superLikeSubTitle.visibility = View.GONE
            }

            // 处理按钮的隐藏和显示
            val buttonBean = data.button?.takeIf { !it.title.isNullOrEmpty() }
            if (buttonBean != null) {
                mViewBinding.btnView.visibility = View.VISIBLE

                // 检查是否需要显示按钮图标
                if (!buttonBean.icon.isNullOrEmpty()) {
                    mViewBinding.btnIv.visibility = View.VISIBLE
                    ImgLoadUtil.loadIntoView(this, mViewBinding.btnIv, buttonBean.icon)
                } else {
                    mViewBinding.btnIv.visibility = View.GONE
                }

                // 设置按钮文字颜色
                val colorStr = buttonBean.color?.takeIf { it.isNotEmpty() } ?: "#fe3666"
                mViewBinding.btnTextTv.setTextColor(try { Color.parseColor(colorStr) } catch (e: IllegalArgumentException) { Color.parseColor("#fe3666") })
                // 设置按钮文字
                mViewBinding.btnTextTv.text = buttonBean.title

                // 设置按钮背景颜色
                val gradientDrawable = GradientDrawable()
                var startColor = Color.parseColor("#fec529")
                var endColor = Color.parseColor("#fd0294")
                // A bgColor fills both gradient stops with one color, giving a flat fill.
                // Otherwise, or when it does not parse, the default two-color gradient is used.
                if (!buttonBean.bgColor.isNullOrEmpty()) {
                    try {
                        startColor = Color.parseColor(buttonBean.bgColor)
                        endColor = Color.parseColor(buttonBean.bgColor)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                //设置渐变色
                gradientDrawable.colors = intArrayOf(startColor, endColor)
                gradientDrawable.shape = GradientDrawable.RECTANGLE //设置矩形（默认是这个属性，可以不写）
                // The corners are set to 16 dp, converted to pixels.
                gradientDrawable.cornerRadius = UIUtil.dpToPx(16).toFloat() //圆角矩形的弧度
                //设置圆角（BackgroundDrawable）
                mViewBinding.btnView.background = gradientDrawable
            } else {
                mViewBinding.btnView.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        // Only rootView is handled; other clicks do nothing.
        when (v?.id) {
            R.id.rootView -> {
                // If there is no top activity, or it is no longer alive, or this fragment is not
                // added, the click neither navigates nor closes the popup.
                ActivityUtils.getTopActivity()?.also {
                    if (!ActivityUtils.isActivityAlive(it)) return
                    if (!isAdded) return
                    //分享房间
                    if (universalData?.subType == TYPE_SHARE_LIVE) {
                        MatchReport.send("click_inform_shareroom")
                    }
                    GotoHelper.openGoto(it, universalData?.action)
                    if (!countDownTimer.isCancelled) countDownTimer.cancel()
                    dismiss()
                }
            }
        }
    }

    /**
     * Only onFinish does anything: it dismisses the popup, so a timer that runs to its end closes
     * it without user action.
     */
    private val countDownTimer = object : SimpleCountDownTimer(1000L, 5000L) {
        override fun onStart() {}
        override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {}
        override fun onFinish() {
            this@UniversalTopSmallDialog.dismiss()
        }

        override fun onCancel() {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and releases the timer once the view is gone, so its onFinish cannot reach a
        // destroyed dialog.
        countDownTimer.cancel()
        countDownTimer.release()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        mViewBinding.rootView.setOnClickListener(this)

        // Read before setupSwipeToDismiss so the drag check uses the device's density-scaled slop,
        // not 0.
        touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

        //处理在滑动的同时不阻塞click动作
        setupSwipeToDismiss(view)
    }
}
