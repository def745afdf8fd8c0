/*
 * Shows the account-linking screen with phone, email and password rows, driven by bind info from
 * the view model. initOnCreate starts a fetch and observes bindInfo; each result is stored and the
 * rows are redrawn. A click opens either a status page or an entry flow, depending on whether that
 * item is already bound, and reports a click event. The activity registers on the event bus in
 * initOnCreate and unregisters in onDestroy. In between, bind-status and password-set events
 * trigger a new fetch, whose result returns through the same observer.
 */
package com.live.honey.module.bindaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.bindaccount.AccountBindInfoData
import com.live.honey.databinding.ActivityBindAccountBinding
import com.live.honey.module.bindaccount.email.EmailEnterActivity
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.bindaccount.event.PasswordSetResult
import com.live.honey.module.bindaccount.viewmodel.AccountBindViewModel
import com.live.honey.module.me.ProfileReport
import com.live.honey.module.phone.PhoneVerifyCodeActivity
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindAccountActivity :
    KtxToolbarActivity<ActivityBindAccountBinding>(),
    View.OnClickListener {

    /**
     * Latest bind info, null until the first result arrives; while null, phone and email clicks
     * take the unbound path and the password click does nothing.
     */
    private var accountBindInfo: AccountBindInfoData? = null
    /**
     * Taken from the "src" extra that start puts into the intent.
     */
    private var source: String? = null

    private val viewModel: AccountBindViewModel by viewModels { createViewModelFactory() }

    override fun getViewBinding(): ActivityBindAccountBinding {
        return ActivityBindAccountBinding.inflate(layoutInflater)
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        source = intent.getStringExtra("src")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(R.string.text_bing_account_title)
        BaseEventSubscriber.register(this)

        mBinding.itemBindPhone.setOnClickListener(this)
        mBinding.itemBindEmail.setOnClickListener(this)
        mBinding.itemPassword.setOnClickListener(this)

        // The events below call this same fetch again, so the observer registered here is the only
        // place the rows get redrawn.
        viewModel.getAccountBindInfo()
        viewModel.bindInfo.observe(this) { info -> handleBindInfo(info) }
    }

    private fun handleBindInfo(info: AccountBindInfoData?) {
        accountBindInfo = info
        updateBindItems()
    }

    private fun updateBindItems() {
        // A null result leaves the rows exactly as last drawn instead of hiding or clearing them.
        val info = accountBindInfo ?: return

        // A row is visible only when its canShow is true, so a missing phone, email or password
        // object hides that row; bound phone and email rows show empty content, unbound ones show
        // the unbind text.
        mBinding.itemBindPhone.visibility = if (info.phone?.canShow == true) View.VISIBLE else View.GONE
        val phoneItem = info.phone
        val phoneContent = if (phoneItem != null && phoneItem.isBind) ""
        else UIUtil.getString(R.string.text_account_unbind)
        mBinding.itemBindPhone.setItemContent(BidiFormatter.wrapWithDefaultFormatter(phoneContent))
        mBinding.itemBindPhone.setItemContentColor(UIUtil.getColor(R.color.color_a2a3a7))

        mBinding.itemBindEmail.visibility = if (info.email?.canShow == true) View.VISIBLE else View.GONE
        val emailItem = info.email
        val emailContent = if (emailItem != null && emailItem.isBind) ""
        else UIUtil.getString(R.string.text_account_unbind)
        mBinding.itemBindEmail.setItemContent(BidiFormatter.wrapWithDefaultFormatter(emailContent))
        mBinding.itemBindEmail.setItemContentColor(UIUtil.getColor(R.color.color_a2a3a7))

        mBinding.itemPassword.visibility = if (info.password?.canShow == true) View.VISIBLE else View.GONE
        val passwordItem = info.password
        // A bound password row shows the password field's value with no arrow, matching onClick,
        // which ignores clicks on a bound password.
        val passwordContent = if (passwordItem != null && passwordItem.isBind) passwordItem.password
        else UIUtil.getString(R.string.text_account_setting_password)
        mBinding.itemPassword.setNoArrow(info.password?.isBind == true)
        mBinding.itemPassword.setItemContent(
            BidiFormatter.wrapWithDefaultFormatter(passwordContent)
        )
        mBinding.itemPassword.setItemContentColor(UIUtil.getColor(R.color.color_a2a3a7))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.item_bind_phone -> {
                // For example, a bound phone opens AccountBindStatusActivity with type 6 and
                // reports "1"; an unbound or unknown phone opens PhoneVerifyCodeActivity with 2
                // and reports "0".
                val isBound = accountBindInfo?.phone?.isBind == true
                if (isBound) {
                    // 6: phone binding status page
                    AccountBindStatusActivity.start(
                        this, "", 6
                    )
                }else{
                    PhoneVerifyCodeActivity.start(this,2)
                }
                val clickValue = if (isBound) "1" else "0"
                ProfileReport.sendWithTabId("click_personpage_phone", clickValue)
            }

            R.id.item_bind_email -> {
                val isBound = accountBindInfo?.email?.isBind == true
                if (isBound) {
                    // 8: email binding status page
                    AccountBindStatusActivity.start(
                        this, "", 8
                    )
                }else{
                    EmailEnterActivity.start(this,2)
                }
                val value = if (isBound) "1" else "0"
                ProfileReport.sendWithTabId("click_accountlinking_email", value)
            }

            R.id.item_password -> {
                // The explicit == false check means only a known unbound password opens the
                // setting page; a bound or not-yet-loaded state ignores the click and sends no
                // report.
                if (accountBindInfo?.password?.isBind == false){
                    ProfileReport.send("click_accountlinking_password")
                    AccountPasswordSettingActivity.start(this, "set_password")
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
    }

    /**
     * Both handlers just refetch on the main thread; redrawing then happens through the observer
     * set in initOnCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAccountBindStatus(event: AccountBindStatus) {
        viewModel.getAccountBindInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPasswordSetResult(event: PasswordSetResult?) {
        viewModel.getAccountBindInfo()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return AccountBindViewModelFactory()
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, src: String?) {
            // A null context skips the launch without any error.
            if (context != null) {
                val intent = Intent(context, BindAccountActivity::class.java)
                intent.putExtra("src", src)
                context.startActivity(intent)
            }
        }
    }
}
