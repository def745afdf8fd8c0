/*
 * Shows the room-creation screen. It reads the created room bean and background URL from the
 * fragment arguments, fills the cover, title, host and country views, and fades the card in while
 * a "creating" GIF plays. After ANIM_TIME, a lifecycleScope coroutine switches the screen to its
 * "created" state: it hides the GIF, shows the SVGA view and the OK button, swaps the texts and
 * starts two endless shimmer sweeps. Tapping OK asks the host LiveActivity to switch fragments.
 * The root component is built on the first getRootComponent call and bound to a named dispatcher;
 * onDestroyView detaches it and cancels the animators.
 */
package com.live.honey.live

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.databinding.FragmentLiveCreatingBinding
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.bean.CreateRoomBean
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.util.lang.LocalManageUtil
import com.welvavik.core.common.component.dispatcher.CmpDispatcher
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * create room
 */
class RoomCreatingFragment :
    AbsLiveComponentFragment<FragmentLiveCreatingBinding>(FragmentLiveCreatingBinding::inflate),
    View.OnClickListener {
    /**
     * Null when the argument is missing or is not a CreateRoomBean; loadData then passes null to
     * every loader and text view.
     */
    private var mRoomInfo: CreateRoomBean? = null
    private var mRoomBgUrl: String? = null

    /**
     * Kept as fields so the release functions can cancel them on restart and in onDestroyView.
     */
    private var mAlpha: ObjectAnimator? = null
    private var mTopAnimator: ObjectAnimator? = null
    private var mBottomAnimator: ObjectAnimator? = null

    /**
     * Copied from the bean's roomId and forwarded when OK is tapped.
     */
    private var mRoomId: String? = null
    /**
     * Built once by getRootComponent and then reused; getRootComponentIfExist returns it without
     * building it.
     */
    private var mRootComponent: RootComponent? = null

    /**
     * Reads the fields set in initOnCreateView, so it must run after they are filled;
     * onViewCreated calls it once.
     */
    private fun loadData() {
        startAlphaView()
        ImgLoadUtil.loadIntoViewLocalGif(
            this, mBinding.gifAnimIv, R.drawable.icon_room_creating_anim
        )
        //SVGA动画
        mBinding.roomCreatedSvga.startSVGAAnim("room_created.svga", 0)
        // A null or empty URL skips the loader, so bgView keeps its layout default.
        if (!TextUtils.isEmpty(mRoomBgUrl)) {
            OriginImageLoader.origin(this, mBinding.bgView, mRoomBgUrl)
        }
        val cover = mRoomInfo?.roomInfo?.cover
        RoomImageLoader.cover(this, mBinding.roomCover, cover, UIUtil.dpToPxFloat(4.4f))
        mBinding.tvRoomName.text = mRoomInfo?.roomInfo?.title
        AvatarProxy.setAvatarUrl(this, mBinding.userAvatar, mRoomInfo?.roomInfo?.master?.avatar)
        mBinding.tvUserName.text = mRoomInfo?.roomInfo?.master?.nickname
        ImgLoadUtil.loadIntoView(this, mBinding.countryFlagIv, mRoomInfo?.roomInfo?.country?.flag)
        mBinding.countryNameTv.text = mRoomInfo?.roomInfo?.country?.countryName
        mBinding.roomCreatingTitleTv.text = UIUtil.getString(R.string.text_room_creating_title)
        mBinding.roomCreatingDescTv.text = UIUtil.getString(R.string.text_room_creating_desc)
    }

    /**
     * Fills the fields that loadData and onClick read and wires the OK button.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        arguments?.let {
            // The safe cast yields null on a wrong type instead of throwing.
            mRoomInfo = it.getSerializable("EXTRA_KEY_ROOM_INFO") as? CreateRoomBean
            mRoomBgUrl = it.getString("EXTRA_KEY_ROOM_BG_URL")
            mRoomId = mRoomInfo?.roomId
        }

        mBinding.okBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Does nothing when the context is not a LiveActivity; otherwise it passes the room id
            // and background URL on.
            R.id.ok_btn -> {
                (mContext as? LiveActivity)?.switchFragment(
                    3, mRoomId, null, mRoomBgUrl
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        //同步倒计时 并通知切换
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            // Waits the same 1800 ms as the fade in startAlphaView, so the created state appears
            // as the card becomes fully opaque.
            withContext(Dispatchers.Main) {
                delay(ANIM_TIME)
            }
            // Stops before touching the binding when isAlive() reports false after the delay.
            if (!isAlive()) return@launch
            mBinding.gifAnimIv.visibility = View.GONE
            mBinding.roomCreatedSvga.visibility = View.VISIBLE
            mBinding.okBtn.visibility = View.VISIBLE
            mBinding.roomCreatingTitleTv.text = UIUtil.getString(R.string.text_room_created_title)
            mBinding.roomCreatingDescTv.text = UIUtil.getString(R.string.text_room_created_desc)
            startShimmerAnimation()
        }
    }

    /**
     * Cancels and clears the field only while the animator is running.
     */
    private fun releaseAlphaAnimator() {
        if (mAlpha?.isRunning == true) {
            mAlpha?.cancel()
            mAlpha = null
        }
    }

    private fun releaseBottomAnimator() {
        if (mBottomAnimator?.isRunning == true) {
            mBottomAnimator?.cancel()
            mBottomAnimator = null
        }
    }

    private fun releaseTopAnimator() {
        if (mTopAnimator?.isRunning == true) {
            mTopAnimator?.cancel()
            mTopAnimator = null
        }
    }

    /**
     * Fades itemView from transparent to opaque over ANIM_TIME, cancelling any earlier fade first.
     */
    private fun startAlphaView() {
        releaseAlphaAnimator()
        mAlpha = ObjectAnimator.ofFloat(mBinding.itemView, "alpha", 0f, 1f)
        mAlpha?.let {
            it.duration = ANIM_TIME
            it.start()
        }
    }

    private fun startShimmerAnimation() {
        mBinding.itemView.radius = UIUtil.dpToPx(10)
        // Shimmer travel distance is ScreenUtils.getScreenWidth() plus 150dp minus 64dp. Example: 1080 with 3x
        // density gives 1080 + 450 - 192 = 1338px.
        val sliderLayoutWidth = (ScreenUtils.getScreenWidth() + UIUtil.dpToPx(150) - UIUtil.dpToPx(64))

        releaseTopAnimator()
        // In Arabic the sweep runs toward negative X, matching right-to-left layout.
        mTopAnimator = if (LocalManageUtil.languageIsAR()) {
            ObjectAnimator.ofFloat(
                mBinding.ivTopShimmer, View.TRANSLATION_X, 0F, -sliderLayoutWidth.toFloat()
            )
        } else {
            ObjectAnimator.ofFloat(
                mBinding.ivTopShimmer, View.TRANSLATION_X, 0F, sliderLayoutWidth.toFloat()
            )
        }
        // Each sweep lasts 3 s and restarts from 0 forever until a release function cancels it.
        mTopAnimator?.duration = 3000L
        mTopAnimator?.repeatCount = ValueAnimator.INFINITE
        mTopAnimator?.repeatMode = ValueAnimator.RESTART
        mTopAnimator?.start()

        // The bottom sweep uses 170dp instead of 150dp; at 1080px and 3x density that is 1080 +
        // 510 - 192 = 1398px.
        val bottomSliderLayoutWidth = (ScreenUtils.getScreenWidth() + UIUtil.dpToPx(170) - UIUtil.dpToPx(64))

        releaseBottomAnimator()
        mBottomAnimator = if (LocalManageUtil.languageIsAR()) {
            ObjectAnimator.ofFloat(
                mBinding.ivBottomShimmer, View.TRANSLATION_X, 0F, -bottomSliderLayoutWidth.toFloat()
            )

        } else {
            ObjectAnimator.ofFloat(
                mBinding.ivBottomShimmer, View.TRANSLATION_X, 0F, bottomSliderLayoutWidth.toFloat()
            )
        }
        mBottomAnimator?.duration = 3000L
        mBottomAnimator?.repeatCount = ValueAnimator.INFINITE
        mBottomAnimator?.repeatMode = ValueAnimator.RESTART
        mBottomAnimator?.start()
    }

    /**
     * Sets the current dispatcher on every call, but builds and attaches the component only once;
     * mContext must be an Activity or the cast throws.
     */
    override fun getRootComponent(): RootComponent {
        val dispatcherName =  NAME_DISPATCHER_CREATING
        CmpDispatcher.setCurrentDispatcher(dispatcherName)
        if (mRootComponent == null) {
            mRootComponent = RootComponent(mContext as Activity)
            mRootComponent?.attachRootUi(TAG)
            mRootComponent?.attachTraceRoot(mComponentTraceRoot)
            mRootComponent?.attachToDispatcher(CmpDispatcher.obtain(dispatcherName))

        }
        // The block above guarantees a value here.
        return mRootComponent!!
    }

    override fun getRootComponentIfExist(): RootComponent? {
        return mRootComponent
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            // Gives the OK button a margin for the navigation bar inset.
            this.marginNavigationBarWindowInsetsViews.add(mBinding.okBtn)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds the component from its dispatcher and stops any running animations before the
        // views go away.
        mRootComponent?.detachFromDispatcher()
        releaseTopAnimator()
        releaseBottomAnimator()
        releaseAlphaAnimator()
    }

    companion object {
        private const val NAME_DISPATCHER_CREATING = "NAME_DISPATCHER_CREATING"
        /**
         * Shared by the fade duration and the coroutine delay.
         */
        private const val ANIM_TIME = 1800L
    }
}
