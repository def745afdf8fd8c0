/*
 * A full-screen dialog that lets the user greet another user, either with text typed into the edit
 * field (sendType 1) or with an AI greeting (sendType 2). The caller sets user, greetingType and
 * aiGreetTemplate before the view is built; loadData then fills the avatars and picks the AI or
 * normal panel from the template's flags. Either send button disables both buttons and calls the
 * activity-scoped GuildViewModel, which re-enables them on error. Whatever viewModel.actionType
 * emits is handled by one observer that branches on the sendType written by the last tapped
 * button.
 */
package com.live.honey.module.guild

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.User
import com.live.honey.bean.guild.AiGreetTemplate
import com.live.honey.databinding.LayoutDialogGuildGreetingBinding
import com.live.honey.module.audio.OpusPlayerManager
import com.live.honey.module.cloudim.MessageSendHelper
import com.live.honey.module.cloudim.table.TableIMData
import com.live.honey.module.cloudim.table.TableUtil
import com.live.honey.module.guild.adapter.GuildAiGreetingContentAdapter
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.view.AbstractBaseDialogFragment
import com.live.honey.view.SCLinearLayoutManager
import com.welvavik.core.api.base.BaseApiBean
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.innergoto.GotoHelper
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.KeyboardUtils
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GuildGreetingDialog : AbstractBaseDialogFragment<LayoutDialogGuildGreetingBinding>(
    LayoutDialogGuildGreetingBinding::inflate
), View.OnClickListener {
    companion object {
    }

    /**
     * Public and set by the caller before the view loads; loadData and the send callbacks read
     * these fields, and none of them is restored from arguments.
     */
    var user: User? = null
    var greetingType: Int = 0
    var sendType: Int = 0 //发送类型 1表情打招呼， 2ai打招呼
    var aiGreetTemplate: AiGreetTemplate? = null
    /**
     * Defaults to 1 and is replaced in setupViews from the "src" argument, then passed with both
     * send requests.
     */
    private var source: Int = 1

    /**
     * Scoped to the host activity, so actionType emissions come from the same view model that the
     * send requests go through.
     */
    private val viewModel: GuildViewModel by activityViewModels {
        GuildViewModelFactory()
    }

    private val contentAdapter by lazy {
        GuildAiGreetingContentAdapter()
    }
    /**
     * Only afterTextChanged does any work; the other two callbacks forward to a dynamic proxy
     * whose handler ignores every call.
     */
    private val textWatcher = object : TextWatcher {
        private val delegate = Proxy.newProxyInstance(
            TextWatcher::class.java.classLoader, arrayOf(
                TextWatcher::class.java
            )
        ) { _, _, _ -> } as TextWatcher

        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            setSendIconVisible(length > 0)
            // The edit field is capped at 30 characters by the filter set in setupViews, so this
            // fires once the field is full, e.g. on typing the 30th character, and again on every
            // later change while it stays at 30.
            if (length >= 30) {
                val format = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.text_content_limit),
                    30
                )
                Toaster.show(format)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            delegate.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            delegate.onTextChanged(s, start, before, count)
        }
    }

    /**
     * Both buttons are toggled together so that neither can start a second request while one is
     * pending; in this class they are re-enabled only from the onError callbacks.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        mViewBinding.sendMessageIv.isEnabled = enabled
        mViewBinding.sendMessageIv.isClickable = enabled
        mViewBinding.aiGreetingBtnView.isEnabled = enabled
        mViewBinding.aiGreetingBtnView.isClickable = enabled
    }

    /**
     * Returns the highest dim amount for the window behind the dialog.
     */
    override fun getDim(): Float {
        return 1f
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            // Window insets are not applied, so the layout can draw edge to edge under the system
            // bars.
            applyWindowInsets = false
        }
    }

    override fun getWidthAndHeight(): IntArray {
        return intArrayOf(MATCH_PARENT, MATCH_PARENT)
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_guild_greeting
    }

    /**
     * Fills the views from user, the signed-in user and aiGreetTemplate, so those fields must be
     * set before this runs.
     */
    override fun loadData() {
        //初始化UI
        user?.avatar?.let {
            // A null or empty avatar hides the large background image; a non-empty one goes to
            // both the small avatar and the large image.
            if (it.isNotEmpty()) {
                mViewBinding.largeMatchAvatarIv.isVisible = true
                AvatarProxy.setAvatarUrl(
                    this,
                    mViewBinding.remoteAvatarIv,
                    it
                )
                OriginImageLoader.origin(this, mViewBinding.largeMatchAvatarIv, it)
            } else {
                mViewBinding.largeMatchAvatarIv.isVisible = false
            }
        } ?: run {
            mViewBinding.largeMatchAvatarIv.isVisible = false
        }
        //自己头像
        SimpleUser.getUser()?.avatar?.let {
            if (it.isNotEmpty()) {
                AvatarProxy.setAvatarUrl(
                    this,
                    mViewBinding.selfAvatarIv,
                    it
                )
            }
        }
        // A null template counts as closed, which hides the AI entry group.
        if (aiGreetTemplate?.isOpenAiGreeting == true) {
            mViewBinding.normalAiGreetingGroupView.isVisible = true
        } else {
            mViewBinding.normalAiGreetingGroupView.isVisible = false
        }
        // The AI panel needs both flags to be true. For example, open true and ready false shows
        // the normal panel with the "not ready" caption.
        if (aiGreetTemplate?.isReadyAiGreeting == true && aiGreetTemplate?.isOpenAiGreeting == true) {
            showAiGreetingButton()
            mViewBinding.normalAiGreetingBtnBottomTv.text =
                UIUtil.getString(R.string.text_guild_greeting_ai_greeting_btn_bottom)
        } else {
            showNormalGreetingButton()
            mViewBinding.normalAiGreetingBtnBottomTv.text =
                UIUtil.getString(R.string.text_guild_greeting_ai_greeting_no_ready_btn_bottom)
        }
        mViewBinding.aiGreetingContentTitleTv.text = aiGreetTemplate?.aiGreetingSend?.title
        mViewBinding.aiGreetingContentDescTv.text = aiGreetTemplate?.aiGreetingSend?.desc
        val entranceSetCrystal = aiGreetTemplate?.aiGreetingEntranceSet?.crystal ?: 0
        // The reward badge needs isReadyAiGreeting to be false, not null, so a null template
        // hides it. The crystal count must also be above 0.
        if (aiGreetTemplate?.isReadyAiGreeting == false && entranceSetCrystal > 0) {
            val format = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_phone_prefix),
                entranceSetCrystal
            )
            mViewBinding.normalAiGreetingRewardCrystalFrameView.isVisible = true
            mViewBinding.normalAiGreetingRewardCrystalTv.text = format
        } else {
            mViewBinding.normalAiGreetingRewardCrystalFrameView.isVisible = false
        }
        // A null template gives 0, which hides both the edit caption and the AI reward badge; any
        // positive value shows both with the same number.
        val greetingCrystal = aiGreetTemplate?.greetingCrystal ?: 0
        if (greetingCrystal > 0) {
            val editBottomText = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_guild_greeting_dialog_edit_bottom),
                greetingCrystal
            )
            mViewBinding.normalEditBottomTv.isVisible = true
            mViewBinding.normalEditBottomTv.text = editBottomText

            val rewardCrystalText = String.format(
                Locale.ENGLISH,
                UIUtil.getString(R.string.text_phone_prefix),
                greetingCrystal
            )
            mViewBinding.aiGreetingRewardCrystalFrameView.isVisible = true
            mViewBinding.aiGreetingRewardCrystalTv.text = rewardCrystalText
        } else {
            mViewBinding.aiGreetingRewardCrystalFrameView.isVisible = false
            mViewBinding.normalEditBottomTv.isVisible = false
        }
        // Passes null through to the adapter when the template or its send section is null.
        contentAdapter.setNewData(aiGreetTemplate?.aiGreetingSend?.lists)

        //ai问候弹窗按钮曝光上报
        GuildReport.reportGreetingPopupShow(
            user?.uid,
            if (aiGreetTemplate?.isReadyAiGreeting == true) "1" else "2"
        )
    }

    private fun showAiGreetingButton() {
        mViewBinding.aiGreetingParentView.isVisible = true
        mViewBinding.normalGreetingParentView.isVisible = false
    }

    private fun showNormalGreetingButton() {
        mViewBinding.aiGreetingParentView.isVisible = false
        mViewBinding.normalGreetingParentView.isVisible = true
    }

    /**
     * Dispatches every view registered with this listener in setupViews; the two send buttons use
     * their own throttled listeners.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv -> {
                dismiss()
            }
            mViewBinding.rootLayout.id -> {
                // Tapping the background dismisses the soft keyboard without closing the dialog.
                KeyboardUtils.hideSoftInput(v)
            }
            R.id.ai_greeting_btn_bottom_tv,
            R.id.ai_greeting_btn_bottom_iv -> {
                // Playback is stopped before leaving the AI panel so that audio does not keep
                // playing behind the normal panel.
                OpusPlayerManager.getInstance().stopIfPlaying()
                showNormalGreetingButton()
            }
            R.id.normal_ai_greeting_btn_view -> {
                // Unless both flags are true, the entry opens the template's action and closes the
                // dialog; with an empty or null action the tap does nothing.
                if (aiGreetTemplate?.isReadyAiGreeting != true || aiGreetTemplate?.isOpenAiGreeting != true) {
                    val action = aiGreetTemplate?.aiGreetingEntranceSet?.action
                    if (!TextUtils.isEmpty(action)) {
                        GotoHelper.openGoto(context, action)
                        dismiss()
                    }
                } else {
                    showAiGreetingButton()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The watcher is removed and playback stopped before super.onDestroyView, while the
        // binding is still in use here.
        mViewBinding.editText.removeTextChangedListener(textWatcher)
        OpusPlayerManager.getInstance().stopIfPlaying()
        super.onDestroyView()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // The fallback of 1 applies only when there are no arguments; a bundle without "src" gives
        // Bundle.getInt's default of 0.
        source = arguments?.getInt("src") ?: 1
        mViewBinding.closeIv.setOnClickListener(this)
        mViewBinding.rootLayout.setOnClickListener(this)
        mViewBinding.aiGreetingBtnBottomIv.setOnClickListener(this)
        mViewBinding.aiGreetingBtnBottomTv.setOnClickListener(this)
        mViewBinding.normalAiGreetingBtnView.setOnClickListener(this)
        // Hidden until text is typed; afterTextChanged shows it again once the length is above 0.
        setSendIconVisible(false)
        mViewBinding.editText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(30))
        mViewBinding.editText.addTextChangedListener(textWatcher)
        mViewBinding.aiGreetingContentRecyclerView.layoutManager =
            SCLinearLayoutManager(context)
        mViewBinding.aiGreetingContentRecyclerView.addItemDecoration(
            VerticalItemDecoration(
                UIUtil.dp2px(5),
                true
            )
        )
        mViewBinding.aiGreetingContentRecyclerView.adapter = contentAdapter

        // A sendType of 0, meaning no send button has been tapped yet, matches neither branch and
        // is ignored.
        viewModel.actionType.observe(viewLifecycleOwner) {
            if (sendType == 2) {
                // For the AI greeting, the toast is shown at once and the dialog closes after 800
                // ms, but only if it is still showing and attached by then.
                lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
                    withContext(Dispatchers.IO) {
                        delay(800L)
                    }
                    if (isShowing && isAdded) {
                        dismiss()
                    }
                }
                Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
            } else if (sendType == 1) {
                // Runs of whitespace in the typed text are collapsed before it is sent as a chat
                // message.
                sendGreetingMessage(collapseWhitespace(mViewBinding.editText.text.toString()))
            }
        }
        mViewBinding.sendMessageIv.setOnThrottledClickListener {
            // sendType is set before the request so that the actionType observer knows which
            // branch to take.
            sendType = 1 //表情打招呼
            setButtonsEnabled(false)
            viewModel.sendSayHi(
                user, greetingType,
                object : RequestCallback<BaseApiBean?>() {
                    override fun onSuccess(code: Int, data: BaseApiBean?) {
                        super.onSuccess(code, data)
                        // Reports "2" for the emoji greeting button; the buttons stay disabled on
                        // success.
                        reportGreetingSend("2")
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        super.onError(errorCode, errorMessage)
                        setButtonsEnabled(true)
                    }
                },
                source
            )
        }

        mViewBinding.aiGreetingBtnView.setOnThrottledClickListener {
            // Marks this as an AI greeting so that the observer only shows the toast and dismisses
            // the dialog.
            sendType = 2
            setButtonsEnabled(false)
            viewModel.sendAiGreet(
                user,
                greetingType,
                object : RequestCallback<BaseApiBean?>() {
                    override fun onSuccess(code: Int, data: BaseApiBean?) {
                        super.onSuccess(code, data)
                        // Reports "1" for the AI greeting button.
                        reportGreetingSend("1")
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        super.onError(errorCode, errorMessage)
                        setButtonsEnabled(true)
                    }
                },
                source
            )
        }
    }

    //上报ai打招呼发送按钮  1:ai打招呼按钮 2:表情打招呼按钮
    private fun reportGreetingSend(type: String) {
        // The second argument uses the same readiness rule as the popup show report, and type
        // names the button.
        GuildReport.reportGreetingPopupSend(
            user?.uid,
            if (aiGreetTemplate?.isReadyAiGreeting == true) "1" else "2",
            type
        )
    }

    /**
     * Returns without any action when user or its uid is null.
     */
    private fun sendGreetingMessage(msg: String?) {
        val targetUid = user?.uid ?: return
        // The stored entry for the target is deleted before the message is queued.
        TableUtil.deleteUser(targetUid)
        lifecycleScope.launch(GlobalCoroutineExceptionHandler(-1, "")) {
            withContext(Dispatchers.IO) {
                delay(800L)
            }
            // Either an empty uid or a null message stops the send after the delay, leaving the
            // dialog open without a toast.
            val text = msg?.takeIf {
                !TextUtils.isEmpty(targetUid)
            } ?: return@launch
            // Builds a content message of type 1 holding the typed text, sent to targetUid.
            val data = TableIMData.Builder()
                .setType(1)
                .setContent(text)
                .build()
            MessageSendHelper.sendUserMessage(
                targetUid,
                null,
                data,
                false,
                null,
                "1",
                "1"
            )
            // Dismisses and shows the toast only after the send call has been made.
            dismiss()
            Toaster.show(UIUtil.getString(R.string.text_say_hi_sent_msg_success))
        }
    }

    private fun setSendIconVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
        mViewBinding.sendMessageIv.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
