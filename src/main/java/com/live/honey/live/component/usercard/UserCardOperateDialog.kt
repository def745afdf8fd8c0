/*
 * A bottom sheet with report, add-to-blacklist, an optional ban-join-room row and cancel buttons;
 * each choice is forwarded to mListener and the sheet then closes. setData must come before
 * setupViews, because the ban row is shown or hidden once, depending on whether an operation was
 * stored.
 */
package com.live.honey.live.component.usercard

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.databinding.DialogOperateUserCardLayoutBinding
import com.live.honey.live.bean.UserCardOperation
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.AbstractBottomDialogFragment

class UserCardOperateDialog :
    AbstractBottomDialogFragment<DialogOperateUserCardLayoutBinding>(DialogOperateUserCardLayoutBinding::inflate),
    View.OnClickListener {
    private var mUserCardOperation: UserCardOperation? = null

    /**
     * Callbacks are skipped when this is null, but the sheet still dismisses.
     */
    var mListener: OnUserCardOperateClickListener? = null

    override fun getDim(): Float {
        return 0.5f
    }

    override fun layoutId(): Int {
        return R.layout.dialog_operate_user_card_layout
    }

    override fun setupViews(v: View, savedInstanceState: Bundle?) {
        super.setupViews(v, savedInstanceState)
        mViewBinding.btnReport.setOnClickListener(this)
        mViewBinding.btnAddBlack.setOnClickListener(this)
        // The ban-join-room row is shown and wired only when an operation was supplied; its title
        // and icon come from the kickOut entry.
        if (mUserCardOperation != null) {
            mViewBinding.btnBanJoinRoomView.visibility = View.VISIBLE
            mViewBinding.btnBanJoinRoomTv.text = mUserCardOperation?.kickOut?.title
            ImgLoadUtil.loadIntoViewNone(this,
                mViewBinding.btnBanJoinRoomIv,
                mUserCardOperation?.kickOut?.icon
            )
            mViewBinding.btnBanJoinRoomView.setOnClickListener(this)
        } else {
            mViewBinding.btnBanJoinRoomView.visibility = View.GONE
        }
        mViewBinding.btnCancel.setOnClickListener(this)
    }

    fun setData(userCardOperation: UserCardOperation?) {
        this.mUserCardOperation = userCardOperation
    }

    /**
     * Every click dismisses the sheet, including cancel, which notifies no listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_report -> {
                mListener?.onReportClick()
            }

            R.id.btn_add_black -> {
                mListener?.onAddBlackClick()
            }

            R.id.btn_ban_join_room_view -> {
                mListener?.onBanJoinRoomClick()
            }
        }
        dismiss()
    }

    companion object {
        fun newInstance(): UserCardOperateDialog {
            return UserCardOperateDialog()
        }
    }
}
