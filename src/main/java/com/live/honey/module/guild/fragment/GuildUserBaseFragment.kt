/*
 * Shows a refreshable list of guild users through an adapter each subclass supplies. Taps on a
 * row's button, avatar or info area lead to a greeting, a chat, a goto action or a profile, and
 * each tap is reported through GuildReport. All fragments in the activity share one
 * activity-scoped GuildViewModel. Its actionType LiveData pushes per-user action changes into the
 * adapter. Its index LiveData feeds an optional header and supplies the greeting template.
 * initOnCreateView must run first: it reads guildInfo, adds the header and starts both observers.
 */
package com.live.honey.module.guild.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseRVFragment
import com.live.honey.bean.ChatParams
import com.live.honey.bean.User
import com.live.honey.bean.guild.AiGreetTemplate
import com.live.honey.bean.guild.GuildActionTypeBean
import com.live.honey.bean.guild.GuildIndexBean
import com.live.honey.bean.guild.GuildInfo
import com.live.honey.bean.guild.IGuildUserItem
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_CHAT
import com.live.honey.bean.guild.GUILD_ACTION_TYPE_SAY_HI
import com.live.honey.databinding.FragmentFocusBaseListBinding
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.feed.view.MomentListFooterView
import com.live.honey.module.guild.GuildReport
import com.live.honey.module.guild.GuildViewModel
import com.live.honey.module.guild.GuildViewModelFactory
import com.live.honey.module.guild.adapter.IGuildUserAdapter
import com.live.honey.module.guild.view.GuildAiGreetingEntranceView
import com.live.honey.module.guild.view.GuildVoiceMatchEntranceView
import com.live.honey.module.me.util.OtherProfileJumpHelper
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.util.UIUtil
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

