/*
 * Shows the mic-seat background choices in a three-column grid, loads them with
 * LiveRoomMicBackgroundListRequest and marks the entry the server reports as selected. Tapping an
 * unlocked entry selects it in RoomSeatBgAdapter, passes it to onClickListener and dispatches a
 * RoomSeatBgChangeEvent carrying its seatConfig. Tapping a locked entry shows a dialog whose
 * button can open the entry's gotoAction. When the view is destroyed, a RoomSeatBgChangeEvent with
 * false and null is dispatched.
 */
package com.live.honey.live.component.setting

import android.text.TextUtils
import android.view.View

import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.setting.adapter.RoomSeatBgAdapter
import com.live.honey.live.event.RoomSeatBgChangeEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.LiveRoomMicBackgroundListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster

import java.util.ArrayList

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomSeatBgFragment : RoomCoverSettingsBaseFragment() {
    /**
     * Created on first use; the same instance is handed to the base class by getBaseAdapter and is
     * used for every selection lookup here.
     */
    private val mAdapter: RoomSeatBgAdapter by lazy {
        RoomSeatBgAdapter()
    }
    /**
     * Set to the url of the server-selected background after a successful load; stays null if the
     * request fails, the list is empty or the selected id is not in the list.
     */
    private var defaultSelectedBackground: String? = null

    override fun getBaseAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return mAdapter
    }


    override fun getSpanCount(): Int {
        return 3
    }

    override fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onListItemClick(adapter, view, position)
        // Positions with no backing item are ignored.
        if (mAdapter.getItem(position) == null)
            return

        // Clicking the already selected item does nothing
        if (mAdapter.isItemSelected(position))
            return
        val item = mAdapter.getItem(position)
        item?.let {
            if (it.isLock) {
                val dialog = MaterialDialogFactory.create(context)
                // If the factory returns no dialog, a tap on a locked item does nothing, and
                // nothing is selected.
                if (dialog != null) {
                    dialog.message(text = it.popupTip)
                    // The button label falls back to the confirm string when popupButtonTip is
                    // null; tapping it opens gotoAction only when that is non-empty.
                    dialog.positiveButton(text = it.popupButtonTip ?: UIUtil.getString(R.string.confirm)) { _ ->
                        if (!TextUtils.isEmpty(it.gotoAction)) {
                            GotoHelper.openGoto(dialog.context, it.gotoAction)
                        }
                    }
                    dialog.show()
                    return
                }
            } else {
                // Selection is marked in the adapter before the listener and the event fire, so
                // both see the new item as current.
                mAdapter.setSelectItem(it.id)
                onClickListener?.onRWheatBgClick(it)
                NotifyDispatcher.dispatchEvent(RoomSeatBgChangeEvent(true, it.seatConfig))
                // The selection and event above still go through in room mode 4; the toast is
                // shown in addition.
                if (RoomModeRepository.isCurrentRoomMode(4)) {
                    Toaster.show(R.string.text_room_mode_not_support_preview_toast)
                }
            }
        }
    }

    override fun refreshData() {
        // holdBy(this) ties the request to this fragment.
        LiveRoomMicBackgroundListRequest().holdBy(this).execute(object : RequestCallback<BackgroundList>() {
            // Refresh and loading indicators are stopped on both outcomes; on error the server
            // message is shown as the empty view.
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                closeRefresh()
                hideLoading()
                showEmptyView(em)
            }

            override fun onSuccess(code: Int, map: BackgroundList?) {
                super.onSuccess(code, map)
                closeRefresh()
                hideLoading()
                // A null response and an empty list both lead to the empty state; listData and the
                // adapter keep their previous contents in that branch.
                if (CommonUtil.isNullOrEmpty(map?.list)) {
                    showEmptyView(R.string.empty_live_room_list, R.drawable.ic_empty, true)
                } else {
                    hideEmptyView()
                    // listData is refilled from the same list given to the adapter, so an adapter
                    // index is also a valid listData index.
                    listData.clear()
                    map?.list?.let { listData.addAll(it) }
                    mAdapter.setNewData(map?.list)
                    mAdapter.setSelectItem(map?.selected)
                    // getIndex returns -1 when the selected id is null or absent, which leaves
                    // defaultSelectedBackground unchanged.
                    val selectedIndex = mAdapter.getIndex(map?.selected)
                    if (selectedIndex == -1) {
                        return
                    }
                    // For example, if the selected id belongs to the third entry, selectedIndex is
                    // 2 and the third background's url is stored.
                    defaultSelectedBackground = listData[selectedIndex].url
                }
            }
        })
    }

    private var listData = ArrayList<BackgroundList.Background>()
    override fun onDestroyView() {
        super.onDestroyView()
        // Dispatched after super.onDestroyView, with false and no seat config.
        NotifyDispatcher.dispatchEvent(RoomSeatBgChangeEvent(false, null))
    }
}
