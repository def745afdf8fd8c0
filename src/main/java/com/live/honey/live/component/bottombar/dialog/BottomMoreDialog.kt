/*
 * Builds the live room's bottom "more" panel, which has three sections: activity banners, games
 * and other options. Each section is a wrapper adapter around an item adapter, and all three are
 * stacked in one merge adapter. Call setData before the view is set up, because the request chain
 * started in setupViews reads the host, master and PK flags. The game center request always leads
 * to the menu request, on success or error. handleData then fills all three sections and sizes the
 * dialog. Item clicks dispatch events, open goto actions and usually dismiss the panel.
 */
package com.live.honey.live.component.bottombar.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelin.hiui.listener.OnSingleConfirmListener
import com.elmelin.hiui.recyclerview.RecyclerViewMergeAdapter
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.BannerBean
import com.live.honey.bean.RoomMenuBean
import com.live.honey.databinding.DialogBottomMoreBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.BottomMoreBean
import com.live.honey.live.bean.GameCenterBean
import com.live.honey.live.bean.LiveRoomExtBean
import com.live.honey.live.bean.RoomProfileFullBean
import com.live.honey.live.component.bottombar.adapter.BottomMoreActivityAdapter
import com.live.honey.live.component.bottombar.adapter.BottomMoreActivityItemAdapter
import com.live.honey.live.component.bottombar.adapter.BottomMoreAdapter
import com.live.honey.live.component.bottombar.adapter.BottomMoreOtherAdapter
import com.live.honey.live.event.HandlePKStateEvent
import com.live.honey.live.event.perf.ShowEffectSettingDialogEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.BottomMoreRequest
import com.live.honey.live.request.GetGameCenterRequest
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent
import com.live.honey.module.main.EntranceMenuRedManager
import com.live.honey.perf.level.QualityLevel
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

/**
 * 底部更多面板
 */
class BottomMoreDialog : AbstractBottomDialogFragment<DialogBottomMoreBinding>(DialogBottomMoreBinding::inflate) {
    
    private var mRoomProfileBean: RoomProfileFullBean? = null
    private var isHost = false
    private var isMaster = false
    private var mExtBean: LiveRoomExtBean? = null
    /**
     * Chooses between the start and close PK labels, and is passed unchanged in HandlePKStateEvent
     * and to the room-mode check.
     */
    private var isPKStart = false
    /**
     * Stays at its previous value when the game center response has no bean, and is shown on the
     * right side of the game section header.
     */
    private var mGameCoins = 0.0
    private var mGameCenterBean: GameCenterBean? = null
    
    override fun layoutId(): Int {
        return R.layout.dialog_bottom_more
    }
    
    /**
     * Adds the list to the views that get navigation-bar inset padding, so the last row is not
     * hidden behind the bar.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration: SystemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.paddingNavigationBarWindowInsetsViews.add(mViewBinding.bottomMoreRv)
        return systemUiConfiguration
    }
    
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // With clipToPadding off, rows scroll through the inset padding instead of being cut off
        // at its edge.
        mViewBinding.bottomMoreRv.clipToPadding = false
        mViewBinding.bottomMoreRv.layoutManager = LinearLayoutManager(context)
        initAdapter()
        initListener()
        initGameData()
    }
    
    /**
     * 设置数据
     */
    fun setData(mRoomProfileBean: RoomProfileFullBean?, isHost: Boolean, mExtBean: LiveRoomExtBean?, isPKStart: Boolean) {
        // These values are read when initOtherData builds the local entries, and later by the
        // click listeners. isMaster falls back to false when no profile is given.
        this.mRoomProfileBean = mRoomProfileBean
        this.isHost = isHost
        this.mExtBean = mExtBean
        this.isPKStart = isPKStart
        isMaster = mRoomProfileBean?.isMaster ?: false
    }
    
