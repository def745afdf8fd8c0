/*
 * Lets the user pick people from a paged list and then create a group chat, invite them to an
 * existing group, or remove members from it, depending on the select type carried in the launching
 * intent. initBeforeOnCreate reads the group and type and derives the member limit. initOnCreate
 * then builds the toolbar, title and buttons, starts the first load and attaches the LiveData
 * observers. Friends come from UserSelectViewModel and current members from GroupDetailViewModel,
 * and both fill the same adapter. Each tap toggles an item, and updateSelectedState rebuilds
 * mSelectedUsers, which the buttons, counts and request ids all read. Create, invite and remove
 * requests go through GroupViewModel behind a loading dialog, and their results close the dialog
 * and finish the screen.
 */
package com.live.honey.module.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.elmelin.hiui.HJLOG
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.AppManager
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseRVActivity
import com.live.honey.base.ktx.ToolbarAction
import com.live.honey.base.ktx.ToolbarActionListener
import com.live.honey.base.ktx.ToolbarActionView
import com.live.honey.bean.User
import com.live.honey.bean.group.GroupFriendData
import com.live.honey.bean.group.GroupInfo
import com.live.honey.databinding.ActivityUserSelectListBinding
import com.live.honey.module.group.adapter.UserSelectAdapter
import com.live.honey.module.group.dialog.LoadingTwoDialog
import com.live.honey.module.group.event.OnGroupMemberOperateEvent
import com.live.honey.module.group.viewmodel.GroupDetailViewModel
import com.live.honey.module.group.viewmodel.GroupViewModel
import com.live.honey.module.group.viewmodel.GroupViewModelFactory
import com.live.honey.module.group.viewmodel.UserSelectViewModel
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import java.util.Locale
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Selects users for a group. The select type is 1 to create a group,
 * 2 to invite members and 3 to remove members.
 */
