/*
 * Shows room cover backgrounds for list items as a two-column grid on top of
 * RoomCoverSettingsBaseFragment, which supplies the refresh, loading and empty views. refreshData
 * loads covers with LiveRoomCoverListRequest, fills the adapter, marks the server's selected cover
 * and records that cover's URL. Tapping a locked cover opens an unlock dialog; tapping an
 * unlocked, unselected cover moves the adapter selection and reports the cover to onClickListener.
 */
package com.live.honey.live.component.setting

import android.text.TextUtils
import android.view.View
import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.setting.adapter.RoomLiteItemCoverAdapter
import com.live.honey.live.request.LiveRoomCoverListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomListItemBgFragment : RoomCoverSettingsBaseFragment() {
    private val mAdapter: RoomLiteItemCoverAdapter by lazy {
        RoomLiteItemCoverAdapter()
    }
    /**
     * Copy of the last response list, used to turn the selected index into a URL.
     */
    private var listData: ArrayList<BackgroundList.Background> = ArrayList()
    /**
     * URL of the cover the server reports as selected; it keeps its old value if that id is not in
     * the list.
     */
    private var defaultSelectedBackground: String? = null
    override fun getSpanCount(): Int = 2

    override fun getBaseAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return mAdapter
    }

    override fun onListItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemClick(adapter, view, position)
        if (mAdapter.getItem(position) == null) {
            return
        }
        // Tapping the current selection does nothing, so the listener is not notified twice.
        if (mAdapter.isItemSelected(position)) {
            return
        }
        val background = mAdapter.getItem(position)
        if (background != null) {
            // Locked covers never change the selection; the dialog's button only follows
            // gotoAction when it is non-empty.
            if (background.isLock) {
                val dialog = MaterialDialogFactory.createDialog(context)
                if (dialog != null) {
                    dialog.message(text = background.popupTip)
                    val buttonText = background.popupButtonTip ?: UIUtil.getString(R.string.confirm)
                    dialog.positiveButton(text = buttonText) { _ ->
                        if (!TextUtils.isEmpty(background.gotoAction)) {
                            GotoHelper.openGoto(dialog.context, background.gotoAction)
                        }
                    }
                    dialog.show()
                }
            } else {
                mAdapter.setSelectItem(background.id)
                onClickListener?.onRoomListItemBgClick(background)
            }
        }
    }

    override fun refreshData() {
        LiveRoomCoverListRequest().holdBy(this).execute(object : RequestCallback<BackgroundList>() {
            override fun onSuccess(code: Int, response: BackgroundList?) {
                super.onSuccess(code, response)
                closeRefresh()
                hideLoading()
                // A null response or an empty list shows the empty view instead of clearing the
                // grid.
                if (!CommonUtil.isNullOrEmpty(response?.getList())) {
                    hideEmptyView()
                    listData.clear()
                    if (response != null) {
                        listData.addAll(response.getList())
                        mAdapter.setNewData(response.getList())
                        mAdapter.setSelectItem(response.getSelected())
                    }
                    // The adapter and listData hold the same list, so the index maps directly;
                    // e.g. a selected id matching the second of three covers gives 1, so
                    // listData[1].url is recorded, while -1 (no match) returns early.
                    val selectInd = mAdapter.getIndex(response?.getSelected())
                    if (selectInd == -1) {
                        return
                    }
                    defaultSelectedBackground = listData[selectInd].url
                } else {
                    showEmptyView(R.string.empty_live_room_list, R.drawable.ic_empty, true)
                }
            }

            // On error, refresh and loading are stopped and the server message is shown in the
            // empty view.
            override fun onError(code: Int, em: String) {
                super.onError(code, em)
                closeRefresh()
                hideLoading()
                showEmptyView(em)
            }
        })
    }
}
