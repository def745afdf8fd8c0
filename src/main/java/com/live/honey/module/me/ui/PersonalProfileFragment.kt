/*
 * Builds a user's profile page on top of the inherited moment list. Header adapters for interests,
 * bio, a section label and, on the current user's own profile, a publish entry go into the shared
 * merge adapter. loadData decides whether uid is the current user, sets the display mode, requests
 * the profile and triggers the first moments page. The view model's userProfile and userMoments
 * LiveData then drive onUserLoaded and onMomentsLoaded, which fill the adapters and re-evaluate
 * the empty view. A parent PersonalBaseInfoFragment gets this fragment on view creation and each
 * resume, and pushes bio, tags and app-bar offsets through the public update methods, which return
 * early once the UI is no longer alive.
 */
package com.live.honey.module.me.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.elmelin.hiui.viewpager2.IPagerFragment
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.MomentBean
import com.live.honey.bean.OtherUserWrapper
import com.live.honey.bean.Tag
import com.live.honey.bean.User
import com.live.honey.module.feed.MomentReport
import com.live.honey.module.feed.adapter.SelfMomentPublishAdapter
import com.live.honey.module.feed.adapter.TextAdapter
import com.live.honey.module.feed.ui.MomentCreateActivity
import com.live.honey.module.feed.ui.MomentListFragment
import com.live.honey.module.me.adapter.ProfileBioHeaderAdapter
import com.live.honey.module.me.adapter.ProfileInterestsHeaderAdapter
import com.live.honey.util.UIUtil
import com.welvavik.core.starutil.NetUtils
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter

class PersonalProfileFragment : MomentListFragment(), IPagerFragment {

    private val interestsAdapterLazy by lazy { ProfileInterestsHeaderAdapter() }
    private val bioAdapterLazy by lazy { ProfileBioHeaderAdapter() }
    private val textAdapterLazy by lazy { TextAdapter() }
    private val selfPublishAdapterLazy by lazy { SelfMomentPublishAdapter(UIUtil.dpToPx(10)) }

    /**
     * Plain getters over the lazy delegates, so reading any of them creates that adapter on first
     * use.
     */
    private val interestsAdapter: ProfileInterestsHeaderAdapter get() = interestsAdapterLazy
    private val bioAdapter: ProfileBioHeaderAdapter get() = bioAdapterLazy
    private val textAdapter: TextAdapter get() = textAdapterLazy
    private val selfPublishAdapter: SelfMomentPublishAdapter get() = selfPublishAdapterLazy

    /**
     * Read from arguments and may be null; it is passed as is to the view model and to
     * SimpleUser.isCurrentUser.
     */
    private var uid: String? = null
    /**
     * Assigned only in loadData, so isPersonalMode and updateEmptyView see false until loadData
     * has run.
     */
    private var isOwnProfile: Boolean = false

    override val scrollThreshold: Int get() = 0
    override fun supportsCreateAction(): Boolean = false
    override val isStartDark: Boolean get() = false
    override val isPersonalMode: Boolean get() = isOwnProfile
    override val isNavigationIconEnabled: Boolean get() = false
    override fun getFragment(): Fragment = this
    override fun getTitle(): CharSequence = UIUtil.getString(R.string.text_chat_user_info_Profile)
    /**
     * Later pages pass false as the second argument, while onRefresh relies on the call's default.
     */
    override fun loadMoreMoments() {
        momentViewModel.loadUserMoments(uid, false)
    }

    override fun onEmptyData() {
        // Scene 2 is reported for the user's own profile and 1 for anyone else's.
        MomentReport.reportActionScene(
            "show_personalmoment_empty",
            if (isOwnProfile) 2 else 1
        )
    }

