/*
 * Shows a bottom sheet of music channels above a panel for the track now playing, and starts
 * playback on the chosen channel. setData stores the current track info and the channel list
 * before the dialog is shown. loadData gives that list to the adapter, and onItemClick turns a
 * tapped item into playback on one of the two helpers held by NewLiveMusicManager. Both the panel
 * and the list refresh when a SwitchMusicEvent arrives. The subscription opens in setupViews and
 * is dropped when the view is destroyed or the fragment is detached.
 */
package com.live.honey.live.soundeffect.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.databinding.DialogMusicChannelBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.LiveMusicInfo
import com.live.honey.live.bean.MusicChannelList
import com.live.honey.live.soundeffect.event.ShowLocalMusicEvent
import com.live.honey.live.soundeffect.event.ShowMusicPlayerEvent
import com.live.honey.live.soundeffect.event.SwitchMusicEvent
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.toast.Toaster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 除了线上音乐，还可以支持本地音乐的选择
 */
class MusicChannelDialog :
    AbstractBottomDialogFragment<DialogMusicChannelBinding>(DialogMusicChannelBinding::inflate),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * setData builds this list with a local-music entry at index 0, ahead of the supplied
     * channels. It is cleared and set to null on onDestroyView and onDetach, so setData must run
     * again before the dialog is shown again, or the grid stays empty.
     */
    private var mMusicChannelList: ArrayList<MusicChannelList.MusicChannel>? = null
    /**
     * This field and mLiveMusicInfo are passed to playingMusicView on every refresh, and both
     * setData and onEventSwitchMusic replace them.
     */
    private var mMusicInfo: MusicChannelList.MusicInfo? = null
    private var mLiveMusicInfo: LiveMusicInfo? = null

    override fun layoutId(): Int {return R.layout.dialog_music_channel}
    override fun getHeight() = UIUtil.dpToPxFloat(600F)

    private fun initPlayingMusicView() {
        mViewBinding.playingMusicView.setData(mLiveMusicInfo, mMusicInfo)
        mViewBinding.playingMusicView.initPlaying()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // Registration has to happen here for onEventSwitchMusic to receive anything, and it is
        // undone in onDestroyView and onDetach.
        BaseEventSubscriber.register(this)
        initView()
    }

    private fun initView() {
        // Closing the panel stops the music before the dialog goes away.
        mViewBinding.playingMusicView.closeView?.setOnClickListener {
            NewLiveMusicManager.getInstance().stopMusic()
            dismiss()
        }
        // Three columns; the decoration puts 12dp between cells and is given the same column
        // count.
        mViewBinding.channelRecyclerview.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.channelRecyclerview.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(12), true))
        mMusicChannelAdapter.setObject(this)
        mViewBinding.channelRecyclerview.adapter = mMusicChannelAdapter
        mMusicChannelAdapter.setOnItemClickListener(this)
        mViewBinding.localView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(ShowLocalMusicEvent(true))
            dismiss()
        }
        initPlayingMusicView()
    }

    private val mMusicChannelAdapter by lazy {
        MusicChannelAdapter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position outside the adapter data does nothing.
        val musicChannel = mMusicChannelAdapter.data.getOrNull(position)?: return
        when(musicChannel.type) {
            MUSIC_LOCAL -> {
                val playList = NewLiveMusicManager.getInstance().playList
                // With an empty local playlist only a toast is shown, but the click is still
                // reported with action_type 0.
                if (playList.isNotEmpty()) {
                    if (NewLiveMusicManager.getInstance().onlineMusicPlayHelper.isPlaying()) {
                        NewLiveMusicManager.getInstance().onlineMusicPlayHelper.onPublishStoped()
                    }
                    NewLiveMusicManager.getInstance().musicPlayHelper.refreshPlayList()
                    // Local playback always starts from the first track after the list is
                    // refreshed, and only after any online playback is stopped.
                    NewLiveMusicManager.getInstance().musicPlayHelper.playMusic(0)
                    NotifyDispatcher.dispatchEvent(ShowMusicPlayerEvent())
                } else {
                    Toaster.show(R.string.text_local_music_empty)
                }
                LiveReport.send("click_musicchannel") {
                    it["action_type"] = 0.toString()
                }
            }
            MUSIC_LOCAL_LIST -> {
                NotifyDispatcher.dispatchEvent(ShowLocalMusicEvent(true))
                dismiss()
            }
            else -> {
                val onlineMusicPlayHelper = NewLiveMusicManager.getInstance().onlineMusicPlayHelper
                // A playing local track is stopped first, so only one helper plays at a time.
                if (NewLiveMusicManager.getInstance().musicPlayHelper.isPlaying()) {
                    NewLiveMusicManager.getInstance().musicPlayHelper.onPublishStoped()
                }
                if (onlineMusicPlayHelper.isPlaying()) {
                    onlineMusicPlayHelper.musicChannel?.let {
                        // Tapping the channel that is already playing returns early, so playback
                        // goes on and no event or report is sent.
                        if (it.channelId == musicChannel.channelId) {
                            return
                        }
                    }
                    onlineMusicPlayHelper.onPublishStoped()
                }
                // The online helper takes the new channel whether or not anything was playing; the
                // dispatched ShowMusicPlayerEvent then opens the player.
                onlineMusicPlayHelper.musicChannel = musicChannel
                NotifyDispatcher.dispatchEvent(ShowMusicPlayerEvent())
                LiveReport.send("click_musicchannel") {
                    it["action_type"] = musicChannel.channelId.toString()
                }
            }
        }
    }

    /**
     * Runs on the main thread because it touches views; a null event still refreshes the grid and
     * the panel using the stored info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSwitchMusic(event: SwitchMusicEvent?) {
        event?.let {
            this.mLiveMusicInfo = it.liveMusicInfo
            this.mMusicInfo = it.onlineMusicInfo
        }
        mMusicChannelAdapter.notifyDataSetChanged()
        initPlayingMusicView()
    }

    override fun loadData() {
        super.loadData()
        mMusicChannelAdapter.setNewData(mMusicChannelList)
        initPlayingMusicView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMusicChannelAdapter.setObject(null)
        BaseEventSubscriber.unregister(this)
        mMusicChannelList?.clear()
        mMusicChannelList = null
    }

    override fun onDetach() {
        super.onDetach()
        mMusicChannelAdapter.setObject(null)
        BaseEventSubscriber.unregister(this)
        mMusicChannelList?.clear()
        mMusicChannelList = null
    }

    /**
     * For example, channels [A, B] give the list [local, A, B], so the adapter's position 0 is
     * always the MUSIC_LOCAL entry.
     */
    fun setData(
        mLiveMusicInfo: LiveMusicInfo?,
        mMusicInfo: MusicChannelList.MusicInfo?,
        musicChannelList: List<MusicChannelList.MusicChannel>
    ) {
        this.mLiveMusicInfo = mLiveMusicInfo
        this.mMusicInfo = mMusicInfo
        if (this.mMusicChannelList == null) {
            this.mMusicChannelList = ArrayList()
        } else {
            mMusicChannelList?.clear()
        }
        mMusicChannelList?.addAll(musicChannelList)
        mMusicChannelList?.add(0, MusicChannelList.MusicChannel().apply {
            type = MUSIC_LOCAL
        })
    }

    companion object {
        private const val MUSIC_LOCAL = 1
        private const val MUSIC_LOCAL_LIST = 2
        private const val TAG = "MusicChannelDialog"
    }

}
