/*
 * Loads app-start data for the main screen. getMainStartData calls the repository in
 * viewModelScope and puts the third element of a successful result into the LiveData that
 * getMainData returns, or null on failure. closeAd passes an ad id to the repository and reports
 * no result.
 */
package com.live.honey.module.main.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.honey.base.request.ResultData
import com.live.honey.bean.MainDataBean
import com.live.honey.module.main.MainRepository
import kotlinx.coroutines.launch

class MainViewModel(private val repository: MainRepository) : ViewModel() {
    private val _mainData = MutableLiveData<MainDataBean>()
    private val mainData: MutableLiveData<MainDataBean> = _mainData
    fun closeAd(adId:String?){
        viewModelScope.launch {
            repository.closeAd(adId)
        }
    }
    fun getMainData(): MutableLiveData<MainDataBean> {
        return mainData
    }
    /**
     * 获取首页启动数据
     */
    fun getMainStartData() {
        viewModelScope.launch {

            when (val result = repository.appStart()) {
                is ResultData.Failed -> {
                    // Observers receive null here, so they must handle a missing bean.
                    _mainData.value = null
                }
                is ResultData.Success -> {
                    _mainData.value = result.data.third
                }
            }
        }
    }
}
