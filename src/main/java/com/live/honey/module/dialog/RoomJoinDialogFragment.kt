/*
 * Shows a non-cancelable invite dialog built from a RoomJoinData that the caller supplies through
 * setRoomJoinData. setupViews wires the two click targets and the four-column seat grid, and sends
 * the show report. loadData dismisses at once when there is no data. Otherwise it fills both
 * avatars, the gender icon, the inviter name, the action button and the seat list, then plays the
 * entrance animation and starts an optional countdown that dismisses the dialog. onDestroyView
 * clears the adapter's object, the weak self reference, the timer and the data.
 */
package com.live.honey.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.User
import com.live.honey.bean.im.alert.RoomJoinData
import com.live.honey.databinding.DialogShareRoomJoinLayoutBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LinkDataBean
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.perf.TraceHelper
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.util.timer.SimpleCountDownTimer
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.RippleView
import com.live.honey.view.SCImageView
import com.welvavik.core.app.AppContext
import com.welvavik.core.innergoto.GotoHelper
import java.lang.ref.WeakReference
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * 邀请加入直播间
 */
class RoomJoinDialogFragment : AbstractBaseDialogFragment<DialogShareRoomJoinLayoutBinding>(DialogShareRoomJoinLayoutBinding::inflate), View.OnClickListener {
    /**
     * Created on first use. setupViews gives it this fragment as its object, which it passes as
     * the first argument to AvatarProxy.setAvatarUrl for seat avatars, and onDestroyView sets that
     * object back to null.
     */
    private val seatAdapter by lazy {
        SeatAdapter()
    }

    /**
     * Must be set before loadData runs, or the dialog dismisses itself; onDestroyView sets it back
     * to null.
     */
    private var roomJoinData: RoomJoinData? = null
    private var countDownTimer: SimpleCountDownTimer? = null
    /**
     * Assigned only in setupViews and cleared in onDestroyView; the timer dismisses through it, so
     * a tick while it is null does nothing.
     */
    private var fragmentRef: WeakReference<RoomJoinDialogFragment?>? = null

    /**
     * Does nothing when countdown is null, zero or negative. A countdown of 5 gives countDownTime
     * 5000 ms ticking every 1000 ms, and the tick that reports 0 ms left dismisses. One timer is
     * created and then reused. start is called only when the timer reports isCancelled; otherwise
     * only its interval and time are overwritten.
     */
    private fun startCountDown() {
        val time = roomJoinData?.countdown ?: 0
        if (time > 0) {
            if (countDownTimer == null) {
                countDownTimer = object : SimpleCountDownTimer() {
                    override fun onTick(countDownInterval: Long, millisUntilFinished: Long) {
                        if (millisUntilFinished == 0L) {
                            fragmentRef?.get()?.dismiss()
                        }
                    }
                }
            }
            countDownTimer?.countDownInterval = 1000
            countDownTimer?.countDownTime = time * 1000L
            if (countDownTimer?.isCancelled == true) {
                countDownTimer?.start()
            }
        }
    }

    fun setRoomJoinData(roomJoinData: RoomJoinData?) {
        this.roomJoinData = roomJoinData
    }

    /**
     * The inviter avatar is made transparent and its slide-in is queued with post, so it runs on a
     * later pass of the main thread. The gender icon grows from transparent at 60% scale to full
     * after a 160 ms delay, over 240 ms, with overshoot.
     */
    private fun playEntranceAnimation() {
        val isRtl = UIUtil.isRtl(AppContext.getContext())
        mViewBinding.inviteAvatarView.alpha = 0f
        mViewBinding.inviteAvatarView.post { animateSlideIn(isRtl) }

        mViewBinding.genderIconIv.alpha = 0f
        mViewBinding.genderIconIv.scaleX = 0.6f
        mViewBinding.genderIconIv.scaleY = 0.6f
        mViewBinding.genderIconIv.animate().alpha(1f).scaleX(1f).scaleY(1f)
            .setStartDelay(160).setDuration(240).setInterpolator(OvershootInterpolator()).start()
    }

    /**
     * Alpha is set back to 1 here because playEntranceAnimation zeroed it. The avatar starts 25 dp
     * to the right in RTL layouts and 25 dp to the left otherwise, then settles at 0 over 250 ms
     * with overshoot.
     */
    private fun animateSlideIn(isRtl: Boolean) {
        mViewBinding.inviteAvatarView.alpha = 1f
        val start = UIUtil.dpToPx(25).toFloat()
        val from = if (isRtl) start else -start
        mViewBinding.inviteAvatarView.translationX = from
        mViewBinding.inviteAvatarView.animate().translationX(0f)
            .setDuration(250).setInterpolator(OvershootInterpolator()).start()
    }

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getDim(): Float {
        return 0.5f
    }

    /**
     * 295 dp wide; height follows the content.
     */
    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(UIUtil.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_share_room_join_layout
    }

