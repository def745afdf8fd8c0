/*
 * Bottom sheet listing music that can be added to the play list. The caller passes a list to
 * setMusicInfoList, which copies it into the dialog's own list, and refreshData then pushes that
 * list into the adapter. The adapter exists only after setupViews, so loading before then changes
 * nothing. The buttons go back by posting ShowLocalMusicEvent, ask for a scan with ScanMusicEvent,
 * or add every item to NewLiveMusicManager's play list at once.
 */
package com.live.honey.live.soundeffect.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.databinding.DialogAddMusicBinding
import com.live.honey.live.bean.LiveMusicInfo
import com.live.honey.live.soundeffect.event.ScanMusicEvent
import com.live.honey.live.soundeffect.event.ShowLocalMusicEvent
import com.live.honey.live.soundeffect.utils.NewLiveMusicManager
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment

class AddMusicDialog : AbstractBottomDialogFragment<DialogAddMusicBinding>(DialogAddMusicBinding::inflate)  {

    private var mLiveMusicInfoList: MutableList<LiveMusicInfo>? = null
    private var addMusicAdapter: AddMusicAdapter? = null

    override fun layoutId(): Int = R.layout.dialog_add_music

    override fun getHeight(): Int {
        return UIUtil.dpToPxFloat(600f)
    }

    override fun getDim(): Float {
        return 0f
    }

    override fun loadData() {
        super.loadData()
        addMusicAdapter?.let {
            it.setLiveMusicInfoList(mLiveMusicInfoList)
            it.notifyDataSetChanged()
        }
    }

    private fun addEvent() {

        mViewBinding.backView.setOnClickListener {
            NotifyDispatcher.dispatchEvent(ShowLocalMusicEvent(true))
            dismiss()
        }
        mViewBinding.scanView.setOnClickListener {
            // Only the event is posted and the sheet stays open. This list changes only when
            // setMusicInfoList and refreshData are called again.
            NotifyDispatcher.dispatchEvent(ScanMusicEvent())
        }
        mViewBinding.addAllView.setOnClickListener {
            // The whole list goes to the manager, then each entry is marked with state 3 and the
            // rows are redrawn. A null list skips the loop.
            NewLiveMusicManager.getInstance().addMusicListToPlayList(mLiveMusicInfoList)
            mLiveMusicInfoList?.let { list ->
                for (liveMusicInfo in list) {
                    liveMusicInfo.state = 3
                }
            }
            addMusicAdapter?.notifyDataSetChanged()
        }
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        super.setupViews(view, bundle)
        addMusicAdapter = AddMusicAdapter(context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.musicRecyclerview.layoutManager = layoutManager
        mViewBinding.musicRecyclerview.adapter = addMusicAdapter
        addEvent()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The list is emptied and dropped with the view, so a reopened sheet needs
        // setMusicInfoList again.
        if (null != mLiveMusicInfoList) {
            mLiveMusicInfoList!!.clear()
        }
        mLiveMusicInfoList = null
    }

    fun refreshData() {
        loadData()
    }

    fun setMusicInfoList(musicInfoList: List<LiveMusicInfo>) {
        // An existing list is reused, and entries are copied in, so later changes to the caller's
        // list don't reach the dialog.
        if (null == mLiveMusicInfoList) {
            mLiveMusicInfoList = ArrayList()
        } else {
            mLiveMusicInfoList?.clear()
        }
        mLiveMusicInfoList?.addAll(musicInfoList)

    }



}
