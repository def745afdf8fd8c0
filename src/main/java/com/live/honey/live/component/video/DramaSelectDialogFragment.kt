/*
 * A bottom-sheet dialog that hosts DramaListFragment in its fragment container and passes it a
 * source string. newInstance stores the source through setDefaultParam. onSaveInstanceState writes
 * the source to the bundle, and setupViews reads it back before it builds the child fragment, so
 * the value survives recreation. The sheet is three quarters of the screen height, uses half dim
 * and has rounded top corners.
 */
package com.live.honey.live.component.video

import android.os.Bundle
import android.view.View
import com.live.honey.R
import com.live.honey.base.SystemUiConfiguration
import com.live.honey.databinding.DialogWalletLayoutBinding
import com.live.honey.live.component.SCREEN_HEIGHT
import com.live.honey.module.drama.DramaListFragment
import com.live.honey.util.UIUtil
import com.live.honey.view.AbstractBottomDialogFragment

class DramaSelectDialogFragment : AbstractBottomDialogFragment<DialogWalletLayoutBinding>(DialogWalletLayoutBinding::inflate) {
    override fun layoutId(): Int {
        return R.layout.dialog_wallet_layout
    }

    override fun getHeight(): Int {
        // toInt truncates, so a SCREEN_HEIGHT of 2001 gives 1500.
        return (SCREEN_HEIGHT * 0.75).toInt()
    }

    override fun getDim(): Float {
        return 0.5f
    }

    override fun getSystemUiConfiguration(): SystemUiConfiguration {
        val config = super.getSystemUiConfiguration()
        config.applyWindowInsets = false
        return config
    }

    companion object {
        const val TAG = "WalletDialogFragment"
        private const val KEY_SOURCE = "source"
        /**
         * The default is an empty string, and null is also accepted and passed through unchanged.
         */
        fun newInstance(source: String? = ""): DramaSelectDialogFragment {
            val fragment = DramaSelectDialogFragment()
            fragment.setDefaultParam(source)
            return fragment
        }
    }

    /**
     * Kept on this instance, saved with the instance state and read in setupViews, so
     * setDefaultParam must run before the views are set up.
     */
    private var source: String? = null
    fun setDefaultParam(source: String?) {
        this.source = source
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SOURCE, source)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        // The saved value wins only when the key is present; on first creation the value from
        // setDefaultParam is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SOURCE)) {
            source = savedInstanceState.getString(KEY_SOURCE)
        }
        // Only the two top corners are rounded, at 20dp; the bottom edge sits on the screen edge.
        mViewBinding.root.setRadius(UIUtil.dpToPx(20), UIUtil.dpToPx(20), 0, 0)
        replaceChildFragment(R.id.fragment_container, DramaListFragment.newInstance(source))
    }
}
