/*
 * Shows a bottom dialog that lists room modes in a four-column grid and switches the room to the
 * mode the user taps. loadData asks an activity-scoped view model for the list, and the list
 * reaches the adapter through the roomModeList observer set up in setupViews. A tap sends a
 * change-mode request through the repository. On success, the host's listener gets the returned
 * mode and the tapped item's type, a report is sent and the dialog closes. The host sets the
 * listener after newInstance, and it is cleared together with the view.
 */
package com.live.honey.live.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.live.honey.R
import com.live.honey.databinding.DialogRoomModeChangeLayoutBinding
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.RoomShowMode
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.live.component.headerbar.dialog.TopMoreRoomModeAdapter
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.viewmodel.RoomSettingsViewModel
import com.live.honey.live.viewmodel.RoomViewModelFactory
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.welvavik.core.api.base.RequestCallback
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RoomModeChangeDialog : AbstractBottomDialogFragment<DialogRoomModeChangeLayoutBinding>(DialogRoomModeChangeLayoutBinding::inflate), BaseQuickAdapter.OnItemClickListener {

    companion object {
        fun newInstance(): RoomModeChangeDialog {
            return RoomModeChangeDialog()
        }
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getHeight(): Int {
        // Height is 80% of the screen, so a 2000 px screen gives 1600.
        return (SCREEN_HEIGHT * 0.8).toInt()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_room_mode_change_layout
    }

    override fun loadData() {
        super.loadData()
        // The result is not returned here; it arrives through roomModeList, which setupViews
        // observes.
        viewModel.getRoomModeList_2()
    }

    /**
     * Receives the mode from the server response and the type of the tapped item, and stays null
     * until the host calls setOnChangeModeSuccessListener.
     */
    private var onChangeModeSuccessListener: ((RoomShowMode?, Int?) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // With the listener cleared, a success response that arrives after the view is gone finds
        // no listener and never reaches the host.
        roomModeAdapter.setObject(null)
        onChangeModeSuccessListener = null
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its mode
     * list.
     */
    private val viewModel: RoomSettingsViewModel by activityViewModels {
        RoomViewModelFactory()
    }

    private val roomModeAdapter: TopMoreRoomModeAdapter by lazy { TopMoreRoomModeAdapter() }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val data = roomModeAdapter.getItem(position)
        data ?: return
        // The type is read from the tapped item before the request, so the listener gets the
        // selected item's type while the mode comes from the response.
        val type = data.modeDetail?.type
        // Only success is handled here, and the click report below is sent as soon as the request
        // starts, whatever its outcome.
        RoomModeRepository.checkChangeRoomMode(data, object : RequestCallback<RoomShowModeBean>() {
            override fun onSuccess(code: Int, bean: RoomShowModeBean?) {
                super.onSuccess(code, bean)
                onChangeModeSuccessListener?.invoke(bean?.roomShowMode, type)
                val from =
                    bean?.roomShowMode?.roomModeSrc
                // 房间模式切换
                LiveReport.reportRoomModeSwitch(
                    from,
                    "settings",
                    data.modeDetail?.micNum,
                    data.modeDetail?.micLayoutType
                )
                // Dismisses only while the fragment is still shown or attached, because the
                // response can arrive after the dialog has closed.
                if (this@RoomModeChangeDialog.isShowing || this@RoomModeChangeDialog.isAdded) {
                    dismiss()
                }
            }
        })

        //  点击有效
        LiveReport.clickRoomModeSwitch(data.modeDetail?.roomModeSrc, "settings")
    }

    fun setOnChangeModeSuccessListener(listener: (RoomShowMode?, Int?) -> Unit) {
        this.onChangeModeSuccessListener = listener
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        mViewBinding.closeImage.setOnClickListener { dismiss() }

        mViewBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                UIUtil.dpToPx(5),
                true
            )
        )
        roomModeAdapter.setObject(this)
        roomModeAdapter.setType(1)
        roomModeAdapter.setOnItemClickListener(this)
        mViewBinding.recyclerView.adapter = roomModeAdapter


        // Bound to the view lifecycle, so updates stop after onDestroyView. Each emission replaces
        // the whole grid.
        viewModel.roomModeList.observe(viewLifecycleOwner) {
            roomModeAdapter.setNewData(it)
        }
    }
}
