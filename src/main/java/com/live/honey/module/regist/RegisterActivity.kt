/*
 * Drives a sign-up wizard whose steps are fragments held in one list and shown through a
 * ViewPager. The "initialize" intent extra picks the flow: 0 builds the guide, gender, birthday,
 * hometown, user name and hobbies pages ahead of the two photo pages, and any other value shows
 * only the photo pages. Each page reports through a callback that stores its answer in this
 * activity's fields and advances the pager. The hobbies page starts a profile save instead, and
 * the pager moves on only when the save observer gets a non-null result. The album page ends the
 * flow by marking the user initialized, opening MainActivity and finishing.
 */
package com.live.honey.module.regist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.elmelin.hiui.HJLOG
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.account.SimpleUser
import com.live.honey.base.ktx.KtxBaseActivity
import com.live.honey.bean.PredictionAreaBean
import com.live.honey.bean.ProfileSaveBean
import com.live.honey.bean.Tag
import com.live.honey.databinding.ActivityRegistBinding
import com.live.honey.module.login.ConfigRepository
import com.live.honey.module.login.LoginReport
import com.live.honey.module.main.MainActivity
import com.live.honey.module.me.viewmodel.ProfileEditViewModel
import com.live.honey.module.me.viewmodel.ProfileViewModel
import com.live.honey.module.regist.callback.OnResultCallBack
import com.live.honey.module.regist.callback.RegisterCallBack
import com.live.honey.module.regist.fragment.RegisterBirthdayFragment
import com.live.honey.module.regist.fragment.RegisterEditAlbumFragment
import com.live.honey.module.regist.fragment.RegisterGenderFragment
import com.live.honey.module.regist.fragment.RegisterGuideFragment
import com.live.honey.module.regist.fragment.RegisterHobbiesFragment
import com.live.honey.module.regist.fragment.RegisterHometownFragment
import com.live.honey.module.regist.fragment.RegisterUploadPhotoGuideFragment
import com.live.honey.module.regist.fragment.RegisterUserNameFragment
import com.live.honey.module.regist.view.CustomProgressView
import com.live.honey.util.ContactsUtils
import com.live.honey.view.RtlNoScrollViewPager
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Answers from the steps sit in the fields below until saveUserBaseData sends them, and
 * initializeStatus, read from the intent before onCreate, decides which pages exist.
 */
class RegisterActivity : KtxBaseActivity<ActivityRegistBinding>() {

    private lateinit var idTv: TextView
    private lateinit var viewPager: RtlNoScrollViewPager
    private lateinit var progressBarRegister: CustomProgressView

    /**
     * Backs the pager adapter, and list order is page order; it must be filled before
     * initViewPager, because the adapter reads its size and items directly.
     */
    private val fragments = mutableListOf<Fragment>()

    /** gender  */
    var gender: String? = null

    // userName
    var userName: String? = null

    // birthday
    var birthday: String? = null

    // countryCode
    var countryCode: String? = null

    // chatLanguage
    var chatLanguage: String? = null

    // tags
    private var tags: ArrayList<Tag>? = ArrayList()
    /**
     * Catalog of interest tags from ProfileViewModel; the observer clears and refills this same
     * instance, so the list getTags returned earlier also shows later reloads.
     */
    private val tagList = ArrayList<Tag>()

    // 初始化状态
    private var initializeStatus: Int = 0

    // GuideFragment
    private var guideFragment: RegisterGuideFragment? = null

    // ProfileViewModel
    val profileViewModel: ProfileViewModel by viewModels()

    // ProfileEditViewModel
    private val profileEditViewModel: ProfileEditViewModel by viewModels()

    val registerViewModel: RegisterViewModel by viewModels()

