/*
 * Shows the signed-in user's own profile on top of PersonalBaseInfoFragment. Data comes through a
 * PersonInfoPresenter that initListeners creates, attaches and starts, and that releasePresenter
 * detaches and drops. initTabs sets up a transparent toolbar, and the app-bar adapter then
 * switches its look as the header collapses or expands. The honor "more" views send clicks to
 * onClick, which opens the gift wall or entrance effects for the current uid. Edited backgrounds
 * come back through onActivityResult.
 */
package com.live.honey.module.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.ContainerToolbarActivity
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.SystemUiDelegate
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.bean.PersonalInfo
import com.live.honey.bean.User
import com.live.honey.module.me.contract.IPersonalInfoView
import com.live.honey.module.me.presenter.PersonInfoPresenter
import com.live.honey.util.UIUtil
import com.blankj.utilcode.util.ActivityUtils

/**
 * Profile screen for the signed-in user; the uid always comes from SimpleUser.getUid(), never
 * from arguments.
 */
class SelfPersonalInfoFragment : PersonalBaseInfoFragment(), IPersonalInfoView, View.OnClickListener {

    /**
     * Last icon style applied by applyToolbarIconStyle, read together with firstStyle to skip
     * repeat work.
     */
    var toolbarDark: Boolean = false
    var firstStyle: Boolean = true

    /**
     * Returns early when the style is unchanged, except on the first call. For example, a first
     * call with false matches the default toolbarDark, but firstStyle is still true, so the light
     * back icon is set and firstStyle becomes false. A second call with false then returns at
     * once.
     */
    private fun applyToolbarIconStyle(dark: Boolean) {
        if (toolbarDark == dark && !firstStyle) return
        if (isPersonalInfoPage) {
            setToolBarNavigationIcon(if (dark) R.drawable.icon_back_dark else R.drawable.icon_back_light)
        }
        toolbarDark = dark
        firstStyle = false
    }


    override fun getExtraSource(): String? = "2"

    override fun getUserId(): String? = SimpleUser.getUid()

    /**
     * Null before initListeners and after releasePresenter, so getUser returns null in those
     * windows.
     */
    var presenter: PersonInfoPresenter? = null

    override fun getUser(): User? {
        return presenter?.user
    }

    override fun initListeners() {
        // Starts in base-info-only mode; onProfileStateChanged changes the mode later. The view is
        // attached before start, so anything start delivers reaches this fragment.
        presenter =
            PersonInfoPresenter(requireActivity(),SimpleUser.getUid(),profileParams?.profileSrc).apply {
                setBaseInfoOnly(true)
            }
        presenter?.attachView(this)
        presenter?.start()
    }

    override fun initTabs() {
        if (isPersonalInfoPage) {
            setToolBarNavigationIcon(if (isPersonalInfoPage) R.drawable.icon_back_dark else R.drawable.icon_back_light)
        }
        // The toolbar begins transparent with its title hidden; the collapse adapter later flips
        // both.
        setToolbarTitleVisibility(View.GONE)
        setToolbarBackgroundAlpha(0f)
        setToolbarTitleColor(UIUtil.getColor(R.color.color_161822))
        setToolbarTitleSize(20f)
        getToolbarContainer()?.let { SystemUiDelegate.applyTopInsets(it) }
    }

    override fun onProfileStateChanged(baseInfoOnly: Boolean) {
        presenter?.setBaseInfoOnly(baseInfoOnly)
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        return super.getSystemUiConfiguration().apply {
            forceNavigationLightAppearance = true
            // initTabs applies the status-bar insets to the toolbar container, so the window does
            // not apply them again.
            applyStatusBarWindowInsets = false
        }
    }

    override fun setupHeaderView() {
        mBinding.bottomButtonsView.root.visibility = View.GONE
        // Shown when there are no profileParams or when they ask for the button; params with the
        // flag false hide it.
        mBinding.personInfoHeaderTwo.editView.visibility =
            if (profileParams == null || profileParams?.isEditButtonVisible == true) View.VISIBLE else View.GONE
        mBinding.personInfoHeaderTwo.editView.setOnClickListener {
            ProfileEditActivity.start(activity, 1, backgrounds)
        }
    }

    override fun refreshProfile() {
        // Skipped while honorFragment or its sections binding is null; listeners are set again on
        // every refresh.
        honorFragment?.getSectionsBinding()?.apply {
            profileGiftMoreView?.setOnClickListener(this@SelfPersonalInfoFragment)
            profileEffectMoreView?.setOnClickListener(this@SelfPersonalInfoFragment)
        }

    }

    /**
     * Back icons are set only when the host is PersonalInfoActivity.
     */
    val isPersonalInfoPage: Boolean
        get() = activity is PersonalInfoActivity

    override fun loadData() {
        setHasOptionsMenu(true)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            // Only OK results carrying this request code are handled; all others are ignored after
            // super.
            if (531 == requestCode) {
                // apply the image list returned in the result bundle
                data?.getBundleExtra("data")?.run {
                    val users =
                        getParcelableArrayList<PersonalInfo.Background>("imgData")
                    // A missing list is passed on as an empty list, never null.
                    setBackgrounds(users ?: ArrayList(), true)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Ignores clicks once the host activity is gone.
        if (!ActivityUtils.isActivityAlive(activity)) return
        when (v?.id) {
            R.id.profileGiftMoreView -> {
                activity?.takeIf { ActivityUtils.isActivityAlive(activity) }?.run {
                    // Both target screens get the signed-in user's own uid as remote_id.
                    val bundle = Bundle().apply { putString("remote_id", SimpleUser.getUid()) }
                    ContainerToolbarActivity.launch(this, GiftWallFragment::class.java.name,
                        UIUtil.getString(R.string.text_profile_honor_gift),
                        bundle)
                }
            }
            R.id.profileEffectMoreView -> {
                activity?.takeIf { ActivityUtils.isActivityAlive(activity) }?.run {
                    val bundle = Bundle().apply { putString("remote_id", SimpleUser.getUid()) }
                    ContainerToolbarActivity.launch(this, ProfileEntranceEffectFragment::class.java.name,
                        UIUtil.getString(R.string.text_profile_honor_effects),
                        bundle)
                }
            }
        }
    }

    /**
     * The adapter is built with backgroundHeight. When expand is true, the edge view and toolbar
     * turn opaque, the title shows and the light icon is used; otherwise all of this is reversed.
     * The status-bar text colour is refreshed after either branch.
     */
    override fun createAppBarStateAdapter(): PersonalAppBarStateChangeAdapter =
        object : PersonalAppBarStateChangeAdapter(backgroundHeight) {
            override fun onCollapseStateChanged(expand: Boolean, offset: Int) {
                super.onCollapseStateChanged(expand, offset)
                if (expand) {
                    statusBarEdgeView?.alpha = 1f
                    setToolbarBackgroundAlpha(1f)
                    applyToolbarIconStyle(false)
                    setToolbarTitleShown(true)
                    setActivityDark(true)
                } else {
                    statusBarEdgeView?.alpha = 0f
                    setToolbarBackgroundAlpha(0f)
                    applyToolbarIconStyle(true)
                    setToolbarTitleShown(false)
                    setActivityDark(false)
                }
                (activity as? KtxBaseActivity<*>)?.changeStatusBarTextColor()
            }
        }

    override fun releasePresenter() {
        // Detaches the view before dropping the reference, so getUser returns null from then on.
        presenter?.detachView()
        presenter = null
    }
}
