/*
 * Lets the user pick a country and hands it back to the caller as an activity result. The caller
 * may pass a ready list. When that list is null or empty, the PhoneViewModel is asked to load one,
 * and its countryList LiveData fills the adapter when it arrives. Tapping a row returns the chosen
 * PhoneCountry with RESULT_OK and finishes.
 */
package com.live.honey.module.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.live.honey.R
import com.live.honey.base.ktx.KtxToolbarActivity
import com.live.honey.bean.phone.PhoneCountry
import com.live.honey.databinding.ActivitySelectCountryBinding
import com.live.honey.module.phone.adapter.PhoneCountrySelectAdapter
import com.live.honey.util.UIUtil

class SelectCountryActivity : KtxToolbarActivity<ActivitySelectCountryBinding>() {
    /**
     * Read from the launch intent in initBeforeOnCreate; it is null when the caller passed no
     * list.
     */
    var countryList: ArrayList<PhoneCountry>? = null
    val adapter: PhoneCountrySelectAdapter by lazy {
        createAdapter()
    }

    fun createAdapter(): PhoneCountrySelectAdapter {
        return PhoneCountrySelectAdapter()
    }
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return PhoneViewModelFactory()
    }
    private val viewModel: PhoneViewModel by viewModels<PhoneViewModel> { createViewModelFactory() }

    companion object{
        /**
         * The choice comes back through this launcher, so the caller must have registered it for
         * activity results to receive it.
         */
        fun start(activity: FragmentActivity?, launcher: ActivityResultLauncher<Intent>, countryList: ArrayList<PhoneCountry>?) {
            val intent = Intent(activity, SelectCountryActivity::class.java)
            intent.putParcelableArrayListExtra("country_lists_data", countryList)
            launcher.launch(intent)
        }
    }
    override fun initBeforeOnCreate() {
        super.initBeforeOnCreate()
        countryList= intent.getParcelableArrayListExtra("country_lists_data")
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        super.initOnCreate(savedInstanceState)
        setToolbarTitle(UIUtil.getString(R.string.text_select_country))
        setToolBarNavigationIcon(R.drawable.icon_close_dark)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener{ _, view, position ->
            val country = adapter.data[position] ?: return@setOnItemClickListener
            // Tints the tapped row as feedback just before the activity closes.
            view.setBackgroundColor(UIUtil.getColor(R.color.color_fafafa))
            val resultIntent = Intent()
            // Callers read the chosen country back under the "select_country_data" key.
            resultIntent.putExtra("select_country_data", country)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        if (countryList.isNullOrEmpty().not()) {
            adapter.setNewData(countryList)
        }else{
            // Only this branch asks the view model to load; a passed-in list is shown as is and
            // never refreshed here.
            viewModel.getPhoneCountryList()
        }

        // Registered after the load starts, but LiveData still gives its latest value to a newly
        // active observer, so a result that arrives first is not lost. A result whose second
        // element is null leaves the list unchanged.
        viewModel.countryList.observe(this){ result ->
            result?.second?.let { countryList ->
                adapter.setNewData(countryList)
            }
        }
    }
    override fun getViewBinding(): ActivitySelectCountryBinding {
        return ActivitySelectCountryBinding.inflate(layoutInflater)
    }
}