class GroupUserSelectActivity : KtxBaseRVActivity<Any, ActivityUserSelectListBinding>(),
    View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context?, groupInfo: GroupInfo?, selectUserType: Int?) {
            val intent = Intent(context, GroupUserSelectActivity::class.java)
            intent.putExtra("GROUP_INFO", groupInfo)
            intent.putExtra("SELECT_USER_TYPE", selectUserType)
            context?.startActivity(intent)
        }
    }

    /**
     * One loading dialog is shared by create, invite and remove. showLoadingDialog creates it and
     * dismissLoadingDialog clears it, so the next request builds a fresh one with its own text.
     */
    private var loadingDialog: LoadingTwoDialog? = null
    /**
     * The toolbar "next" view is assigned only when the removal action inflates; for other types
     * it stays null and every call on it is skipped.
     */
    private var mActionView: View? = null
    private var mActionTextView: TextView? = null
    /**
     * Members already in the group; added to the selection count when checking the limit, and 0
     * when no group was passed.
     */
    private var groupUserCount = 0
    private var groupInfo: GroupInfo? = null
    private var groupId: String? = null
    private val userSelectViewModel by viewModels<UserSelectViewModel> { GroupViewModelFactory() }
    private val groupViewModel by viewModels<GroupViewModel> { GroupViewModelFactory() }
    private val groupDetailViewModel by viewModels<GroupDetailViewModel> {
        GroupViewModelFactory()
    }
    private val userAdapter by lazy { UserSelectAdapter() }
    /**
     * Users of the currently selected items in adapter order, rebuilt on every change; their ids
     * are what the create, invite and remove requests send.
     */
    private val mSelectedUsers = ArrayList<User?>()
    /**
     * Used as-is when no intent is present; otherwise replaced by the extra, which also defaults
     * to 2.
     */
    private var selectUserType: Int? = 2
    private var maxUserCount = 20
    /**
     * Attaches all observers. It runs after the first doRefresh in initOnCreate, and LiveData
     * still delivers a value that was set before observation.
     */
    private fun observeViewModels() {
        userSelectViewModel.listLiveData.observe(this) { users ->
            closeRefresh()
            // The first page replaces the list and later pages append; a null later page adds
            // nothing but still triggers the empty check.
            if (userSelectViewModel.firstPage) {
                userAdapter.setNewData(users)
            } else {
                if (users != null) {
                    userAdapter.addData(users)
                }
            }
            if (userAdapter.isEmpty) {
                showEmptyViewAt(R.string.no_content, R.drawable.ic_empty, true)
            }
        }
        userSelectViewModel.stateLiveData.observe(this) { state ->
            closeRefresh()
            // State 1 finishes the current load-more so another can start, state 4 passes true to
            // loadMoreEnd to end paging, and other states change nothing.
            when (state) {
                1 -> userAdapter.loadMoreComplete()
                4 -> userAdapter.loadMoreEnd(true)
                else -> Unit
            }
        }
        // Removal mode gets plain members, so each one is wrapped in a GroupFriendData. This lets
        // the same adapter, whose items carry the selection flag, show them.
        groupDetailViewModel.members.observe(this, {
            var data: MutableList<GroupFriendData> = mutableListOf()
            closeRefresh()
            if (groupDetailViewModel.isFirstPage) {
                if (it != null) {
                    for (item in it) {
                        var groupFriendData = GroupFriendData()
                        groupFriendData.user = item
                        data.add(groupFriendData)
                    }
                }
                userAdapter.setNewData(data)
            } else {
                if (it != null) {
                    for (item in it) {
                        var groupFriendData = GroupFriendData()
                        groupFriendData.user = item
                        data.add(groupFriendData)
                    }
                }
                userAdapter.addData(data)
            }
            if (userAdapter.isEmpty) {
                showEmptyViewAt(R.string.no_content, R.drawable.ic_empty, true)
            }
        })
        // Same paging codes as the friend list, but the refresh indicator is stopped through
        // setRefreshing(false).
        groupDetailViewModel.loadState.observe(this, {
            setRefreshing(false)
            when (it) {
                1 -> userAdapter.loadMoreComplete()
                4 -> userAdapter.loadMoreEnd(true)
                else -> {
                }
            }
        })

        // Only a result with non-null info opens the new chat and closes this screen; otherwise
        // just the dialog closes and the selection stays.
        groupViewModel.createResult.observe(this) {
            dismissLoadingDialog()
            if (it?.info != null) {
                GroupChatActivity.start(this, it?.info!!, "create")
                GroupReport.send("status_groupchat_create")
                finish()
            }
        }

        // Only an explicit true counts as success. The dispatched event carries a GroupInfo
        // holding only the group id, and the report gets 1 when the current user is the group
        // master, else 2.
        groupViewModel.inviteResult.observe(this) {
            dismissLoadingDialog()
            if (true == it) {
                val newGroupInfo = GroupInfo()
                newGroupInfo.groupId = groupId
                NotifyDispatcher.dispatchObject(OnGroupMemberOperateEvent.createAddEvent(newGroupInfo))
                GroupReport.reportInvite(if (SimpleUser.isCurrentUser(groupInfo?.masterUid)) 1 else 2)
                Toaster.show(R.string.text_finish)
                finish()
            }
        }

        // Any value emitted here is handled as a finished removal: toast, remove event with the
        // group id, then finish.
        groupViewModel.removeResult.observe(this){
            dismissLoadingDialog()
            Toaster.show(UIUtil.getStringById(R.string.text_group_remove_member_success_toast))
            val newGroupInfo = GroupInfo()
            newGroupInfo.groupId = groupId
            NotifyDispatcher.dispatchObject(OnGroupMemberOperateEvent.createRemoveEvent(newGroupInfo))
            finish()
        }
    }

    /**
     * Sets both enabled and selected on the action view and its inner text view, so both selectors
     * switch together. Does nothing before the action view has inflated.
     */
    fun updateActionViewEnabled(enabled: Boolean) {
        mActionView?.let {
            it.isEnabled = enabled
            it.findViewById<TextView>(R.id.action_text_view)?.isEnabled = enabled
            it.isSelected = enabled
            it.findViewById<TextView>(R.id.action_text_view)?.isSelected = enabled
        }
    }

    /**
     * Gives one id per selected user, in selection order. A null user or uid yields an empty
     * string, so the list size always equals the selection size.
     */
    fun getSelectedUserIds(): List<String> {
        val userIds = ArrayList<String>(mSelectedUsers.size)
        for (user in mSelectedUsers) {
            userIds.add(user?.uid ?: "")
        }
        return userIds
    }

    override fun getViewBinding(): ActivityUserSelectListBinding {
        return ActivityUserSelectListBinding.inflate(layoutInflater)
    }

    /**
     * Types 1 and 2 show the bottom button and pad the list by 70dp to leave room for it. Type 3
     * hides the button and shadow, uses the toolbar action and a removal title. Any other type
     * keeps the default title.
     */
    private fun updateTitle() {
        var titleResId = R.string.text_group_user_select_title
        when (selectUserType) {
            1 -> {
                recyclerView?.setPadding(0, 0, 0, UIUtil.dpToPx(70))
                mBinding.createTv.visibility = View.VISIBLE
                mActionView?.visibility = View.GONE
            }

            2 -> {
                recyclerView?.setPadding(0, 0, 0, UIUtil.dpToPx(70))
                mBinding.createTv.visibility = View.VISIBLE
                mActionView?.visibility = View.GONE
            }

            3 -> {
                mBinding.bottomShadowView.visibility = View.GONE
                mBinding.createTv.visibility = View.GONE
                mActionView?.visibility = View.VISIBLE
                titleResId = R.string.text_group_remove_member_title
            }
        }
        setToolbarTitle(titleResId)
    }

    /**
     * Skipped once the activity is no longer alive. Nulling the field makes the next
     * showLoadingDialog create a new dialog.
     */
    private fun dismissLoadingDialog() {
        if (!ActivityUtils.isActivityAlive(this)) return
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Uses the binding root as the view that receives content window insets.
     */
    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        configuration.contentWindowInsetsView = mBinding.root
        return configuration
    }

    /**
     * Load-more passes false for showProgress, while refresh uses the default true.
     */
    override fun doLoadMore() {
        loadUsers(false)
    }

    override fun doRefresh() {
        loadUsers()
    }

    /**
     * Runs before onCreate, so limits and ids are ready for initOnCreate. Example: maxUserCnt 20
     * with type 1 gives a limit of 19. With no group, the count is 0 and the limit is 20, or 19
     * when creating.
     */
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        val intent = intent
        if (intent != null) {
            groupInfo =
                intent.getParcelableExtra("GROUP_INFO") as GroupInfo?
            selectUserType = intent.getIntExtra("SELECT_USER_TYPE", 2)
        }
        groupUserCount = groupInfo?.userCnt ?: 0
        maxUserCount = groupInfo?.maxUserCnt ?: 20
        if (selectUserType == 1) {
            maxUserCount -= 1
        }
        groupId = groupInfo?.groupId
    }

    /**
     * For removal, adds a "next" toolbar action whose label is formatted with the current count,
     * which is 0 here. Its listener sends clicks to the confirm dialog and keeps the inflated
     * view, disabled until something is selected.
     */
    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        if (3 == selectUserType) {
            val endActionView = getToolbarEndActionView()
            if (endActionView != null) {
                endActionView.addAction(
                    ToolbarAction.ImageTextAction(
                        "action_next",
                        R.drawable.selector_next_button,
                        0, String.format(Locale.ENGLISH,
                            UIUtil.getStringById(R.string.text_button_next), mSelectedUsers.size), 0,
                        UIUtil.getColorStateList(R.color.text_color_selector_register_next)
                    )
                ).setActionListener(object : ToolbarActionListener {
                    override fun onActionViewClicked(
                        view: ToolbarActionView, targetView: View, action: ToolbarAction,
                    ) {
                        when (action.actionType) {
                            "action_next" -> onNextActionClicked()
                        }
                    }

                    override fun onActionViewInflated(
                        view: ToolbarActionView, targetView: View, action: ToolbarAction,
                    ) {
                        when (action.actionType) {
                            "action_next" -> {
                                mActionView = targetView
                                mActionTextView = view.findTextView(targetView)
                                updateActionViewEnabled(false)
                            }
                        }
                    }
                })
                // Applies the action added above to the toolbar.
                endActionView.refresh()
            }
        }
        updateTitle()
        // Pull-to-refresh is turned off, so reloads come only from this first call, load-more and
        // retry.
        swipeRefreshLayout?.isEnabled = false
        doRefresh()
        observeViewModels()
        mBinding.createTv.setOnClickListener(this)
        // Sets the initial enabled state and count text before any item is tapped.
        updateSelectedState()
    }

    /**
     * Unchecked cast; the caller's type parameter is trusted to match UserSelectAdapter.
     */
    override fun <B : BaseQuickAdapter<Any, BaseViewHolder>> createAdapter(): B {
        return userAdapter as B
    }

    /**
     * Type 3 loads current group members and passes true as the third argument. Every other type
     * loads friends for the group id, which may be null when creating.
     */
    private fun loadUsers(showProgress: Boolean? = true) {
        if (selectUserType == 3) {
            groupDetailViewModel.getGroupMember(groupId, showProgress, true)
        } else {
            userSelectViewModel.loadGroupFriends(groupId, showProgress)
        }
    }

    /**
     * Only the bottom button is handled, and only types 1 and 2 act, since type 3 hides that
     * button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.createTv -> {
                if (selectUserType == 1) {
                    showLoadingDialog(UIUtil.getStringById(R.string.text_group_create_loading_tip))
                    groupViewModel.createGroup(getSelectedUserIds())
                } else if (selectUserType == 2) {
                    showLoadingDialog(UIUtil.getStringById(R.string.text_group_invite_loading_tip))
                    groupViewModel.inviteGroupMember(groupId, getSelectedUserIds())
                }
            }
        }
    }

    /**
     * Rebuilds the selection from the adapter flags on every change instead of tracking it step by
     * step, so both always agree. Type 3 needs at least one pick, type 1 at least two (one pick
     * keeps create disabled), and type 2 at least one. The count is written into the button text.
     */
    private fun updateSelectedState() {
        val datas: MutableList<GroupFriendData> = ArrayList()
        for (data in userAdapter.data) {
            if (data.isSelected) datas.add(data)
        }
        mSelectedUsers.clear()
        mSelectedUsers.addAll(datas.map { it.user })
        HJLOG.debug(TAG, "mSelectedIds: $mSelectedUsers")
        when (selectUserType) {
            3 -> {
                updateActionViewEnabled(mSelectedUsers.isNotEmpty())
                mActionTextView?.text =
                    String.format(Locale.ENGLISH,
                        UIUtil.getStringById(R.string.text_button_next), mSelectedUsers.size)
            }

            1 -> {
                val isEnabled = mSelectedUsers.size >= 2
                mBinding.createTv.isEnabled = isEnabled
                mBinding.createTv.isSelected = isEnabled
                mBinding.createTv.text =
                    String.format(Locale.ENGLISH,
                        UIUtil.getStringById(R.string.text_group_create_btn), mSelectedUsers.size)
            }

            2 -> {
                val isEnabled = mSelectedUsers.isNotEmpty()
                mBinding.createTv.isEnabled = isEnabled
                mBinding.createTv.isSelected = isEnabled
                mBinding.createTv.text =
                    String.format(Locale.ENGLISH,
                        UIUtil.getStringById(R.string.text_group_inivte_member_btn),
                        mSelectedUsers.size)
            }
        }
    }

    /**
     * Falls back to an empty string for a null user or name, so joining never inserts "null".
     */
    private fun formatUserName(user: User?): CharSequence {
        return user?.name ?: ""
    }

    private fun formatSubsetUserName(user: User?): CharSequence {
        return user?.name ?: ""
    }

    /**
     * Up to three names are listed in full, for example two picks give "A, B". With five picks,
     * only the first three go into the alternate message string.
     */
    private fun showRemoveConfirmDialog() {
        var tip = ""
        var content = ""
        if (mSelectedUsers.size <= 3) {
            tip = UIUtil.getStringById(R.string.text_group_remove_member_dialog_content)
            content = String.format(Locale.ENGLISH,
                tip,
                mSelectedUsers.joinToString(", ") { formatUserName(it) })
        } else {
            tip = UIUtil.getStringById(R.string.text_group_remove_member_two_dialog_content)
            content = String.format(Locale.ENGLISH,
                tip,
                mSelectedUsers.subList(0, 3).joinToString(", ") { formatSubsetUserName(it) })
        }

        // The dialog is built on the activity AppManager reports as current, not explicitly on
        // this one.
        val activity = AppManager.getInstance().currentActivity

        // The callback runs when the removal is confirmed.
        val dialog = MaterialDialogFactory.createDialog(activity) {
            showLoadingDialog(UIUtil.getStringById(R.string.text_group_remove_member_loading_tip))
            groupViewModel.removeGroupMember(groupId, getSelectedUserIds())
        }
        // If the factory returns null, no dialog appears and nothing is removed.
        if (dialog != null) {
            dialog.message(text = content)
            dialog.show()
        }
    }

    private fun onNextActionClicked() {
        showRemoveConfirmDialog()
    }

    /**
     * In types 1 and 2 deselecting is always allowed, but a new pick needs selected plus existing
     * members below the limit. Example: 15 members and limit 20 allow five picks (4+15=19<20
     * passes, 5+15=20 fails). Type 3 has no limit.
     */
    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onListItemChildClick(adapter, view, position)
        when (view?.id) {
            R.id.item_view -> {
                if (selectUserType == 1 || selectUserType == 2) {
                    val mSourceUser = userAdapter.getItem(position)
                    if (mSourceUser != null) {
                        if (mSourceUser.isSelected) {
                            userAdapter.toggleSelect(position)
                            updateSelectedState()
                        } else {
                            if (mSelectedUsers.size + groupUserCount < maxUserCount) {
                                userAdapter.toggleSelect(position)
                                updateSelectedState()
                            } else {
                                var toast =
                                    UIUtil.getStringById(R.string.text_group_invite_member_limit_toast)
                                if (selectUserType == 1) {
                                    toast =
                                        UIUtil.getStringById(R.string.text_group_create_limit_toast)
                                }
                                // The limit shown is maxUserCount, which is already reduced by one
                                // when creating.
                                Toaster.show(String.format(Locale.ENGLISH, toast, maxUserCount))
                            }
                        }
                    }
                } else if (selectUserType == 3) {
                    userAdapter.toggleSelect(position)
                    updateSelectedState()
                }
            }
        }
    }

    /**
     * The text is set only when the dialog is created, so a dialog that still exists keeps its
     * earlier text. show is called on every request with the same tag.
     */
    private fun showLoadingDialog(text: String) {
        if (!ActivityUtils.isActivityAlive(this)) return
        if (null == loadingDialog) {
            loadingDialog = LoadingTwoDialog()
            loadingDialog?.setDesc(text)
        }
        loadingDialog?.show(supportFragmentManager, "LoadingTwoDialog")
    }

    /**
     * Shows the refresh indicator first; the observers hide it when data or a state arrives.
     */
    override fun doRetry() {
        setRefreshing(true)
        doRefresh()
    }
}
