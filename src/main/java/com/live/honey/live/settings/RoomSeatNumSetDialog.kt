/*
 * Shows a bottom dialog where the user picks a mic seat layout for the room from a three-column
 * grid. loadData asks the activity-scoped RoomSettingsViewModel for the options of mMode, and the
 * roomSeatNumData observer fills the adapter and records the preselected item as the baseline.
 * Clicking an unlocked item makes it the pending choice, while a locked item opens a popup that
 * can follow a goto action. Saving either hands the choice to a caller's listener, or sends a room
 * mode change through RoomModeRepository that keeps the current mode and replaces only the seat
 * layout. Build the dialog with newInstance so mMode is set before loadData runs.
 */
package com.live.honey.live.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.databinding.DialogRoomSeatNumSetLayoutBinding
import com.live.honey.bean.im.ImBaseTypeData
import com.live.honey.live.LiveReport
import com.live.honey.live.bean.ModeDetail
import com.live.honey.live.bean.RoomModeData
import com.live.honey.live.bean.RoomSeatNumData
import com.live.honey.live.bean.RoomShowModeBean
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.viewmodel.RoomSettingsViewModel
import com.live.honey.live.viewmodel.RoomViewModelFactory
import com.live.honey.module.setting.helper.GridSpacingItemDecoration
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment
import com.live.honey.view.MaterialDialogFactory
import com.lanritia.eventext.NotifyDispatcher
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class RoomSeatNumSetDialog : AbstractBottomDialogFragment<DialogRoomSeatNumSetLayoutBinding>(DialogRoomSeatNumSetLayoutBinding::inflate), BaseQuickAdapter.OnItemClickListener {

    /**
     * Scoped to the activity, so it is shared with any other fragment of that activity that asks
     * for it.
     */
    private val mViewModel: RoomSettingsViewModel by activityViewModels { RoomViewModelFactory() }

    private val mRoomSetSeatNumAdapter: RoomSetMicNumAdapter by lazy { RoomSetMicNumAdapter() }

    /**
     * Baseline that a save is compared against; it is set only when a loaded list contains a
     * selected item.
     */
    private var mLastSeatNumData : RoomSeatNumData? = null//最后选择的麦位布局方式

    /**
     * Mode passed to the layout request; it stays 1 unless newInstance set it.
     */
    private var mMode = 1

    /**
     * Set only by clicking an unlocked item; null means the user made no new pick.
     */
    var mNewSeatNumData : RoomSeatNumData? = null//最新选择的麦位布局方式

    companion object{
        fun newInstance(mode : Int) : RoomSeatNumSetDialog{
            val dialog = RoomSeatNumSetDialog()
            dialog.setRoomMode(mode)
            return dialog
        }
    }

    /**
     * When a listener is set, saving sends no request and only reports the layout type and mic
     * number, either of which can be null.
     */
    fun setOnSelectSeatLayoutListener(listener : (Int?,Int?) -> Unit){
        onSelectSeatLayoutListener = listener
    }

    private var onSelectSeatLayoutListener : ((Int?,Int?) -> Unit)? = null

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getHeight(): Int {
        // For a 2000 px screen this gives 1600 px.
        return (SCREEN_HEIGHT * 0.8).toInt()
    }

    override fun layoutId(): Int{
        return R.layout.dialog_room_seat_num_set_layout
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getRoomSeatLayoutSetData(mMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setupViews sets this again. The listener is kept until the dialog is destroyed, so a
        // recreated view still reports to the caller.
        mRoomSetSeatNumAdapter.setObject(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        onSelectSeatLayoutListener = null
    }

    /**
     * Lets the locked-item popup close this dialog without acting when the dialog is detached or
     * already hidden.
     */
    internal fun dialogDismiss(){
        if (!isAdded) return
        if (!isShowing) return
        dismiss()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)

        mViewBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mViewBinding.roomSeatNumRecyclerView.layoutManager = GridLayoutManager(context, 3)
        mViewBinding.roomSeatNumRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, UIUtil.dpToPx(5), true))

        // The adapter keeps this reference until onDestroyView clears it.
        mRoomSetSeatNumAdapter.setObject(this)
        mRoomSetSeatNumAdapter.onItemClickListener = this
        mViewBinding.roomSeatNumRecyclerView.adapter = mRoomSetSeatNumAdapter
        // Bound to the view lifecycle, so a recreated view registers a fresh observer.
        mViewModel.roomSeatNumData.observe(viewLifecycleOwner) {
            mRoomSetSeatNumAdapter.setNewData(it)
            var lastSelectPos = -1
            // stop at the first selected item
            run breaking@{
                it?.forEachIndexed { index, roomSeatNumData ->
                    if (roomSeatNumData.isSelect){
                        lastSelectPos = index
                        return@breaking
                    }
                }
            }
            // If item 4 is selected, the baseline becomes item 4, the adapter highlights it and
            // the grid scrolls to it. With no selected item the value is -1 and the baseline stays
            // as it was.
            if (lastSelectPos >= 0){
                mLastSeatNumData = it?.getOrNull(lastSelectPos)//记录最后的选择
                mRoomSetSeatNumAdapter.setCurrentSelectPosition(lastSelectPos)
                // Posted so the scroll runs after the new data has been laid out.
                mViewBinding.roomSeatNumRecyclerView.post {
                    mViewBinding.roomSeatNumRecyclerView.scrollToPosition(lastSelectPos)
                }
            }
        }

        mViewBinding.roomSeatLayoutSaveTv.setOnThrottledClickListener {
            // With no new pick this falls back to the baseline, so saving without changes still
            // reports the current layout.
            if (onSelectSeatLayoutListener != null){
                if (mNewSeatNumData == null){
                    mNewSeatNumData = mLastSeatNumData
                }
                onSelectSeatLayoutListener?.invoke(mNewSeatNumData?.micLayoutType,mNewSeatNumData?.micNum)
                dismiss()
                return@setOnThrottledClickListener
            }
            // If nothing was picked, or the pick matches the baseline in both type and number, the
            // dialog closes without a request.
            val selectData = mNewSeatNumData
            if (selectData == null){
                dismiss()
                return@setOnThrottledClickListener
            }else if (selectData.micLayoutType == mLastSeatNumData?.micLayoutType && selectData.micNum == mLastSeatNumData?.micNum){
                dismiss()
                return@setOnThrottledClickListener
            }
            // During a PK in normal mode only the mic count may change; a new layout type shows a
            // toast and leaves the dialog open.
            if (RoomModeRepository.isNormalRoomMode() && RoomModeRepository.isRoomPkRunning()){
                if (selectData.micLayoutType != mLastSeatNumData?.micLayoutType){
                    Toaster.show(R.string.text_room_mode_change_toast_one)
                    return@setOnThrottledClickListener
                }
            }
            // Without a current room mode nothing is sent and the dialog stays open.
            val roomShowModeBean = RoomModeRepository.roomMode ?: return@setOnThrottledClickListener

            // Mode, type and gameId are copied from the current room mode, so only micLayoutType
            // and micNum differ from the live state.
            val data = RoomModeData()
            val modeDetail = ModeDetail()
            modeDetail.mode = roomShowModeBean.mode
            modeDetail.type = roomShowModeBean.type
            modeDetail.gameId = roomShowModeBean.detail?.gameId
            modeDetail.micLayoutType = selectData.micLayoutType
            modeDetail.micNum = selectData.micNum
            data.modeDetail = modeDetail
            RoomModeRepository.changeRoomMode(data,object : RequestCallback<RoomShowModeBean>(){
                override fun onSuccess(code: Int, bean: RoomShowModeBean?) {
                    super.onSuccess(code, bean)
                    // This returns only when the dialog is both hidden and detached; if either
                    // still holds, the toast and dismiss go ahead.
                    if (!isShowing && !isAdded) return
                    // The title and the report below use the values that were sent.
                    Toaster.show(UIUtil.getFormattedString(R.string.text_room_setting_mic_seat_save_success_toast, selectData.title))
                    LiveReport.reportClickRoomSettingMicNumber(modeDetail.micNum.toString(),modeDetail.micLayoutType)
                    NotifyDispatcher.dispatchObject(ImBaseTypeData(9))
                    dismiss()
                }
            })
        }
    }

    private fun setRoomMode(mode:Int){
        mMode = mode
    }

    /**
     * popupTip falls back to an empty message and the button text to the details string. With an
     * empty gotoAction the button does nothing here and this dialog stays open.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mRoomSetSeatNumAdapter.getItem(position) ?: return
        val popupTip  = item.popupTip ?: ""
        val gotoAction = item.gotoAction
        val buttonTip = item.popupButtonTip ?: UIUtil.getString(R.string.text_details)
        if (!item.isLock) {
            mNewSeatNumData = item
            mRoomSetSeatNumAdapter.setSelectItem(position)
            return
        }

        // createDialog can return null, and then no popup is shown.
        MaterialDialogFactory.createDialog(context)?.run {
            message(text = popupTip)
            positiveButton(text = buttonTip) {
                if (gotoAction.isNullOrEmpty()) {
                    return@positiveButton
                }
                GotoHelper.openGoto(context, gotoAction)
                dialogDismiss()
            }
        }?.show()
    }
}
