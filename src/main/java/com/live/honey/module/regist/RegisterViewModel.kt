/*
 * Holds the registration screen's two remote lookups, a predicted area and the area list for a
 * country, each exposed as LiveData. Each load sets its LiveData from the request callback: a
 * success sets the returned value and an error sets null, so observers treat null as failure.
 */
package com.live.honey.module.regist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.live.honey.bean.PredictionAreaBean
import com.live.honey.bean.RegisterSelectAreaBean
import com.live.honey.bean.RegisterSelectAreaData
import com.live.honey.module.regist.api.PredictionUserArea
import com.live.honey.module.regist.api.SelectAreaRequest
import com.welvavik.core.api.base.RequestCallback

class RegisterViewModel : ViewModel() {


    private val areaListLiveData = MutableLiveData<List<RegisterSelectAreaData>>()
    /**
     * The mutable LiveData itself is returned, so callers can also set it.
     */
    fun getAreaList() = areaListLiveData


    private val predictionLiveData = MutableLiveData<PredictionAreaBean>()

    fun getPrediction() = predictionLiveData

    /**
     * Every call sends a new request, and the last one to finish decides the value.
     */
    fun loadPrediction() {
        PredictionUserArea().execute(object : RequestCallback<PredictionAreaBean>() {
            override fun onSuccess(code: Int, bean: PredictionAreaBean?) {
                super.onSuccess(code, bean)
                predictionLiveData.value = bean
            }

            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
                predictionLiveData.value = null
            }
        })
    }

    /**
     * countryCode is passed unchanged into the request, and only the bean's chatLangList is
     * published, which may itself be null.
     */
    fun loadAreaList(countryCode: String?) {
        SelectAreaRequest(countryCode).execute(object : RequestCallback<RegisterSelectAreaBean>() {

            override fun onSuccess(code: Int, bean: RegisterSelectAreaBean?) {
                super.onSuccess(code, bean)
                areaListLiveData.value = bean?.chatLangList
            }

            override fun onError(code: Int, em: String?) {
                super.onError(code, em)
                areaListLiveData.value = null
            }
        })
    }
}
