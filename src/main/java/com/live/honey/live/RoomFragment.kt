/*
 * Runs a live room screen as a tree of components under one RootComponent that is bound to the
 * dispatcher named NAME_DISPATCHER_LIVE. initOnCreateView reads the fragment arguments, hands them
 * to the child components it attaches, and then adds the keyboard and gesture handling.
 * onViewCreated loads the background, walks the tree to give matching components their view
 * models, and forwards system-bar insets to the root. getRootComponent builds the root lazily,
 * first from onAttach; onDestroyView drops it, so the next view creation builds a fresh tree.
 * Touch events go to the gesture view once it exists.
 */
package com.live.honey.live

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.databinding.FragmentRadioLiveBinding
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.live.base.component.BasisRootComponent
import com.live.honey.live.base.component.MediaRootComponent
import com.live.honey.live.base.component.PopRootComponent
import com.live.honey.live.base.component.RootComponent
import com.live.honey.live.component.background.BackgroundComponent
import com.live.honey.live.component.background.BackgroundComponentViewModel
import com.live.honey.live.component.bottombar.BottomBarComponent
import com.live.honey.live.component.bottombar.BottomBarComponentViewModel
import com.live.honey.live.component.delay.DelayGotoComponent
import com.live.honey.live.component.emoticon.EmoticonComponent
import com.live.honey.live.component.emoticon.EmoticonComponentViewModel
import com.live.honey.live.component.entrance.EntranceComponent
import com.live.honey.live.component.entrance.EntranceComponentViewModel
import com.live.honey.live.component.keyboard.KeyBoardComponent
import com.live.honey.live.component.keyboard.KeyBoardView
import com.live.honey.live.component.keyboard.RootFrameLayout
import com.live.honey.live.component.livegesture.LiveGestureComponent
import com.live.honey.live.component.livegesture.LiveGestureIView
import com.live.honey.live.component.liveprofile.LiveProfileComponent
import com.live.honey.live.component.network.NetworkComponent
import com.live.honey.live.component.productpanel.ProductComponent
import com.live.honey.live.component.productpanel.ProductComponentViewModel
import com.live.honey.module.main.lazy.PreloadWorkerInstaller
import com.live.honey.perf.TraceHelper
import com.live.honey.util.ContactsUtils
import com.live.honey.util.glide.RoomImageLoader
import com.live.honey.videoplayer.manager.VideoPlayingManager
import com.welvavik.core.common.component.AbsComponent
import com.welvavik.core.common.component.AbsViewModel
import com.welvavik.core.common.component.IComponent
import com.welvavik.core.common.component.IView
import com.welvavik.core.common.component.dispatcher.CmpDispatcher

class RoomFragment : AbsLiveComponentFragment<FragmentRadioLiveBinding>(FragmentRadioLiveBinding::inflate) {

    /**
     * Assigned in initOnCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBgView: ImageView
    /**
     * Null or empty selects the bundled room_bg drawable in onViewCreated instead of a remote
     * load.
     */
    private var mRoomBgUrl: String? = null

    /**
     * These view layers are looked up by id in initOnCreateView and stay null if an id is absent;
     * the layer components and the gesture view receive them as they are.
     */
    private var mRootLayout: RootFrameLayout? = null
    private var mMediaLayout: FrameLayout? = null
    private var mBasisLayout: FrameLayout? = null
    private var mPopLayout: FrameLayout? = null
    private var mTipsLayout: FrameLayout? = null


    private var mRootComponent: RootComponent? = null
    private var mRoomId: String? = null
    private var mDramaId: String? = null
    private var mSrc: String? = null
    private var mType: String? = null
    /**
     * Stays -1 only when there are no arguments, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private var mStatus: Int = -1
    private var mOnlineNum = 0

    /* 手势控制类 */
    private var mGestureView: LiveGestureIView? = null


