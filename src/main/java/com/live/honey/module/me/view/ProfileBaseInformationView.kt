/*
 * Shows the signed-in user's nickname, id, gender, birthday and hometown, and lets the nickname,
 * birthday and hometown be edited in dialogs. Edits are kept in private fields. The userNameText,
 * ageText and countryCodeText getters report each edited value, or null when it is judged
 * unchanged. The listener hears about each edit that differs from the stored value. A nickname
 * edit goes straight to an input dialog. A birthday or hometown edit first shows a confirm dialog,
 * and it opens a bottom-sheet picker only if setEditOptions has allowed it. setEditOptions should
 * therefore be called before the user can tap those rows.
 */
package com.live.honey.module.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.filter.collapseWhitespace
import com.elmelin.hiui.linkmovement.TextOffsetSkipChecker
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.CountryBean
import com.live.honey.databinding.LayoutProfileBaseInformationBinding
import com.live.honey.module.me.listener.BaseInfoChangeListener
import com.live.honey.module.regist.view.BirthdayPickerView
import com.live.honey.module.regist.view.CountryDataUtil
import com.live.honey.module.regist.view.CountryPickerView
import com.live.honey.util.DateUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.MaterialDialogFactory
import com.welvavik.core.toast.Toaster
import com.blankj.utilcode.util.ActivityUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * ----------------------------------------------------------------------------------------------------------------------------------
 * Usage - Base information view
 *
 * Declaration - Fill in the child view with the corresponding base information and listen in real time. After the data changes,
 *               you can view it by calling [userNameText], [countryCodeText] and [ageText]
 * ----------------------------------------------------------------------------------------------------------------------------------
 */
class ProfileBaseInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutProfileBaseInformationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Captured once at construction; both dialog methods return early unless this activity is
     * still alive.
     */
    private val activity = ActivityUtils.getTopActivity()
    /**
     * Snapshot taken at construction; nickname edits are compared against this object, not against
     * later edits.
     */
    private val user = SimpleUser.getUser()

    var listener: BaseInfoChangeListener?
        get() = changeListener
        set(value) {
            changeListener = value
        }

    /** 到变更的监听对象 */
    private var changeListener: BaseInfoChangeListener? = null

    // region update information

    /** 编辑信息的对话框 */
    private var dialog: MaterialDialog? = null

    /**
     * Set by setEditOptions and used only as the format argument of the edit dialog's title; the
     * birthday/hometown choice comes from showEditDialog's parameter of the same name.
     */
    private var inputType: Int = 0
    /**
     * Read by showEditDialog: 1 allows the birthday picker, 2 the hometown picker, 3 both; the
     * default 0 allows neither.
     */
    private var allowedSource: Int = 0
    private var inputNickname: String? = null
    /**
     * Milliseconds as a string, written only when a birthday is saved from the picker; initData
     * shows the user's birthday without filling this field.
     */
    private var birthdayMillis: String? = null
    private var homeCountryCode: String? = null
    private var countryName: String? = null

    /**
     * All three flags start false, so before any edit the getters do not report "unchanged";
     * countryCodeText, for example, returns the loaded home country code.
     */
    private var nicknameUnchanged = false
    private var birthdayUnchanged = false
    private var countryUnchanged = false

    // endregion

    init {
        initData()
        initListener()
    }

    private fun initData() {
        binding.profileEditInformationName.setItemContent(BidiFormatter.wrapWithDefaultFormatter(user?.nickname ?: ""))
        binding.profileInformationUserId.setItemContent(user?.displayId)
        binding.profileEditInformationGender.setItemContent(
            UIUtil.getString(if (SimpleUser.isMale()) R.string.text_gender_male else R.string.text_gender_female)
        )

        // 具备生日
        if (user != null && !user?.birthday.isNullOrEmpty()) {
            // The stored birthday is in seconds and is multiplied by 1000 for Date, e.g. "1000000"
            // becomes 1000000000 ms; non-numeric text throws and is logged, leaving the row unset.
            try {
                user?.birthday?.toLong()?.times(1000)?.let {
                    binding.profileEditInformationBirthday.setItemContent(DateUtil.formatDate(Date(it)))
                }
            } catch (e: Exception) {
                HJLOG.e("ProfileBaseInformationView", "e = $e")
            }
        }

        // 具备家乡
        homeCountryCode = SimpleUser.getUser()?.homeCountry
        // When this yields null, the hometown row keeps whatever the layout gives it.
        countryName = CountryDataUtil.countryNameByKey(context, homeCountryCode)
        countryName?.let { binding.profileEditInformationHometown.setItemContent(it) }
    }

    private fun initListener() {
        binding.profileEditInformationName.setOnClickListener {
            showSignatureDialog()
        }

        binding.profileEditInformationBirthday.setOnClickListener {
            // Code 0 means birthday and 1 means hometown, the same codes showPickerSheet takes.
            showEditDialog(0)
        }

        binding.profileEditInformationHometown.setOnClickListener {
            showEditDialog(1)
        }
    }

    /** 出现编辑框到操作面板 */
    fun showEditDialog(inputType: Int) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            /** 需要在Activity的基础上 */
            return
        }

        // 根据输入类型可编辑的,弹出该输入框
        val alert = MaterialDialogFactory.createConfirmDialog(activity, R.string.button_ok) { _ ->
            when (inputType) {
                // 出生日期的对话框
                0 -> {
                    // Confirming opens the birthday picker only for allowedSource 1 or 3; for any
                    // other value, confirming opens nothing.
                    if (this.allowedSource == 1 || this.allowedSource == 3) {
                        // 存在后台允许该输入入口被显示
                        showPickerSheet(inputType)
                    }
                }
                // 家乡信息的
                1 -> {
                    // The hometown picker needs allowedSource 2 or 3.
                    if (this.allowedSource == 2 || this.allowedSource == 3) {
                        showPickerSheet(inputType)
                    }
                }
            }
        }

        // The factory result is nullable, so every setup call is a safe call; a null alert means
        // nothing is shown.
        alert?.title(text = UIUtil.getFormattedString(R.string.dialog_title_edit_profile, this.inputType))
        alert?.message(res = R.string.dialog_content_edit_profile)
        alert?.cancelOnTouchOutside(false)
        // With both outside touch and cancel disabled, the dialog is left only through its own
        // button.
        alert?.cancelable(false)
        alert?.show()
    }

    /** 展示编辑签名 */
    @SuppressLint("CheckResult")
    fun showSignatureDialog() {
        if (!ActivityUtils.isActivityAlive(activity)) {
            /** 需要在Activity的基础上 */
            return
        }

        // Closes any earlier signature dialog so that the dialog field tracks just one.
        dismissSignatureDialog()
        val alert = MaterialDialogFactory.createConfirmCancelDialog(activity, { dialog ->
            dialog.dismiss()
        }) { dialog ->
            val inputField = dialog.getInputField()
            // Validation uses the trimmed text, so input made only of spaces counts as empty and
            // is rejected.
            val nickname = inputField.text?.toString()?.trim { it <= ' ' } ?: ""
            if (nickname.isEmpty()) {
                Toaster.show(R.string.tips_msg_sign_cannot_be_empty)
                return@createConfirmCancelDialog
            }

            // On rejection the dialog stays open, because noAutoDismiss is set below.
            if (TextOffsetSkipChecker.containsHighRiskChars(nickname)) {
                Toaster.show(R.string.text_inappropriate_words)
                return@createConfirmCancelDialog
            }

            // The stored value comes from the raw field text passed through collapseWhitespace,
            // not from the trimmed copy checked above.
            inputNickname = collapseWhitespace(inputField.text.toString())
            binding.profileEditInformationName.setItemContent(inputNickname)
            // Compared with the original user nickname, so typing the original name back marks it
            // unchanged and skips the notification.
            nicknameUnchanged = TextUtils.equals(user?.nickname, inputNickname)

            notifyChanged(!nicknameUnchanged)

            dialog.dismiss()
        }

        alert?.title(res = R.string.dialog_title_update_signature)
        // allowEmpty lets the positive button stay enabled for empty text so the toast above can
        // explain the rejection; input is capped at 20 characters.
        alert?.input(
            prefill = binding.profileEditInformationName.getContentText(),
            inputType = InputType.TYPE_CLASS_TEXT,
            maxLength = 20,
            allowEmpty = true
        )?.noAutoDismiss()
        alert?.getInputField()?.hint = UIUtil.getString(R.string.dialog_update_sign_hint_text)
        alert?.getInputField()?.gravity = Gravity.START
        alert?.getInputField()?.textDirection = View.TEXT_DIRECTION_LOCALE
        alert?.show()
        // Kept so dismissSignatureDialog and detach can close it later.
        dialog = alert
    }

    /** 关闭编辑签名 */
    fun dismissSignatureDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /** 基本信息变更 */
    fun notifyChanged(changed: Boolean) {
        if (changed) {
            listener?.onInfoChanged()
        }
    }

    /** 处理当前的可编辑规则 */
    fun setEditOptions(inputType: Int, allowedSource: Int) {
        this.inputType = inputType
        this.allowedSource = allowedSource
    }

    fun showPickerSheet(type: Int) {
        // These arrays receive values from the picker listeners and stay null until the user moves
        // a picker, so saving an untouched picker changes nothing.
        val cals = arrayOfNulls<String>(1)
        val location = arrayOfNulls<String>(2)

        val bottomSheet = BottomSheetDialog(activity)
        val childView = when (type) {
            0 -> View.inflate(context, R.layout.layout_select_birthday, null)
            else -> View.inflate(context, R.layout.layout_select_hometown, null)
        }

        when (type) {
            0 -> {
                val birthdayView = childView.findViewById<BirthdayPickerView>(R.id.register_birthday)
                val calendar = Calendar.getInstance()
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                // The selectable range runs from 60 years ago to 18 years ago, both on today's
                // month and day; for current year Y, that is Y-60 to Y-18.
                birthdayView.setStartDate(GregorianCalendar(year - 60, month, day))
                birthdayView.setEndDate(GregorianCalendar(year - 18, month, day))

                val selectY: Int
                val selectM: Int
                val selectD: Int

                // Preselects the last saved birthday; otherwise it uses the fixed year, month and
                // day below, where month 0 is January in Calendar.
                if (!TextUtils.isEmpty(birthdayMillis)) {
                    val selectCalendar = Calendar.getInstance()
                    selectCalendar.time = Date(birthdayMillis!!.toLong())
                    selectY = selectCalendar[Calendar.YEAR]
                    selectM = selectCalendar[Calendar.MONTH]
                    selectD = selectCalendar[Calendar.DAY_OF_MONTH]
                } else {
                    selectY = 2001
                    selectM = 0
                    selectD = 1
                }
                birthdayView.setSelectedDate(GregorianCalendar(selectY, selectM, selectD))
                birthdayView.setOnSelectedDateChangedListener { calendar: Calendar ->
                    cals[0] = calendar.time.time.toString()
                }
            }
            else -> {
                val regionView = childView.findViewById<CountryPickerView>(R.id.regist_city)
                regionView.setSelectItemPosition(CountryDataUtil.indexOfKey(context, homeCountryCode))
                regionView.setSelectedListener { countryBean: CountryBean, _: Int ->
                    location[0] = countryBean.key
                    location[1] = countryBean.country
                }
            }
        }

        childView.findViewById<TextView>(R.id.register_save).setOnClickListener { v ->
            when (type) {
                0 -> {
                    if (!TextUtils.isEmpty(cals[0])) {
                        // The comparison must run before birthdayMillis is overwritten below; with
                        // birthdayMillis still null, any selection counts as changed and notifies.
                        this.birthdayUnchanged = TextUtils.equals(birthdayMillis, cals[0])

                        notifyChanged(!this.birthdayUnchanged)

                        this.birthdayMillis = cals[0]

                        // 该部分是时间的格式化
                        val time = DateUtil.formatDate(Date(birthdayMillis!!.toLong()))
                        binding.profileEditInformationBirthday.setItemContent(time)
                    }
                }
                else -> {
                    // 说明提交了对应的家乡
                    if (!TextUtils.isEmpty(location[0])) {
                        // 国家码和国家名都相同才算未变更
                        this.countryUnchanged = TextUtils.equals(location[0], homeCountryCode)
                                && TextUtils.equals(location[1], countryName)

                        notifyChanged(!this.countryUnchanged)

                        // The fields are updated only after the comparison above has used their
                        // old values.
                        val countryKey = location[0]
                        homeCountryCode = countryKey
                        countryName = location[1]
                        binding.profileEditInformationHometown.setItemContent(countryName)
                    }
                }
            }

            bottomSheet.dismiss()
        }

        bottomSheet.setContentView(childView)

        // Uses the Material dialog's design_bottom_sheet container; the window is assumed present
        // once the content view is set.
        val bottomSheetBehavior =
            BottomSheetBehavior.from(bottomSheet.window!!.findViewById<View>(R.id.design_bottom_sheet))
        // The sheet cannot be dragged, so only save, the back key or an outside tap closes it.
        bottomSheetBehavior.isDraggable = false

        // A transparent container lets the inflated picker layout's own background show.
        bottomSheet.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        bottomSheet.show()
    }

    /** 获取变更后的昵称 */
    val userNameText: String?
        get() {
            // Null means the nickname matches the original; otherwise the collapsed input is
            // returned.
            if (nicknameUnchanged) {
                // 未变更
                return null
            }
            return collapseWhitespace(inputNickname)
        }

    /** 获取生日，以秒为单位 */
    val ageText: String?
        get() {
            // Converts milliseconds to seconds, e.g. "1000000000" becomes "1000000"; returns null
            // when unchanged, never picked, or not numeric.
            if (!birthdayUnchanged && birthdayMillis != null) {
                // 以转变为秒级别的生日日期
                try {
                    return (birthdayMillis!!.toLong() / 1000).toString()
                } catch (e: Exception) {
                    HJLOG.e("ProfileBaseInformationView", "e = $e")
                }
            }

            return null
        }

    /** 获取有效的的家乡地区 */
    val countryCodeText: String?
        get() {
            // Null only after a hometown save that matched both the stored code and name.
            if (!countryUnchanged) {
                return homeCountryCode
            }
            return null
        }


    // region LifeCycle
    override fun onDetachedFromWindow() {
        // Closes an open signature dialog before detaching; the listener is then cleared and is
        // not restored on reattach.
        dismissSignatureDialog()
        super.onDetachedFromWindow()
        changeListener = null
    }
    // endregion
}
