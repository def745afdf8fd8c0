/*
 * Generic host activity that shows any fragment by class name under a toolbar. launch() packs a
 * title, a fragment class name and an argument bundle into intent extras. initOnCreate reads them
 * back, finishes at once without a class name, sets the toolbar and up button, and on first
 * creation builds the fragment through the fragment factory into fragment_container. The toolbar's
 * home item is routed to the back dispatcher.
 */
package com.live.honey.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.databinding.ActivityNewHello2Binding

class ContainerToolbarActivity : KtxBaseActivity<ActivityNewHello2Binding>() {
    override fun getViewBinding(): ActivityNewHello2Binding {
        return ActivityNewHello2Binding.inflate(layoutInflater)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            // Only the status bar inset is applied; the navigation bar inset is left alone.
            applyStatusBarWindowInsets = true
            applyNavigationBarWindowInsets = false
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        val fname = intent.getStringExtra("fname")
        val fragmentBundle = intent.getBundleExtra("fbundle")
        // A null or empty class name closes the activity before any toolbar setup runs.
        if (TextUtils.isEmpty(fname)) {
            finish()
            return
        }
        // An empty title keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            mBinding.toolbar.tvTitle.text = title
        }
        setSupportActionBar(mBinding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // Keeps the up arrow from being mirrored in right-to-left layouts.
        mBinding.toolbar.toolbar.navigationIcon?.isAutoMirrored = false
        // On recreation the fragment manager restores the fragment it already holds, so a new one
        // is built only on first creation.
        if (savedInstanceState == null) try {
            // A class name that cannot be loaded or instantiated throws here; it is only logged,
            // leaving the container empty.
            supportFragmentManager.fragmentFactory.instantiate(classLoader, fname!!).let {
                it.arguments = fragmentBundle
                replaceFragment(R.id.fragment_container, it)
            }
        }catch (e:Exception){
            HJLOG.instance.error(TAG,e.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmOverloads
        fun launch(context: Context, fname: String?, title: String?, bundle: Bundle? = null) {
            context.startActivity(
                Intent(
                    context,
                    ContainerToolbarActivity::class.java
                ).putExtra("title", title).putExtra("fname", fname).putExtra("fbundle", bundle)
            )
        }
    }
}
