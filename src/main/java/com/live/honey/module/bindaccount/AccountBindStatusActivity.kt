/*
 * Shows whether the user's phone number or email is bound, chosen by the "type" extra (6 for
 * phone, 8 for email). On every resume or new intent it reloads the bind index from PhoneViewModel
 * and fills the title, description, button and icon from the current SimpleUser. The view model's
 * LiveData separately drives an optional "other apps" section, shown either as a three-column grid
 * or as a single image. Clicks open PhoneVerifyCodeActivity or finish the page. EventBus
 * subscribers close the page; they are registered in initOnCreate and unregistered in onDestroy.
 */
package com.live.honey.module.bindaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.LoginBean
import com.live.honey.bean.phone.PhoneBindIndexData
import com.live.honey.bean.phone.SHOW_TYPE_IMAGE
import com.live.honey.bean.phone.SHOW_TYPE_LIST
import com.live.honey.databinding.ActivityPhoneBindStatusBinding
import com.live.honey.module.bindaccount.event.AccountBindStatus
import com.live.honey.module.phone.PhoneVerifyCodeActivity
import com.live.honey.module.phone.PhoneViewModel
import com.live.honey.module.phone.PhoneViewModelFactory
import com.live.honey.module.phone.adapter.BindIndexAppAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号绑定状态页面
 */
