/*
 * Hosts one live-room screen whose content is a single fragment chosen by a create-type code: 1
 * builds a room, 2 shows the creating step with a room bean and background URL, and 3 enters an
 * existing room by id. The companion's start helpers check the audio-recording permission, apply a
 * 500 ms debounce and build the launching intent. initOnCreate and onNewIntent copy its extras
 * into fields and then call switchFragment, which swaps the fragment under a one-second guard. A
 * back press is turned into a CloseLiveEvent, and a FinishLiveActivityEvent received on the main
 * thread finishes the activity. A finger-up touch that neither the activity nor its live fragments
 * consume is passed to onUnhandledListener.
 */
package com.live.honey.live

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.elmelin.hiui.HJLOG
import com.tortaria.svgaplayer.setting.SVGAEntityCacheLoader
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.base.FragmentContainerActivity
import com.live.honey.bean.SimpleRoomInfo
import com.live.honey.gift.giftdata.giftcache.RoomProductDataManager
import com.live.honey.live.base.AbsLiveComponentFragment
import com.live.honey.live.bean.CreateRoomBean
import com.live.honey.live.component.keyboard.OnRootUnhandledTouchEventListener
import com.live.honey.live.event.CloseLiveEvent
import com.live.honey.live.event.FinishLiveActivityEvent
import com.live.honey.live.floatWindow.screenFloatWindow.ScreenFloatManager
import com.live.honey.module.voice.VoiceCallStartEngine
import com.live.honey.perf.CrashlyticsHelper
import com.live.honey.perf.TraceHelper
import com.live.honey.util.PermissionHelper
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.permissionx.guolindev.PermissionX
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveActivity : FragmentContainerActivity() {

    /**
     * Public so other code can set it; onTouchEvent calls it for an ACTION_UP that nobody
     * consumed.
     */
    var onUnhandledListener: OnRootUnhandledTouchEventListener? = null

    /**
     * Selector passed to switchFragment: 1 create, 2 creating, 3 room; any other value falls back
     * to the create fragment.
     */
    private var createType = 1
    /**
     * Fragment last built by switchFragment; clearFragmentData resets it to null.
     */
    private var addFragment: AbsLiveComponentFragment<*>? = null
    /**
     * Time in milliseconds of the last switchFragment call that passed the guard; 0 lets the next
     * call through.
     */
    private var mLastCreateTime = 0L
    private var mRoomId: String? = null
    private var mSrc: String? = null
    private var mType: String? = null
    /**
     * mStatus, mOnlineNum and mDramaId are read from the launching intent and forwarded into the
     * RoomFragment arguments.
     */
    private var mStatus: Int? = -1
    private var mOnlineNum: Int? = 0
    private var mDramaId: String? = null
    /**
     * Read when a result arrives in onActivityResult, so it must be set before the image picker
     * returns.
     */
    var targetAspectRatio = 1.0f

    /**
     * Enabled from the start; it does not finish the activity itself but records the click and
     * broadcasts CloseLiveEvent, leaving the closing to its subscribers.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                LiveReport.send("click_roompage_android_back")
                NotifyDispatcher.dispatchEvent(CloseLiveEvent(true, true))
            }
        }

    /**
     * Detaches the root component of whatever live fragment is in the container, even one not
     * built by switchFragment, then forgets addFragment; the fragment itself is not removed here.
     */
    private fun clearFragmentData() {
        (supportFragmentManager.findFragmentById(fragmentContainerViewId)
                as? AbsLiveComponentFragment<*>)
            ?.detachRootComponentIfExist()
        addFragment = null
    }

    /**
     * Offers the event to each attached live fragment in order and stops at the first that
     * consumes it; fragments of other types are skipped.
     */
    private fun foreachTouchEvent(event: MotionEvent?): Boolean {
        supportFragmentManager.fragments?.forEach {
            if (it is AbsLiveComponentFragment<*> && it.onTouchEvent(event)) {
                return true
            }
        }
        return false
    }

    /**
     * Matches the floating screen window to the room being opened. Example: a float on room "A"
     * with roomId "A" is only closed; with roomId "B", an empty id or no float bean, it is
     * released. close() then runs in every case.
     */
    private fun handleFloatView(roomId: String?) {
        if (ScreenFloatManager.getInstance().fullBean == null || TextUtils.isEmpty(roomId)) {
            ScreenFloatManager.getInstance().release()
        } else {
            if (roomId == ScreenFloatManager.getInstance().fullBean.roomId) {
                ScreenFloatManager.getInstance().close()
            } else {
                ScreenFloatManager.getInstance().release()
            }
        }
        ScreenFloatManager.getInstance().close()
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        CrashlyticsHelper.logMessage("$TAG.initOnCreate")
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically on destroy.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Missing extras fall back to create type 1, status -1 and online count 0; string extras
        // stay null.
        intent?.let {
            createType = it.getIntExtra(EXTRA_KEY_IS_CREATE, 1)
            mRoomId = it.getStringExtra(EXTRA_KEY_ROOM_ID)
            mSrc = it.getStringExtra(EXTRA_KEY_SRC)
            mType = it.getStringExtra(EXTRA_KEY_TYPE)
            mStatus = it.getIntExtra(EXTRA_KEY_STATUS, -1)
            mOnlineNum = it.getIntExtra(EXTRA_KEY_ONLINE_NUM, 0)
            mDramaId = it.getStringExtra(EXTRA_KEY_DRAMA_ID)
            HJLOG.d(
                TAG,
                "mRoomId = $mRoomId, mSrc = $mSrc, mType = $mType"
            )

            handleFloatView(mRoomId)
            // mLastCreateTime is still 0 here, so this first switch passes the one-second guard.
            switchFragment(createType, mRoomId)
        }
        window.setBackgroundDrawable(null)

        // Subscribes onEventFinishLive; onDestroy undoes it.
        BaseEventSubscriber.register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each activity result is passed to the image picker with the default request code,
        // cropping on and the current targetAspectRatio.
        ImagePickerHandler.create(this)
            .useDefaultRequestCode()
            .setCropEnabled(true)
            .setNotifyOnResult(true)
            .setTargetAspectRatio(targetAspectRatio)
            .onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val h = TraceHelper
        // The trace wraps the whole base-class onCreate.
        h.startTrace("t_Ui_LiveActivity_onCreate")
        super.onCreate(savedInstanceState)
        h.stopTrace("t_Ui_LiveActivity_onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        val h = TraceHelper
        h.startTrace("t_Ui_LiveActivity_onDestroy")
        mLastCreateTime = 0
        // Drops the listener reference so it cannot be called after destruction.
        onUnhandledListener = null
        BaseEventSubscriber.unregister(this)
        clearFragmentData()
        // A failure in either cache release is only printed and does not stop destruction; if
        // release() throws, clearMemory() is skipped.
        try {
            RoomProductDataManager.getInstance().release()
            SVGAEntityCacheLoader.get().clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        h.stopTrace("t_Ui_LiveActivity_onDestroy")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinishLive(event: FinishLiveActivityEvent) {
        // The isDestroyed check keeps finish() from being called on an activity that is already
        // destroyed.
        if (!isDestroyed) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CrashlyticsHelper.logMessage("$TAG.onNewIntent")
        // Stores the new intent so later getIntent calls see the newest extras.
        setIntent(intent)

        val rId = intent.getStringExtra(EXTRA_KEY_ROOM_ID)
        // Only a different, non-empty room id triggers a switch. Example: current "A" and new "A"
        // or null means nothing happens; new "B" switches to room B.
        if (!TextUtils.equals(mRoomId, rId) && !TextUtils.isEmpty(rId)) {
            mRoomId = rId
            mSrc = intent.getStringExtra(EXTRA_KEY_SRC)
            mType = intent.getStringExtra(EXTRA_KEY_TYPE)
            // createType keeps its current value when the new intent has no create extra.
            createType = intent.getIntExtra(EXTRA_KEY_IS_CREATE, createType)
            // Status, online count and drama id are not re-read, so the new room inherits them
            // from the first intent. A new room is not held back by the one-second guard.
            mLastCreateTime = 0
            switchFragment(createType, mRoomId)
        }
    }

    /**
     * Rebuilds the container fragment for the given type; only type 2 uses bean, and types 2 and 3
     * use roomBgUrl. Example of the guard: calls at t=5000 and t=5600 mean the second returns at
     * once, while a call at t=6000 passes because the gap equals 1000.
     */
    fun switchFragment(
        type: Int?,
        roomId: String?,
        bean: CreateRoomBean? = null,
        roomBgUrl: String? = null,
    ) {
        // 1 秒内的重复切换直接忽略
        if (System.currentTimeMillis() - mLastCreateTime < 1000) {
            return
        }
        // The timestamp is stored before the branches below, so a type-3 call that returns for an
        // empty room id still starts the one-second guard.
        mLastCreateTime = System.currentTimeMillis()
        // The old root component is detached before the new fragment is chosen.
        clearFragmentData()
        addFragment =
            when (type) {
                1 -> {
                    RoomCreateFragment()
                }

                2 -> {
                    // Type 2 passes the creation bean as a Serializable argument together with the
                    // background URL; either may be null.
                    RoomCreatingFragment().apply {
                        arguments =
                            Bundle().apply {
                                putSerializable(EXTRA_KEY_ROOM_INFO, bean)
                                putString(EXTRA_KEY_ROOM_BG_URL, roomBgUrl)
                            }
                    }
                }

                3 -> {
                    // Entering a room without an id shows a toast and finishes the activity
                    // instead of showing a fragment.
                    if (TextUtils.isEmpty(roomId)) {
                        Toaster.show(R.string.tips_msg_room_not_exist)
                        finish()
                        return
                    }
                    RoomFragment().apply {
                        arguments =
                            Bundle().apply {
                                putString(EXTRA_KEY_ROOM_ID, roomId)
                                putString(EXTRA_KEY_SRC, mSrc)
                                putString(EXTRA_KEY_TYPE, mType)
                                putString(EXTRA_KEY_ROOM_BG_URL, roomBgUrl)
                                // Null values map back to the same defaults used when reading the
                                // intent.
                                putInt(EXTRA_KEY_STATUS, mStatus ?: -1)
                                putInt(EXTRA_KEY_ONLINE_NUM, mOnlineNum ?: 0)
                                putString(EXTRA_KEY_DRAMA_ID, mDramaId)
                            }
                    }
                }

                else -> RoomCreateFragment()
            }

        addFragment?.run {
            // Logged before the replacement, so crash reports show which fragment class was being
            // switched in.
            CrashlyticsHelper.logMessage(
                "$TAG.fragments.switch[${this.javaClass.name}].commitAllowingStateLoss"
            )
            replaceFragment(fragmentContainerViewId, this)
        }
    }

    override fun onStart() {
        super.onStart()
        val h = TraceHelper
        h.startTrace("t_Ui_LiveActivity_onStart")
        // Each time the activity starts or returns to the foreground, the floating screen window
        // is closed.
        ScreenFloatManager.getInstance().close()
        h.stopTrace("t_Ui_LiveActivity_onStart")
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The base activity handler is asked first; the fragments are only asked if it returns
        // false.
        val result = super.onTouchEvent(event) || foreachTouchEvent(event)
        // Only the ACTION_UP of an unconsumed gesture notifies the listener, so one tap fires it
        // once rather than on every move.
        if (!result && event?.action == MotionEvent.ACTION_UP) {
            onUnhandledListener?.onUnhandledEvent()
        }
        return result
    }


    companion object {

        const val EXTRA_KEY_SRC = "EXTRA_KEY_SRC"
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
        const val EXTRA_KEY_ROOM_ID = "EXTRA_KEY_ROOM_ID"
        const val EXTRA_KEY_IS_CREATE = "EXTRA_KEY_IS_CREATE"
        const val EXTRA_KEY_ROOM_INFO = "EXTRA_KEY_ROOM_INFO"
        const val EXTRA_KEY_ROOM_BG_URL = "EXTRA_KEY_ROOM_BG_URL"
        const val EXTRA_KEY_STATUS = "EXTRA_KEY_STATUS"
        const val EXTRA_KEY_ONLINE_NUM = "EXTRA_KEY_ONLINE_NUM"
        const val EXTRA_KEY_DRAMA_ID = "EXTRA_KEY_DRAMA_ID"
        /**
         * Companion state, so the 500 ms debounce in startLiveActivity applies across the whole
         * process, not per activity.
         */
        private var lastStartActivityTime = 0L

        @JvmStatic
        fun startForCreate(context: Context?) {
            // Create type 1 with empty ids and default status; for this type startLiveActivity
            // puts only the create flag into the intent.
            start(context, "", "", "", -1, 0, 1)
        }

        @JvmStatic
        @JvmOverloads
        fun startForLive(context: Context?, rId: String?, type: String?, src: String?, info: SimpleRoomInfo? = null) {
            // Without room info, both status and online count are null.
            val status = info?.getStatus()
            val onlineNum = info?.getOnlineNum()

            start(context, rId, type, src, status, onlineNum, 3)
        }

        @JvmStatic
        fun startDramaForLive(context: Context?, rId: String?, src: String?, dramaId: String?) {
            // Re-entry into a drama room: the type is fixed to "reenter", and status and online
            // count use their defaults.
            start(context, rId, "reenter", src, -1, 0, 3, dramaId)
        }

        /**
         * A context that is not an Activity, or one that already holds RECORD_AUDIO, launches at
         * once. Otherwise the permission is requested only from a FragmentActivity that is still
         * alive; other activities without the permission return without launching.
         */
        private fun start(
            context: Context?,
            rId: String? = "",
            type: String? = "",
            src: String? = "",
            status: Int? = -1,
            onlineNum: Int? = 0,
            create: Int?,
            dramaId: String? = ""
        ) {
            if (context is Activity) {
                val basicContext = context as? FragmentActivity
                if (PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)) {
                    startLiveActivity(context, rId, type, src, status, onlineNum, create, dramaId)
                } else {
                    if (basicContext != null && ActivityUtils.isActivityAlive(basicContext)) {
                        PermissionX.init(basicContext)
                            .permissions(Manifest.permission.RECORD_AUDIO)
                            .onForwardToSettings { scope, deniedList ->
                                PermissionHelper.openAppDetailsSettings()
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {
                                    startLiveActivity(
                                        context,
                                        rId,
                                        type,
                                        src,
                                        status,
                                        onlineNum,
                                        create,
                                        dramaId
                                    )
                                } else {
                                    // The denial dialog is built on whatever activity is current
                                    // when the result arrives, and it is not shown if the factory
                                    // returns null.
                                    val activity = AppManager.getInstance().currentActivity

                                    val dialog = MaterialDialogFactory
                                        .createDialog(activity)
                                    dialog?.apply {
                                        message(R.string.text_apply_audio_permission_tip)
                                        positiveButton(R.string.text_open_audio) {
                                            PermissionHelper.openAppDetailsSettings()
                                        }
                                        // Cancelling still enters the room, only without audio
                                        // permission.
                                        negativeButton(R.string.btn_cancel) {
                                            startLiveActivity(
                                                context,
                                                rId,
                                                type,
                                                src,
                                                status,
                                                onlineNum,
                                                create,
                                                dramaId
                                            )
                                        }
                                    }?.show()
                                }
                            }
                    }
                }
            } else {
                startLiveActivity(context, rId, type, src, status, onlineNum, create, dramaId)
            }
        }

        /**
         * Final launch step on every path: debounce, voice-call check, then building the intent.
         * Example: calls at t=1000 and t=1300 mean the second is dropped; a call at t=1500 passes
         * because a gap of 500 is not below 500.
         */
        private fun startLiveActivity(
            context: Context?,
            rId: String? = "",
            type: String? = "",
            src: String? = "",
            status: Int? = -1,
            onlineNum: Int? = 0,
            create: Int?,
            dramaId: String? = ""
        ) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastStartActivityTime < 500) {
                HJLOG.v("LiveActivity", "startLiveActivity called too frequently, ignored.")
                return
            }
            // The time is stored before the call and room-id checks, so a rejected attempt still
            // blocks the next one for 500 ms.
            lastStartActivityTime = currentTime

            // No room is opened while a voice call is in progress.
            if (VoiceCallStartEngine.isCalling) {
                Toaster.show(UIUtil.getString(R.string.text_in_call_start_voice_call))
                return
            }

            context?.let {
                val intent = Intent(context, LiveActivity::class.java)
                // NEW_TASK lets the launch work from a context that is not an Activity, such as
                // the application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(EXTRA_KEY_IS_CREATE, create)
                // Room extras are attached only for type 3; other types carry only the create
                // flag.
                if (create == 3) {
                    // An empty room id stops the launch with a toast, and no activity is started.
                    if (TextUtils.isEmpty(rId)) {
                        Toaster.show(R.string.tips_msg_room_not_exist)
                        return
                    }
                    intent.putExtra(EXTRA_KEY_ROOM_ID, rId)
                    // An empty type or source is left out, so the activity reads it back as null.
                    if (!TextUtils.isEmpty(type)) {
                        intent.putExtra(EXTRA_KEY_TYPE, type)
                    }
                    if (!TextUtils.isEmpty(src)) {
                        intent.putExtra(EXTRA_KEY_SRC, src)
                    }
                    intent.putExtra(EXTRA_KEY_STATUS, status)
                    intent.putExtra(EXTRA_KEY_ONLINE_NUM, onlineNum)
                    intent.putExtra(EXTRA_KEY_DRAMA_ID, dramaId)
                }

                it.startActivity(intent)
            }
        }
    }
}
