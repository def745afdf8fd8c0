/*
 * Shows a three-column grid of room cover frames from the server and lets the user pick one.
 * refreshData replaces the list and always marks the server's selected id, so a reload discards a
 * local pick. An unlocked tap marks the item, calls onRoomCoverFrameClick and broadcasts a
 * RoomCoverFrameChangeEvent with the item's url. A locked tap only opens a dialog that may follow
 * gotoAction. When the view is destroyed, one more frame event is sent with an empty url.
 */
package com.live.honey.live.component.setting

import android.text.TextUtils
import android.view.View
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.setting.adapter.RoomCoverFrameAdapter
import com.live.honey.live.event.RoomCoverFrameChangeEvent
import com.live.honey.live.request.LiveRoomCoverBorderListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomCoverBorderFragment : RoomCoverSettingsBaseFragment() {

    /**
     * Url of the server's selected frame, set after a load when that id is found in the list.
     */
    private var defaultSelectedBackground: String? = null
    private val mAdapter: RoomCoverFrameAdapter by lazy {
        RoomCoverFrameAdapter()
    }
    private val listData = arrayListOf<BackgroundList.Background>()

    override fun getBaseAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return mAdapter
    }

    override fun getSpanCount(): Int {
        return 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent after super each time the view is torn down, whether or not a frame was picked.
        NotifyDispatcher.dispatchEvent(RoomCoverFrameChangeEvent(false,""))
    }

    override fun onListItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        super.onListItemClick(adapter, view, position)
        if (mAdapter.getItem(position) == null) {
            return
        }
        // Items that are already selected are ignored, so repeat taps send no events.
        if (!mAdapter.isItemSelected(position)) {
            mAdapter.getItem(position)?.let { item ->
                if(item.isLock){
                    // A locked frame never changes the selection. The button text falls back to
                    // the confirm string, and the goto only runs for a non-empty action.
                    MaterialDialogFactory.createDialog(context)?.let { dialog ->
                        dialog.message(text = item.popupTip)
                        dialog.positiveButton(text = item.popupButtonTip ?: UIUtil.getString(R.string.confirm)) {
                            if (!TextUtils.isEmpty(item.gotoAction)) {
                                GotoHelper.openGoto(dialog.context, item.gotoAction)
                            }
                        }
                        dialog.show()
                    }
                    return
                }else{
                    // Unlike the background list, there is no room mode check here, and the
                    // selection goes straight to the adapter without being kept in a field.
                    mAdapter.setSelectItem(item.id)
                    onClickListener?.onRoomCoverFrameClick(item)
                    NotifyDispatcher.dispatchEvent(RoomCoverFrameChangeEvent(false,item.url))
                }

            }

        }
    }


    override fun refreshData() {
        LiveRoomCoverBorderListRequest()
            .holdBy(this).execute(object : RequestCallback<BackgroundList>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    closeRefresh()
                    hideLoading()
                    showEmptyView(em)
                }

                override fun onSuccess(code: Int, data: BackgroundList?) {
                    super.onSuccess(code, data)
                    closeRefresh()
                    hideLoading()
                    if (CommonUtil.isNullOrEmpty(data?.list)) {
                        showEmptyView(R.string.empty_live_room_list, R.drawable.ic_empty, true)
                        return
                    }
                    hideEmptyView()

                    listData.clear()
                    data?.list?.apply {
                        listData.addAll(data.list)
                        mAdapter.setNewData(data.list)
                        // The server's selection overrides any earlier tap on every successful
                        // load.
                        mAdapter.setSelectItem(data.selected)
                    }

                    // The adapter index is valid for listData because both hold data.list; -1
                    // leaves defaultSelectedBackground as it was.
                    val index = mAdapter.getIndex(data?.selected)
                    if (index == -1) {
                        return
                    }

                    defaultSelectedBackground = listData[index].url
                }

            })
    }
}
