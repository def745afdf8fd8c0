/*
 * Shows a three-column grid of room games, a coin balance and a recharge button. setData hides the
 * whole view when there are no games; otherwise it fills the adapter and the coin text. Tapping a
 * game that has an id loads its info on the IO dispatcher, then switches to Main to open an info
 * dialog over the top activity. currentDialog is the state shared by that load path and the
 * dialog's dismiss callback, so at most one dialog opened here stays on screen.
 */
package com.live.honey.module.hot.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.elmelin.hiui.dialog.fragment.CompatDialogInterface
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.util.findLifecycleOwner
import com.live.honey.base.request.ResultData
import com.live.honey.bean.roomlistgame.GameInfoBean
import com.live.honey.bean.roomlistgame.RoomListGameListBean
import com.live.honey.bean.roomlistgame.RoomListGameListData
import com.live.honey.databinding.LayoutRoomGameChildViewBinding
import com.live.honey.live.LiveReport
import com.live.honey.module.hot.live.RoomGameModuleRepository
import com.live.honey.module.hot.live.adapter.RoomListGameListAdapter
import com.live.honey.module.hot.live.game.RoomGameInfoDialog
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomListGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated layout directly to this RelativeLayout.
     */
    private val binding: LayoutRoomGameChildViewBinding = LayoutRoomGameChildViewBinding.inflate(LayoutInflater.from(context),this)

    private val mAdapter: RoomListGameListAdapter by lazy {
        RoomListGameListAdapter()
    }
    init {
        setPadding(0,UIUtil.dpToPx(5),0,UIUtil.dpToPx(5))
        // The grid's span count and the decoration's first argument are both 3; keep them equal if
        // the column count changes.
        binding.recycleView.layoutManager = GridLayoutManager(context, 3)
        binding.recycleView.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(8), false))
        binding.recycleView.adapter = mAdapter
        // Items that are not RoomListGameListData, or that have a null gameId, are ignored:
        // nothing is loaded and nothing is reported.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.getItem(position) as? RoomListGameListData)?.let { data ->
                data.gameId?.apply {
                    getRoomGameInfoData(this)
                    LiveReport.reportRoomGameType(  "click_roomlist_game",  data.gameTypeSrc )
                }
            }
        }

        binding.rechargeViewLayout.setOnClickListener {
            WalletActivity.launch(context,0)
            LiveReport.send("click_roomlist_coin_recharge" )
        }
    }

    private fun getRoomGameInfoData(gameId: String) {
        // Only the third value of a successful result is used; if it is null, or the result is
        // Failed, nothing happens. The fallback scope has no owner that cancels it, so the load
        // can outlive this view.
        val block: suspend CoroutineScope.() -> Unit = {
            val data = RoomGameModuleRepository.loadGameInfo(gameId = gameId)

            when (data) {
                is ResultData.Success -> {
                    data.data.third?.let { gameInfoBean ->
                        withContext(Dispatchers.Main){
                            showGameInfoDialog(gameId ,gameInfoBean )
                        }

                    }
                }
                is ResultData.Failed -> {

                }
            }
        }
        // Runs in the lifecycle scope of the hosting owner, or in a standalone IO scope when there is none
        context.findLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) { block() }
            ?: CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { block() }
    }


    /**
     * Holds the dialog opened last; its dismiss listener sets this back to null.
     */
    private var currentDialog: RoomGameInfoDialog? = null

    /**
     * If the top activity is not alive, the loaded info is dropped without any message.
     */
    private fun showGameInfoDialog(gameId: String, gameInfoBean: GameInfoBean) {
        val activity = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(activity)) {

            // Dismissing the previous dialog first keeps only one game-info dialog open at a time.
            currentDialog?.takeIf { it.isShowing }?.dismiss()
            currentDialog = null
            currentDialog = RoomGameInfoDialog.newInstance(gameId = gameId, gameInfo = gameInfoBean)
            currentDialog?.apply {
                setOnDismissListener(object :
                    CompatDialogInterface.OnDismissListener {
                    override fun onDismiss() {
                        currentDialog = null
                    }
                })
            }

            // The top activity must be a FragmentActivity; any other type makes this cast throw.
            currentDialog?.show(activity as FragmentActivity )

        }

    }



    /**
     * 设置金币余额
     */


    fun setCoins(coins: String?) {
        // A null value leaves the previously shown balance unchanged.
        coins?.apply {
            binding.coinsText.text = this
        }
    }

    fun setData(bean: RoomListGameListBean?) {
        // A null bean or an empty list hides the view and returns early, so the adapter and coin
        // text keep their old contents.
        if (CommonUtil.isNullOrEmpty(bean?.gameList)) {
            visibility = View.GONE
            return
        }else{
            visibility = View.VISIBLE
        }
        mAdapter.setNewData(bean?.gameList)
        setCoins(bean?.coinBalance)

    }


}
