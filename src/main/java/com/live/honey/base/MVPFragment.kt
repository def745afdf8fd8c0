/*
 * Ties a presenter to the fragment's view lifecycle. After super.initOnCreateView, the subclass's
 * createPresenter result is stored and given this fragment as its view. onDestroyView detaches it.
 * The fragment itself is passed as V, so every subclass has to implement V.
 */
package com.live.honey.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.live.honey.base.mvp.MVPPresenter
import com.live.honey.base.mvp.MvpView
import com.live.honey.view.AbstractKtxBaseFragment

abstract class MVPFragment<P: MVPPresenter<V>,V: MvpView,B : ViewBinding>(bindingBlock: (LayoutInflater, ViewGroup?, Boolean) -> B) : AbstractKtxBaseFragment<B>(bindingBlock) {

    private fun initPresenter(){
        setPresenter(createPresenter())
        getPresenter().attachView(this as V)
    }

    abstract fun createPresenter(): P

    override fun initOnCreateView() {
        super.initOnCreateView()
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Calling this before initOnCreateView has run throws, because mPresenter is lateinit and
     * still unset.
     */
    fun getPresenter(): P {
        return mPresenter
    }

    fun setPresenter(presenter: P) {
        this.mPresenter = presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getPresenter().detachView()
    }

    private lateinit var mPresenter: P
}
