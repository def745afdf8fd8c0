/*
 * Collects the registration profile (nickname, gender, birthday, home country and an optional
 * avatar) and hands it on once the nickname passes a server check. loadData seeds the default
 * birthday and home country. The nickname watcher and the gender taps keep the private fields
 * current and re-evaluate the submit button. On save, the nickname is screened for high-risk
 * characters, the user may be asked to confirm skipping the avatar, and then validateNickname
 * sends ValidateTextRequest. Success triggers viewModel.loadAreaList, and the area-list observer
 * from initViewModel dispatches UserRegisterEventData built from the fields. Avatar selection runs
 * from MediaPickerRouter through ImagePickerHandler into avatarCropListener, which sets
 * avatarPath.
 */
package com.live.honey.module.regist.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.elmelin.hiui.util.setOnThrottledClickListener
import com.talvetra.image.imagepicker.internal.utils.ContentUriUtils
import com.lanritia.eventext.NotifyDispatcher
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.bean.EmptyResult
import com.live.honey.databinding.FragmentRegisterBinding
import com.live.honey.module.regist.RegisterViewModel
import com.live.honey.module.regist.UserRegisterEventData
import com.live.honey.module.regist.api.ValidateTextRequest
import com.live.honey.module.regist.view.BirthdayPickerView
import com.live.honey.module.regist.view.CountryDataUtil
import com.live.honey.module.regist.view.CountryPickerView
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.getAspectRatio
import com.live.honey.util.getBackgroundRatio
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.widget.imagepicker.ImagePickerHandler
import com.live.honey.widget.mediapicker.AppMediaPickerConfig
import com.live.honey.widget.mediapicker.MediaPickerLauncher
import com.live.honey.widget.mediapicker.MediaPickerRouter
import com.welvavik.core.api.base.RequestCallback
import com.welvavik.core.app.AppContext
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class NewRegisterFragment : KtxLazyFragment<FragmentRegisterBinding>(FragmentRegisterBinding::inflate),
    View.OnClickListener {
    /**
     * Scoped to the host activity, so this fragment shares the same RegisterViewModel instance
     * with anything else in that activity that asks for it.
     */
    private val viewModel by activityViewModels<RegisterViewModel>()

    companion object {
        // The same code is passed to the media picker config and to ImagePickerHandler, and
        // avatarCropListener checks for it, so all three must stay in step.
        private const val REQ_CODE_PICK_COVER = 256

        fun newInstance() = NewRegisterFragment()
    }

    private lateinit var mediaPickerLauncher: MediaPickerLauncher

    /**
     * Set only by avatarCropListener; while empty, the save click shows the skip-avatar
     * confirmation before validating.
     */
    private var avatarPath: String? = null

    /**
     * Holds "M" or "F" from selectMale/selectFemale; while null, updateSubmitButton keeps the save
     * button disabled.
     */
    private var gender: String? = null

    private var nickname: String? = null

    /**
     * Stored as epoch milliseconds in string form, both from loadData and from the birthday
     * picker.
     */
    private var birthday: String? = null

    /**
     * A country key from CountryDataUtil, not a display name; registerCountryTv holds the name.
     */
    private var homeCountry: String? = null

    /**
     * The observer first hides the loading dialog that validateNickname opened, then sends every
     * collected field along with the emitted area list, so fields changed after that emission are
     * not included.
     */
    private fun initViewModel() {
        viewModel.getAreaList().observe(viewLifecycleOwner) {
            hideDialogLoading()
            NotifyDispatcher.dispatchObject(
                UserRegisterEventData(
                    gender = gender,
                    name = nickname,
                    birthday = birthday,
                    countryCode = homeCountry,
                    albumFilePath = avatarPath,
                    areaLists = it
                )
            )
        }
    }

    /**
     * Feeds the picker's Intent to ImagePickerHandler as a RESULT_OK under REQ_CODE_PICK_COVER, so
     * the crop result reaches avatarCropListener; nothing happens if the fragment is detached or
     * no data came back.
     */
    private fun onPickerResult(data: Intent?) {
        if (!isAdded || data == null) return
        ImagePickerHandler.create(context)
            .setCropEnabled(true) // 开启裁剪功能
            .setCircleDimmedLayer(true) // 开启圆形裁剪功能
            .setTargetAspectRatio(
                getAspectRatio()
            )
            .setTargetCropAspectRatio(
                getBackgroundRatio()
            )
            .setNotifyOnResult(false) // 是否发送生命周期通知
            .setRequestCode(REQ_CODE_PICK_COVER)
            .setOnImageCropResultListener(avatarCropListener)
            .onActivityResult(REQ_CODE_PICK_COVER, Activity.RESULT_OK, data)
    }


    /**
     * Month is zero-based in GregorianCalendar, so this is 1 January 2001; it is both the picker's
     * initial selection and the birthday value set in loadData.
     */
    private val defaultBirthday = GregorianCalendar(2001, 0, 1)

    /**
     * Type 0 shows the birthday picker and any other value shows the country picker; the choice is
     * applied to the fields only when the dialog's save view is tapped.
     */
    private fun showPicker(type: Int) {
        val context = context ?: return
        if (!ActivityUtils.isActivityAlive(context)) {
            return
        }
        // These arrays are mutable holders that the picker lambdas write into. If the user never
        // moves a picker, its slot stays null and save keeps the previous value; locationDatas
        // holds the key in slot 0 and the display name in slot 1.
        val dates = arrayOfNulls<String>(1)
        val locationDatas = arrayOfNulls<String>(2)
        val dialog = BottomSheetDialog(context)
        val dialogView: View
        if (type == 0) {
            dialogView = View.inflate(
                context,
                R.layout.layout_select_birthday,
                null
            )
            val birthdayPickerView =
                dialogView.findViewById<BirthdayPickerView>(R.id.register_birthday)!!
            val now = Calendar.getInstance()
            val year = now[Calendar.YEAR]
            val month = now[Calendar.MONTH]
            val day = now[Calendar.DAY_OF_MONTH]
            // Allowed ages run from 18 to 60 years before today; for example, on 15 March 2025 the
            // range is 15 March 1965 to 15 March 2007.
            birthdayPickerView.setStartDate(GregorianCalendar(year - 60, month, day))
            birthdayPickerView.setEndDate(GregorianCalendar(year - 18, month, day))
            birthdayPickerView.setSelectedDate(defaultBirthday)
            birthdayPickerView.setOnSelectedDateChangedListener { selectedDate ->
                dates[0] = selectedDate.time.time.toString()
            }
        } else {
            // 地区
            dialogView = View.inflate(
                context,
                R.layout.layout_select_hometown, null
            )
            val countyView = dialogView.findViewById<CountryPickerView>(R.id.regist_city)!!
            // Preselects the row for the current homeCountry, so reopening the picker starts at
            // the last choice.
            countyView.setSelectItemPosition(CountryDataUtil.indexOfKey(context, homeCountry))
            countyView.setSelectedListener { location, _ ->
                locationDatas[0] = location.key
                locationDatas[1] = location.country
            }
        }
        val saveView = dialogView.findViewById<TextView>(R.id.register_save)!!
        saveView.setOnClickListener {
            if (type == 0) {
                // The empty check skips the write when the listener never fired, so an untouched
                // picker does not clear the existing value.
                if (!TextUtils.isEmpty(dates[0])) {
                    birthday = dates[0]
                    birthday?.apply {
                        mBinding.registerBirthdayTv.text = DateUtil.formatDate(Date(this.toLong()))
                    }
                }
            } else {
                if (!TextUtils.isEmpty(locationDatas[0])) {
                    homeCountry = locationDatas[0]
                    mBinding.registerCountryTv.text = locationDatas[1]
                }
            }
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        // Runs after setContentView, which builds the sheet container these lookups need. Dragging
        // is turned off so a swipe cannot move the sheet, and the container is made transparent so
        // the inflated layout's own background shows.
        BottomSheetBehavior.from(dialog.window!!.findViewById<View>(com.live.honey.R.id.design_bottom_sheet)!!)
            .setDraggable(false)
        dialog.window!!.findViewById<View>(com.live.honey.R.id.design_bottom_sheet)!!
            .setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * The length shown to the user and used here counts the text trimmed of characters at or below
     * space. For example, "  ab  " gives 2, while nickname keeps the collapseWhitespace form.
     */
    private var nicknameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val length: Int = if (s != null) {
                nickname = s.toString().collapseWhitespace()
                s.toString().trim { it <= ' ' }.length
            } else {
                nickname = ""
                0
            }
            // The 20-character InputFilter on the edit view caps input, so reaching 20 means the
            // user hit the limit and is told so.
            if (length >= 20) {
                Toaster.show(R.string.text_register_username_tips_max_length)
            }
            updateSubmitButton()
            // UI更改
            mBinding.clearNameIv.visibility = if (length <= 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * 更新下方按钮的状态
     */
    private fun updateSubmitButton() {
        // Birthday and country are not checked because loadData always gives them a value; only
        // nickname and gender can leave the button disabled.
        val enable = !isNicknameEmpty() && !isGenderEmpty()
        mBinding.registerSaveTv.isEnabled = enable
        mBinding.registerSaveTv.isSelected = enable
    }

    private fun isNicknameEmpty() = TextUtils.isEmpty(nickname)

    /**
     * The loading dialog is hidden here only on error; on success it stays up until the area-list
     * observer in initViewModel hides it.
     */
    private fun validateNickname() {
        showDialogLoading()
        ValidateTextRequest(nickname)
            .holdBy(this)
            .execute(object : RequestCallback<EmptyResult?>() {
                override fun onError(code: Int, em: String) {
                    super.onError(code, em)
                    hideDialogLoading()
                }

                override fun onSuccess(code: Int, result: EmptyResult?) {
                    super.onSuccess(code, result)
                    viewModel.loadAreaList(homeCountry)
                }
            })
    }

    override fun initOnCreateView() {
        super.initOnCreateView()

        // The launcher must exist before pickAvatar runs, because the lateinit field throws if it
        // is read uninitialised.
        mediaPickerLauncher = MediaPickerRouter.create(this) { data ->
            onPickerResult(
                data
            )
        }

        // With clipToPadding off, scrolled content draws into the scroll view's padding instead of
        // being cut at it.
        mBinding.scrollView.clipToPadding = false

        mBinding.registerNameEditView.apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            addTextChangedListener(nicknameWatcher)
        }

        mBinding.parentView.setOnClickListener(this)
        mBinding.registerGenderMaleView.setOnClickListener(this)
        mBinding.registerGenderFemaleView.setOnClickListener(this)
        mBinding.registerBirthdayTv.setOnClickListener(this)
        mBinding.registerCountryTv.setOnClickListener(this)
        mBinding.registerSaveTv.setOnClickListener(this)
        mBinding.clearNameIv.setOnClickListener(this)
        mBinding.registerAvatarIv.setOnThrottledClickListener {
            pickAvatar()
        }
        // Registered after the click listeners, using viewLifecycleOwner, so the observer is tied
        // to this view's lifetime.
        initViewModel()
    }

    override fun loadData() {
        // Sets the default birthday value here, so the birthday is never empty when the user
        // submits.
        birthday = defaultBirthday.time.time.toString()
        try {
            mBinding.registerBirthdayTv.text =
                DateUtil.formatDate(Date(defaultBirthday.time.time))
        } catch (e: Exception) {
            HJLOG.instance.debug(TAG, "loadData", "e = $e")
        }

        // 上次选中的国家
        val loginAccount = SimpleUser.getUser()
        homeCountry = loginAccount?.homeCountry
        if (TextUtils.isEmpty(homeCountry)) {
            homeCountry = AppContext.getCountryCode()
        }
        if (TextUtils.equals(homeCountry, CountryDataUtil.excludedCode)) {
            homeCountry = CountryDataUtil.defaultKey
        }
        mBinding.registerCountryTv.text =
            CountryDataUtil.countryNameByKey(context, homeCountry)

        // Usually leaves the button disabled at this point, since gender has not been chosen yet.
        updateSubmitButton()
    }

    private fun isGenderEmpty() = TextUtils.isEmpty(gender)

    private fun pickAvatar() {
        // Hides the keyboard so it does not sit over the picker screen.
        KeyboardUtils.hideSoftInput(mBinding.registerNameEditView)
        val config = AppMediaPickerConfig(
            requestScene = "register_avatar",
            requestCode = REQ_CODE_PICK_COVER,
            maxSelectCount = 1,
            needCrop = true,
            needCapture = false,
            from = "from_profile"
        )
        mediaPickerLauncher.launch(config)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with this request code go through the same ImagePickerHandler setup as
        // onPickerResult, but with the real resultCode rather than a forced RESULT_OK.
        if (requestCode == 69) {
            ImagePickerHandler.create(context)
                .setCropEnabled(true) // 开启裁剪功能
                .setCircleDimmedLayer(true) // 开启圆形裁剪功能
                .setTargetAspectRatio(
                    getAspectRatio()
                )
                .setTargetCropAspectRatio(
                    getBackgroundRatio()
                )
                .setNotifyOnResult(false) // 是否发送生命周期通知
                .setRequestCode(REQ_CODE_PICK_COVER)
                .setOnImageCropResultListener(avatarCropListener)
                .onActivityResult(requestCode, resultCode, data)
        }
    }

    private var avatarCropListener = object : ImagePickerHandler.OnImageCropResultListener {
        override fun onError(errorMsg: String) {
            HJLOG.instance.error(TAG, "errorMsg = $errorMsg")
        }

        // Only REQ_CODE_PICK_COVER results are used. The stored avatarPath and the 50dp preview
        // both come from originalUri.
        override fun onSucceed(requestCode: Int, originalUri: Uri, cropPath: String?) {
            if (requestCode == REQ_CODE_PICK_COVER) {
                avatarPath = ContentUriUtils.getPath(context, originalUri)
                ImgLoadUtil.loadIntoViewUri(
                    context,
                    mBinding.registerAvatarIv,
                    originalUri,
                    UIUtil.dpToPx(50)
                )
            }
        }
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val configuration = super.getSystemUiConfiguration()
        // Passes the scroll view as the view that receives content window insets.
        configuration.contentWindowInsetsView = mBinding.scrollView
        return configuration
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.clear_name_iv -> {
                mBinding.registerNameEditView.setText("")
            }
            R.id.parent_view -> {
                KeyboardUtils.hideSoftInput(mBinding.registerNameEditView)
            }
            R.id.register_gender_male_view -> {
                KeyboardUtils.hideSoftInput(mBinding.registerNameEditView)
                selectMale()
            }
            R.id.register_gender_female_view -> {
                KeyboardUtils.hideSoftInput(mBinding.registerNameEditView)
                selectFemale()
            }
            R.id.register_birthday_tv -> {
                showPicker(0)
            }
            R.id.register_country_tv -> {
                showPicker(1)
            }
            // Checks run in order: the activity must be alive, then the high-risk-character
            // screen, then the avatar check. A blocked step returns without sending any request.
            R.id.register_save_tv -> {
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return
                }

                // 敏感词判断
                if (TextOffsetSkipChecker.instance.containsHighRiskChars(nickname)) {
                    Toaster.show(R.string.text_inappropriate_words)
                    return
                }

                if (TextUtils.isEmpty(avatarPath)) {
                    // 未选择头像弹窗
                    MaterialDialogFactory.createConfirmDialog(activity) { validateNickname() }
                        ?.apply {
                            MaterialDialogFactory.safeShow(this) {
                                message(R.string.text_skip_album_tips)
                            }
                        }
                } else {
                    validateNickname()
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed so the watcher cannot fire against a binding that
        // is going away.
        mBinding.registerNameEditView.removeTextChangedListener(nicknameWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay can outlast the resume, so the runnable checks again that the fragment
        // is alive and resumed before it focuses the field and shows the keyboard.
        mBinding.registerNameEditView.postDelayed({
            if (!isAlive() || !isResumed) return@postDelayed
            mBinding.registerNameEditView.requestFocus()
            KeyboardUtil.showKeyboard(mBinding.registerNameEditView)
        }, 300)
    }

    /**
     * The male and female views are always set to opposite selected states, and the button is
     * re-evaluated because gender is one of its two conditions.
     */
    private fun selectMale() {
        gender = "M"
        mBinding.registerGenderFemaleView.isSelected = false
        mBinding.registerGenderMaleView.isSelected = true
        updateSubmitButton()
    }

    private fun selectFemale() {
        gender = "F"
        mBinding.registerGenderFemaleView.isSelected = true
        mBinding.registerGenderMaleView.isSelected = false
        updateSubmitButton()
    }

}
