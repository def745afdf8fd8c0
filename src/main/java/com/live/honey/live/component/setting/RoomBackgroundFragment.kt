/*
 * Shows a three-column grid of room backgrounds of one kind, fetched from the server for the type
 * given in the fragment's arguments. refreshData loads the list and fills both listData and the
 * adapter from that same list. It then marks the server's selected id, unless the host already
 * picked one through setSelectItem. A tap on an unlocked item selects it, reports it to
 * onClickListener together with the type, and broadcasts a RoomBackgroundChangeEvent carrying its
 * url. A tap on a locked item only opens a dialog that can follow the item's gotoAction.
 */
package com.live.honey.live.component.setting

import android.text.TextUtils
import android.view.View
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.live.bean.BackgroundList
import com.live.honey.live.component.setting.adapter.ChangeBackgroundAdapter
import com.live.honey.live.event.RoomBackgroundChangeEvent
import com.live.honey.live.repository.RoomModeRepository
import com.live.honey.live.request.LiveRoomBackgroundListRequest
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class RoomBackgroundFragment : RoomCoverSettingsBaseFragment() {

    /**
     * Url of the item the server reported as selected, looked up after each successful load.
     */
    private var defaultSelectedBackground: String? = null

    /**
     * Id chosen locally; once non-empty it survives refreshes, so a reload does not replace this
     * pick with the server's selected id.
     */
    private var mSelectedId: String? = null
    private val mAdapter: ChangeBackgroundAdapter by lazy {
        ChangeBackgroundAdapter()
    }
    private val listData = arrayListOf<BackgroundList.Background>()
    /**
     * Background kind sent with the list request; it stays image when the arguments carry no type.
     */
    private var mType: String = TYPE_IMAGE

    override fun getBaseAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return mAdapter
    }

    override fun getSpanCount(): Int {
        return 3
    }

    override fun initOnCreateView() {
        arguments?.apply {
            // Read before the base setup runs, so everything that setup starts already sees the
            // requested type.
            mType = getString(TYPE) ?: mType
        }
        super.initOnCreateView()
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
        // Tapping the item that is already selected does nothing, so no duplicate listener calls
        // or events are sent.
        if (!mAdapter.isItemSelected(position)) {
            mAdapter.getItem(position)?.let { item ->
                if(item.isLock){
                    // A locked item never changes the selection. The button text falls back to the
                    // confirm string when popupButtonTip is null, and the button only follows
                    // gotoAction when it is non-empty.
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
                    // Selection, the listener call and the event all happen before the room mode
                    // check, so outside the normal mode the choice still applies and only a toast
                    // is added.
                    setSelectItem(item.id)
                    onClickListener?.onRoomBackgroundClick(mType,item)
                    NotifyDispatcher.dispatchEvent(RoomBackgroundChangeEvent(false,item.url))
                    if(!RoomModeRepository.isNormalRoomMode()){
                        Toaster.show(R.string.text_room_mode_not_support_preview_toast)
                        return
                    }
                }

            }

        }
    }

    companion object {
        /**
         * TYPE is the argument key; the other constants are the values it and mType can take.
         */
        const val TYPE = "type"
        const val TYPE_IMAGE = "image"
        const val TYPE_GIF = "gif"
        const val TYPE_CUSTOM = "custom"
    }

    override fun refreshData() {
        LiveRoomBackgroundListRequest(mType)
            .holdBy(this).execute(object : RequestCallback<BackgroundList>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    closeRefresh()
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
                        //如果mSelectedId！=null的时候,保持选择的数据一致
                        if (mSelectedId.isNullOrEmpty()) {
                            setSelectItem(data.selected)
                        }
                    }

                    // The index comes from the adapter but is used on listData; both were filled
                    // from the same list, so the positions line up. A result of -1, for example
                    // when selected matches no item, leaves defaultSelectedBackground unchanged.
                    val index = mAdapter.getIndex(data?.selected)
                    if (index == -1) {
                        return
                    }
                    defaultSelectedBackground = listData[index].url
                }

            })
    }

    /**
     * Public so the host can preset the selection; the stored id also stops refreshData from
     * overwriting it with the server's choice.
     */
    fun setSelectItem(selectedId:String?){
        this.mSelectedId=selectedId
        mAdapter.setSelectItem(mSelectedId)
    }
}