    override fun loadData() {
        if (this.roomJoinData == null) {
            dismiss()
            return
        }
        OriginImageLoader.origin(
            this,
            mViewBinding.bgIv,
            "https://cdn.example/2025123001/3F/8A/3F8A80B9-6EE7-D7C9-F859-5140C909A60020251230.webp"
        )


        // me is the inviter taken from the data and other is the signed-in user; each side's
        // avatar and frame load only when its user is non-null.
        val me = roomJoinData?.user
        if (me != null) {
            AvatarProxy.setAvatarUrl(this, mViewBinding.inviteAvatarIv, me.avatar)
            AvatarProxy.setAvatarFrame(this, mViewBinding.inviteAvatarBorderIv, me)
        }

        val other = SimpleUser.getUser()
        if (other != null) {
            AvatarProxy.setAvatarUrl(this, mViewBinding.selfAvatarIv, other.avatar)
            AvatarProxy.setAvatarFrame(this, mViewBinding.selfAvatarBorderIv, other)
        }

        // A null micSeat is passed straight to the adapter.
        seatAdapter.setNewData(roomJoinData?.micSeat)

        // The same-sex icon shows only when the inviter's gender matches the user's own; otherwise,
        // null included, the opposite-sex icon shows.
        val genderIcon = if (me?.gender != null && TextUtils.equals(me.gender, other?.gender)) R.drawable.icon_room_invite_homosexual else R.drawable.icon_room_invite_opposite_sex
        mViewBinding.genderIconIv.setImageResource(genderIcon)

        // A null nickname shows as empty text.
        mViewBinding.inviteNameTv.text = BidiFormatter.wrapWithDefaultFormatter(me?.nickname.orEmpty())

        roomJoinData?.button?.let { button ->
            mViewBinding.joinRoomTv.text = button.title
            OriginImageLoader.origin(this, mViewBinding.joinRoomIv, button.icon)
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a null
            // color falls back to color_fe3666. When the data has no button, the text, icon and
            // color keep their layout values.
            mViewBinding.joinRoomTv.setTextColor(button.color?.let { Color.parseColor(it) } ?: UIUtil.getColor(R.color.color_fe3666))
        }

        // 播放进场动画
        playEntranceAnimation()
        // Runs last, after every view has been filled.
        startCountDown()

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Dismisses on every tap. Opening the action and sending the click report happen only
            // when action is non-empty.
            R.id.button_bg_view -> {

                if (!TextUtils.isEmpty(roomJoinData?.action)) {
                    GotoHelper.openGoto(activity, roomJoinData?.action)
                    LiveReport.reportRoomJoinDialog("click_roomlist_popup", roomJoinData?.subType)
                }

                dismiss()
            }

            R.id.close_iv -> {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceHelper.startTrace("t_Ui_RoomJoinDialogFragment_onCreateView")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        TraceHelper.stopTrace("t_Ui_RoomJoinDialogFragment_onCreateView")
        return view
    }

    /**
     * The adapter object and weak self reference are cleared before super. The timer is then
     * released and nulled, and the data dropped, so any later loadData without new data dismisses.
     */
    override fun onDestroyView() {
        seatAdapter.setObject(null);
        fragmentRef?.clear();
        fragmentRef = null;
        super.onDestroyView()
        countDownTimer?.release();
        countDownTimer = null;
        roomJoinData = null
    }

    /**
     * The show report is sent here whether or not roomJoinData is set; subType is null when it is
     * not.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        fragmentRef = WeakReference(this)

        TraceHelper.startTrace("t_Ui_RoomJoinDialogFragment_setupViews")
        mViewBinding.buttonBgView.setOnClickListener(this)
        mViewBinding.closeIv.setOnClickListener(this)
        // Four columns with 1 dp spacing between cells.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, UIUtil.dpToPx(1), false))
        seatAdapter.setObject(this)
        mViewBinding.recyclerView.adapter = seatAdapter
        mViewBinding.buttonBgSvga.startSVGAAnim("room_invite_btn.svga", 0)
        LiveReport.reportRoomJoinDialog("show_roomlist_popup", roomJoinData?.subType)
        TraceHelper.stopTrace("t_Ui_RoomJoinDialogFragment_setupViews")
    }

    /**
     * Binds one seat cell per LinkDataBean; it holds no list until setNewData is called.
     */
    class SeatAdapter : BaseQuickAdapter<LinkDataBean, BaseViewHolder>(R.layout.layout_share_room_seat_view, null) {
        override fun convert(helper: BaseViewHolder, item: LinkDataBean?) {
            item?.let {
                val avatarView = helper.getView<SCImageView>(R.id.avatar_view)
                val strokeView = helper.getView<ImageView>(R.id.stroke_view)
                val rippleView = helper.getView<RippleView>(R.id.ripple_view)
                // A seat counts as empty when its user is null or the uid is null or empty.
                // empty_iv gets setGone with true for an empty seat and false for an occupied one.
                if (isEmptySeat(item.user)) {
                    helper.setGone(R.id.empty_iv, true)
                    strokeView?.setImageResource(R.drawable.icon_seat_normal_bg)
                } else {
                    AvatarProxy.setAvatarUrl(mObject, avatarView, item.user?.avatar)
                    // Only gender "M" gets the male stroke; any other value, null included, gets
                    // the female stroke.
                    if (TextUtils.equals(item.user?.gender, "M")) {
                        strokeView?.setBackgroundResource(R.drawable.bg_gender_male_stroke_shape)
                    } else {
                        strokeView?.setBackgroundResource(R.drawable.bg_gender_female_stroke_shape)
                    }
                    // Only occupied seats get the ripple: a 30 dp maximum radius, white points and
                    // a scroll offset of 20.
                    rippleView?.maxRadius = UIUtil.dpToPx(30)
                    rippleView?.pointColor = Color.WHITE
                    rippleView?.onScrollOffset(20f)
                    helper.setGone(R.id.empty_iv, false)
                }
            }
        }

        fun isEmptySeat(user: User?): Boolean {
            return TextUtils.isEmpty(user?.uid)
        }

        /**
         * The ripple view of each recycled holder is released, including holders that showed an
         * empty seat.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            val rippleView = holder.getView<RippleView>(R.id.ripple_view)
            rippleView?.release()
        }
    }
}
