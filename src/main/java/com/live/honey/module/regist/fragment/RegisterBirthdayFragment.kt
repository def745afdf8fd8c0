/*
 * Runs the birthday step of registration. loadData limits the date picker to a range of 60 to 18
 * years before today and preselects 1 January 2001. Each date change goes through updateBirthday,
 * which recomputes age and enables the next button at 18 or more. The next button sends the chosen
 * date to the callback set by setCallBack, as epoch seconds.
 */
package com.live.honey.module.regist.fragment

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.base.ktx.KtxLazyFragment
import com.live.honey.databinding.FragmentBirthdateBinding
import com.live.honey.module.regist.callback.RegisterCallBack
import java.util.Calendar
import java.util.GregorianCalendar

class RegisterBirthdayFragment : KtxLazyFragment<FragmentBirthdateBinding>(FragmentBirthdateBinding::inflate), View.OnClickListener {

    private var selectedDate: Calendar? = null
    private var currentDate: Calendar? = null
    /**
     * Age is the current year minus the birth year, ignoring month and day. A birth year 18 below
     * the current one gives 18 even if the birthday has not yet come this year.
     */
    var age = 0 // 用户年龄
    private var callBack: RegisterCallBack? = null

    override fun loadData() {
        val today = Calendar.getInstance()
        val year = today[Calendar.YEAR]
        val month = today[Calendar.MONTH]
        val day = today[Calendar.DAY_OF_MONTH]
        currentDate = GregorianCalendar()
        mBinding.registerBirthdayPickerView.apply {
            // Both bounds keep today's month and day, so the pickable dates span 60 down to 18
            // years back.
            setStartDate(GregorianCalendar(year - 60, month, day))
            setEndDate(GregorianCalendar(year - 18, month, day))
            setOnSelectedDateChangedListener { date ->
                updateBirthday(date)
            }
        }
        // Month 0 is January in Calendar. updateBirthday is called directly, so age and the button
        // state are set even without a picker callback.
        val defaultDate = GregorianCalendar(2001, 0, 1)
        mBinding.registerBirthdayPickerView.setSelectedDate(defaultDate)
        updateBirthday(defaultDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.registerBirthdayNextBtn.setOnClickListener(this)
    }

    private fun updateBirthday(date: Calendar) {
        selectedDate = date
        currentDate?.let {
            age = it[Calendar.YEAR] - date[Calendar.YEAR]
        }
        // 校验日期
        updateNextButton()
    }

    private fun updateNextButton() {
        // Only the year-based age is checked, and 18 or more turns the next button on.
        val isValidAge = age>=18
        mBinding.registerBirthdayNextBtn.apply {
            isEnabled = isValidAge
            isSelected = isValidAge
        }
    }

    /**
     * The next tap does nothing if no callback is set.
     */
    fun setCallBack(callBack: RegisterCallBack?) {
        this.callBack = callBack
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.registerBirthdayNextBtn -> {
                selectedDate?.let { calendar ->
                    calendar.time?.let {
                        // Date.time is in milliseconds, so dividing by 1000 gives whole seconds;
                        // for example, 1500000000000 ms is sent as "1500000000". The second pair
                        // value is always null.
                        callBack?.onNext(Pair((it.time / 1000).toString(), null))
                    }
                }
            }
        }
    }


}
