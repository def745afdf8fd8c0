/*
 * Shows a full-screen dialog after a match with the matched user's card, and lets the user join
 * that user's live room or send a text or emoji greeting. The card data comes from
 * setCardMatchData before showing, or, when opened with source "match_list", from a popup request
 * keyed by remote_id. Both paths end in bindCardData, which picks the live-room layout or the chat
 * layout and then sends the view report. The sending flag is shared by the emoji listener, the
 * send button and the delayed close in sendTextMessage, so one dialog sends at most one message
 * while it stays shown.
 */
package com.live.honey.module.match.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.ChatParams
import com.live.honey.bean.User
import com.live.honey.bean.im.alert.CardMatchData
import com.live.honey.bean.match.MatchPopupBean
import com.live.honey.databinding.LayoutDialogMatchSuccessBinding
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.match.api.MatchPopUpRequest
import com.live.honey.module.match.listener.OnEmojiClickListener
import com.live.honey.module.match.report.MatchReport
import com.live.honey.module.message.chat.ChatActivity
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own View.OnClickListener, so one onClick handles the close, chat, live-room and
 * background taps by view id.
 */
class MatchSuccessDialog :
    AbstractBaseDialogFragment<LayoutDialogMatchSuccessBinding>(LayoutDialogMatchSuccessBinding::inflate),
    View.OnClickListener {

    /**
     * The card being shown. It is set by setCardMatchData or replaced by the popup result, and
     * read by binding, reports, openChat and the live-room tap. Every read is null-safe.
     */
    private var cardMatchData: CardMatchData? = null
    /**
     * Id of the matched user, read from the remote_id argument. It keys the popup request, the
     * table delete, the message send and the chat screen.
     */
    private var remoteId: String? = null
    /**
     * Entry point read from the "from" argument. "match_list" means the card is fetched and a sent
     * message also opens chat. Reports send 1 for "im_match" and 2 for any other value.
     */
    private var source: String = "im_match"
    /**
     * Set when a message goes out. It is cleared only if the dialog is no longer shown after the
     * 800 ms wait, which blocks repeat sends.
     */
    private var sending: Boolean = false
    override fun getDim(): Float = 1.0f

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            applyWindowInsets = false
        }
    }

    override fun getWidthAndHeight(): IntArray {
        // Makes the dialog window fill the screen in both directions.
        return intArrayOf(MATCH_PARENT, MATCH_PARENT)
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_match_success
    }

    override fun loadData() {
        // Relies on source having already been read from the arguments in setupViews. Any value
        // other than "match_list" binds whatever card was stored through setCardMatchData.
        if (source == "match_list") {
            requestMatchPopup()
        } else {
            bindCardData()
        }
    }

    override fun setupViews(contentView: View, savedInstanceState: Bundle?) {
        super.setupViews(contentView, savedInstanceState)
        // Falls back to "im_match" when there are no arguments or no "from" key.
        source = arguments?.getString("from") ?: "im_match"
        remoteId = arguments?.getString("remote_id")
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.rootView.setOnClickListener(this)
        mViewBinding.liveRoomViewFrame.setOnClickListener(this)
        mViewBinding.matchImTv.setOnClickListener(this)
        // The send button starts hidden, and the text watcher shows it once the box holds at least
        // one character.
        setSendButtonVisible(false)
        mViewBinding.emojiView.onEmojiListener = object : OnEmojiClickListener {
            override fun onClick(emoji: String) {
                // Checked here and again inside sendTextMessage, so emoji taps made while a send
                // is pending are ignored.
                if (sending) return
                sendTextMessage(emoji, 2)
            }

        }
        mViewBinding.sendMessageIv.setOnThrottledClickListener {
            sendTextMessage(mViewBinding.editText.text.toString().collapseWhitespace(), 1)
        }
        // Caps input at 30 characters, the same limit the text watcher uses for its toast.
        mViewBinding.editText.filters = arrayOf(InputFilter.LengthFilter(30))
        mViewBinding.editText.addTextChangedListener(textWatcher)
    }

    override fun onDestroyView() {
        // Detaches both listeners before the view is torn down, so no callback reaches the binding
        // after destruction.
        mViewBinding.emojiView.onEmojiListener = null
        mViewBinding.editText.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv -> {
                dismiss()
            }

            R.id.matchImTv -> {
                openChat()
                MatchReport.send("click_matchlive_im")
                dismiss()
            }

            R.id.liveRoomViewFrame -> {
                // Runs only while the activity is alive and the fragment is added. The click
                // report is always sent, but the dialog opens the link and closes only when the
                // card has a live action.
                if (ActivityUtils.isActivityAlive(activity) && isAdded) {
                    MatchReport.send("click_matchlive_room")
                    cardMatchData?.live?.action?.let {
                        GotoHelper.openGoto(activity, it)
                        dismiss()
                    }
                }
            }

            R.id.rootView -> {
                // A tap on the background only hides the soft keyboard.
                KeyboardUtils.hideSoftInput(v)
            }
        }
    }

    /**
     * Edit text 输入限制
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as empty, which hides the send button.
            val length = s?.length ?: 0
            setSendButtonVisible(length > 0)
            // The length filter stops input at 30, so the toast appears on every edit that leaves
            // the text at exactly 30 characters.
            if (length >= 30) {
                Toaster.show(
                    String.format(
                        Locale.ENGLISH,
                        UIUtil.getString(R.string.text_content_limit),
                        30,
                    )
                )
            }
        }

    }

    /**
     * On the non-list path this must be called before the dialog loads its data, because loadData
     * binds whatever card is stored at that moment.
     */
    fun setCardMatchData(bean: CardMatchData?) {
        this.cardMatchData = bean
    }

    private fun bindCardData() {
        // Binding is skipped unless the activity is alive, the fragment is added and the dialog is
        // showing. A popup response that arrives after dismissal is dropped, and no view report is
        // sent for it.
        if (ActivityUtils.isActivityAlive(activity) && isAdded && isShowing) {
            // A subType of 1 shows the super-like icon, 0 hides it, and -1 hides it and swaps in
            // the say-hi title. A null or any other value leaves these views as the layout set
            // them.
            when (cardMatchData?.subType) {
                0 -> {
                    mViewBinding.superLikeIv.visibility = View.GONE
                }

                1 -> {
                    mViewBinding.superLikeIv.visibility = View.VISIBLE
                }

                -1 -> {
                    mViewBinding.superLikeIv.visibility = View.GONE
                    mViewBinding.superLikeTitle.text = UIUtil.getString(R.string.text_saihi_dialog_title)
                }
            }
            // sub title
            val tempSubTitle = cardMatchData?.subTitle
            if (!TextUtils.isEmpty(tempSubTitle)) {
                mViewBinding.matchSubTitleTv.text = tempSubTitle
                mViewBinding.matchSubTitleTv.visibility = View.VISIBLE
            } else {
                mViewBinding.matchSubTitleTv.visibility = View.GONE
            }
            // desc
            val tempDesc = cardMatchData?.desc
            if (!TextUtils.isEmpty(tempDesc)) {
                mViewBinding.matchDescTv.text = tempDesc
                mViewBinding.matchDescTv.visibility = View.VISIBLE
            } else {
                mViewBinding.matchDescTv.visibility = View.GONE
            }
            // avatar
            cardMatchData?.user?.avatar?.takeIf {
                it.isNotEmpty()
            }?.let {
                AvatarProxy.setAvatarUrl(this, mViewBinding.avatarMatchIv, it)
                mViewBinding.largeMatchAvatarIv.visibility = View.VISIBLE
                // match large avatar
                OriginImageLoader.origin(this, mViewBinding.largeMatchAvatarIv, it)
            } ?: let {
                mViewBinding.largeMatchAvatarIv.visibility = View.GONE
            }
            // The current user's own avatar is shown only when it is non-empty.
            SimpleUser.getUser()?.avatar?.takeIf {
                it.isNotEmpty()
            }?.let {
                AvatarProxy.setAvatarUrl(this, mViewBinding.avatarSelfIv, it)
            }
            // A live match shows the room preview and hides the input and emoji row. Otherwise the
            // room frame is hidden and the input area is shown.
            if (cardMatchData?.isLiving == true) { // isLive
                // liveRoomViewFrame = true
                mViewBinding.liveRoomViewFrame.visibility = View.VISIBLE
                // input area and emoji hidden
                mViewBinding.editTextLayout.visibility = View.GONE
                mViewBinding.emojiView.visibility = View.GONE
                // match living room svga
                mViewBinding.matchLivingRoomSvga.startSVGAAnim("match_living_room.svga", 0)
                // match living room view
                mViewBinding.liveRoomView.setDescTextColor(UIUtil.getColor(R.color.white))
                mViewBinding.liveRoomView.setCoverBorderColor(UIUtil.getColor(R.color.black))
                mViewBinding.liveRoomView.setData(cardMatchData?.live)
                // match living bottom join view
                val tempButtonText = cardMatchData?.live?.buttonText
                // The join button appears only when the live data carries button text.
                if (!TextUtils.isEmpty(tempButtonText)) {
                    mViewBinding.matchLivingRoomJoinTv.text = cardMatchData?.live?.buttonText
                    mViewBinding.matchLivingRoomJoinView.visibility = View.VISIBLE
                } else {
                    mViewBinding.matchLivingRoomJoinView.visibility = View.GONE
                }
            } else { // not live
                // living room view
                mViewBinding.liveRoomViewFrame.visibility = View.GONE
                // input area
                mViewBinding.editTextLayout.visibility = View.VISIBLE
                // match emoji
                if (cardMatchData?.showEmoji == true) {
                    mViewBinding.emojiView.visibility = View.VISIBLE
                } else {
                    mViewBinding.emojiView.visibility = View.GONE
                }
                val tempMessage = cardMatchData?.leaveMessage
                // The left-message bubble appears only when a message exists. It reuses the
                // matched user's avatar.
                if (!TextUtils.isEmpty(tempMessage)) {
                    // level message
                    mViewBinding.levelMessageView.visibility = View.VISIBLE
                    mViewBinding.levelMessageTv.text = cardMatchData?.leaveMessage
                    // level avatar
                    cardMatchData?.user?.avatar?.let {
                        AvatarProxy.setAvatarUrl(this, mViewBinding.levelAvatarIv, it)
                    }
                } else {
                    mViewBinding.levelMessageView.visibility = View.GONE
                }
            }
            // Runs once per successful bind, so the popup path reports only after the fetched card
            // is displayed.
            reportMatchView()
        }
    }

    private fun setSendButtonVisible(visible: Boolean) {
        mViewBinding.sendMessageIv.visibility = if (visible) View.VISIBLE else View.GONE

    }

    /**
     * Sets both enabled and clickable so the button stays inert while a send is pending.
     */
    fun setSendButtonEnabled(state: Boolean) {
        mViewBinding.sendMessageIv.isEnabled = state
        mViewBinding.sendMessageIv.isClickable = state
    }

    private fun reportSendMatch() {
        val subType = this.cardMatchData?.subType ?: 0
        val userRole = this.cardMatchData?.user?.userIdentity ?: 0
        val sourceReport =  if (this.source == "im_match") 1 else 2
        // The gift argument is 1 when subType is 1 and isGift is true, 2 when subType is 1 and
        // isGift is false, and 0 for any other subType. The last argument flags a non-empty left
        // message. For example, subType 1, isGift false and a message of "hi" give a gift value of
        // 2 and a message flag of 1.
        MatchReport.reportSuperLikeReturn(subType, userRole, sourceReport, cardMatchData?.user?.identify ?: 0, if (cardMatchData?.subType ?: 0 == 1) {
            if (cardMatchData?.isGift == true) {
                1
            } else 2
        } else {
            0
        }, if (!cardMatchData?.leaveMessage.isNullOrEmpty()) 1 else 0)
    }

    private fun reportMatchView() {
        // Display is 1 for a live match and 2 otherwise. The gift value follows the same rule as
        // in reportSendMatch.
        val display = if (cardMatchData?.isLiving == true) {
            1
        } else {
            2
        }
        val userRole = cardMatchData?.user?.userIdentity ?: 0
        val trackSource = if (this.source == "im_match") 1 else 2
        val repIdentify = cardMatchData?.user?.identify ?: 0
        val subType = cardMatchData?.subType ?: 0
        val isGift = if (cardMatchData?.subType == 1) {
            if (cardMatchData?.isGift == true) {
                1
            } else 2
        } else {
            0
        }
        val matchType = cardMatchData?.matchSrc
        MatchReport.reportShowMatchSuccess(display, userRole, trackSource, repIdentify, subType, isGift, matchType)
    }

    private fun requestMatchPopup() {
        // Nothing is requested when no remote_id was supplied.
        remoteId?.let {
            MatchPopUpRequest(it).holdBy(this).execute(object : RequestCallback<MatchPopupBean>() {

                override fun onSuccess(statusCode: Int, data: MatchPopupBean?) {
                    super.onSuccess(statusCode, data)
                    // A null body clears cardMatchData before binding, so the fallbacks in
                    // bindCardData apply.
                    cardMatchData = data?.popup
                    bindCardData()
                }

                override fun onError(statusCode: Int, message: String?) {
                    super.onError(statusCode, message)
                }

            })
        }
    }

    /**
     * 发送文本消息
     * @param emoji String?
     * @param type Int
     */
    private fun sendTextMessage(emoji: String?, type: Int) {
        // Only non-null text is sent. Empty text is not checked here, but the send button stays
        // hidden while the box is empty.
        if (sending) return
        if (emoji != null) {
            sending = true
            setSendButtonEnabled(false)
            // Deletes the table entry for this user before the message is sent.
            TableUtil.deleteUser(remoteId)
            val mData = TableIMData.Builder().setType(1).setContent(emoji).build()
            MessageSendHelper.sendUserMessage(remoteId, null, mData, false, null, "1", "1")
            // launch returns at once, so the report and the success toast below run before the 800
            // ms wait ends. After the wait, a dialog that is still shown opens chat (on the
            // "match_list" path only) and dismisses. Otherwise the sending flag and the button are
            // reset so another send can go out.
            lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                withContext(Dispatchers.Main) {
                    delay(800)
                }
                if (isShowing && isAdded) {
                    if (source == "match_list") {
                        openChat()
                    }
                    dismiss()
                } else {
                    sending = false
                    setSendButtonEnabled(true)
                }
            }
            reportSendMatch()
            Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
        }

    }

    private fun openChat() {
        // Does nothing if the activity is gone, the fragment is detached or remoteId is null or
        // empty. The chat user is built from remoteId plus the card's nickname and avatar.
        if (!ActivityUtils.isActivityAlive(activity) || !isAdded) return
        if (activity != null && !remoteId.isNullOrEmpty()) {
            ChatActivity.start(
                activity, ChatParams.Builder()
                    .user(
                        User.wrap(
                            this@MatchSuccessDialog.remoteId,
                            cardMatchData?.user?.nickname,
                            cardMatchData?.user?.avatar
                        )
                    ).build()
            )
        }
    }

    companion object {
        /**
         * Stores from and remote_id under the keys that setupViews reads back. A null remoteId is
         * stored as null, which leaves the popup request and openChat inactive.
         */
        fun newInstance(
            from: String,
            remoteId: String?,
        ): MatchSuccessDialog {
            val args = Bundle()
            args.putString("from", from)
            args.putString("remote_id", remoteId)
            val fragment = MatchSuccessDialog()
            fragment.arguments = args
            return fragment
        }

    }
}
