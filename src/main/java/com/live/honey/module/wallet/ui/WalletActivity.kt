/*
 * Opens the wallet either as a full-screen activity or as a dialog. launch picks the dialog when
 * pageType is 1 and IndexUtil.getWalletActionType() returns 1; otherwise it starts this activity
 * with the page index as an extra. The activity reads that extra before creation and passes it to
 * WalletFragment, which fills fragment_container. The contact-us button opens the configured
 * feedback action.
 */
package com.live.honey.module.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityWalletBinding
import com.live.honey.module.config.ConfigUtil
import com.live.honey.module.config.IndexUtil
import com.live.honey.module.wallet.WalletReport
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils
import kotlin.jvm.JvmStatic

/**
 *@description :钱包页面 整合了 dialog 和 原版 的页面容器
 */
class WalletActivity : KtxBaseActivity<ActivityWalletBinding>(),View.OnClickListener{

    /**
     * Page index from the extra, defaulting to 0.
     */
    var specifiedPage = 0

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().also {
            it.applyNavigationBarWindowInsets = true
            it.applyStatusBarWindowInsets = false
        }
    }


    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        isDark = false
        // Read here so that initOnCreate can pass it to WalletFragment.
        specifiedPage = intent.getIntExtra("EXTRA_KEY_SPECIFIED_PAGE",0)
    }

    override fun getViewBinding(): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(layoutInflater)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        mBinding.contactUs.setOnClickListener(this)
        //设置页面根钱包容器
        replaceFragment(R.id.fragment_container, WalletFragment.newInstance(specifiedPage))
    }

    companion object {

        @JvmStatic
        fun start(activity: Context?){
            // Page 0 with pageType 1, so this call can open the dialog when the configuration
            // selects it.
            launch(activity,0,1)
        }

        @JvmStatic
        fun startWithPageArgs(activity: Context?,pageType:Int?){
            launch(activity,0,pageType)
        }

        @JvmStatic
        fun launch(activity: Context?, specifiedPage: Int, pageType: Int? = 1,withSwipeRefresh: Boolean? = false) {
            // The dialog path ignores the given context and uses the top activity; if that is not
            // a FragmentActivity, nothing is shown. startWithPageArgs(ctx, 2) therefore always
            // starts the activity.
            if (pageType != null && pageType == 1 && IndexUtil.getWalletActionType() == 1){//以弹框模式
                val walletActivity: FragmentActivity =
                    ActivityUtils.getTopActivity() as? FragmentActivity ?: return
                WalletDialogFragment.newInstance(specifiedPage,withSwipeRefresh).show(walletActivity)
            }else{
                // A null context opens nothing, and withSwipeRefresh is not used on this path.
                if (activity != null){
                    val intent = Intent(activity,WalletActivity::class.java)
                    intent.putExtra("EXTRA_KEY_SPECIFIED_PAGE",specifiedPage)
                    activity.startActivity(intent)
                }
            }

        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.contactUs ->{
                val action = ConfigUtil.instance.feedbackAction
                // An empty feedback action leads to no navigation and no report.
                if (!TextUtils.isEmpty(action)){
                    GotoHelper.openGoto(this, action)
                    WalletReport.instance.send("click_contactus")
                }
            }
        }
    }
}
