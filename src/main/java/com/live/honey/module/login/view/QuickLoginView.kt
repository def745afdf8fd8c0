/*
 * Shows the accounts stored on the device as a half-screen list the user can pick from for quick
 * login, with a toggle that shows or hides a delete button on each row. Row taps, the switch to
 * another login method, and the moment the list becomes empty are passed to a
 * QuickLoginManagerListener that the view holds only weakly. bindData must be called to attach the
 * RecyclerView and load the accounts from DeviceAccountManager. A delete first asks for
 * confirmation, then removes the account from the store and from the adapter.
 */
package com.live.honey.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.recyclerview.itemdecoration.VerticalItemDecoration
import com.live.honey.R
import com.live.honey.account.DeviceAccountManager
import com.live.honey.databinding.LayoutQuickLoginBinding
import com.live.honey.module.login.LoginReport
import com.live.honey.module.login.adapter.QuickLoginAdapter
import com.live.honey.module.login.listener.QuickLoginManagerListener
import com.live.honey.module.login.manager.LoginManager
import com.live.honey.util.UIUtil
import com.live.honey.view.MaterialDialogFactory
import com.live.honey.view.SCLinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import java.lang.ref.WeakReference

class QuickLoginView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr), View.OnClickListener {

    private val logTag = "QuickLoginView"
    private val binding = LayoutQuickLoginBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * True while the delete controls are shown; onClick flips it and copies it into
     * adapter.deleteVisible.
     */
    private var manageMode: Boolean = false
    /**
     * Every use goes through ?.get()?., so a call does nothing when no listener was set or the
     * listener has been collected.
     */
    private var listenerRef: WeakReference<QuickLoginManagerListener>? = null
    private val adapter: QuickLoginAdapter by lazy { QuickLoginAdapter() }

    init {
        // Root height is half the value returned by ScreenUtils.getScreenHeight(), truncated to an Int.
        binding.rootLayout.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.delete_tv) {
                showDeleteDialog(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            listenerRef?.get()?.onAccountLoaded(model)
        }
        binding.quickLoginManageTv.setOnClickListener(this)
        binding.quickLoginOtherView.setOnClickListener(this)
    }

    fun showDeleteDialog(position: Int) {
        // The lambda runs deleteAccount only on confirmation; if the factory returns null, no
        // dialog is shown and nothing is deleted.
        MaterialDialogFactory.createConfirmDialog(context, R.string.text_delete) {
            deleteAccount(position)
        }?.run {
            message(R.string.text_quick_login_delete_account_dialog_content)
            show()
        }
    }

    fun setListener(listener: QuickLoginManagerListener) {
        listenerRef = WeakReference(listener)
    }

    fun deleteAccount(position: Int) {
        // An out-of-range position is logged and ends the call before anything is deleted or
        // reported.
        val item = try {
            adapter.data[position]
        } catch (e: Exception) {
            HJLOG.error(logTag, "deleteAccount: $e")
            null
        } ?: return
        // Removes the account from storage, then from the adapter; if that empties the list, the
        // listener is told quick login has ended.
        DeviceAccountManager.deleteAccount(item)
        adapter.remove(position)
        if (adapter.data.isEmpty()) {
            listenerRef?.get()?.onQuickLoginEnd()
        }
        LoginReport.send("click_login_quicklogin_delete")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quick_login_manage_tv -> {
                // The label names what the next tap will do: cancel while managing, account manage
                // otherwise.
                if (!manageMode) {
                    binding.quickLoginManageTv.text = UIUtil.getString(R.string.btn_cancel)
                } else {
                    binding.quickLoginManageTv.text = UIUtil.getString(R.string.text_quick_login_account_manage)
                }
                manageMode = !manageMode
                adapter.deleteVisible = manageMode
                refreshDeleteStatus()
            }

            R.id.quick_login_other_view -> {
                listenerRef?.get()?.onQuickLoginStart()
            }

            else -> {}
        }
    }

    fun refreshDeleteStatus() {
        // Sends the "delete_status" payload to every row, so an adapter that checks payloads can
        // update only the delete state.
        adapter.notifyItemRangeChanged(0, adapter.data.size, "delete_status")
    }

    fun bindData() {
        // The decoration count serves as a first-bind check, so repeated bindData calls don't add
        // more decorations or replace the layout manager, while the accounts are still reloaded
        // each time.
        if (binding.quickLoginRecyclerView.itemDecorationCount == 0) {
            binding.quickLoginRecyclerView.run {
                layoutManager = SCLinearLayoutManager(this@QuickLoginView.context)
                addItemDecoration(VerticalItemDecoration(UIUtil.dpToPx(10), true))
                adapter = this@QuickLoginView.adapter
            }
        }
        LoginManager.setPrivacyPolicyText(binding.quickLoginPrivacyAgreement)
        adapter.setNewData(DeviceAccountManager.getAccountData()?.toMutableList())
    }
}
