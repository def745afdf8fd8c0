/*
 * A bottom sheet with setting, background and cancel rows. setupViews wires all three rows to this
 * fragment as click listener. onClick maps the setting row to onFirstViewClick and the background
 * row to onTwoViewClick on the optional listener, then dismisses the sheet.
 */
package com.live.honey.live.view.dialog

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.databinding.DialogRoomCardMasterManageLayoutBinding
import com.live.honey.view.AbstractBottomDialogFragment

class MasterRoomInfoBottomSheet : AbstractBottomDialogFragment<DialogRoomCardMasterManageLayoutBinding>(DialogRoomCardMasterManageLayoutBinding::inflate), View.OnClickListener {
    private var mSettingView: View? = null
    private var mBackgroundView: View? = null
    private var mCancelView: View? = null
    private var mListener: OnManageClickListener? = null

    override fun layoutId(): Int {
        return R.layout.dialog_room_card_master_manage_layout
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_setting -> {
                if (null != mListener) {
                    mListener!!.onFirstViewClick()
                }
            }

            R.id.ll_background -> {
                if (null != mListener) {
                    mListener!!.onTwoViewClick()
                }
            }
        }
        // Runs for every click, including cancel, which has no branch above, and also when no
        // listener is set.
        dismiss()
    }

    fun getMListener(): OnManageClickListener? {
        return mListener
    }

    fun setMListener(mListener: OnManageClickListener?) {
        this.mListener = mListener
    }

    override fun setupViews(mView: View, savedInstanceState: Bundle?) {
        super.setupViews(mView, savedInstanceState)

        mSettingView = mView.findViewById(R.id.ll_setting)
        mBackgroundView = mView.findViewById(R.id.ll_background)
        mCancelView = mView.findViewById(R.id.btn_cancel)

        // Safe calls mean that a row missing from the layout simply gets no listener instead of
        // throwing.
        mSettingView?.setOnClickListener(this)
        mBackgroundView?.setOnClickListener(this)
        mCancelView?.setOnClickListener(this)
    }

    interface OnManageClickListener {
        fun onFirstViewClick()

        fun onTwoViewClick()
    }
}