    private fun applyWindowInsets(view: View) {
        // The insets are passed on unchanged rather than consumed, so child views still receive
        // them; systemBars covers both the status bar and the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->

            val statusBarInfo = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            getRootComponent().applyWindowInsets(
                statusBarInfo.left,
                statusBarInfo.top,
                statusBarInfo.right,
                statusBarInfo.bottom
            )
            insets
        }
    }


    /**
     * 初始化 gesture 手势控制
     */
    private fun initGesture() {
        // Needs the four layers, so it must run after they have been looked up; once this is set,
        // onTouchEvent forwards every event here.
        mGestureView =
            LiveGestureIView(mBasisLayout, mMediaLayout, mPopLayout, mTipsLayout)
        getRootComponent().attachChild(LiveGestureComponent(activity, mGestureView))
    }

    /**
     * Created lazily, once per fragment instance; the first call comes from onAttach, before any
     * view exists. The live dispatcher is made current before the root component is built, and
     * mRootComponent is cleared when the view is destroyed, so a new view builds a new root.
     */
    override fun getRootComponent(): RootComponent {
        if (null == mRootComponent) {
            CmpDispatcher.setCurrentDispatcher(NAME_DISPATCHER_LIVE)
            /* 为空时才创建 */
            mRootComponent = RootComponent(mContext as Activity).also {
                it.attachRootUi(TAG)
                // 当前 fragment 的 traceRoot
                it.attachTraceRoot(mComponentTraceRoot)
                it.attachToDispatcher(CmpDispatcher.obtain(NAME_DISPATCHER_LIVE))
            }
        }
        // The assertion holds because the branch above has just assigned the field whenever it was
        // null.
        return mRootComponent!!
    }

    override fun getRootComponentIfExist(): RootComponent? {
        return mRootComponent
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        val view = mBinding.root

        mRootLayout = view.findViewById(R.id.root)
        mMediaLayout = view.findViewById(R.id.layout_media)
        mBasisLayout = view.findViewById(R.id.layout_basis)
        mPopLayout = view.findViewById(R.id.layout_pop)
        mTipsLayout = view.findViewById(R.id.tips_layout)
        mBgView = view.findViewById<ImageView>(R.id.bg_view)!!

        // With no arguments, the fields keep their defaults; a missing string key yields null and
        // a missing int key yields 0.
        arguments?.run {
            mRoomId = getString("EXTRA_KEY_ROOM_ID")
            mSrc = getString("EXTRA_KEY_SRC")
            mType = getString("EXTRA_KEY_TYPE")
            mStatus = getInt("EXTRA_KEY_STATUS")
            mOnlineNum = getInt("EXTRA_KEY_ONLINE_NUM", 0)
            mRoomBgUrl = getString("EXTRA_KEY_ROOM_BG_URL")
            mDramaId = getString("EXTRA_KEY_DRAMA_ID")
        }

        // A root dropped in onDestroyView is rebuilt here and gets the lifecycle owner again.
        if (null == mRootComponent) {
            getRootComponent().attachLifecycleOwner(this)
        }

        // The start and stop calls bracket only the construction and attachment of the child
        // components.
        traceRootComponentStart()

        getRootComponent().apply {
            attachChild(LiveProfileComponent(activity, mRoomId, mSrc, mType, mStatus, mOnlineNum))
            attachChild(BasisRootComponent(activity, mBasisLayout, mSrc))
            attachChild(MediaRootComponent(activity, mMediaLayout, mSrc,mDramaId))
            attachChild(PopRootComponent(activity, mPopLayout))
            attachChild(DelayGotoComponent(activity))
            // connectivity network changed
            attachChild(NetworkComponent(activity))
            attachChild(KeyBoardComponent(activity, KeyBoardView(mRootLayout, activity)))
        }.also {
            // Runs after the children above are attached, so the gesture component is attached to
            // the root after them.
            initGesture()
        }
        traceRootComponentStop()
        VideoPlayingManager.finishVideoActivities()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attached until the view is destroyed or the fragment detaches; onDetach
        // removes it before super runs.
        getRootComponent().attachLifecycleOwner(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both traces start once per fragment instance, not once per view creation.
        TraceHelper.startTrace("t_live_RoomUiShow")
        TraceHelper.startTrace("r_live_RoomChannelJoin")
        logComponentsObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Times only the inflation done by the base class.
        TraceHelper.startTrace("t_Ui_RoomFragment_onCreateView")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        TraceHelper.stopTrace("t_Ui_RoomFragment_onCreateView")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TextUtils.isEmpty treats null and "" the same, so both fall through to the local
        // drawable.
        if (!TextUtils.isEmpty(mRoomBgUrl)) {
            RoomImageLoader.background(this, mBgView, mRoomBgUrl)
        } else {
            mBgView.setImageResource(R.drawable.room_bg)
        }
        // Runs after initOnCreateView has built the tree, so setViewModel reaches every child
        // attached there; the insets listener is installed last.
        initComponent()
        applyWindowInsets(view)
    }

    private fun initComponent() {
        getRootComponent().run {
            // Logged again after the tree is built, so the observer count can be compared with the
            // log from onCreate.
            logComponentsObservers()
            setViewModelStoreOwner(this@RoomFragment)
            this@RoomFragment.setViewModel(this)
        }
    }

    override fun onDestroyView() {
        // super runs first; the root is then detached from the dispatcher and the lifecycle owner
        // before the reference is dropped.
        super.onDestroyView()
        // The root component is detached and dropped here; the preload workers are cancelled
        // together with the view.
        mRootComponent?.detachFromDispatcher()
        mRootComponent?.detachLifecycleOwner(this)
        // Clearing the field makes the next getRootComponent call build a new tree and makes
        // initOnCreateView attach the lifecycle owner again.
        mRootComponent = null
        PreloadWorkerInstaller.cancelEffectPreloadWorker()
        PreloadWorkerInstaller.cancelProductPreloadWorker()
    }

    override fun onDetach() {
        // If onDestroyView has already cleared the root, this does nothing.
        mRootComponent?.detachLifecycleOwner(this)
        super.onDetach()
    }

    private fun logComponentsObservers() {
        // The observer list is fetched and logged only when ContactsUtils.isEnabled returns true.
        if (ContactsUtils.isEnabled()) {
            val observers =
                CmpDispatcher.obtain(NAME_DISPATCHER_LIVE).observers()
            HJLOG.debug(TAG, "observers total: ${observers.size}, info=$observers")
        }
    }

    /**
     * 有手势控制时交给其处理触摸事件
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without a gesture view, which exists only after initOnCreateView, the base class handles
        // the event.
        return if (null != mGestureView) {
            mGestureView!!.gestureDetect(event)
        } else {
            super.onTouchEvent(event)
        }
    }

    // =========================================================================
    // region ViewModel


    private fun setViewModel(component: AbsComponent<out IView>) {
        // viewModels keys each view model by class in this fragment's store, so every component of
        // one type, for example two BottomBarComponents, shares a single view model instance.
        val viewModel = when (component) {
            is BottomBarComponent ->
                viewModels<BottomBarComponentViewModel>().value

            is EmoticonComponent ->
                viewModels<EmoticonComponentViewModel>().value

            is BackgroundComponent ->
                viewModels<BackgroundComponentViewModel>().value

            is EntranceComponent ->
                viewModels<EntranceComponentViewModel>().value

            is ProductComponent ->
                viewModels<ProductComponentViewModel>().value

            else -> null
        }

        // initialize is called last, so the view model already has its component and dispatcher
        // when it starts.
        viewModel?.let {
            component.setViewModel(it)
            component.setViewModelStoreOwner(this)
            it.dispatcher = CmpDispatcher.obtain(NAME_DISPATCHER_LIVE)
            // The cast is unchecked; a view model whose component type does not fit would fail
            // only later, when it is used.
            @Suppress("UNCHECKED_CAST")
            (it as AbsViewModel<IComponent<*>>).attachComponent(component)
            it.initialize()
        }

        // Depth-first recursion; components with no matching view model are still descended into,
        // so nested matches are reached.
        component.childComponents.forEach {
            if (it is AbsComponent<*>) {
                setViewModel(it)
            }
        }
    }

    // endregion

    companion object {
        /**
         * The same name selects the dispatcher for the root component, the view models and the
         * observer log, so they all share one dispatcher.
         */
        private const val NAME_DISPATCHER_LIVE = "NAME_DISPATCHER_LIVE"
    }
}
