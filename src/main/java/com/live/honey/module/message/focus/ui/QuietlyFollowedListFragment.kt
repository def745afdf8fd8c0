/*
 * Shows the quietly-followed tab (index 2). A child click on a row opens a confirm dialog. On
 * confirm, unfollow or follow calls PersonalRepository, and on success the adapter updates that
 * row's quiet-follow flag at the position captured at click time.
 */
package com.live.honey.module.message.focus.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.live.honey.R
import com.live.honey.bean.FriendBean
import com.live.honey.module.me.presenter.PersonalRepository
import com.live.honey.module.message.api.FocusType
import com.live.honey.module.message.focus.ui.base.BaseFocusListFragment
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback

import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class QuietlyFollowedListFragment : BaseFocusListFragment() {

    override fun getFragment(): Fragment = this

    override fun getTitle(): String = UIUtil.getString(R.string.text_secretly)

    override fun getIndex(): Int  = 2

    override val focusType: FocusType get() = FocusType.QUIETLY_FOLLOWED

    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // If there is no item at position, nothing happens.
        listAdapter.getItem(position)?.run {
            // The current quietlyFollow value picks the action: true offers cancelling, false
            // offers quietly following.
            if (quietlyFollow) {
                // The lambda runs only on confirmation; if the factory returns null, no dialog is
                // shown.
                MaterialDialogFactory.createConfirmDialog(activity) {
                    unfollow(this, position)
                }?.apply {
                    message(R.string.text_cancel_quietly_follow_confirm_tips)
                    show()
                }
            } else {
                MaterialDialogFactory.createConfirmDialog(activity) {
                    follow(this, position)
                }?.apply {
                    message(R.string.text_quietly_follow_confirm_tips)
                    show()
                }
            }
        }
    }

    private fun unfollow(bean: FriendBean, position: Int) {
        // bean.user may be null, so a null uid is passed on as it is.
        PersonalRepository.cancelQuietlyFollow(bean.user?.uid,object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, data: BaseApiBean?) {
                super.onSuccess(code, data)
                // Only the row's flag changes; the item stays in the list.
                listAdapter.updateQuietlyFollow(position, false)
            }
        },this)
    }

    private fun follow(bean: FriendBean, position: Int) {
        PersonalRepository.quietlyFollow(bean.user?.uid,"3",object : RequestCallback<BaseApiBean>() {
            override fun onSuccess(code: Int, data: BaseApiBean?) {
                super.onSuccess(code, data)
                listAdapter.updateQuietlyFollow(position, true)
            }
        },this)
    }
}
