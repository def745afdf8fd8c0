/*
 * Shows a full-screen top dialog with a four-column grid of room actions, an optional grid of room
 * modes, and a row of share shortcuts. setData has to run before the view is set up, because
 * setupViews builds both grids from the stored profile and extension beans. Each tap is passed to
 * a weakly held MoreMenuListener and then closes the dialog. A room mode tap closes it only once
 * the mode change request succeeds. The lock and voice entries are relabelled in place by scanning
 * the adapter data for their type.
 */
package com.live.honey.live.component.headerbar.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.databinding.DialogTopMoreBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.BottomMoreBean
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.component.headerbar.MoreMenuListener
import com.live.honey.live.component.voiceConnection.media.ConnectManager
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractTopDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.AppUtils
import java.lang.ref.WeakReference

class TopMoreDialog :
    AbstractTopDialogFragment<DialogTopMoreBinding>(DialogTopMoreBinding::inflate),
    View.OnClickListener {

    private var isMaster = false
    private var isRemoteMute = false

    private var mRoomProfileBean: RoomProfileFullBean? = null
    private var mRoomExtBean: LiveRoomExtBean? = null

    /**
     * Held weakly so the dialog does not keep the listener alive. Once the listener is cleared,
     * each forwarded tap only dismisses the dialog.
     */
    private var mListener: WeakReference<MoreMenuListener>? = null
    private val mBaseAdapter: TopMoreAdapter by lazy { TopMoreAdapter() }
    private val mRoomModeAdapter: TopMoreRoomModeAdapter by lazy { TopMoreRoomModeAdapter() }
    /**
     * Gives 4 columns with 5 dp spacing, matching both GridLayoutManagers. The same instance is
     * added to both RecyclerViews.
     */
    private val mGridSpacingItemDecoration: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(4, UIUtil.dpToPx(5), true)
    }

    companion object {
        fun newInstance(): TopMoreDialog {
            return TopMoreDialog()
        }

        /**
         * These are the built-in item types. The adapter treats type 0 as an entry from room data,
         * so none of these may be 0.
         */
        private const val TYPE_VOICE = 1
        private const val TYPE_SETTING = 2
        private const val TYPE_LOCK = 3
        private const val TYPE_BACKGROUND = 4
        private const val TYPE_REPORT = 5
        private const val TYPE_SHARE = 6
        private const val TYPE_MINIMIZE = 7
        private const val TYPE_EXIT = 8
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(MATCH_PARENT, MATCH_PARENT)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_top_more
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            paddingStatusBarWindowInsetsViews.add(mViewBinding.statusBarEdgeView.root)
        }
    }

    /**
     * Detaches both adapters and clears the object they hand to image loading before the view is
     * destroyed. The listener is dropped afterwards.
     */
    override fun onDestroyView() {
        mBaseAdapter.setObject(null)
        mViewBinding.topMoreView.adapter = null
        mRoomModeAdapter.setObject(null)
        mViewBinding.roomModeRecyclerView.adapter = null
        super.onDestroyView()
        mListener?.clear()
        mListener = null
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        mViewBinding.chatIv.setOnClickListener(this)
        mViewBinding.chatTv.setOnClickListener(this)
        mViewBinding.whatsappIv.setOnClickListener(this)
        mViewBinding.whatsappTv.setOnClickListener(this)
        mViewBinding.moreIv.setOnClickListener(this)
        mViewBinding.moreTv.setOnClickListener(this)

        mViewBinding.rootCopy.setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        mViewBinding.topMoreView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.topMoreView.addItemDecoration(mGridSpacingItemDecoration)
        mBaseAdapter.setObject(this)
        mViewBinding.topMoreView.adapter = mBaseAdapter
        mViewBinding.roomModeRecyclerView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.roomModeRecyclerView.addItemDecoration(mGridSpacingItemDecoration)
        mRoomModeAdapter.setObject(this)
        mRoomModeAdapter.setType(2)
        mViewBinding.roomModeRecyclerView.adapter = mRoomModeAdapter
        // Both init calls read mRoomProfileBean and mRoomExtBean, so setData must already have
        // run. If it has not, no entries from room data and no room modes appear.
        initBaseData()
        initGameData()
        // 检查是否安装了whatsapp，没有的话隐藏入口
        if (!AppUtils.isAppInstalled("com.whatsapp")) {
            mViewBinding.whatsappTv.visibility = View.GONE
            mViewBinding.whatsappIv.visibility = View.GONE
        }
    }

    /**
     * The list is built in this order: the room's setting entries as given, then either setting,
     * lock and background for the room master or report for anyone else, then minimize and exit.
     * For example, two room entries give 7 cells for the master and 5 for anyone else.
     */
    private fun initBaseData() {
        val dataList = mutableListOf<BottomMoreBean>()
        mRoomExtBean?.settingList?.forEach {
            dataList.add(BottomMoreBean(it.title, it.icon, it.action, 0, it.actionType, it.showType))
        }
        // Ownership is decided by comparing the master's uid with the current user, not by the
        // isMaster field set in setData.
        val isMaster = SimpleUser.isCurrentUser(mRoomProfileBean?.getMaster()?.uid)
        if (isMaster) {
            dataList.add(
                BottomMoreBean(
                    R.drawable.icon_room_setting,
                    R.string.text_setting,
                    TYPE_SETTING,
                ),
            )
            dataList.add(BottomMoreBean(R.drawable.icon_room_lock, R.string.text_lock, TYPE_LOCK))
            dataList.add(
                BottomMoreBean(
                    R.drawable.icon_room_background,
                    R.string.text_room_setting_background,
                    TYPE_BACKGROUND,
                ),
            )
        } else {
            dataList.add(BottomMoreBean(R.drawable.icon_room_report, R.string.text_report, TYPE_REPORT))
        }
        dataList.add(BottomMoreBean(R.drawable.icon_minimize, R.string.text_minimize, TYPE_MINIMIZE))
        dataList.add(BottomMoreBean(R.drawable.icon_room_exit, R.string.text_live_dialog_exit, TYPE_EXIT))
        mBaseAdapter.setNewData(dataList)

        // These calls must come after setNewData, because both setters look up their item in the
        // adapter's current data.
        setLock(mRoomProfileBean?.isLock)
        isRemoteMute = ConnectManager.getConnectManager().remoteMute
        setVoiceOn(isRemoteMute)

        mBaseAdapter.setOnItemClickListener { adapter, view, position ->
            if (!isShowing || !isAdded) {
                return@setOnItemClickListener
            }
            val bean = mBaseAdapter.getData()[position] ?: return@setOnItemClickListener
            when (bean.type) {
                TYPE_VOICE -> {
                    mListener?.get()?.clickVoice()
                }

                TYPE_SETTING -> {
                    mListener?.get()?.settingShow()
                }

                TYPE_LOCK -> {
                    mListener?.get()?.lockClick()
                }

                TYPE_BACKGROUND -> {
                    mListener?.get()?.changeBackGround()
                }

                TYPE_REPORT -> {
                    mListener?.get()?.clickReport()
                }

                TYPE_SHARE -> {
                    mListener?.get()?.clickShareFriend()
                }

                TYPE_MINIMIZE -> {
                    mListener?.get()?.clickMinimize()
                }

                TYPE_EXIT -> {
                    mListener?.get()?.clickExit()
                }

                else -> {
                    // Entries from room data (type 0) land here and open their action link when
                    // one is set.
                    if (!TextUtils.isEmpty(bean.action)) {
                        GotoHelper.openGoto(context, bean.action)
                    }
                }
            }
            // Reached after every tap that passes the guard, including an unknown type with an
            // empty action.
            dismiss()
        }
    }

    private fun initGameData() {
        // With no room modes, the whole section stays hidden and no click handler is set.
        if (CommonUtil.isNullOrEmpty(mRoomExtBean?.modeList)) {
            mViewBinding.roomModeView.visibility = View.GONE
            return
        }
        mViewBinding.roomModeView.visibility = View.VISIBLE
        mRoomModeAdapter.setNewData(mRoomExtBean?.modeList)
        mRoomModeAdapter.notifyDefaultSelectIndex()
        mRoomModeAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mRoomModeAdapter.data[position] as RoomModeData
            // The dialog stays open while the request runs and closes only on success.
            RoomModeRepository.checkChangeRoomMode(
                data,
                object : RequestCallback<RoomShowModeBean>() {
                    override fun onSuccess(code: Int, bean: RoomShowModeBean?) {
                        super.onSuccess(code, bean)
                        val showModuleSrc = bean?.roomShowMode?.roomModeSrc
                        // The switch report is sent even if the dialog was closed in the meantime.
                        // Only the dismiss is guarded.
                        LiveReport.reportRoomModeSwitch(
                            showModuleSrc,
                            "moreinroom",
                            data.modeDetail?.micNum,
                            data.modeDetail?.micLayoutType,
                        )
                        if (!isShowing || !isAdded) {
                            return
                        }
                        dismiss()
                    }
                },
            )
            // The click report is sent right after the request is issued, without waiting for its
            // result.
            LiveReport.clickRoomModeSwitch(data.modeDetail?.roomModeSrc, "moreinroom")
        }
    }

    /**
     * Handles the share row. Any click routed here dismisses the dialog, even one with an id that
     * matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.chatIv, R.id.chatTv -> {
                mListener?.get()?.clickShareFriend()
            }

            R.id.whatsappIv, R.id.whatsappTv -> {
                mListener?.get()?.clickShareWhatsApp()
            }

            R.id.moreIv, R.id.moreTv -> {
                mListener?.get()?.clickShareMore()
            }
        }
        dismiss()
    }

    /**
     * 设置相应数据
     */
    fun setData(
        bean: RoomProfileFullBean?,
        roomExt: LiveRoomExtBean?,
        listener: MoreMenuListener,
    ) {
        // Only stores the values. The grids are built from them later in setupViews, so calling
        // this after the view exists does not rebuild them.
        mRoomProfileBean = bean
        mRoomExtBean = roomExt
        mListener =
            WeakReference<MoreMenuListener>(listener)
        isMaster = bean?.isMaster ?: false
    }

    /**
     * 设置静音相关
     */
    fun setVoiceOn(isOn: Boolean? = false) {
        var hasVoice = false
        var voicePosition = 0
        val size = mBaseAdapter.getData().size
        for (position in 0 until size) {
            val bean = mBaseAdapter.getData()[position]
            if (bean.type == TYPE_VOICE) {
                hasVoice = true
                voicePosition = position
                bean.resTitle = if (isOn == true) R.string.text_unmute else R.string.text_mute
                bean.isSelected = isOn
                break
            }
        }
        if (hasVoice) {
            mBaseAdapter.notifyItemChanged(voicePosition)
        }
    }

    /**
     * Uses the same scan as setVoiceOn, but for the TYPE_LOCK item, which only the room master's
     * list contains. For example, isLock true sets text_unlock and isSelected true, which the
     * adapter draws as an unselected frame.
     */
    private fun setLock(isLock: Boolean? = false) {
        var hasLock = false
        var lockPosition = 0
        val size = mBaseAdapter.getData().size
        for (position in 0 until size) {
            val bean = mBaseAdapter.getData()[position]
            if (bean.type == TYPE_LOCK) {
                hasLock = true
                lockPosition = position
                bean.resTitle = if (isLock == true) R.string.text_unlock else R.string.text_lock
                bean.isSelected = isLock
                break
            }
        }
        if (hasLock) {
            mBaseAdapter.notifyItemChanged(lockPosition)
        }
    }
}
