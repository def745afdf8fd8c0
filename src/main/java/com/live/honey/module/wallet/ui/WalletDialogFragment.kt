/*
 * Shows a dimmed bottom-sheet dialog that hosts a WalletFragment and can close itself when coins
 * change. newInstance or configure sets the wallet type and auto-dismiss flag, and setupViews
 * later reads them to build the child fragment. While the view exists, the dialog is registered on
 * the event bus, and each ImCoinsUpdate may dismiss it.
 */
package com.live.honey.module.wallet.ui

import android.os.Bundle
import android.view.View

import com.lanritia.eventext.base.BaseEventSubscriber
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.bean.im.reddot.ImCoinsUpdate
import com.live.honey.databinding.DialogWalletLayoutBinding
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletDialogFragment : AbstractBottomDialogFragment<DialogWalletLayoutBinding>(DialogWalletLayoutBinding::inflate) {

    var walletType = 0
    /**
     * Null counts as enabled: only an explicit false stops onEventCoinsUpdate from dismissing.
     */
    var autoDismiss: Boolean? = false

    override fun getDim(): Float = 0.5f

    /**
     * For example, a SCREEN_HEIGHT of 2000 gives 1500 px, truncated by toInt.
     */
    override fun getHeight(): Int = (SCREEN_HEIGHT * 0.75).toInt()

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val config = super.getSystemUiConfiguration()
        config.applyWindowInsets = false
        return config
    }

    companion object {
        fun newInstance(type: Int, autoDismiss: Boolean?): WalletDialogFragment {
            val fragment = WalletDialogFragment()
            fragment.configure(type, autoDismiss)
            return fragment
        }
    }

    /**
     * Must run before setupViews, because walletType is read there when the child fragment is
     * created.
     */
    fun configure(type: Int, autoDismiss: Boolean?) {
        this.walletType = type
        this.autoDismiss = autoDismiss
    }

    override fun layoutId() = R.layout.dialog_wallet_layout

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in setupViews, so coin updates stop reaching this dialog
        // once its view is gone.
        BaseEventSubscriber.unregister(this)
    }

    // Closes the dialog after a coin update unless auto-dismiss is disabled.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCoinsUpdate(coinsUpdate: ImCoinsUpdate) {
        if (autoDismiss == false) {
            return
        }
        // Returns only when the dialog is neither added nor showing; if either is true, dismiss
        // runs.
        if (!isAdded && !isShowing) {
            return
        }
        dismiss()
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        BaseEventSubscriber.register(this)
        // Round the corners of the bottom sheet (RoundCornerFrameLayout has one radius for all four).
        mViewBinding.root.setRadius(UIUtil.dpToPx(20))
        replaceChildFragment(
            R.id.fragment_container,
            WalletFragment.newInstance(walletType, 1, true)
        )
    }
}
