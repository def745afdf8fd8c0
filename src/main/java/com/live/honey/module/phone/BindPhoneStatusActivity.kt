package com.live.honey.module.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.LoginBean
import com.live.honey.bean.phone.PhoneBindIndexData
import com.live.honey.module.phone.adapter.BindIndexAppAdapter
import com.live.honey.util.glide.ImgLoadUtil

import ui.CollectionUtils
import ui.ResUtils

import account.UserSession

import databinding.ActivityBindPhoneStatusBinding

import event.EventReceiver

/**
 * Shows the bound phone, or a prompt to bind one, and an optional app list or banner.
 */
class BindPhoneStatusActivity : KtxToolbarActivity<ActivityBindPhoneStatusBinding>(), View.OnClickListener {

    private val appAdapter by lazy { BindIndexAppAdapter() }
    private val viewModel: BindPhoneStatusViewModel by viewModels { BindPhoneStatusViewModelFactory() }

    companion object {
        @JvmStatic
        fun start(context: Context?, source: String?) {
            // A null context starts nothing.
            context?.let {
                val intent = Intent(it, BindPhoneStatusActivity::class.java)
                intent.putExtra("source", source)
                it.startActivity(intent)
            }
        }
    }

    override fun getViewBinding(): ActivityBindPhoneStatusBinding {
        return ActivityBindPhoneStatusBinding.inflate(layoutInflater)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        loginEventReceiver.register()
        setupToolBar()
        mBinding.tvBind.setOnClickListener(this)
        mBinding.tvChangePhone.setOnClickListener(this)
        mBinding.rvApps.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvApps.adapter = appAdapter
        viewModel.getIndexData().observe(this) {
            showIndexData(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Re-read the session whenever this screen comes back to the front, so a bind, unbind or
        // change done in PhoneVerifyCodeActivity is shown without restarting the activity.
        refreshBindStatus()
    }

    override fun onResume() {
        super.onResume()
        refreshBindStatus()
    }

    fun refreshBindStatus() {
        if (!TextUtils.isEmpty(UserSession.getCurrentUser()?.phone)) {
            // The index data is only requested while a phone is bound. The result reaches
            // showIndexData through the observer set up in initOnCreate.
            viewModel.loadIndexData()
            mBinding.ivCountryIcon.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(mBinding.ivCountryIcon, UserSession.getCurrentUser()?.phoneCountryIcon)
            mBinding.tvBind.background = resources.getDrawable(R.drawable.bg_bind_card, null)
            mBinding.ivStatus?.setImageResource(R.drawable.ic_bind_phone_ok)
            // Forces left-to-right so the prefix and number keep their order in right-to-left
            // locales.
            mBinding.tvPhone?.textDirection = View.TEXT_DIRECTION_LTR
            mBinding.tvPhone?.text =
                String.format(ResUtils.getString(R.string.bind_phone_status_ok), UserSession.getCurrentUser()?.phonePrefix, UserSession.getCurrentUser()?.phone)
            mBinding.tvDesc?.text = ResUtils.getString(R.string.binding_desc_ok)
            mBinding.tvBind?.text = ResUtils.getString(R.string.unbind_ok)
            mBinding.tvChangePhone.visibility = View.VISIBLE
        } else {
            mBinding.tvBind.background = resources.getDrawable(R.drawable.bg_bind_card_unbind, null)
            mBinding.ivStatus?.setImageResource(R.drawable.ic_circle_warning)
            mBinding.tvPhone?.text = ResUtils.getString(R.string.no_bind_phone)
            mBinding.tvDesc?.text = ResUtils.getString(R.string.bind_desc_ok)
            mBinding.tvBind?.text = ResUtils.getString(R.string.bind_new_btn_ok)
            mBinding.ivCountryIcon.visibility = View.GONE
            mBinding.tvChangePhone.visibility = View.GONE
            // When no phone is bound, the app section is hidden here and no index data is
            // requested.
            mBinding.layoutApps.visibility = View.GONE
        }
    }

    private fun showIndexData(data: PhoneBindIndexData?) {
        // Null data or showAppList false hides the title, list and banner together.
        if (data == null || !data.showAppList) {
            mBinding.layoutApps.visibility = View.GONE
        } else {
            mBinding.layoutApps.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.title)) {
                mBinding.tvAppTitle.visibility = View.VISIBLE
                mBinding.tvAppTitle.text = data.title
            } else {
                mBinding.tvAppTitle.visibility = View.GONE
            }
            when (data.showType) {
                1 -> {//app列表显示
                    mBinding.ivBanner.visibility = View.GONE
                    if (!CollectionUtils.isEmpty(data.appList)) {
                        appAdapter.setNewData(data.appList)
                        mBinding.rvApps.visibility = View.VISIBLE
                    } else {
                        mBinding.rvApps.visibility = View.GONE
                    }
                }

                2 -> {//banner图片
                    mBinding.rvApps.visibility = View.GONE
                    if (!TextUtils.isEmpty(data.image)) {
                        ImgLoadUtil.loadIntoViewNone(mBinding.ivBanner, data.image)
                        mBinding.ivBanner.visibility = View.VISIBLE
                    } else {
                        mBinding.ivBanner.visibility = View.GONE
                    }
                }

                else -> {
                    // An unknown showType hides the whole section, undoing the VISIBLE set above.
                    mBinding.layoutApps.visibility = View.GONE
                }
            }
        }
    }

    private val loginEventReceiver: EventReceiver<LoginBean> = object : EventReceiver<LoginBean>() {
        override fun onEventMainThread(bean: LoginBean) {
            // Any login event closes this screen.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initOnCreate so the receiver does not outlive the activity.
        loginEventReceiver.unregister()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_bind -> {
                // The session is checked again at click time, so the code passed matches the
                // current bind state even if the screen is stale.
                if (!TextUtils.isEmpty(UserSession.getCurrentUser()?.phone)) {
                    PhoneVerifyCodeActivity.start(this, 5)
                } else {
                    PhoneVerifyCodeActivity.start(this, 2)
                }
            }

            R.id.tv_change_phone -> {
                PhoneVerifyCodeActivity.start(this, 3)
            }
        }
    }
}
