/*
 * Bottom sheet listing the live room's selected music, taken as a snapshot of
 * NewLiveMusicManager's play list when the dialog object is constructed. The mute flag travels
 * through the fragment arguments, is read back in onCreate, and is handed to SelectedMusicsAdapter
 * together with the playing track when setupViews builds the list. The dialog registers for events
 * in setupViews and unregisters in onDestroyView, so SwitchMusicEvent refreshes the highlighted
 * track only while views exist. The add and back buttons pass control to other dialogs by
 * dispatching events through NotifyDispatcher and then dismissing this one.
 */
package com.live.honey.live.soundeffect.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.databinding.DialogSelectedMusicBinding
import com.live.honey.live.bean.LiveMusicInfo
import com.live.honey.live.soundeffect.event.ShowAddMusicDialogEvent
import com.live.honey.live.soundeffect.event.ShowSelectedMusicDialogEvent
import com.live.honey.live.soundeffect.event.SwitchMusicEvent
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间 - 添加音乐  列表弹窗
 */
class SelectedMusicDialog : AbstractBottomDialogFragment<DialogSelectedMusicBinding>(DialogSelectedMusicBinding::inflate) {

    companion object {
        const val IS_MUTE = "is_mute"

        /**
         * Puts the mute flag in the arguments Bundle rather than only a field, so a fragment
         * recreated by the system still reads it in onCreate.
         */
        fun getInstance(isMute: Boolean): SelectedMusicDialog {
            return SelectedMusicDialog().apply {
                val args = Bundle()
                args.putBoolean(IS_MUTE, isMute)
                arguments = args
            }
        }
    }

    private var isMute: Boolean = false // 是否禁麦状态

    override fun layoutId(): Int {
        return R.layout.dialog_selected_music
    }

    /**
     * Fixed sheet height of 600dp, converted to pixels for the current screen density.
     */
    override fun getHeight(): Int {
        return UIUtil.dpToPx(600)
    }

    override fun getDim(): Float {
        return 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the current value when the dialog was built without arguments.
        isMute = arguments?.getBoolean(IS_MUTE, isMute) ?: isMute
    }

    /**
     * Pairs with the register call in setupViews, so no event handler reaches the adapter after
     * its views are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BaseEventSubscriber.unregister(this)
    }

    private var selectedMusicsAdapter: SelectedMusicsAdapter? = null
    private var mLiveMusicInfoList: MutableList<LiveMusicInfo>? = null


    /**
     * Runs at construction after the field initializers above, so the list is null here and a new
     * ArrayList gets a copy of the manager's current play list; later changes to that play list do
     * not reach this dialog.
     */
    init {
        mLiveMusicInfoList?.let {
            it.clear()
        } ?: apply {
            mLiveMusicInfoList = ArrayList()
        }
        mLiveMusicInfoList?.addAll(NewLiveMusicManager.getInstance().playList)
    }


    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        BaseEventSubscriber.register(this)
        initView()
    }

    private fun initView() {
        initRecyclerView()
        addEvent()
        // An empty snapshot shows the empty tip and the add button and hides the list.
        if (mLiveMusicInfoList?.isEmpty() == true) {
            mViewBinding.emptyView.setEmptyContent(R.string.text_music_empty_tip, R.drawable.ic_empty_dark, true)
            // 设置emptyView的文字颜色
            mViewBinding.emptyView.setEmptyDescColor(UIUtil.getColor(R.color.color_ffffff40))
            mViewBinding.emptyView.visibility = View.VISIBLE
            mViewBinding.addView.visibility = View.VISIBLE
            mViewBinding.musicRecyclerView.visibility = View.GONE
        } else {
            mViewBinding.emptyView.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        // context 非空判断
        context?.let {
            // Without a context no adapter is built, and every later selectedMusicsAdapter?. call
            // does nothing.
            selectedMusicsAdapter = SelectedMusicsAdapter(it, mLiveMusicInfoList).apply {
                setMute(isMute)
            }
            selectedMusicsAdapter?.setPlayMusicInfo(getCurrentPlayMusicInfo())
            val linearLayoutManager = LinearLayoutManager(it)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            mViewBinding.musicRecyclerView.layoutManager = linearLayoutManager
            mViewBinding.musicRecyclerView.adapter = selectedMusicsAdapter
        }
    }

    private fun addEvent() {
        mViewBinding.addView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(ShowAddMusicDialogEvent())
            dismiss()
        }
        mViewBinding.addBottomAllView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(ShowAddMusicDialogEvent())
            dismiss()
        }
        mViewBinding.backIv.setOnClickListener {
            NotifyDispatcher.dispatchEvent(ShowSelectedMusicDialogEvent(true))
            dismiss()
        }
    }

    /**
     * 获取当前播放的音乐
     */
    private fun getCurrentPlayMusicInfo(): LiveMusicInfo? {
        // Gives the playing track only if the play list holds an entry with the same id: playing
        // id 7 with list ids 3 and 7 returns it, with ids 3 and 5 returns null and nothing is
        // highlighted.
        val playMusicInfo = NewLiveMusicManager.getInstance().musicPlayHelper.playingMusicInfo
        val playList = NewLiveMusicManager.getInstance().playList
        playMusicInfo?.let { info ->
            for (index in playList?.indices ?: IntRange.EMPTY) {
                if (playList[index]?.id == info.id) {
                    return info
                }
            }
        }
        return null
    }

    /**
     * Runs on the main thread because it redraws the adapter; only the playing marker changes, the
     * list contents are not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSwitchMusic(event: SwitchMusicEvent?) {
        selectedMusicsAdapter?.setPlayMusicInfo(getCurrentPlayMusicInfo())
        selectedMusicsAdapter?.notifyDataSetChanged()
    }

    /**
     * Works before or after views exist: the arguments keep the value for onCreate, and the
     * adapter, if built, is updated at once.
     */
    fun setMute(isMute: Boolean) {
        this.isMute = isMute
        arguments?.putBoolean(IS_MUTE, isMute)
        selectedMusicsAdapter?.setMute(isMute)
    }

}