class AccountBindStatusActivity : KtxToolbarActivity<ActivityPhoneBindStatusBinding>(),
    View.OnClickListener {

    /**
     * Stays null until initBeforeOnCreate reads it from the intent.
     */
    private var bindType: Int? = null

    private val viewModel by viewModels<PhoneViewModel>(factoryProducer = {
        PhoneViewModelFactory()
    })

    val appAdapter by lazy {
        BindIndexAppAdapter()
    }

    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        // A missing extra defaults to 6, so the page falls back to the phone view.
        bindType = intent.getIntExtra("type", 6)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        BaseEventSubscriber.register(this)
        mBinding.operateTv.setOnClickListener(this)
        mBinding.changePhoneTv.setOnClickListener(this)
        mBinding.appRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.appRecyclerView.adapter = appAdapter
        // Each emission re-renders the app list section; the request is made in
        // updateBindStatusView.
        viewModel.phoneBindIndex.observe(this, Observer {
            updateAppListSection(it)
        })
    }

    override fun getViewBinding(): ActivityPhoneBindStatusBinding {
        return ActivityPhoneBindStatusBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.operate_tv -> {
                // Type 6 starts verification with code 5, and type 8 just closes the page. Any
                // other type does nothing.
                if (bindType == 6) { //绑定手机号逻辑
                    PhoneVerifyCodeActivity.start(this, 5)
                } else if (bindType == 8) {//绑定邮箱逻辑
                    finish()
                }
            }

            R.id.change_phone_tv -> {//换绑手机号逻辑
                PhoneVerifyCodeActivity.start(this, 3)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventAccountBindStatus(event: AccountBindStatus) {
        // The page closes only for type 6 with operateType 5, the same value the operate button
        // passes to PhoneVerifyCodeActivity.
        if (event.type == 6) {
            if (event.operateType == 5) {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoginResult(bean: LoginBean?) {
        // Any login result, including null, closes the page.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Both onNewIntent and onResume refresh the view, so the status is re-read whenever the
        // user comes back to this page.
        updateBindStatusView()
    }

    override fun onResume() {
        super.onResume()
        updateBindStatusView()
    }

    /**
     * 更新手机或邮箱绑定状态
     */
    private fun updateBindStatusView() {
        // If bindType is neither 6 nor 8, these defaults are applied: empty texts and 0 as the
        // icon resource.
        var title: String? = ""
        var desc = ""
        var btnContent = ""
        var status = 0
        // This only triggers the load; the result arrives through the phoneBindIndex observer set
        // up in initOnCreate.
        viewModel.getPhoneBindIndex(bindType)
        when (bindType) {
            6 -> {//绑定手机号
                mBinding.countryFlagIcon.visibility = View.VISIBLE
                mBinding.changePhoneTv.visibility = View.VISIBLE
                ImgLoadUtil.loadIntoViewNone(
                    this@AccountBindStatusActivity,
                    mBinding.countryFlagIcon,
                    SimpleUser.getUser()?.phoneCountryIcon
                )
                title= String.format(
                    UIUtil.getString(R.string.text_send_code_pix),
                    SimpleUser.getUser()?.phonePrefix,
                    SimpleUser.getUser()?.phone
                )
                desc = UIUtil.getString(R.string.text_phone_unbind_desc)
                btnContent = UIUtil.getString(R.string.text_phone_unbind_btn)
                mBinding.operateTv.background =
                    AppCompatResources.getDrawable(this, R.drawable.bg_ff3b2f_radius30)
                status = R.drawable.icon_unbind_phone
            }
            8 ->{//绑定邮箱
                mBinding.countryFlagIcon.visibility = View.GONE
                mBinding.changePhoneTv.visibility = View.GONE
                title = SimpleUser.getUser()?.email
                desc = UIUtil.getString(R.string.text_email_bind_result_desc)
                btnContent = UIUtil.getString(R.string.text_lang_ok)
                status = R.drawable.icon_emain_bind_complete
            }
        }
        // Forcing left-to-right keeps a phone number or email laid out correctly even in
        // right-to-left locales.
        mBinding.bindStatusTitle.setTextDirection(View.TEXT_DIRECTION_LTR)
        mBinding.bindStatusTitle.text = title
        mBinding.bindStatusDesc.text = desc
        mBinding.operateTv.text = btnContent
        mBinding.bindStatusIcon.setImageResource(status)
    }

    fun updateAppListSection(data: PhoneBindIndexData?) {
        // Null data or showAppList false hides the whole section.
        if (data == null || !data.showAppList) {
            mBinding.bindOtherAppLayout.visibility = View.GONE
            return
        }
        mBinding.bindOtherAppLayout.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(data.title)) {
            mBinding.bindPhoneRemindTitle.visibility = View.VISIBLE
            mBinding.bindPhoneRemindTitle.text = data.title
        } else {
            mBinding.bindPhoneRemindTitle.visibility = View.GONE
        }
        // Any showType other than list or image hides the whole section.
        when (data.showType) {
            SHOW_TYPE_LIST -> {// 应用列表展示
                mBinding.bindPhoneRemindIcon.visibility = View.GONE
                // An empty or missing list hides the grid instead of showing it empty.
                if (!CommonUtil.isNullOrEmpty(data.appList)) {
                    appAdapter.setNewData(data.appList)
                    mBinding.appRecyclerView.visibility = View.VISIBLE
                } else {
                    mBinding.appRecyclerView.visibility = View.GONE
                }
            }
            SHOW_TYPE_IMAGE -> {// 图片展示
                mBinding.appRecyclerView.visibility = View.GONE
                if (!TextUtils.isEmpty(data.image)) {
                    ImgLoadUtil.loadIntoViewNone(this, mBinding.bindPhoneRemindIcon, data.image)
                    mBinding.bindPhoneRemindIcon.visibility = View.VISIBLE
                } else {
                    mBinding.bindPhoneRemindIcon.visibility = View.GONE
                }
            }
            else -> mBinding.bindOtherAppLayout.visibility = View.GONE
        }
    }

    companion object {
        /**
         * 从其他页面跳转进入手机绑定（或邮箱绑定）
         */
        @JvmStatic
        fun start(context: Context?, source: String?, type: Int?) {
            // A null context makes this a no-op instead of failing to build the Intent.
            if (context == null) return
            val intent = Intent(context, AccountBindStatusActivity::class.java)
            intent.putExtra("source", source)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