    /**
     * 初始化基础的fragment
     */
    fun initBaseFragments() {
        HJLOG.i(TAG, "initBaseFragments: initializeStatus=$initializeStatus")

        // Hidden on the guide page; the guide's onNext makes it visible.
        progressBarRegister.visibility = View.GONE

        // Clear previous fragments
        fragments.clear()

        // Add fragment instances directly
        fragments.add(RegisterGuideFragment().also { guideFragment = it })
        // Property initializers create these instances when the activity is constructed, so they
        // already exist when onCreate reaches here.
        fragments.add(genderFragment)
        fragments.add(birthdayFragment)
        fragments.add(hometownFragment)
        fragments.add(userNameFragment)
        fragments.add(hobbiesFragment)

        // Each step's handler detaches itself after its first onNext, leaving that fragment with
        // no callback into this activity.
        guideFragment?.setCallBack(object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                goToNextPage()
                progressBarRegister.visibility = View.VISIBLE
                guideFragment?.setCallBack(null)
                RegisterReport.send("click_login_firstpage")
            }
        })

        genderFragment.setCallBack(object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                gender = result?.first
                goToNextPage()
                genderFragment.setCallBack(null)
                RegisterReport.send("click_login_gender")
            }
        })

        birthdayFragment.setCallBack(object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                birthday = result?.first
                goToNextPage()
                birthdayFragment.setCallBack(null)
                RegisterReport.send("click_login_birthday")
            }
        })

        hometownFragment.setCallBack(object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                // The hometown step returns two values: first is kept as the country code and
                // second as the chat language, later sent as homeCountry and district.
                countryCode = result?.first
                chatLanguage = result?.second
                goToNextPage()
                hometownFragment.setCallBack(null)
            }
        })

        userNameFragment.callBack = (object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                userName = result?.first
                goToNextPage()
                userNameFragment.callBack = null
                RegisterReport.send("click_login_username")
            }
        })

        // Hobbies does not advance the pager itself; it stores the chosen tags and starts the
        // save, and only the saveResult observer advances and detaches this callback.
        hobbiesFragment.setCallBack(object : OnResultCallBack<ArrayList<Tag>> {
            override fun onSucceed(data: ArrayList<Tag>) {
                tags = data
                saveUserBaseData()
            }
        })
    }

    /**
     * 保存用户基础资料
     */
    private fun saveUserBaseData() {
        HJLOG.i(
            TAG,
            "saveUserBaseData: mGender=$gender, mName=$userName, mBirthday=$birthday, " +
                    "mCountryCode=$countryCode, mTags=$tags, mChatLang=$chatLanguage"
        )
        // Loading stays shown until the saveResult observer fires; birthday is passed as age and
        // chat language as district.
        showLoading()
        profileEditViewModel.saveProfile(
            stage = "1",
            gender = gender,
            nickname = userName,
            age = birthday,
            homeCountry = countryCode,
            tags = tags,
            district = chatLanguage
        )
    }

    private val genderFragment = RegisterGenderFragment()
    private val birthdayFragment = RegisterBirthdayFragment()
    private val hometownFragment = RegisterHometownFragment()
    private val userNameFragment = RegisterUserNameFragment()
    private val hobbiesFragment = RegisterHobbiesFragment()

    fun getTags(): ArrayList<Tag> {
        return tagList
    }

    override fun getViewBinding(): ActivityRegistBinding {
        return ActivityRegistBinding.inflate(layoutInflater)
    }

    fun initViewPager() {
        // Keeps three pages on each side attached, while BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // lets only the shown page reach the resumed state.
        viewPager.setOffscreenPageLimit(3)
        viewPager.setAdapter(
            object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                // Returns the prebuilt instance rather than a new one, so the callbacks set
                // earlier stay on the fragments the pager shows.
                override fun getItem(position: Int): Fragment {
                    return fragments.get(position)
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            })
        viewPager.setCurrentItem(0)
    }

    /**
     * Always appended after any base pages, so the photo guide and the album are the last two
     * entries in both flows.
     */
    fun initUploadPhotoFragment() {
        HJLOG.i(TAG, "initUploadPhotoFragment: initializeStatus=$initializeStatus")
        val uploadGuideFragment = RegisterUploadPhotoGuideFragment()
        uploadGuideFragment.setCallBack(object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                goToNextPage()
                uploadGuideFragment.setCallBack(null)
                RegisterReport.send("click_login_picexplain")
            }
        })
        fragments.add(uploadGuideFragment)

        val albumFragment = RegisterEditAlbumFragment()
        albumFragment.callBack = (object : RegisterCallBack {
            override fun onNext(result: Pair<String?, String?>?) {
                HJLOG.i("AppStartup", "on register completed, onNext")
                // Sets the initialize state to 2 here; the save observer sets 1 after the base
                // data, so the stored value follows the point registration has reached.
                SimpleUser.setInitialize(2)
                MainActivity.start(this@RegisterActivity)
                DeviceAccountManager.refreshQuickAccountBindInfo()
                albumFragment.callBack = null
                // Finishing removes the wizard from the back stack, so pressing back in
                // MainActivity does not return here.
                finish()
            }
        })
        fragments.add(albumFragment)
    }

    fun observeViewModels() {
        // Tag and prediction loads run only in the full flow, because with any other status the
        // hobbies and guide pages are never built.
        if (initializeStatus == 0) {
            // 加载兴趣标签
            profileViewModel.loadTagList()
            // The prediction is pushed to the guide page by the observer below; guideFragment is
            // null outside the full flow, so that delivery does nothing there.
            registerViewModel.loadPrediction()
        }

        // 监听 ProfileViewModel.tagList
        profileViewModel.tagList.observe(this) { tags ->
            tagList.clear()
            tagList.addAll(tags)
        }

        // 监听 ProfileEditViewModel.saveResult
        profileEditViewModel.saveResult.observe(this) { saveResult ->
            HJLOG.i(TAG, "saveUserBaseData complete")
            hideLoading()
            // Config is fetched again on every save result, null or not.
            ConfigRepository.getConfigData()
            // A null result hides loading but leaves the pager on the hobbies page with its
            // callback still attached, so the user can submit again.
            if (saveResult != null) {
                // 注册成功 操作埋点
                RegisterReport.send("status_finish_info")
                SimpleUser.setInitialize(1)
                // 埋点上报
                LoginReport.reportUserData(saveResult.user)
                // 切换到下一页
                goToNextPage()
                // 移除监听
                hobbiesFragment.setCallBack(null)
            }
        }

        // 监听预填数据并推送给引导页
        registerViewModel.getPrediction().observe(this) { data ->
            guideFragment?.showGuide(data)
        }
    }

    fun goToNextPage() {
        var nextPage = viewPager.currentItem + 1
        if (nextPage == fragments.size - 1) {
            nextPage = fragments.size - 1
        }
        // The page change is posted to the pager's queue, while the progress bar updates at once
        // with the target index; for example, from page 2 in the full flow, page 3 is shown and
        // step 3 is drawn.
        viewPager.post { viewPager.setCurrentItem(nextPage) }
        updateProgressBar(nextPage)
    }

    private fun updateProgressBar(currentIndex: Int) {
        // With status 1 the list holds only the two photo pages, so the bar shows step 6 rather
        // than their index 0 or 1.
        val progress = if (initializeStatus == 1) 6 else currentIndex
        progressBarRegister.setStepProgress(progress)
    }

    override fun initBeforeOnCreate() {
        isDark = true
        intent?.let {
            // Runs before onCreate, so initOnCreate already knows which pages to build; a missing
            // extra gives 0, the full flow.
            initializeStatus = it.getIntExtra("initialize", 0)
        }
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // The !! makes a layout without these ids fail at once with an exception.
        idTv = findViewById<TextView>(R.id.id_tv)!!
        viewPager = findViewById<RtlNoScrollViewPager>(R.id.view_pager)!!
        progressBarRegister = findViewById<CustomProgressView>(R.id.progress_bar_register)!!

        if (initializeStatus == 0) {
            initBaseFragments()
        }
        initUploadPhotoFragment()
        initViewPager()
        // Hides the keyboard 200 ms after setup, through the pager's message queue.
        viewPager.postDelayed({ KeyboardUtils.hideSoftInput(viewPager) }, 200)
        observeViewModels()

        // When ContactsUtils.isEnabled() returns true, the user's uid is shown in idTv; otherwise
        // the view is removed from the layout.
        if (ContactsUtils.isEnabled()) {
            idTv.visibility = View.VISIBLE
            idTv.text = SimpleUser.getUid()
        } else {
            idTv.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment in the list receives each result, whatever its requestCode, so each one
        // has to ignore results it did not request.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
