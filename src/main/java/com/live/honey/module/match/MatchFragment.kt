/*
 * Shows a swipeable stack of user cards: a right swipe or the like button counts as a like, and a
 * left swipe or the dislike button counts as a pass. Side entrances for voice calls, boost and
 * first recharge sit beside the stack. Card lists come from the activity-scoped MatchViewModel
 * through LiveData observers and reach MatchCardStackAdapter through DiffUtil.
 * CardStackLayoutManager reports appear, drag, swipe and disappear events back to this fragment,
 * which is its CardStackListener. currentCard, set on each onCardAppeared, is the state that the
 * buttons, swipe handling and reports all read. loadData makes the first forced request, and
 * paging requests follow as the top card nears the end.
 */
package com.live.honey.module.match

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.anim.SpreadView
import com.elmelin.hiui.listener.OnTwoTouchListener
import com.elmelin.hiui.listener.OnViewTouchListener
import com.elmelin.hiui.recyclerview.cardstackview.CardStackLayoutManager
import com.elmelin.hiui.recyclerview.cardstackview.CardStackListener
import com.elmelin.hiui.recyclerview.cardstackview.CardStackView
import com.elmelin.hiui.recyclerview.cardstackview.Direction
import com.elmelin.hiui.recyclerview.cardstackview.Duration
import com.elmelin.hiui.recyclerview.cardstackview.StackFrom
import com.elmelin.hiui.recyclerview.cardstackview.SwipeAnimationSetting
import com.elmelin.hiui.recyclerview.cardstackview.SwipeableMethod
import com.tortaria.svgaplayer.view.SVGAImageView
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.ChargePackage
import com.live.honey.bean.match.CardData
import com.live.honey.databinding.FragmentMatchBinding
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.dialog.SuperExposureDialog
import com.live.honey.module.main.MainActivity
import com.live.honey.module.main.MainTabManager
import com.live.honey.module.main.listener.IUpdateAction
import com.live.honey.module.match.adapter.MatchCardStackAdapter
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.match.utils.CardDiffCallback
import com.live.honey.module.match.viewmodel.MatchViewModel
import com.live.honey.module.me.ui.AvatarRefreshEvent
import com.live.honey.module.voice.VoiceCallReport
import com.live.honey.module.voice.dialog.EditProfileAlbumDialog
import com.live.honey.module.voice.dialog.VoiceCallWaitingDialog
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.module.voice.views.VoiceCallEntranceView
import com.live.honey.module.wallet.ui.WalletActivity
import com.live.honey.util.ContactsUtils
import com.live.honey.util.MediaPlayerUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.EmptyView
import com.live.honey.view.SCImageView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MatchFragment : KtxLazyFragment<FragmentMatchBinding>(FragmentMatchBinding::inflate),
    IUpdateAction, CardStackListener {

    private var spreadView: SpreadView? = null
    private var avatarImage: SCImageView? = null
    private var likeView: SVGAImageView? = null
    private var dislikeView: ImageView? = null
    private var cardStackView: CardStackView? = null
    private var emptyView: EmptyView? = null
    private var titleText: TextView? = null
    private var voiceCallEntranceView: VoiceCallEntranceView? = null
    private var voiceCallEntranceIcon: SVGAImageView? = null
    private var superExposureIcon: ImageView? = null
    private var firstRechargeAnim: SVGAImageView? = null
    private var onlineCountView: View? = null
    private var onlineCountText: TextView? = null
    private var backIcon: ImageView? = null

    /**
     * Set from the view model's state: true for every state except 4. While false,
     * loadMoreIfNeeded never asks for another page.
     */
    private var isLoadMore = false
    /**
     * Taken from elapsedRealtime, so changes to the wall clock don't affect the refresh throttle
     * in setUpdating.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Last value given to updateBoostIcon, with null stored as 0. The super exposure dialog and
     * its reports read it.
     */
    private var boostState = 0
    /**
     * Link for the first-recharge entrance. showFirstRecharge sets it, and a tap on that entrance
     * opens it only when it is non-null.
     */
    private var gotoUrl: String? = null

    /**
     * Built lazily with this fragment as its listener, so every card stack event comes back to the
     * CardStackListener overrides below.
     */
    private val layoutManager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(context, this)
    }

    private val cardAdapter: MatchCardStackAdapter by lazy {
        MatchCardStackAdapter()
    }
    /**
     * Scoped to the host activity, so its LiveData and flags such as isLoading and isEnded outlive
     * this fragment's view.
     */
    private val viewModel: MatchViewModel by activityViewModels()
    /**
     * Read anew on every access. applyCardList uses it to choose between replacing the whole list
     * and merging into it.
     */
    private val isRefreshing get() = viewModel.isRefreshing

    /**
     * The card at the top of the stack. onCardAppeared sets it, and only when the reported
     * position is inside the adapter's list.
     */
    var currentCard: CardData? = null

    /**
     * The order matters: initViews fills the view fields that initCardStack and the observers use.
     * The view-model subscription and the event bus registration are undone in onDestroyView.
     */
    override fun initOnCreateView() {
        super.initOnCreateView()
        initViews()
        initCardStack()
        initViewModel()
        MatchReport.setDefaultScene(1)
        viewModel.onSubscriber()
        BaseEventSubscriber.register(this)
    }

    private val touchListener = object : OnViewTouchListener(true) {
        override fun onTapped(v: View?) {
            when (v?.id) {
                // A tap on like sends 1 and a tap on dislike sends 2, with the normal swipe
                // duration. These are the same codes that performSwipeAnimation maps to Right and
                // Left. A card without a uid does nothing.
                R.id.match_like_iv -> {
                    val uid = currentCard?.data?.user?.uid
                    if (uid != null) {
                        // Scene 5 marks a like made with the button rather than a swipe. resetData
                        // sets the scene back to 1 when the next card appears.
                        MatchReport.setDefaultScene(5)
                        MatchRepository.clickOperationMatch(
                            uid,
                            1,
                            Duration.Normal.duration
                        )
                    }
                }

                R.id.match_dislike_iv -> {
                    val uid = currentCard?.data?.user?.uid
                    if (uid != null) {
                        MatchRepository.clickOperationMatch(
                            uid,
                            2,
                            Duration.Normal.duration
                        )
                    }
                }

                R.id.voice_call_waiting_entrance_iv -> {
                    // 开始打电话
                    viewModel.startVoiceCall(this@MatchFragment)
                }

                // Only opens while the activity is alive. The dialog gets the current boostState
                // so it can show the matching type.
                R.id.super_exposure_iv -> {
                    if (ActivityUtils.isActivityAlive(activity)) {
                        val mExposureDlg = SuperExposureDialog()
                        mExposureDlg.setType(boostState)
                        // Both buttons clear the listener before dismissing. Confirm also opens
                        // the wallet and reports the recharge click with boostState.
                        mExposureDlg.setTouchListener(object : OnTwoTouchListener {
                            override fun onCancel() {
                                mExposureDlg.setTouchListener(null)
                                mExposureDlg.dismiss()
                            }

                            override fun onConfirm() {
                                WalletActivity.start(activity)
                                MatchReport.reportAction(
                                    "click_cardboost_recharge",
                                    boostState
                                )
                                mExposureDlg.setTouchListener(null)
                                mExposureDlg.dismiss()
                            }
                        })
                        mExposureDlg.show(activity)
                        // The entry click is reported after show, once the dialog is on screen.
                        MatchReport.reportAction("click_cardboost_entry", boostState)
                    }
                }

                R.id.first_recharge_iv -> {
                    gotoUrl?.let {
                        GotoHelper.openGoto(activity, it)
                        VoiceCallReport.reportRechargeEntrance("card_entrance")
                    }
                }

                R.id.back_iv -> {
                    activity?.finish()
                }
            }
        }

        // While the like button is held, it shows a plain white icon. On release it goes back to
        // the looping SVGA if the current card is already liked, and to the selector drawable if
        // not.
        override fun onPressStateChanged(v: View?, pressed: Boolean) {
            if (v?.id == R.id.match_like_iv) {
                if (pressed) {
                    likeView?.setImageDrawable(context?.getDrawable(R.drawable.icon_white_like))
                } else {
                    val isLike = currentCard?.data?.isLike ?: false
                    if (isLike) {
                        likeView?.startSVGAAnim("match_card_like_btn.svga", 0)
                    } else {
                        likeView?.setImageDrawable(context?.getDrawable(R.drawable.selector_like))
                    }
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        cardStackView = mBinding.matchCardStackView
        avatarImage = mBinding.matchAvatarIm
        likeView = mBinding.matchLikeIv
        dislikeView = mBinding.matchDislikeIv
        spreadView = mBinding.matchSpreadImage
        emptyView = mBinding.matchEmptyView
        voiceCallEntranceView = mBinding.voiceCallView
        voiceCallEntranceIcon = mBinding.voiceCallWaitingEntranceIv
        superExposureIcon = mBinding.superExposureIv
        firstRechargeAnim = mBinding.firstRechargeIv
        titleText = mBinding.matchTitleTv
        onlineCountView = mBinding.voiceOnlineView
        onlineCountText = mBinding.voiceOnlineCountTv
        backIcon = mBinding.backIv
        // The back button is shown and handled only when the host is MatchCardActivity. In any
        // other host it keeps its layout visibility and gets no listener.
        if (activity is MatchCardActivity) {
            backIcon?.visibility = View.VISIBLE
            backIcon?.setOnTouchListener(touchListener)
        }
        initEmptyView()

        likeView?.setOnTouchListener(touchListener)
        dislikeView?.setOnTouchListener(touchListener)

        voiceCallEntranceIcon?.setOnTouchListener(touchListener)
        superExposureIcon?.setOnTouchListener(touchListener)
        firstRechargeAnim?.setOnTouchListener(touchListener)
        setButtonsEnabled(true)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * start again when it is recreated.
     */
    private fun initViewModel() {
        viewModel.stateData.observe(viewLifecycleOwner) { updateLoadMoreState(it) }
        viewModel.cardList.observe(viewLifecycleOwner) { applyCardList(it) }
        viewModel.cardPageData.observe(viewLifecycleOwner) { insertCardsAt(it) }
        viewModel.uidData.observe(viewLifecycleOwner) { removeCardByUid(it) }
        viewModel.tripleData.observe(viewLifecycleOwner) { handleSwipeCommand(it) }
        viewModel.errorData.observe(viewLifecycleOwner) { showCardError(it) }
        viewModel.avatarListData.observe(viewLifecycleOwner) { setVoiceEntranceData(it) }
        viewModel.voiceCallResultData.observe(viewLifecycleOwner) { onCallCheckUpdate(it) }
    }

    private fun updateLoadMoreState(state: Int?) {
        isLoadMore = state != 4
    }

    /**
     * During a refresh, the adapter's list is replaced wholesale and redrawn, and a sound plays if
     * cards arrived while the fragment is visible. Otherwise only cards not already present are
     * appended. For example, current [A, B] and incoming [B, C] give [A, B, C], and the difference
     * goes through DiffUtil.
     */
    private fun applyCardList(list: ArrayList<CardData>) {
        hideLoadingState()
        if (isRefreshing) {
            cardAdapter.replaceCards(list)
            cardAdapter.notifyDataSetChanged()
            if (list.isNotEmpty() && isVisible) {
                MediaPlayerUtil.play("match_refresh_end.mp3", false, TAG)
            }
            showEmptyState(list.isEmpty())
            return
        }
        val current = cardAdapter.cardList
        val merged = ArrayList<CardData>().apply {
            addAll(current)
            addAll(list.filter { !viewModel.containsCard(current, it) })
        }
        dispatchCardDiff(current, merged)
        showEmptyState(merged.isEmpty())
    }

    /**
     * Places the page's cards at topPosition + pair.first, or at the end when that index is past
     * the list. Each card goes to the same index, so a later card lands ahead of earlier ones. For
     * example, top 2, offset 1, cards [X, Y] into [A, B, C, D] give [A, B, C, Y, X, D].
     */
    private fun insertCardsAt(pair: Pair<Int, ArrayList<CardData>?>?) {
        val oldList = cardAdapter.cardList
        val result = ArrayList<CardData>()
        result.addAll(oldList)

        pair?.second?.let { cards ->
            HJLOG.e(
                TAG, "checkInsertData.topPosition = " + layoutManager.topPosition
                        + ", pair.first = " + pair.first
            )
            for (data in cards) {
                val equals = viewModel.containsCard(result, data)
                // The loop stops at the first type-one card already in the list. Cards before it
                // stay inserted, and each inserted card is marked with isInsertNormalData.
                if (MatchRepository.isTypeOneCard(data) && equals) {
                    break
                }
                HJLOG.e(TAG, "checkInsertData.topPosition = " + data.getUid())
                data.isInsertNormalData = true
                val position = layoutManager.topPosition + pair.first
                if (position < result.size) {
                    result.add(position, data)
                } else {
                    result.add(data)
                }
            }
            dispatchCardDiff(oldList, result)
        }
    }

    /**
     * Removes every card whose uid matches. TextUtils.equals treats two nulls as equal, so a null
     * uid removes the cards that have no uid.
     */
    private fun removeCardByUid(uid: String?) {
        val oldList = cardAdapter.cardList
        val result = ArrayList<CardData>().apply {
            addAll(oldList)
            removeAll { TextUtils.equals(it.getUid(), uid) }
        }
        dispatchCardDiff(oldList, result)
    }

    private fun handleSwipeCommand(triple: Triple<String, Int, Int>?) {
        triple?.let { performSwipeAnimation(it) }
    }

    /**
     * Error code -1002 gets the no-network texts and a retry button. Any other code shows its
     * message, or an empty string when there is none.
     */
    private fun showCardError(error: Pair<Int, String?>) {
        hideLoadingState()
        if (error.first == -1002) {
            emptyView?.showContent(
                getString(R.string.text_no_network_title),
                getString(R.string.text_no_network_desc),
                getString(R.string.text_retry),
                R.drawable.ic_no_network,
                true,
                true
            )
        } else {
            emptyView?.showErrorWithIcon(error.second ?: "", R.drawable.ic_empty)
        }
    }

    private fun setVoiceEntranceData(list: List<String>?) {
        voiceCallEntranceView?.setData(list)
    }

    /**
     * Skipped once the fragment is no longer alive, so no dialog opens on a dead host.
     */
    private fun onCallCheckUpdate(pair: Pair<Boolean, String?>) {
        if (!isAlive()) return
        handleCallCheckResult(pair)
    }

    /**
     * The diff is worked out against the old list before the adapter takes the new one. The
     * adapter must hold the new list before dispatchUpdatesTo, so that rebinds triggered by the
     * updates read the new cards.
     */
    private fun dispatchCardDiff(old: List<CardData>, new: ArrayList<CardData>) {
        synchronized(this@MatchFragment.cardAdapter) {
            val diffResult = DiffUtil.calculateDiff(CardDiffCallback(old, new))
            cardAdapter.replaceCards(new)
            diffResult.dispatchUpdatesTo(cardAdapter)
        }
    }

    private fun loadUserAvatar() {
        SimpleUser.getUser()?.avatar?.let {
            AvatarProxy.setAvatarUrl(this, avatarImage, it)
        }
    }

    private fun initEmptyView() {
        // Retry makes a forced refresh, which also brings back the loading screen.
        emptyView?.setOnRetryButtonClickListener {
            requestCards(true)
        }
    }

    /**
     * Only a forced request shows the loading screen. A paging request loads quietly behind the
     * visible stack.
     */
    private fun requestCards(isForceRefresh: Boolean) {
        if (isForceRefresh) showLoadingState()
        viewModel.refreshCardList(isForceRefresh)
    }

    /**
     * Runs on every card appearance. It resets the report scene to 1, clears the repository's
     * liked flag and enables the buttons again, so a like on one card does not carry over to the
     * next.
     */
    private fun resetData() {
        MatchReport.setDefaultScene(1)
        MatchRepository.liked = false
        setButtonsEnabled(true)
    }

    /**
     * The online count is shown only in mode three with a count above 0. Formatting uses
     * Locale.ENGLISH, so the digits don't depend on the device language. Mode three also swaps in
     * the app title.
     */
    private fun updateOnlineCount() {
        val tabManager = MainTabManager
        if (tabManager.isModeThree() && IndexUtil.getOnlineUserCnt() > 0) {
            onlineCountView?.visibility = View.VISIBLE
            val formatter =
                Locale.ENGLISH to UIUtil.getString(R.string.text_app_online_count)
            val text = String.format(formatter.first, formatter.second, IndexUtil.getOnlineUserCnt())
            onlineCountText?.text = text
        } else {
            onlineCountView?.visibility = View.GONE
        }

        if (tabManager.isModeThree()) {
            titleText?.text = UIUtil.getString(R.string.text_app_title)
        }
    }

    /**
     * 1 shows the icon selected and 2 shows it unselected. Null, 0 or any other value hides it.
     */
    fun updateBoostIcon(boost: Int?) {
        boostState = boost ?: 0
        when (boostState) {
            1 -> {
                superExposureIcon?.visibility = View.VISIBLE
                superExposureIcon?.isSelected = true
            }

            2 -> {
                superExposureIcon?.visibility = View.VISIBLE
                superExposureIcon?.isSelected = false
            }

            else -> superExposureIcon?.visibility = View.GONE
        }
    }

    private fun initCardStack() {
        // Shows up to five cards and allows horizontal swipe directions, for both automatic and
        // manual swipes. Both scroll flags set here are overwritten for each card by
        // updateSwipeLock.
        layoutManager.apply {
            setStackFrom(StackFrom.None)
            setVisibleCount(5)
            setTranslationInterval(8.0f)
            setScaleInterval(0.751f)
            setSwipeThreshold(0.3f)
            setMaxDegree(20.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        cardStackView?.let {
            HJLOG.d(TAG, "initManager: mMatchCardView")
            it.layoutManager = layoutManager
            it.adapter = cardAdapter
            // Change duration 0 and no change animations, so item changes sent by diffs and
            // refreshLikeItem redraw in place without a cross-fade.
            val itemAnimator = it.itemAnimator
            if (itemAnimator != null) {
                itemAnimator.changeDuration = 0L
                if (itemAnimator is DefaultItemAnimator) {
                    itemAnimator.apply {
                        supportsChangeAnimations = false
                        HJLOG.d(TAG, "initManager: supportsChangeAnimations")
                    }
                }

                if (itemAnimator is SimpleItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }
            }
        }
    }

    /**
     * currentCard is set first because updateCardState, loadMoreIfNeeded and the show report all
     * read it.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        HJLOG.e(TAG, "CardStackListener：onCardAppeared: position = $position")
        if (position < cardAdapter.cardList.size) {
            currentCard = cardAdapter.cardList[position]
        }
        updateCardState()
        loadMoreIfNeeded()
        reportCardAppeared()
    }

    override fun onCardDragging(direction: Direction?, ratio: Float) {
        HJLOG.e(TAG, "CardStackListener：onCardDragging direction = ${direction?.name}")
        swipeDirection = direction
        // The buttons stay disabled while a card is dragged. A cancelled drag or a finished swipe
        // enables them again.
        setButtonsEnabled(false)
    }

    override fun onProgress(progress: Int) {
        if (!isAlive()) {
            return
        }
    }

    override fun onCardCanceled() {
        HJLOG.e(TAG, "CardStackListener：onCardCanceled")
        // A cancelled drag asks the repository to check the slide rules again and gives the
        // buttons back.
        MatchRepository.checkSlideAllowed()
        setButtonsEnabled(true)
    }

    override fun onCardRewound() {
        HJLOG.e(TAG, "CardStackListener：onCardRewound")
    }

    /**
     * Example: with 10 items, the card at position 9 leaving while no request is loading shows the
     * empty state.
     */
    override fun onCardDisappeared(view: View?, position: Int) {
        HJLOG.e(TAG, "CardStackListener：onCardDisappeared: position = $position")
        // The last card left the stack and nothing more is coming
        if (!viewModel.isLoading && position == cardAdapter.itemCount - 1) {
            showEmptyState(true)
        }
    }

    /**
     * Starts the spread animation over the user's avatar and hides the stack, the empty view and
     * both buttons. hideLoadingState undoes only the animation and the avatar, and the stack comes
     * back through showEmptyState(false).
     */
    private fun showLoadingState() {
        spreadView?.start()
        avatarImage?.visibility = View.VISIBLE
        cardStackView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        hideLikeButtons()
    }

    /**
     * true opens the voice call waiting dialog, and false opens the album editing dialog. Both
     * receive the second value.
     */
    private fun handleCallCheckResult(pair: Pair<Boolean, String?>) {
        if (pair.first) {
            VoiceCallWaitingDialog.show(activity, pair.second)
        } else {
            EditProfileAlbumDialog.show(activity, pair.second)
        }
    }

    private fun hideLoadingState() {
        spreadView?.stop()
        avatarImage?.visibility = View.GONE
    }

    private var swipeDirection: Direction? = Direction.Right
    private fun setButtonsEnabled(isEnabled: Boolean) {
        likeView?.isEnabled = isEnabled
        dislikeView?.isEnabled = isEnabled
    }

    /**
     * Special card types return before the remaining count is lowered and before any like is
     * recorded. A right swipe records action 1 and both swipe reports. A left swipe records 2. Any
     * other direction records 0 with no report. The click type is 5 when the repository's liked
     * flag is set, and 3 otherwise.
     */
    override fun onCardSwiped(direction: Direction?) {
        setButtonsEnabled(true)
        val state = layoutManager.cardStackState.status
        HJLOG.e(
            TAG,
            "CardStackListener：onCardSwiped： direction = " + direction?.name + ", state = $state"
        )

        // The liked flag is still set here because resetData clears it only when the next card
        // appears.
        if (MatchRepository.liked) {
            MatchReport.setDefaultScene(2)
        }

        val uid = currentCard?.data?.user?.uid
        HJLOG.e(TAG, "onCardSwiped：uid = $uid")
        if (MatchRepository.isSpecialCardType(currentCard)) {
            return
        }

        var swipeAction = 0
        direction?.let {
            when (it) {
                Direction.Right -> {
                    swipeAction = 1
                    reportSwipe(1)
                    reportLikeSwipe()
                }

                Direction.Left -> {
                    swipeAction = 2
                    reportSwipe(2)
                }

                else -> {}
            }
        }

        --MatchRepository.remainingCount
        var clickType = 3
        if (MatchRepository.liked) clickType = 5
        MatchRepository.refreshUserLike(uid, swipeAction, clickType)
    }

    private fun loadMoreIfNeeded() {
        HJLOG.e(
            TAG,
            "loadMoreData: isLoadMore = $isLoadMore, mLayoutManager.topPosition = ${layoutManager.topPosition}, mAdapter.itemCount = ${cardAdapter.itemCount}"
        )
        // Paging fires once the top card is four or fewer from the end, for example top 6 of
        // 10 items, unless a request is already loading. Both the forced
        // and the paging request go through requestCards, but only the forced one shows the
        // loading screen.
        if (isLoadMore && !viewModel.isLoading && layoutManager.topPosition >= (cardAdapter.itemCount - 4)) {
            requestCards(false)
        }
    }

    override fun onUpdateStart() {
    }

    override fun onUpdateFinished() {
        HJLOG.d(TAG, "clickToRefresh")
    }


    /**
     * First load: avatar, a forced card request with the loading screen, the refresh timestamp,
     * the voice call entrance data and the side entrances.
     */
    override fun loadData() {
        loadUserAvatar()
        requestCards(true)
        lastRefreshTime = SystemClock.elapsedRealtime()
        viewModel.loadVoiceCallEntrance()
        updateEntranceViews()
    }

    /**
     * A non-forced refresh is ignored within REFRESH_INTERVAL_MS of the last one. For example,
     * with the 30 s interval, a tap 20 s after loading does nothing, and a tap at 31 s refreshes
     * and resets the timestamp.
     */
    override fun setUpdating(isForceRefresh: Boolean) {
        HJLOG.d(TAG, "singleClickToRefresh:isForceRefresh = $isForceRefresh")
        if (!isForceRefresh && SystemClock.elapsedRealtime() - lastRefreshTime < REFRESH_INTERVAL_MS) {
            return
        }
        lastRefreshTime = SystemClock.elapsedRealtime()
        requestCards(true)
    }

    /**
     * Swipe permission and the scroll lock are updated before the buttons. The like item refresh
     * is posted to the view's message queue, so it runs after the current callback returns.
     * resetData runs last.
     */
    private fun updateCardState() {
        updateLayoutFlags()
        updateSwipeLock()
        updateLikeButtons()
        cardStackView?.post {
            updateAdapterPosition()
        }
        resetData()
    }

    private fun updateAdapterPosition() {
        val pos = layoutManager.topPosition
        cardAdapter.refreshLikeItem(pos)
    }

    /**
     * The buttons appear only for a non-null type-one card. Every other card hides them.
     */
    private fun updateLikeButtons() {
        val card = currentCard
        val showLike = MatchRepository.isTypeOneCard(card)
        if (card != null && showLike) {
            showLikeButtons(card)
        } else {
            hideLikeButtons()
        }
    }

    private fun hideLikeButtons() {
        likeView?.visibility = View.GONE
        dislikeView?.visibility = View.GONE
    }

    /**
     * With a null card, including the default call from showEmptyState, both buttons are left as
     * they are.
     */
    private fun showLikeButtons(card: CardData? = null) {
        if (card != null) {
            val isLike = card.data?.isLike ?: false
            if (isLike) {
                likeView?.startSVGAAnim("match_card_like_btn.svga", 0)
            } else {
                likeView?.setImageDrawable(context?.getDrawable(R.drawable.selector_like))
            }
            likeView?.visibility = View.VISIBLE
            dislikeView?.visibility = View.VISIBLE
        }
    }

    /**
     * A premium card blocks scrolling in both directions for as long as it is on top. The next
     * card appearing lifts the block again.
     */
    private fun updateSwipeLock() {
        val isPremium = viewModel.isPremiumCard(currentCard)
        layoutManager.setCanScrollHorizontal(!isPremium)
        layoutManager.setCanScrollVertical(!isPremium)
    }

    private fun updateLayoutFlags() {
        val hasData = MatchRepository.hasRemainingCards()
        layoutManager.setSwipeAllowed(hasData)
    }

    /**
     * true shows the empty view and reports "show_card_empty" once, then sets isEnded. Further
     * true calls don't report again until a false call clears isEnded. For example, empty, empty,
     * data, empty sends two reports.
     */
    private fun showEmptyState(indeterminate: Boolean) {
        if (indeterminate) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.showEmptyContent(
                getString(R.string.text_card_data_empty_title),
                getString(R.string.text_card_data_empty_desc),
                getString(R.string.text_retry),
                R.drawable.ic_message_empty,
                true
            )
            cardStackView?.visibility = View.GONE
            if (!viewModel.isEnded) {
                MatchReport.send("show_card_empty")
                viewModel.isEnded = true
            }
            hideLikeButtons()
        } else {
            viewModel.isEnded = false
            emptyView?.visibility = View.GONE
            cardStackView?.visibility = View.VISIBLE
            showLikeButtons()
        }
    }

    /**
     * 1 maps to Right and 2 to Left, and any other value does nothing. third is the animation
     * duration. The setting is applied before swipe() so that the top card leaves in that
     * direction and at that speed.
     */
    private fun performSwipeAnimation(triple: Triple<String, Int, Int>) {
        var direction: Direction? = null
        if (triple.second == 1) {
            direction = Direction.Right
        } else if (triple.second == 2) {
            direction = Direction.Left
        }
        direction?.let {
            val mSetting = SwipeAnimationSetting.Builder()
                .setDirection(it)
                .setDuration(triple.third)
                .setInterpolator(AccelerateInterpolator())
                .build()
            layoutManager.setSwipeAnimationSetting(mSetting)
            this.cardStackView?.swipe()
        }
    }

    /**
     * Anything other than a package with isShow true hides the entrance and returns. Otherwise the
     * link is stored and the image comes from the SVGA if set, else the GIF, else the icon.
     */
    fun showFirstRecharge(cp: ChargePackage?) {
        val resCp = (if (cp?.isShow == true) {
            cp
        } else {
            null
        }) ?: run {
            firstRechargeAnim?.visibility = View.GONE
            return
        }

        gotoUrl = resCp.goto
        firstRechargeAnim?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(resCp.svga)) {
            firstRechargeAnim?.startSVGAAnim(resCp.svga, 0)
        } else if (!TextUtils.isEmpty(resCp.gif)) {
            OriginImageLoader.origin(this, firstRechargeAnim, resCp.gif)
        } else {
            OriginImageLoader.origin(this, firstRechargeAnim, cp?.icon)
        }
    }

    /**
     * Entrance value 2 shows only the icon. Any other value hides both voice views. The recharge,
     * boost and online count views are refreshed every time.
     */
    fun updateEntranceViews() {
        val entrance = IndexUtil.getCallPageEntrance()
        if (entrance == 2) {
            voiceCallEntranceView?.visibility = View.GONE
            voiceCallEntranceIcon?.visibility = View.VISIBLE
        } else {
            voiceCallEntranceView?.visibility = View.GONE
            voiceCallEntranceIcon?.visibility = View.GONE
        }
        showFirstRecharge(IndexUtil.getFirstChargePackage())
        updateBoostIcon(IndexUtil.getSuperExposure())
        updateOnlineCount()
    }

    /**
     * action is 1 when the card is already liked and 3 otherwise. A missing identity is sent as 0.
     */
    private fun reportSwipe(swipeAction: Int) {
        val like = currentCard?.data?.isLike ?: false
        val action = if (like) 1 else 3
        val userIdentity = currentCard?.data?.user?.userIdentity ?: 0
        MatchReport.reportClickCard(swipeAction, action, null, userIdentity)
    }

    /**
     * 上报点赞滑动
     */
    private fun reportLikeSwipe() {
        // Same 1 or 3 rule as reportSwipe, with the wealth flag sent as 1 or 0.
        val action = if (currentCard?.data?.isLike == true) {
            1
        } else {
            3
        }
        val isWealth = if (currentCard?.data?.isWealth == true) {
            1
        } else {
            0
        }
        val userIdentity = currentCard?.data?.user?.userIdentity ?: 0
        MatchReport.reportClickCardLike(action, userIdentity, null, isWealth)
    }

    /**
     * 上报卡片展示
     */
    private fun reportCardAppeared() {
        val card = currentCard
        // A liked card reports 1, an unliked special card 0 and any other card 3. The online flag
        // is 1 for a living user and 2 otherwise, and a missing type or identity is sent as 0.
        val action = when {
            card?.data?.isLike == true -> 1
            MatchRepository.isSpecialCardType(card) -> 0
            else -> 3
        }
        val isOnline = if (card?.data?.isLiving == true) {
            1
        } else {
            2
        }
        val isWealth = if (card?.data?.isWealth == true) {
            1
        } else {
            0
        }
        val type = card?.type ?: 0
        val userIdentity = card?.data?.user?.userIdentity ?: 0
        MatchReport.reportShowCard(type, userIdentity, isWealth, action, isOnline)
    }

    /**
     * The recharge animation and the card stack are released before super.onDestroyView. The
     * view-model subscription, the event bus registration and the player keyed by TAG are released
     * after it, matching what initOnCreateView and applyCardList set up.
     */
    override fun onDestroyView() {
        mBinding.firstRechargeIv.stopAnimCompletely()
        cardStackView?.release()
        super.onDestroyView()
        viewModel.onUnSubscriber()
        BaseEventSubscriber.unregister(this)
        MediaPlayerUtil.release(TAG)
    }

    /**
     * EventBus delivers this on the main thread, so the avatar view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserAvatarRefresh(event: AvatarRefreshEvent?) {
        loadUserAvatar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only when the fragment is attached and becomes visible again. Outside MainActivity the
        // cast gives null and nothing happens.
        if (!isDetached && isAdded && !hidden) {
            (activity as? MainActivity)?.showFirstGuide()
        }
    }

    companion object {
        /**
         * The minimum time between non-forced refreshes: 30 000 ms when ContactsUtils.isEnabled()
         * is true, and 180 000 ms otherwise.
         */
        private val REFRESH_INTERVAL_MS = if (ContactsUtils.isEnabled()) 30_000 else 180_000
    }
}
