/*
 * Shows one group's detail screen: a name row, a mute switch, a member grid, and a button that
 * dissolves the group for its owner or leaves it for anyone else. The group arrives as a
 * parcelable extra read in initBeforeOnCreate. After that, initOnCreate wires the clicks, paints
 * the header, attaches the view model observers and asks for members. Taps go to
 * GroupDetailViewModel, whose members, leaveResult and dissolveResult streams feed the grid or
 * exitGroup. Between initBeforeOnCreate and onDestroy the screen is also an event subscriber, so
 * edits and member changes made on other screens update the held groupInfo or reload the members.
 */
package com.live.honey.module.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.lanritia.eventext.NotifyDispatcher
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MessageEvent
import com.live.honey.bean.User
import com.live.honey.bean.group.GroupInfo
import com.live.honey.bean.group.GroupMemberData
import com.live.honey.bean.group.constructGroupInfo
import com.live.honey.databinding.ActivityGroupDetailBinding
import com.live.honey.module.cloudim.table.TableGroupUtil
import com.live.honey.module.group.event.OnGroupInfoEditEvent
import com.live.honey.module.group.event.OnGroupMemberOperateEvent
import com.live.honey.module.group.listener.OnGroupMemberOperateListener
import com.live.honey.module.group.viewmodel.GroupDetailViewModel
import com.live.honey.module.group.viewmodel.GroupViewModelFactory
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 群组详情页
 */
class GroupDetailActivity : GroupBaseActivity<ActivityGroupDetailBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context?, groupInfo: GroupInfo?) {
            // The extra key must match the string read back in initBeforeOnCreate. The group must
            // be parcelable, because it is read with getParcelableExtra.
            val intent = Intent(context, GroupDetailActivity::class.java).apply {
                putExtra("EXTRA_KEY_GROUP_INFO", groupInfo)
            }
            context?.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityGroupDetailBinding {
        return ActivityGroupDetailBinding.inflate(layoutInflater)
    }

    /**
     * The name row, dissolve button and mute switch all go through onClick. The member grid's add
     * and remove callbacks open the user selection screen instead.
     */
    private fun initListeners() {
        mBinding.changeNameView.setOnClickListener(this)
        mBinding.dissolveTv.setOnClickListener(this)
        mBinding.switchMute.setOnClickListener(this)
        mBinding.groupMemberView.listener = (object : OnGroupMemberOperateListener {
            override fun onAddMember() {
                openMemberInvite()
            }

            override fun onRemoveMember() {
                openMemberRemove()
            }
        })
    }

    /**
     * This is called at creation and again from the edit event. It returns early when isAlive is
     * false, so a late event never touches the views. The owner check picks the button label, an
     * empty or null name shows the hint, and the switch is selected only when isMute is exactly 1.
     */
    private fun refreshGroupInfo() {
        if (!isAlive) {
            return
        }
        if (SimpleUser.isCurrentUser(groupInfo?.masterUid)) {
            // 是群主，显示解散群
            mBinding.dissolveTv.text = UIUtil.getString(R.string.text_group_dissolve)
        } else {
            // 非群主，显示退出群
            mBinding.dissolveTv.text = UIUtil.getString(R.string.text_group_member_leave)
        }
        if (TextUtils.isEmpty(groupInfo?.name)) {
            mBinding.changeNameView.setItemContent(UIUtil.getString(R.string.text_group_change_name_hint))
        } else {
            // The ?: "" only satisfies the non-null parameter, because an empty name already took
            // the hint branch.
            mBinding.changeNameView.setItemContent(BidiFormatter.wrapWithDefaultFormatter(groupInfo?.name ?: ""))
        }
        mBinding.switchMute.isSelected = groupInfo?.isMute == 1
    }