@Suppress("UnnecessaryVariable")
abstract class GuildUserBaseFragment<T : IGuildUserItem> :
    KtxBaseRVFragment<FragmentFocusBaseListBinding>(
        FragmentFocusBaseListBinding::inflate
    ), IPagerFragment,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the activity, so every fragment of this class in the same activity gets the same
     * instance. It is created on first access through the companion's factory.
     */
    private val viewModel: Lazy<GuildViewModel> =
        activityViewModels<GuildViewModel>(factoryProducer = { createViewModelFactory() })
    /**
     * Built on first need in updateFooterView and dropped in onDestroyView, so a recreated view
     * gets a footer made with the current context.
     */
    var footerView: MomentListFooterView? = null
    /**
     * Read from the "guild_info" argument. When it is absent, reports send a level of 0.
     */
    var guildInfo: GuildInfo? = null

    /**
     * The base version only shows the refresh indicator. loadData, onRetry and refreshWithFlag all
     * go through here, so subclasses hook loading by overriding it.
     */
    override fun doRefresh() {
        openRefresh()
    }

    /**
     * Does nothing while the view is not created or the fragment is detached. With the flag set,
     * openRefresh runs here and then once more inside the base doRefresh.
     */
    fun refreshWithFlag(needShowRefreshView: Boolean) {
        if (view == null || !isAdded) {
            return
        }
        if (needShowRefreshView) {
            openRefresh()
        }
        doRefresh()
    }

    override val adapter: BaseQuickAdapter<*, BaseViewHolder>
        get() = getListAdapter()

    override fun getIndexType(): Int {
        return super.getIndexType()
    }

    /**
     * Maps an index type of 0 to 1 and keeps any other value, so 0 gives 1 and 3 gives 3. The
     * say-hi source and both greeting requests use this value.
     */
    fun getIndexTypeOrDefault(): Int {
        return if (getIndexType() == 0) {
            1
        } else getIndexType()
    }

    override fun getIconResId(): Int {
        return super.getIconResId()
    }

    override fun initOnCreateView() {
        super.initOnCreateView()
        guildInfo = arguments?.getParcelable("guild_info")
        // The header is added before any data arrives, and its observer binds it later.
        if (hasChatCallHeader()) {
            addChatCallHeader()
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The companion
        // helper takes the fragment explicitly.
        getViewModel().actionType.observe(viewLifecycleOwner) { value ->
            onActionUpdate(this, value)
        }
    }

    fun getViewModel(): GuildViewModel {
        return viewModel.value
    }

    abstract fun getListAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    // Shows the empty view placed 60dp below the top
    fun showEmptyState() {
        // Returns without showing anything if there is no empty view or its params are not margin
        // params.
        val params = inflateEmptyView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = UIUtil.dpToPx(60)
        inflateEmptyView?.layoutParams = params
        showEmptyView(R.string.no_content, R.drawable.ic_empty, false)
    }

    override fun loadData() {
        super.loadData()
        doRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        footerView = null
    }

    override fun onListItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.onListItemChildClick(adapter, view, position)
        // A position with no item, such as one outside the data, is ignored.
        val item = getListAdapter().getItem(position) ?: return
        HJLOG.e(
            TAG,
            "position = " + position + "， index = " + position + ", type = " + item.actionType
        )
        // The button report goes out with the item's own action type, even when a non-chat item
        // has an empty action and nothing opens.
        if (view.id == R.id.button_view) {
            if (item.actionType == GUILD_ACTION_TYPE_SAY_HI) {
                handleGreetAction(item)
            } else if (item.actionType == GUILD_ACTION_TYPE_CHAT) {
                ChatActivity.start(
                    context, ChatParams.Builder()
                        .user(User.wrap(item.user?.uid, item.user?.nickname, item.user?.avatar))
                        .build()
                )
            } else {
                if (!TextUtils.isEmpty(item.action)) {
                    GotoHelper.openGoto(context, item.action)
                }
            }
            reportItemClick(item.actionType, "button")
        } else if (view.id == R.id.avatar_iv) {
            // A non-empty action wins over the profile page. Only the profile fallback is reported
            // with the fixed type 7.
            if (!TextUtils.isEmpty(item.action)) {
                GotoHelper.openGoto(context, item.action)
                reportItemClick(item.actionType, "avatar")
                return
            }
            OtherProfileJumpHelper.jumpToProfile(
                context,
                item.user?.uid
            )
            reportItemClick(7, "avatar")
        } else if (view.id == R.id.user_info_view) {
            OtherProfileJumpHelper.jumpToProfile(
                context,
                item.user?.uid
            )
            reportItemClick(7, "info")
        }
    }

    override fun onResume() {
        super.onResume()
        // The report uses the raw index type, which may be 0, while the say-hi source gets the
        // defaulted value.
        GuildReport.reportShowUserList(getIndexType())
        getViewModel().updateSayHiSource(getIndexTypeOrDefault())
    }

    override fun onRetry() {
        doRefresh()
    }

    /**
     * Each entrance is shown only when its data exists, and the AI entrance also needs isShow. For
     * example, a null voiceMatch together with an entrance whose isShow is false hides the whole
     * container.
     */
    fun bindHeaderViews(header: View, data: GuildIndexBean) {
        val voiceMatchView = header.findViewById<GuildVoiceMatchEntranceView>(R.id.voice_match_view)
        val aiGreetingView = header.findViewById<GuildAiGreetingEntranceView>(R.id.ai_greeting_view)
        val container = header.findViewById<View>(R.id.header_container)
        val voiceMatch = data.voiceMatch
        if (voiceMatch != null) {
            voiceMatchView.visibility = View.VISIBLE
            voiceMatchView.setData(voiceMatch)
        } else {
            voiceMatchView.visibility = View.GONE
        }
        val entranceSet = data.aiGreetTemplate?.aiGreetingEntranceSet?.takeIf { it.isShow }
        if (entranceSet != null) {
            aiGreetingView.visibility = View.VISIBLE
            aiGreetingView.setData(
                entranceSet,
                data.aiGreetTemplate?.isReadyAiGreeting ?: false
            )
        } else {
            aiGreetingView.visibility = View.GONE
        }
        // Requires the voice match view to sit in a LinearLayout. It gets a 5dp end margin only
        // while the AI entrance is visible beside it.
        val params = voiceMatchView.layoutParams as LinearLayout.LayoutParams
        if (aiGreetingView.visibility == View.GONE) {
            params.marginEnd = 0
        } else {
            params.marginEnd = UIUtil.dpToPx(5)
        }
        voiceMatchView.layoutParams = params
        if (voiceMatchView.visibility == View.GONE && aiGreetingView.visibility == View.GONE) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }
    }

    private fun reportItemClick(actionType: Int, clickArea: String) {
        GuildReport.reportClickAnchorRecommendedUsers(
            actionType,
            SimpleUser.getUser()?.subIdentity,
            getIndexType(),
            guildInfo?.level ?: 0,
            clickArea
        )
    }

    /**
     * bannerClick is "1" when the template is ready and "2" when it is not ready or is missing. A
     * null uid is sent as an empty string.
     */
    private fun reportAiGreetResult(uid: String?, template: AiGreetTemplate?, aiSend: String) {
        val bannerClick =
            if ((template?.isReadyAiGreeting ?: false)) "1" else "2"
        GuildReport.reportGreetingPopupSend(uid ?: "", bannerClick, aiSend)
    }

    /**
     * Sends the greeting as a type-1 IM message to the user's uid and shows the success toast. It
     * does nothing for a null user.
     */
    private fun sendGreetingMessage(user: User?, greetMessageText: String?) {
        if (user == null) {
            return
        }
        val message = TableIMData.Builder()
            .setType(1)
            .setContent(greetMessageText)
            .build()
        MessageSendHelper
            .sendUserMessage(user.uid, user, message, true, null, "1", "1")
        Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
    }

    fun addChatCallHeader() {
        // Inflated without a parent, so the adapter's header container sets its layout.
        val headerView = layoutInflater.inflate(
            R.layout.layout_guild_chat_call_list_header,
            null,
            false
        )
        getListAdapter().addHeaderView(headerView)
        // Each new index value rebinds this same header view.
        getViewModel().index.observe(viewLifecycleOwner) { data -> onHeaderDataChanged(this, headerView, data) }
    }

    /**
     * Returns false here, so a subclass must override this to get the header.
     */
    open fun hasChatCallHeader(): Boolean {
        return false
    }

    /**
     * The tap is silently ignored until the index data and its aiGreetTemplate are both loaded. If
     * no greeting text is given, a fixed fallback string is used.
     */
    fun handleGreetAction(item: T) {
        val indexData = getViewModel().index.value?.second
        indexData ?: return
        val aiGreetTemplate = indexData.aiGreetTemplate
        aiGreetTemplate ?: return
        val greetMessageText = indexData.greetMessageText ?: "\uD83D\uDC4B"
        // The AI path needs the template to be both ready and open. On success it shows the toast
        // and reports "1". In the other path, sendSayHi succeeds first, then this client sends the
        // greeting message itself and reports "2". Errors in either path only reach the callback's
        // super method, with no toast or report.
        if (aiGreetTemplate.isReadyAiGreeting && aiGreetTemplate.isOpenAiGreeting) {
            getViewModel().sendAiGreet(item.user, item.actionType, object : RequestCallback<BaseApiBean?>() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                }

                override fun onSuccess(code: Int, response: BaseApiBean?) {
                    super.onSuccess(code, response)
                    Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
                    reportAiGreetResult(item.user?.uid, aiGreetTemplate, "1")
                }
            }, getIndexTypeOrDefault())
        } else {
            getViewModel().sendSayHi(item.user, item.actionType, object : RequestCallback<BaseApiBean?>() {
                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                }

                override fun onSuccess(code: Int, response: BaseApiBean?) {
                    super.onSuccess(code, response)
                    sendGreetingMessage(item.user, greetMessageText)
                    reportAiGreetResult(item.user?.uid, aiGreetTemplate, "2")
                }
            }, getIndexTypeOrDefault())
        }
    }

    /**
     * Does nothing while the fragment has no context. The footer appears only under a non-empty
     * list.
     */
    fun updateFooterView() {
        context?.let {
            if (footerView == null) {
                footerView = MomentListFooterView(it)
            }
            footerView?.setViewText(UIUtil.getString(R.string.text_comments_no_more))
            val list = getListAdapter().data
            if (list.isNotEmpty()) {
                // Checking footerLayoutCount keeps the footer from being added twice or removed
                // when absent.
                if (getListAdapter().footerLayoutCount == 0) {
                    getListAdapter().addFooterView(footerView)
                }
            } else {
                if (getListAdapter().footerLayoutCount > 0) {
                    getListAdapter().removeFooterView(footerView)
                }
            }
        }
    }

    companion object {
        private fun createViewModelFactory(): ViewModelProvider.Factory {
            return GuildViewModelFactory()
        }

        /**
         * The update is posted to the RecyclerView, so it runs on a later turn of the main loop
         * rather than during the observer call. If mRecyclerView is null, the update is dropped.
         */
        private fun onActionUpdate(
            fragment: GuildUserBaseFragment<*>,
            value: Pair<String?, GuildActionTypeBean?>
        ) {
            val (action, actionType) = value
            fragment.mRecyclerView?.post {
                notifyAdapterAction(
                    fragment,
                    action,
                    actionType
                )
            }
        }

        private fun notifyAdapterAction(
            fragment: GuildUserBaseFragment<*>,
            actionId: String?,
            actionUserBean: GuildActionTypeBean?
        ) {
            // Checked again because the posted block may run after the view has been destroyed.
            if (fragment.view == null || !fragment.isAdded) {
                return
            }
            val adapter = fragment.getListAdapter()
            // Both calls go to the same adapter. If the adapter does not implement
            // IGuildUserAdapter, neither runs.
            val userAdapter = if (adapter is IGuildUserAdapter) {
                adapter as IGuildUserAdapter
            } else {
                null
            }
            userAdapter?.updateUserAction(actionId, actionUserBean)
            val crystalAdapter: IGuildUserAdapter? =
                fragment.getListAdapter() as? IGuildUserAdapter
            crystalAdapter?.updateCrystalStatus(actionId, actionUserBean)
        }

        private fun onHeaderDataChanged(
            fragment: GuildUserBaseFragment<*>,
            headerView: View,
            value: Pair<Boolean, GuildIndexBean?>?
        ) {
            // A null pair or null index data leaves the header with its previous binding.
            value ?: return
            val indexData = value.second ?: return
            fragment.bindHeaderViews(headerView, indexData)
        }
    }
}
