/*
 * Lets the user rename a group. The GroupInfo comes from the EXTRA_KEY_GROUP_INFO extra, the name
 * field is filled and the keyboard shown, and confirm sends the cleaned name through the view
 * model. Text changes toggle the confirm button and warn at the 20-character limit. A non-null
 * groupInfo from the view model shows a saved toast and closes the screen, while a null one only
 * hides the loading.
 */
package com.live.honey.module.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.elmelin.hiui.filter.collapseWhitespace
import com.live.honey.R
import com.live.honey.bean.group.GroupInfo
import com.live.honey.databinding.ActivityGroupChangeNameBinding
import com.live.honey.module.group.viewmodel.GroupDetailViewModel
import com.live.honey.module.group.viewmodel.GroupViewModelFactory
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.welvavik.core.toast.Toaster
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Group Change Name
 */
class GroupChangeNameActivity : GroupBaseActivity<ActivityGroupChangeNameBinding>(),
    View.OnClickListener {

    /**
     * Created by GroupViewModelFactory in this activity's ViewModelStore, so it outlives
     * configuration changes.
     */
    private val viewModel: GroupDetailViewModel by ViewModelLazy(
        GroupDetailViewModel::class,
        { viewModelStore },
        { GroupViewModelFactory() },
        { defaultViewModelCreationExtras }
    )
    /**
     * Kept in a field so onDestroy can remove the same instance it added.
     */
    private val textWatcher = TextWatcherImpl()

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        intent?.run {
            groupInfo = intent.getParcelableExtra("EXTRA_KEY_GROUP_INFO")
        }
        // Both stay null when the extra is missing, and confirm then returns without doing
        // anything.
        groupId = groupInfo?.groupId
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitleVisibility(View.GONE)
        mBinding.run {
            groupIcon.loadImage(this@GroupChangeNameActivity, groupInfo?.cover)
            deleteIv.setOnClickListener(this@GroupChangeNameActivity)
            confirmTv.setOnClickListener(this@GroupChangeNameActivity)
        }
        setConfirmEnabled(false)
        // Posted to the field's message queue, so filling it and showing the keyboard run after
        // the current onCreate work.
        mBinding.editText.post {
            setupEditText()
        }
        viewModel.groupInfo.observe(this, Observer {
            hideLoading()
            if (it != null) {
                Toaster.show(UIUtil.getString(R.string.text_group_change_name_saved_toast))
                finish()
            }
        })
    }

    override fun getViewBinding(): ActivityGroupChangeNameBinding {
        return ActivityGroupChangeNameBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.deleteIv -> {
                mBinding.editText.setText("")
            }
            R.id.confirmTv -> {
                val info = groupInfo ?: return
                // Leading and trailing control and space characters are trimmed, and inner
                // whitespace is collapsed. The request, and the loading it waits behind, are
                // skipped when the result equals the current name.
                val name = collapseWhitespace(mBinding.editText.text.toString().trim { it <= ' ' })
                if (!TextUtils.equals(name, info.name)) {
                    showLoading()
                    viewModel.groupInfoEditName(info.groupId, name)
                }
            }
        }
    }

    private fun setupEditText() {
        //回显名字
        mBinding.editText.setText(
            BidiFormatter.wrapWithDefaultFormatter(
                groupInfo?.name ?: ""
            )
        )
        mBinding.editText.setSelection(mBinding.editText.length())
        // The filter is set after setText, so a prefilled name longer than 20 characters is kept
        // whole; only later edits are limited.
        mBinding.editText.filters = arrayOf(
            InputFilter.LengthFilter(20)
        )
        // Added after the initial setText, so the prefilled name does not fire the watcher and
        // confirm stays disabled until the user edits.
        mBinding.editText.addTextChangedListener(textWatcher)
        KeyboardUtil.showKeyboard(mBinding.editText)
    }

    /**
     * listener edit nick name
     */
    inner class TextWatcherImpl : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as TextWatcher) {
        // Only this callback has a body; the other TextWatcher calls go to a proxy whose handler
        // does nothing. The length is counted after trimming, so "  ab " gives 2 and enables
        // confirm, while blanks alone give 0 and disable it. The toast repeats on every change
        // while the trimmed length is 20 or more.
        override fun afterTextChanged(s: Editable?) {
            val length = s.toString().trim { it <= ' ' }.length
            if (length >= 20) {
                // Uses the English locale, so the limit 20 is written with Western digits.
                val max = String.format(
                    Locale.ENGLISH,
                    UIUtil.getString(R.string.tips_msg_create_room_max_length),
                    20
                )
                Toaster.show(max)
            }
            setConfirmEnabled(length > 0)
        }
    }

    /**
     * set confirm
     */
    fun setConfirmEnabled(enable: Boolean) {
        mBinding.run {
            confirmTv.isEnabled = enable
            confirmTv.isSelected = enable
        }
    }

    /**
     * Listeners are detached before super.onDestroy, which then unregisters the event subscriber.
     */
    override fun onDestroy() {
        mBinding.run {
            editText.removeTextChangedListener(textWatcher)
            editText.setOnKeyListener(null)
            editText.onFocusChangeListener = null
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Puts the info under the key that initBeforeOnCreate reads; with a null context the
         * intent is built but no screen starts.
         */
        @JvmStatic
        fun start(context: Context?, groupInfo: GroupInfo?) {
            val intent = Intent(context, GroupChangeNameActivity::class.java)
            intent.putExtra("EXTRA_KEY_GROUP_INFO", groupInfo)
            context?.startActivity(intent)
        }
    }
}