    /**
     * The subscriber is registered here and released in onDestroy. If the extra is missing,
     * groupInfo and groupId both stay null and every later request receives a null id.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        BaseEventSubscriber.register(this)
        intent?.also {
            groupInfo = it.getParcelableExtra("EXTRA_KEY_GROUP_INFO")
            groupId = groupInfo?.groupId
        }
    }

    /**
     * The header is painted from the groupInfo read in initBeforeOnCreate. Observers are attached
     * before the first member request is issued.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_group_detail_title))
        initListeners()
        refreshGroupInfo()
        observeViewModel()
        refreshMembers()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.changeNameView -> GroupChangeNameActivity.start(this, groupInfo)

            // isOwner picks both the dialog strings and, inside showDialog, whether confirming
            // dissolves or leaves. This keeps the action in step with its wording.
            R.id.dissolveTv -> {
                val isOwner = SimpleUser.isCurrentUser(groupInfo?.masterUid)
                val title = if (isOwner) {
                    R.string.text_group_dissolve_dialog_confirm
                } else {
                    R.string.text_group_member_leave_dialog_confirm
                }
                val message = if (isOwner) {
                    R.string.text_group_dissolve_dialog_content
                } else {
                    R.string.text_group_member_leave_dialog_content
                }
                showDialog(title, message, isOwner)
            }
            R.id.switchMute -> {
                // The switch flips before the request is sent, and its new state supplies all
                // three values. Selected sends 1 to the view model and reports result 1, otherwise
                // 0. The first report argument is 1 for the owner and 2 for a member.
                mBinding.switchMute.isSelected = !mBinding.switchMute.isSelected
                viewModel.groupInfoEditMute(groupId, if (mBinding.switchMute.isSelected) 1 else 0)
                // 上报
                GroupReport.reportDoNotDisturb(if (!SimpleUser.isCurrentUser(groupInfo?.masterUid)) 2 else 1,
                  if (mBinding.switchMute.isSelected) 1 else 0)
            }
        }
    }

    private fun showDialog(@StringRes title: Int, @StringRes message: Int, isOwner: Boolean) {
        // The message is formatted with the group name. The dialog is built on AppManager's
        // current activity, and nothing is shown when there is none or when createConfirmDialog
        // returns null. Only the dissolve path opens a loading dialog, and handleDismiss closes
        // it.
        val content = UIUtil.getFormattedString(message, groupInfo?.name)
        val activity = AppManager.getInstance().currentActivity ?: return
        MaterialDialogFactory.createConfirmDialog(activity, title) {
            if (isOwner) {
                showLoadingDialog(UIUtil.getString(R.string.text_group_dissolveing_dialog_loading))
                viewModel.groupDissolve(groupId)
            } else {
                viewModel.groupMemberLeave(groupId)
            }
        }?.message(text = content)?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
    }

    /**
     * A null event is ignored. Otherwise the edited info is merged into the held groupInfo through
     * constructGroupInfo, and the header is repainted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupInfoEdit(event: OnGroupInfoEditEvent?) {
        event?.let {
            groupInfo = groupInfo.constructGroupInfo(it.groupInfo)
            refreshGroupInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGroupMemberOperate(event: OnGroupMemberOperateEvent?) {
        // 刷新成员列表
        event?.apply {
            // Only operateType 1 or 2 reloads the member list; any other value is ignored.
            if (operateType == 1 || operateType == 2) {
                refreshMembers()
            }
        }
    }

    /**
     * The result arrives through viewModel.members and is drawn by updateMembers.
     */
    fun refreshMembers() {
        viewModel.getGroupMember(groupId)
    }

    /**
     * The viewModels delegate creates the instance on first access, which is observeViewModel
     * during initOnCreate.
     */
    private val viewModel: GroupDetailViewModel by viewModels { createViewModelFactory() }

    private fun observeViewModel() {
        viewModel.members.observe(this) {
            updateMembers(it)
        }
        viewModel.leaveResult.observe(this) {
            handleQuit(it)
        }
        viewModel.dissolveResult.observe(this) {
            handleDismiss(it)
        }
    }

    fun openMemberInvite() {
        // This is an equality test on nullable counts, so two nulls also take the limit toast. For
        // example, 50 of 50 shows the toast with 50, while 49 of 50 opens selection mode 2.
        if (groupInfo?.userCnt == groupInfo?.maxUserCnt) {
            Toaster.show(String.format(Locale.ENGLISH,
              UIUtil.getString(R.string.text_group_invite_member_limit_toast),
              groupInfo?.maxUserCnt))
        } else {
            GroupUserSelectActivity.start(this, groupInfo, 2)
        }
    }

    fun openMemberRemove() {
        GroupUserSelectActivity.start(this, groupInfo, 3)
    }

    /**
     * Each member becomes a type 0 entry, followed by one type 1 entry, and a type 2 entry only
     * for the owner. For example, 3 members give [0,0,0,1,2] for the owner and [0,0,0,1] for
     * others, and a null list gives just the trailing entries.
     */
    private fun updateMembers(members: List<User>?) {
        val data = ArrayList<GroupMemberData>()
        members?.forEach {
            data.add(GroupMemberData().apply {
                type = 0
                user = it
            })
        }
        data.add(GroupMemberData().apply {
            type = 1
        })
        if (SimpleUser.isCurrentUser(groupInfo?.masterUid)) {
            data.add(GroupMemberData().apply {
                type = 2
            })
        }
        mBinding.groupMemberView.setData(data)
        mBinding.groupMemberViewFrame.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun handleQuit(quit: Boolean) {
        // Only a true result exits and reports; false leaves the screen as it is.
        if (quit) {
            exitGroup()
            // 上报
            GroupReport.send("status_groupchat_quit")
        }
    }

    private fun handleDismiss(dismiss: Boolean) {
        // The loading dialog from showDialog is closed on both outcomes. Only success shows the
        // toast, exits and reports.
        dismissLoadingDialog()
        if (dismiss) {
            Toaster.show(R.string.text_finish)
            exitGroup()
            // 上报
            GroupReport.send("status_groupchat_dismiss")
        }
    }

    /**
     * Notifies other screens with REMOVE_MESSAGE and this groupId, then clears the local cache
     * before closing.
     */
    fun exitGroup() {
        // Other screens are told to drop messages for this groupId first, then the locally stored
        // group is deleted, and only then does the screen close.
        NotifyDispatcher.dispatchObject(MessageEvent(MessageEvent.REMOVE_MESSAGE, groupId))
        // 清除本地缓存的群组信息
        TableGroupUtil.postDeleteGroupCompletely(groupId)
        finish()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GroupViewModelFactory()
    }

}