    companion object {
        private const val ARG_UID = "arg_uid"
        private const val ARG_SRC = "arg_src"

        /**
         * The src value is stored under ARG_SRC and later read back into targetMomentId.
         */
        fun newInstance(uid: String?, src: String?): PersonalProfileFragment {
            return PersonalProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_UID, uid)
                    putString(ARG_SRC, src)
                }
            }
        }
    }

    /**
     * The click arguments are ignored, so every child click opens MomentCreateActivity with 2 and
     * reports release entry 3.
     */
    private fun onMomentItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        MomentCreateActivity.start(context, 2)
        MomentReport.reportReleaseEntry(3)
    }

    override fun initOnCreateView() {
        // uid and targetMomentId are read from arguments before super.initOnCreateView runs.
        uid = arguments?.getString(ARG_UID)
        targetMomentId = arguments?.getString(ARG_SRC)
        super.initOnCreateView()
        mBinding.momentListRv.setPadding(0, 0, 0, UIUtil.dpToPx(110))
    }

    override fun initViewModel() {
        super.initViewModel()
        // Both observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        momentViewModel.userProfile.observe(viewLifecycleOwner) {
            onUserLoaded(it)
        }
        momentViewModel.userMoments.observe(viewLifecycleOwner) {
            onMomentsLoaded(it)
        }
    }

    private fun onUserLoaded(result: OtherUserWrapper) {
        momentAdapter.user = result.user
        // Each header adapter holds a single row, so redrawing position 0 refreshes the whole
        // header with the new user.
        interestsAdapter.notifyItemChanged(0)
        bioAdapter.notifyItemChanged(0)
    }

    private fun onMomentsLoaded(result: Pair<Boolean?, List<MomentBean>?>) {
        // result.first == true marks a fresh first page. For example, pages of 10 and then 5
        // moments leave sourceType at 15.
        result.second?.let {
            // A first page restarts sourceType at its item count; a later page adds its count.
            momentAdapter.sourceType = if (result.first == true) it.size else momentAdapter.sourceType + it.size
            momentAdapter.enableFlag = momentViewModel.timelineHasNext
            if (result.first == true) {
                // A first page resets the publish row to a single "today" label.
                selfPublishAdapter.setNewData(mutableListOf(UIUtil.getString(R.string.text_today)))
                // On the user's own profile, the section label set in initSubViews stays
                // untouched. For other users it is shown only when moments exist.
                if (!isOwnProfile) {
                    if (it.isNotEmpty()) {
                        textAdapter.setNewData(mutableListOf(UIUtil.getString(R.string.text_profile_moment_posts)))
                    } else {
                        textAdapter.setNewData(null)
                    }
                }
                momentAdapter.setNewData(it)
                updateEmptyView()
            } else {
                momentAdapter.addData(it)
            }
            // An empty page ends load-more, including an empty first page.
            if (it.isEmpty()) {
                momentAdapter.loadMoreEnd(true)
            }
        } ?: run {
            textAdapter.setNewData(null)
            updateEmptyView()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // requireView throws if this runs before the view exists.
        requireView().findViewById<View>(R.id.toolbar_container).visibility = View.GONE
    }

    fun updateBio(userInfo: User?) {
        // A null user clears the bio. The header row is redrawn either way.
        if (isUiAlive.not()) return

        bioAdapter.bio = userInfo?.sign
        bioAdapter.notifyItemChanged(0)
    }

    /**
     * This mutates the passed list in place. It marks tags that also appear in the current user's
     * localTags, which depends on Tag equality, then moves marked tags to the front. isSelected is
     * only ever set to true here. Because sortWith is stable, the order within each group is kept.
     * For example, [A, B, C] with own tags {C, A} becomes [A, C, B].
     */
    fun updateSelectedTags(tags: ArrayList<Tag>?) {
        if (isUiAlive.not()) return

        // A null or empty list clears the tags, and showSelected keeps whatever value it had.
        if (tags != null && (tags.isEmpty().not())) {
            val selectedTags: MutableList<Tag>? = tags
            val selectedSize = tags.size
            val selfTags = SimpleUser.getUser()?.localTags ?: ArrayList()
            val targetTags = ArrayList<Tag>().also {
                for (tag in tags) {
                    if (selfTags.contains(tag)) it.add(tag)
                }
            }
            for (index in 0 until selectedSize) {
                if (targetTags.contains(tags[index])) tags[index].isSelected = true
            }
            selectedTags?.sortWith { t1, t2 ->
                when {
                    (t1.isSelected && (!t2.isSelected)) -> -1
                    ((!t1.isSelected) && t2.isSelected) -> 1
                    else -> 0
                }
            }
            interestsAdapter.tags = tags
            interestsAdapter.showSelected = true
        } else {
            interestsAdapter.tags = null
        }
        interestsAdapter.notifyItemChanged(0)
    }

    fun updateAllTags(list: ArrayList<Tag>?) {
        if (isUiAlive.not()) return

        // An empty list is stored as null, so hasHeaderContent treats it the same as no tags.
        interestsAdapter.tags = if (list != null && list.isEmpty().not()) list else null
        interestsAdapter.showSelected = false
        interestsAdapter.notifyItemChanged(0)
    }

    private fun hasHeaderContent(): Boolean {
        // Used by updateEmptyView. Either non-empty tags or a non-empty bio counts as content.
        return (!interestsAdapter.tags.isNullOrEmpty()) || (!bioAdapter.bio.isNullOrEmpty())
    }

    override fun loadData() {
        isOwnProfile = SimpleUser.isCurrentUser(uid)
        if (isOwnProfile) {
            MomentReport.reportMineMoments(targetMomentId)
        } else {
            MomentReport.send("show_personalmoment_other")
        }
        // Display mode 2 is used for the user's own profile and 3 for others.
        momentAdapter.displayMode = (
            if (isOwnProfile) {
                2
            } else {
                3
            }
        )
        momentViewModel.loadOtherUserProfile(uid)
        // The profile request is made first, and onRefresh then shows the spinner and requests the
        // first moments page.
        onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        mBinding.swipeRefreshLayout.isRefreshing = true
        momentViewModel.loadUserMoments(uid)
    }

    override fun initSubViews() {
        // The containsAdapter checks stop a repeated call from adding the same header twice.
        // Headers are added in the order interests, bio, label, publish.
        if (!mergeAdapter.containsAdapter(interestsAdapter)) {
            mergeAdapter.addAdapter(interestsAdapter)
        }
        if (!mergeAdapter.containsAdapter(bioAdapter)) {
            mergeAdapter.addAdapter(bioAdapter)
        }
        if (!mergeAdapter.containsAdapter(textAdapter)) {
            mergeAdapter.addAdapter(textAdapter)
        }
        // This checks SimpleUser directly rather than isOwnProfile, which is only assigned in
        // loadData.
        if (SimpleUser.isCurrentUser(uid)) {
            if (mergeAdapter.containsAdapter(selfPublishAdapter).not()) {
                mergeAdapter.addAdapter(selfPublishAdapter)
            }
            selfPublishAdapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                    onMomentItemClick(
                        adapter,
                        view,
                        position
                    )
                }
            textAdapter.setNewData(mutableListOf(UIUtil.getString(R.string.text_profile_moment_posts)))
        }
    }

    override fun updateEmptyView() {
        // The user's own profile never shows this empty state from here.
        if (isOwnProfile || isUiAlive.not()) return
        if (hasHeaderContent() || momentAdapter.data.isNotEmpty()) {
            mBinding.emptyView.visibility = View.GONE
        } else {
            onEmptyData()
            // The empty view is pinned to the top with no vertical margins, so it sits under the
            // header rows.
            val layoutParams = (mBinding.emptyView.layoutParams as? FrameLayout.LayoutParams)?.also {
                it.topMargin = 0
                it.bottomMargin = 0
                it.gravity = Gravity.TOP
            }
            mBinding.emptyView.layoutParams = layoutParams
            // When connected, only a message is shown. When offline, a title, a description and
            // retry text are shown.
            if (NetUtils.isNetworkConnected()) {
                mBinding.emptyView.showState(
                    null,
                    UIUtil.getString(R.string.text_personal_info_empty),
                    null,
                    R.drawable.ic_empty,
                    false,
                    false
                )
            } else {
                mBinding.emptyView.showState(
                    getString(R.string.text_no_network_title),
                    getString(R.string.text_no_network_desc),
                    getString(R.string.text_retry),
                    R.drawable.ic_no_network,
                    false,
                    true
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? PersonalBaseInfoFragment)?.attachProfileFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? PersonalBaseInfoFragment)?.attachProfileFragment(this)
    }

    fun onAppBarScrolled(layout: AppBarLayout, verticalOffset: Int) {
        if (isUiAlive.not()) return

        val totalScrollRange = layout.totalScrollRange
        // verticalOffset runs from 0 when the bar is expanded to -totalScrollRange when it is
        // collapsed. With a range of 300, the input view moves up 300 px when expanded and sits at
        // 0 when collapsed.
        val translationY = verticalOffset + totalScrollRange
        mBinding.commentInputView.translationY = -translationY.toFloat()
    }

    fun scrollToTextHeader() {
        // The scroll happens only when the label row is present in the text adapter.
        if (isUiAlive.not() || !textAdapter.data.isNotEmpty()) return
        val position = mergeAdapter.getSubAdapterFirstGlobalPosition(textAdapter)
        // The scroll is posted so it runs after pending layout. A negative global position means
        // the adapter is not in the merge adapter.
        if (position >= 0) mBinding.momentListRv.post {
            scrollToPosition(position)
        }
    }

    private fun scrollToPosition(position: Int) {
        // This guards against the posted call arriving after the view is gone. The target row
        // lands 28dp below the top.
        if (view == null) return
        val layoutManager = mBinding.momentListRv.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(
            position,
            UIUtil.dpToPx(28)
        )
    }
}
