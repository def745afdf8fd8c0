/*
 * Shows whether the current user has a bound phone number and sends taps to
 * PhoneVerifyCodeActivity with a mode number. refreshBindStatus reads the phone from SimpleUser on
 * every resume and new intent. It switches the icon, texts and buttons between the bound and
 * unbound states. For a bound user it also asks PhoneViewModel for index data with the argument 6.
 * That LiveData result reaches showIndexData, which shows the other-app section as either a
 * three-column app grid or a single banner image. A LoginBean posted on the event bus closes the
 * screen.
 */
package com.live.honey.module.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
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
import com.live.honey.module.phone.adapter.BindIndexAppAdapter
import com.live.honey.util.CommonUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindPhoneStatusActivity : KtxToolbarActivity<ActivityPhoneBindStatusBinding>(), View.OnClickListener {

    /**
     * Created on first access in initOnCreate and reused for the screen's lifetime, so each
     * setNewData call replaces the grid's contents.
     */
    private val appAdapter by lazy { BindIndexAppAdapter() }
    private val viewModel: PhoneViewModel by viewModels { PhoneViewModelFactory() }

    companion object {
        @JvmStatic
        fun start(context: Context?, source: String?) {
            // With a null context nothing starts. A null source is still stored under the "source"
            // extra.
            context?.let {
                val intent = Intent(it, BindPhoneStatusActivity::class.java)
                intent.putExtra("source", source)
                it.startActivity(intent)
            }
        }
    }

    override fun getViewBinding(): ActivityPhoneBindStatusBinding {
        return ActivityPhoneBindStatusBinding.inflate(layoutInflater)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so a LoginBean arriving at any point
        // while the activity exists finishes it.
        BaseEventSubscriber.register(this)
        super.initOnCreate(savedInstanceState)
        mBinding.operateTv.setOnClickListener(this)
        mBinding.changePhoneTv.setOnClickListener(this)
        mBinding.appRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.appRecyclerView.adapter = appAdapter
        // Tied to this activity's lifecycle, so results are delivered only while it is started and
        // go straight to showIndexData.
        viewModel.phoneBindIndex.observe(this) {
            showIndexData(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        refreshBindStatus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a bind, change or unbind made in
        // PhoneVerifyCodeActivity is shown when the user comes back.
        refreshBindStatus()
    }

    fun refreshBindStatus() {
        // A missing user or an empty phone both count as unbound.
        if (!TextUtils.isEmpty(SimpleUser.getUser()?.phone)) {
            // Only the bound state requests index data. The unbound branch hides
            // bindOtherAppLayout itself.
            viewModel.getPhoneBindIndex(6)
            mBinding.countryFlagIcon.visibility = View.VISIBLE
            ImgLoadUtil.loadIntoViewNone(this, mBinding.countryFlagIcon, SimpleUser.getUser()?.phoneCountryIcon)
            mBinding.operateTv.background = resources.getDrawable(R.drawable.bg_bind_card, null)
            mBinding.bindStatusIcon?.setImageResource(R.drawable.ic_bind_phone_ok)
            // Forces left-to-right so the prefix and number keep their order under right-to-left
            // locales.
            mBinding.bindStatusTitle?.textDirection = View.TEXT_DIRECTION_LTR
            mBinding.bindStatusTitle?.text =
                String.format(UIUtil.getString(R.string.bind_phone_status_ok), SimpleUser.getUser()?.phonePrefix, SimpleUser.getUser()?.phone)
            mBinding.bindStatusDesc?.text = UIUtil.getString(R.string.binding_desc_ok)
            mBinding.operateTv?.text = UIUtil.getString(R.string.unbind_ok)
            mBinding.changePhoneTv.visibility = View.VISIBLE
        } else {
            mBinding.operateTv.background = resources.getDrawable(R.drawable.bg_bind_card_unbind, null)
            mBinding.bindStatusIcon?.setImageResource(R.drawable.ic_circle_warning)
            mBinding.bindStatusTitle?.text = UIUtil.getString(R.string.no_bind_phone)
            mBinding.bindStatusDesc?.text = UIUtil.getString(R.string.bind_desc_ok)
            mBinding.operateTv?.text = UIUtil.getString(R.string.bind_new_btn_ok)
            mBinding.countryFlagIcon.visibility = View.GONE
            mBinding.changePhoneTv.visibility = View.GONE
            mBinding.bindOtherAppLayout.visibility = View.GONE
        }
    }

    private fun showIndexData(data: PhoneBindIndexData?) {
        // A null result, or showAppList false, hides the whole section, including the title.
        if (data == null || !data.showAppList) {
            mBinding.bindOtherAppLayout.visibility = View.GONE
        } else {
            mBinding.bindOtherAppLayout.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.title)) {
                mBinding.bindPhoneRemindTitle.visibility = View.VISIBLE
                mBinding.bindPhoneRemindTitle.text = data.title
            } else {
                mBinding.bindPhoneRemindTitle.visibility = View.GONE
            }
            // A showType other than the two known constants hides the section even when
            // showAppList is true.
            when (data.showType) {
                SHOW_TYPE_LIST -> {//app列表显示
                    mBinding.bindPhoneRemindIcon.visibility = View.GONE
                    // An empty or null list hides only the grid. The section and its title stay
                    // visible.
                    if (!CommonUtil.isNullOrEmpty(data.appList)) {
                        appAdapter.setNewData(data.appList)
                        mBinding.appRecyclerView.visibility = View.VISIBLE
                    } else {
                        mBinding.appRecyclerView.visibility = View.GONE
                    }
                }

                SHOW_TYPE_IMAGE -> {//banner图片
                    mBinding.appRecyclerView.visibility = View.GONE
                    // With no image URL the banner is hidden, while the section may still show
                    // just the title.
                    if (!TextUtils.isEmpty(data.image)) {
                        ImgLoadUtil.loadIntoViewNone(this, mBinding.bindPhoneRemindIcon, data.image)
                        mBinding.bindPhoneRemindIcon.visibility = View.VISIBLE
                    } else {
                        mBinding.bindPhoneRemindIcon.visibility = View.GONE
                    }
                }

                else -> {
                    mBinding.bindOtherAppLayout.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: LoginBean) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        BaseEventSubscriber.unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.operate_tv -> {
                // Mode 5 is used when a phone is bound and mode 2 when none is bound. The phone is
                // read again here rather than taken from the last refresh.
                if (!TextUtils.isEmpty(SimpleUser.getUser()?.phone)) {
                    PhoneVerifyCodeActivity.start(this, 5)
                } else {
                    PhoneVerifyCodeActivity.start(this, 2)
                }
            }

            R.id.change_phone_tv -> {
                // Mode 3 is reachable only from the bound state, because changePhoneTv is hidden
                // otherwise.
                PhoneVerifyCodeActivity.start(this, 3)
            }
        }
    }
}
