/*
 * Base Fragment that builds its view through a binding factory passed to the constructor. It holds
 * the binding only between onCreateView and onDestroyView. onCreateView invokes the factory
 * without attaching to the container and runs initOnCreateView before returning the root.
 * onDestroyView nulls the binding and releases the LifeHolder. The fragment takes isDark from a
 * KtxBaseActivity host and shows a loading dialog in the host activity's fragment manager.
 */
package com.live.honey.base.ktx

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.elmelin.hiui.HJLOG
import com.live.honey.base.mvp.MvpView
import com.live.honey.module.login.dialog.LoadingDialog
import com.live.honey.perf.CrashlyticsHelper
import com.welvavik.core.lifeholder.ILifeHoldable
import com.welvavik.core.lifeholder.LifeHolder
import com.blankj.utilcode.util.ActivityUtils

abstract class KtxBaseFragment<V : ViewBinding>(
    private val bindingBlock: (inflater: LayoutInflater,root: ViewGroup?, attach: Boolean) -> V, ) : Fragment(), ILifeHoldable, MvpView {
    private val mLifeHolder = LifeHolder()
    override fun getLifeHolder(): LifeHolder = mLifeHolder

    private var _binding: V? = null
    /**
     * The !! makes any read before onCreateView or after onDestroyView throw NullPointerException,
     * and statusBarEdgeView inherits this.
     */
    val mBinding: V get() = _binding!!
    var mContext: Context? = null

    protected var TAG: String = javaClass.simpleName
    private var mLoadingDialog: LoadingDialog? = null

    /** The status bar edge view of the layout, if it has one. */
    protected val statusBarEdgeView: View?
        @JvmName("statusBarEdgeViewOrNull")
        get() = mBinding.root.findViewById(com.live.honey.R.id.status_bar_edge_view)

    protected open fun initOnCreateView() {}


    open fun isAlive(): Boolean {
        if (activity != null) {
            // Returns true when a host exists and is not finishing. Otherwise, for example when
            // the host is finishing or absent, it falls back to isAdded().
            if (activity != null && !activity!!.isFinishing) {
                return true
            }
        }
        return isAdded()
    }

    val isDark: Boolean
        get() {
            // Defaults to true when the fragment is detached or hosted by another activity type.
            return if (activity is KtxBaseActivity<*>) {
                (activity as KtxBaseActivity<*>).isDark
            } else {
                true
            }
        }


    val isUiAlive: Boolean
        get() = isAdded() && view != null && viewLifecycleOwner.lifecycle
            .currentState != Lifecycle.State.DESTROYED


    /**
    变更状态Activity上下文
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HJLOG.debug(
            "Ui_Fragment", "onCreate: " + this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HJLOG.debug("Ui_Fragment", "onViewCreated: $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attach is false, so the framework adds the returned root to the container itself.
        _binding = bindingBlock.invoke(inflater, container, false)
        initOnCreateView()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        HJLOG.debug("Ui_Fragment", "onDestroy: " + this)
        if (mLoadingDialog != null) {
            // The dialog is dismissed only when the host's fragment manager has not saved state. A
            // saved state or a missing host, where the check yields null rather than false, skips
            // the dismissal, but the reference is still cleared.
            if (activity?.supportFragmentManager?.isStateSaved == false) {
                hideDialogLoading()
            }
            mLoadingDialog = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null     // 彻底消灭引用
        mLifeHolder.release()
    }

    open fun replaceChildFragment(@IdRes containerId: Int, fragment: Fragment, tag: String? = null) {
        // Skips silently when the fragment is not added, and records commit exceptions instead of
        // throwing them.
        if (!isAdded) return
        try {
            childFragmentManager.beginTransaction().replace(
                containerId, fragment, tag ?: fragment.javaClass.canonicalName
            ).commit()
        } catch (e: Exception) {
            CrashlyticsHelper.recordException(e) // 或记录日志
        }
    }

    fun showDialogLoading() {
        // The dialog goes to the activity's fragment manager rather than childFragmentManager, so
        // it is attached to the activity.
        val hostActivity = activity ?: return
        if (ActivityUtils.isActivityAlive(hostActivity)) {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog()
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.show(hostActivity.getSupportFragmentManager(), this.TAG)
            }
        }
    }

    fun hideDialogLoading() {
        // When the host is not alive, the dialog reference is kept, and onDestroy clears it later.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return
        }
        if (mLoadingDialog != null) {
            if (mLoadingDialog != null) {
                // 停止动画
                mLoadingDialog!!.stopLoadingAnimation()
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.dismiss()
            }
            mLoadingDialog = null
        }
    }
}