    /**
     * Sections appear in the order initAdapter adds them: activity, then game, then other.
     */
    private val mergeAdapter: RecyclerViewMergeAdapter by lazy {
        RecyclerViewMergeAdapter()
    }
    private val mMoreActivityItemAdapter: BottomMoreActivityItemAdapter by lazy {
        BottomMoreActivityItemAdapter()
    }
    private val mGameItemAdapter: BottomMoreAdapter by lazy {
        BottomMoreAdapter()
    }
    private val mOtherItemAdapter: BottomMoreAdapter by lazy {
        BottomMoreAdapter()
    }
    /**
     * The section wrappers are created in initAdapter. They are null only before that call runs.
     */
    private var mActivityAdapter: BottomMoreActivityAdapter? = null
    private var mGameAdapter: BottomMoreOtherAdapter? = null
    private var mOtherAdapter: BottomMoreOtherAdapter? = null
    /**
     * Both lists are cleared at the start of each load, because the build steps only append to
     * them.
     */
    private val mGameList = ArrayList<BottomMoreBean>()
    private val mOtherList = ArrayList<BottomMoreBean>()
    /**
     * Runs the game center request, then always calls initOtherData, on error or success. The two
     * requests therefore run one after the other, never in parallel. A null success bean keeps the
     * previous amusement list and coin value.
     */
    private fun initGameData() {
        mGameList.clear()
        GetGameCenterRequest().holdBy(this)
            .execute(object : RequestCallback<GameCenterBean>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    initOtherData()
                }
                
                override fun onSuccess(code: Int, bean: GameCenterBean?) {
                    super.onSuccess(code, bean)
                    bean?.let {
                        mGameCenterBean = it
                        amusementList.clear()
                        // A null amusement list becomes empty, so earlier games are dropped.
                        amusementList.addAll(mGameCenterBean?.amusement ?: ArrayList())
                        mGameCoins = it.gameCoins
                    }
                    initOtherData()
                }
            })
    }
    
    /**
     * Filled from the game center response and turned into panel beans by andOnlineGame.
     */
    private var amusementList: MutableList<GameCenterBean.Amusement> = mutableListOf()
    /**
     * Appends one BottomMoreBean per amusement to mGameList without clearing it first; it relies
     * on the clear in initGameData. The header coins are updated even when there are no games.
     */
    private fun andOnlineGame() {
        for (bean in amusementList) {
            val moreBean = BottomMoreBean(
                bean.title,
                bean.icon,
                bean.action,
                bean.redDot,
                bean.actionType,
                1
            )
            mGameList.add(moreBean)
        }
        mGameAdapter?.notifyRightViewData(
            mGameCoins,
            UIUtil.getString(R.string.text_exchange)
        )
        if (mGameList.isNotEmpty()) {
            // The section adapter gets one entry that holds the whole item list. If there are no
            // games, the section keeps its earlier data.
            mGameAdapter?.setNewData(listOf(mGameList.toList()))
        }
    }
    
    /**
     * Adds local entries before the server menu: music for the host, and PK for the master when
     * displaySwitch.pk is 1. A failed menu request passes empty lists, so the local entries and
     * the effect entry still appear.
     */
    private fun initOtherData() {
        mOtherList.clear()
        if (isHost) {
            val musicBean = BottomMoreBean(
                R.drawable.icon_more_music,
                R.string.text_music,
                TYPE_MUSIC,
                -1
            )
            mOtherList.add(musicBean)
        }
        if (isMaster) {
            mExtBean?.let {
                if (it.displaySwitch != null) {
                    val displaySwitch: LiveRoomExtBean.DisplaySwitch? = it.displaySwitch
                    if (displaySwitch != null && displaySwitch.pk == 1) {
                        val pkBean = BottomMoreBean(
                            R.drawable.icon_pk,
                            if (isPKStart) R.string.text_close_pk else R.string.text_start_pk,
                            TYPE_PK,
                            -1
                        )
                        mOtherList.add(pkBean)
                    }
                }
            }
        }
        // The menu response gives both the option items and the activity banners.
        BottomMoreRequest().holdBy(this)
            .execute(object : RequestCallback<RoomMenuBean>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    handleData(ArrayList(), ArrayList())
                }
                
                override fun onSuccess(code: Int, bean: RoomMenuBean) {
                    super.onSuccess(code, bean)
                    val listBeans = bean.list
                    val bannerBeans: List<BannerBean>? = bean.banners
                    handleData(listBeans, bannerBeans)
                }
            })
    }
    
    private fun addEffectSetting() {
        val effect = BottomMoreBean(R.drawable.icon_more_effect, R.string.text_effect_setting, TYPE_EFFECT, -1)
        mOtherList.add(effect)
    }
    
    /**
     * Returns at once if the response comes after the dialog was dismissed or detached. Order:
     * games first, then the server items after the local ones, and the effect setting always last.
     * Example: a host who is master with pk 1 and two server items gets music, PK, item, item,
     * effect, which is five rows.
     */
    private fun handleData(listBeans: List<BottomMoreBean>, bannerBeans: List<BannerBean>?) {
        if (!isShowing || !isAdded) {
            return
        }
        andOnlineGame()
        mOtherList.addAll(listBeans)
        addEffectSetting()
        // addEffectSetting has just added an entry, so this check always passes here.
        if (mOtherList.isNotEmpty()) {
            for (bean in mOtherList) {
                val typeId = bean.id
                // Overwrites any server red dot value: 0 when the manager still holds a key for
                // this id, otherwise -1.
                val redType: Int = if (EntranceMenuRedManager.hasRedKey(typeId)) {
                    0
                } else {
                    -1
                }
                bean.redDot = redType
            }
            mOtherAdapter?.setNewData(listOf(mOtherList.toList()))
        }
        // Banners are replaced only when there is at least one.
        if (!bannerBeans.isNullOrEmpty()) {
            mActivityAdapter?.setNewData(listOf(bannerBeans.toList()))
        }
        setDialogHeight()
    }
    
    /**
     * The order of the addAdapter calls sets the on-screen order of the sections. Each item
     * adapter is handed this dialog through setObject, which onDestroyView clears again.
     */
    private fun initAdapter() {
        mMoreActivityItemAdapter.setObject(this)
        mActivityAdapter = BottomMoreActivityAdapter(
            UIUtil.getString(R.string.text_event),
            mMoreActivityItemAdapter
        )
        mergeAdapter.addAdapter(mActivityAdapter!!)
        
        mGameItemAdapter.setObject(this)
        mGameAdapter = BottomMoreOtherAdapter(
            UIUtil.getString(R.string.text_game),
            false,
            mGameItemAdapter
        )
        mergeAdapter.addAdapter(mGameAdapter!!)
        
        mOtherItemAdapter.setObject(this)
        mOtherAdapter = BottomMoreOtherAdapter(
            UIUtil.getString(R.string.text_more),
            false,
            mOtherItemAdapter
        )
        mergeAdapter.addAdapter(mOtherAdapter!!)
        
        mViewBinding.bottomMoreRv.adapter = mergeAdapter
    }
    
    private fun initListener() {
        // Any child click inside the game section wrapper just closes the panel.
        mGameAdapter?.setOnItemChildClickListener { _, _, _ ->
            if (isShowing && isAdded) {
                dismiss()
            }
        }
        mGameItemAdapter.setOnItemClickListener { _, _, position ->
            if (!isShowing || !isAdded) {
                return@setOnItemClickListener
            }
            val bean: BottomMoreBean? = mGameItemAdapter.data[position] as BottomMoreBean?
            if (bean != null && bean.type == TYPE_OPTION) {
                LiveReport.reportClickRoomGame(bean.actionType, if (isHost) "1" else "0", "1")
                GotoHelper.openGoto(context, bean.action)
                dismiss()
            }
        }
        mOtherItemAdapter.setOnItemClickListener { _, _, position ->
            if (!isShowing || !isAdded) {
                return@setOnItemClickListener
            }
            val bean: BottomMoreBean? = mOtherItemAdapter.data[position] as BottomMoreBean?
            if (bean != null) {
                // Clears the red dot for every clicked item before its type is handled.
                handleItemRedDot(bean)
                when (bean.type) {
                    TYPE_MUSIC -> {
                        LiveReport.send("click_roompage_settings_music")
                        NotifyDispatcher.dispatchEvent(
                            ShowSelectedMusicDialogEvent(true)
                        )
                        dismiss()
                        return@setOnItemClickListener
                    }
                    TYPE_OPTION -> {
                        // Opens the action but leaves the panel open. The report is sent only when
                        // actionType is not empty.
                        GotoHelper.openGoto(context, bean.action)
                        if (!TextUtils.isEmpty(bean.actionType)) {
                            LiveReport.send(bean.actionType)
                        }
                    }
                    TYPE_PK -> {
                        // When the room-mode check returns true, nothing is dispatched and the
                        // panel stays open; the confirm listener may close it later. When it
                        // returns false, the current PK state is dispatched and the panel closes.
                        if (!openPkCheckRoomMode()) {
                            NotifyDispatcher.dispatchEvent(
                                HandlePKStateEvent(
                                    isPKStart
                                )
                            )
                            dismiss()
                            return@setOnItemClickListener
                        } else {
                            return@setOnItemClickListener
                        }
                    }
                    TYPE_EFFECT -> {
                        // The effect settings open only when QualityLevel.isInfraAnimated is true.
                        // Otherwise a memory toast is shown and the panel stays open.
                        if (!QualityLevel.isInfraAnimated()) {
                            Toaster.show(R.string.text_memory_not_enough)
                            return@setOnItemClickListener
                        }
                        NotifyDispatcher.dispatchEvent(
                            ShowEffectSettingDialogEvent(
                                true
                            )
                        )
                        dismiss()
                        return@setOnItemClickListener
                    }
                }
            }
        }
        
        mMoreActivityItemAdapter.setOnItemClickListener { _, _, position ->
            if (!isShowing || !isAdded) {
                return@setOnItemClickListener
            }
            val bean: BannerBean? = mMoreActivityItemAdapter.data[position] as BannerBean?
            if (bean != null) {
                // A banner with an empty action opens nothing, but the click is still reported
                // with its bannerId.
                if (!TextUtils.isEmpty(bean.action)) {
                    GotoHelper.openGoto(context, bean.action)
                }
                LiveReport.reportClickRoomActivity("click_more_events", bean.bannerId)
            }
        }
    }
    
    /**
     * Order: hide the dot in the model, refresh that row, then drop the manager key. Dropping the
     * key makes the next handleData give this id -1 too.
     */
    private fun handleItemRedDot(item: BottomMoreBean) {
        item.setRedDot(-1)
        mOtherItemAdapter.refreshRedDotView(item)
        EntranceMenuRedManager.removeRedKey(item.id)
    }
    
    /**
     * Passes the current PK state and a confirm callback. The callback closes the panel only if it
     * is still showing and added.
     */
    private fun openPkCheckRoomMode(): Boolean {
        return RoomModeRepository.openPkCheckRoomMode(isPKStart,
            object : OnSingleConfirmListener {
                override fun onConfirm() {
                    if (!isShowing || !isAdded) {
                        return
                    }
                    dismiss()
                }
            })
    }
    
    /**
     * Stays 0 until the posted measurement in setDialogHeight runs, so getHeight returns 0 before
     * the first data load.
     */
    private var mHeight = 0

    override fun getHeight(): Int = mHeight
    
    private fun setDialogHeight() {
        // Posted so the list is measured after its new data is laid out. The height is capped at
        // 600dp: for example, a 1800px list at density 2.75 gives min(1800, 1650) = 1650. The base
        // class setup() is called afterward.
        mViewBinding.bottomMoreRv.post {
            mHeight = Math.min(
                mViewBinding.bottomMoreRv.height,
                UIUtil.dpToPxFloat(600f).toInt()
            )
            setup()
        }
    }
    
    /**
     * Removes the dialog reference and click listeners from every item adapter, and detaches the
     * merge adapter from the list. It also empties the lists and beans, so setData must be called
     * again before the view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMoreActivityItemAdapter.setObject(null)
        mMoreActivityItemAdapter.setOnItemClickListener(null)
        
        mGameItemAdapter.setObject(null)
        mGameItemAdapter.setOnItemClickListener(null)
        
        mOtherItemAdapter.setObject(null)
        mOtherItemAdapter.setOnItemClickListener(null)
        
        mGameAdapter?.setOnItemChildClickListener(null)
        mViewBinding.bottomMoreRv.adapter = null
        mGameList.clear()
        mOtherList.clear()
        amusementList.clear()
        
        mRoomProfileBean = null
        mExtBean = null
        mGameCenterBean = null
    }
    
    companion object {
        /**
         * Compared with BottomMoreBean.type in the click listeners. Local entries use MUSIC, PK
         * and EFFECT.
         */
        private const val TYPE_OPTION = 0
        private const val TYPE_MUSIC = 1
        private const val TYPE_PK = 2
        private const val TYPE_EFFECT = 3
    }
}
