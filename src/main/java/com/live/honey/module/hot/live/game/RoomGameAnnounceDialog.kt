/*
 * Shows a bottom dialog that lists room game announcements, the total player count and which
 * followed users are playing. setupViews calls initView, which wires the list adapter and click
 * listeners and then requests the announcement list; the network callback passes non-null data to
 * renderAnnounceList to fill the views. Tapping an announcement or the random-game view starts a
 * coroutine that loads game data. On success with a non-null third component, the coroutine opens
 * the next screen and dismisses this dialog; a null third component or a failure does nothing.
 * Each asynchronous result first checks isShowing and isAdded, and onDestroyView releases the
 * adapter's references to this fragment and its views.
 */
package com.live.honey.module.hot.live.game

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.request.ResultData
import com.live.honey.bean.roomlistgame.GameInfoBean
import com.live.honey.bean.roomlistgame.RoomGameAnnounceData
import com.live.honey.bean.roomlistgame.RoomGameAnnounceListBean
import com.live.honey.databinding.LayoutRoomGameAnnounceDialogBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.module.hot.live.RoomGameAnnounceRepository
import com.live.honey.module.hot.live.RoomGameModuleRepository
import com.live.honey.module.hot.live.adapter.RoomGameAnnounceListAdapter
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomGameAnnounceDialog : AbstractBottomDialogFragment<LayoutRoomGameAnnounceDialogBinding>(
    LayoutRoomGameAnnounceDialogBinding::inflate
), View.OnClickListener {
    companion object {
        fun newInstance() = RoomGameAnnounceDialog()
    }

    /**
     * Created on first access, in initView, and reused in onDestroyView to clear the references
     * set during setup.
     */
    private val adapter by lazy { createAdapter() }

    private fun createAdapter(): RoomGameAnnounceListAdapter {
        return RoomGameAnnounceListAdapter(R.layout.list_item_room_game_dialog_announce)
    }

    /**
     * Adds the random-game view and the list to the views given a margin for the navigation bar
     * insets; this reads mViewBinding, so the binding must already exist when the configuration is
     * requested.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val systemUiConfiguration = super.getSystemUiConfiguration()
        systemUiConfiguration.marginNavigationBarWindowInsetsViews.apply {
            add(mViewBinding.randomGameView)
            add(mViewBinding.recyclerView)
        }

        return systemUiConfiguration
    }

    override fun getDim(): Float {
        return 0.4f
    }

    /**
     * Height is 65 percent of the screen, truncated, so a 2000 px screen gives a 1300 px dialog.
     */
    override fun getHeight(): Int {
        return (SCREEN_HEIGHT * 0.65f).toInt()
    }

    override fun layoutId(): Int {
        return R.layout.layout_room_game_announce_dialog
    }

    /**
     * Reports the click, then loads a quick-start game with an empty string argument; on success
     * it opens the returned action and dismisses, and any other result is ignored.
     */
    private fun quickStartGame() {
        LiveReport.send("click_game_announcement_random")
        lifecycleScope.launch(Dispatchers.Main) {
            RoomGameModuleRepository.loadQuickStartGame(this@RoomGameAnnounceDialog, "").run {
                when (this) {
                    is ResultData.Success -> {
                        // The suspend call can return after the dialog was dismissed or detached,
                        // and using context or dismiss then would act on a fragment no longer on
                        // screen.
                        if (!isShowing || !isAdded) {
                            return@launch
                        }
                        // When the third component is null nothing happens and the dialog stays
                        // open.
                        data.third?.let {
                            LiveReport.reportClickRoomGame(it.actionTypeSrc, "2", "3")

                            GotoHelper.openGoto(context, it.action)
                            dismiss()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun initView() {
        adapter.type = 1

        mViewBinding.recyclerView.layoutManager = SCLinearLayoutManager(context)
        mViewBinding.recyclerView.addItemDecoration(
            VerticalItemDecoration(
                UIUtil.dpToPx(6),
                false
            )
        )
        adapter.setObject(this@RoomGameAnnounceDialog)
        mViewBinding.recyclerView.adapter = adapter
        // The announcement text only reacts when the item has a non-empty gameId, while the avatar
        // jumps to a profile even when the uid resolves to null.
        adapter.setOnItemChildClickListener { _, view, pos ->
            val announceData: RoomGameAnnounceData? = adapter.data[pos]
            when (view.id) {
                R.id.announce_tv -> {
                    if (announceData != null && !TextUtils.isEmpty(announceData.gameId)) {
                        loadRoomGameInfo(announceData.gameId)
                        LiveReport.reportRoomGameType(
                            "click_announcement_game",
                            announceData.gameTypeSrc
                        )
                    }
                }

                R.id.avatar_rl -> {
                    val uid = announceData?.user?.uid
                    OtherProfileJumpHelper.jumpToProfile(context, uid)
                }
            }
        }

        mViewBinding.randomGameView.setOnClickListener(this@RoomGameAnnounceDialog)
        mViewBinding.closeIv.setOnClickListener(this@RoomGameAnnounceDialog)

        adapter.addHeaderView(View(context))

        // Requests with the argument 1 and this dialog as owner; only the success override is
        // added, so an empty body or a failure leaves the list as it was.
        RoomGameAnnounceRepository.getRoomGameAnnounceList(
            context,
            1,
            this,
            object : RequestCallback<RoomGameAnnounceListBean>() {
                override fun onSuccess(code: Int, data: RoomGameAnnounceListBean?) {
                    super.onSuccess(code, data)
                    data?.let {
                        renderAnnounceList(it)
                    }
                }
            })
    }

    /**
     * Same flow as quickStartGame, but the loaded game info is handed to showRoomGameInfoDialog,
     * and a Failed result is ignored.
     */
    private fun loadRoomGameInfo(gameId: String?) {

        lifecycleScope.launch(Dispatchers.Main) {
            RoomGameModuleRepository.loadGameInfo(this@RoomGameAnnounceDialog, gameId)
                .run {
                    when (this) {
                        is ResultData.Success -> {
                            if (!isShowing || !isAdded) {
                                return@launch
                            }
                            data.third?.let {
                                // The info dialog is shown before this one is dismissed.
                                // showRoomGameInfoDialog uses the top activity rather than this
                                // fragment's host, so it does not rely on this dialog staying
                                // attached.
                                showRoomGameInfoDialog(gameId, it)
                                dismiss()
                            }
                        }

                        is ResultData.Failed -> {
                        }
                    }
                }
        }
    }

    private fun renderAnnounceList(data: RoomGameAnnounceListBean) {
        // The network callback may arrive after the dialog is gone, so views are not touched then.
        if (!isShowing || !isAdded) {
            return
        }
        adapter.setNewData(data.announceList)
        // Locale.ENGLISH keeps the formatted text independent of the device locale; the count is
        // first shortened by formatCount.
        mViewBinding.roomGamePlayingCountText.text =
            String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_room_list_game_playing_people),
                UIUtil.formatCount(data.totalPlayUserCnt, false)
            )

        // The avatar slots are nested by list size. For a list of two, the first two images are
        // filled and shown, and the third keeps its layout visibility. For a list of five, only
        // three are shown.
        if (!CommonUtil.isNullOrEmpty(data.followingPlay?.lists)) {
            mViewBinding.followingPeopleOneImage.let { imageview ->
                val imageUrl = data.followingPlay?.lists?.get(0)?.avatar
                UserImageLoader.avatar(this, imageview, imageUrl)
                imageview.visibility = View.VISIBLE
            }
            
            if ((data.followingPlay?.lists?.size ?: 0) > 1) {
                mViewBinding.followingPeopleTwoImage.let { imageview ->
                    val imageUrl = data.followingPlay?.lists?.get(1)?.avatar
                    UserImageLoader.avatar(this, imageview, imageUrl)
                    imageview.visibility = View.VISIBLE
                }
                
                if ((data.followingPlay?.lists?.size ?: 0) > 2) {
                    mViewBinding.followingPeopleThreeImage.let { imageview ->
                        val imageUrl = data.followingPlay?.lists?.get(2)?.avatar
                        UserImageLoader.avatar(this, imageview, imageUrl)
                        imageview.visibility = View.VISIBLE
                    }
                }
            }
        }
        
        // A missing followingPlay counts as 0. At 0 both the count text and the guide line are
        // hidden; a positive count shows the text but leaves the guide line's visibility
        // unchanged.
        val playUserCnt = data.followingPlay?.playUserCnt ?: 0L
        if (playUserCnt > 0L) {
            mViewBinding.followingPeopleCountText.visibility = View.VISIBLE
            mViewBinding.followingPeopleCountText.text =
                String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_game_room_dialog_following_playing_people),
                    UIUtil.formatCount(playUserCnt, false)
                )
        } else {
            mViewBinding.followingPeopleCountText.visibility = View.GONE
            mViewBinding.guildLineView.visibility = View.GONE
        }
    }

    /**
     * Routes the two views registered in initView; any other id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.random_game_view -> {
                quickStartGame()
            }

            R.id.close_iv -> {
                dismiss()
            }
        }
    }

    /**
     * The adapter is a field of the fragment and can outlive its view, so its fragment reference,
     * child listener and recycler link are cleared before the base class tears the view down.
     */
    override fun onDestroyView() {
        adapter.setObject(null)
        adapter.setOnItemChildClickListener(null)
        mViewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun showRoomGameInfoDialog(
        gameId: String?,
        bean: GameInfoBean
    ) {
        // Returns silently when there is no live top activity; otherwise that activity is cast to
        // FragmentActivity to host the info dialog.
        val activity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        RoomGameInfoDialog.newInstance(gameId = gameId, gameInfo = bean)
            .show(activity as FragmentActivity)
    }

    /**
     * initView must run after the base setup so that mViewBinding is ready, and the show event is
     * reported once per view setup.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        initView()
        LiveReport.send("show_game_announcement")
    }
}
