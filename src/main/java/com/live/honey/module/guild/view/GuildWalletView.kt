/*
 * Shows the guild wallet card with crystal and cash amounts plus an optional description. setData
 * stores the wallet and fills the texts, or hides the card when the wallet is null. Each of the
 * two areas has its own click handler that opens the matching stored action. Unlike the voice
 * match card, these handlers send their report on every tap, even when the action is empty.
 */
package com.live.honey.module.guild.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.guild.GuildWallet
import com.live.honey.databinding.LayoutGuildWalletBinding
import com.live.honey.module.guild.GuildReport
import com.welvavik.core.innergoto.GotoHelper

class GuildWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this RelativeLayout itself, so the layout's views sit directly inside the
     * card.
     */
    private val binding = LayoutGuildWalletBinding.inflate(LayoutInflater.from(context), this)

    private var wallet: GuildWallet? = null

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.bg_guild_wallet)

        // Plain click listeners are used here, so repeated taps are not throttled.
        binding.walletCrystalView.setOnClickListener {
            if (!TextUtils.isEmpty(wallet?.crystalAction)) {
                GotoHelper.openGoto(context, wallet?.crystalAction)
            }
            // Reports with label "1" after the empty-action check, so taps without an action are
            // counted too.
            GuildReport.reportClickAnchorHome("1", SimpleUser.getUser()?.subIdentity)
        }

        binding.walletCashView.setOnClickListener {
            if (!TextUtils.isEmpty(wallet?.cashAction)) {
                GotoHelper.openGoto(context, wallet?.cashAction)
            }
            // Reports with label "cash", also on every tap, including when the wallet is null.
            GuildReport.reportClickAnchorHome("cash", SimpleUser.getUser()?.subIdentity)
        }
    }

    fun setData(wallet: GuildWallet?) {
        this.wallet = wallet

        if (wallet != null) {
            visibility = VISIBLE
            binding.crystalText.text = wallet.crystal
            binding.cashText.text = wallet.cash

            // An empty description hides its text view, so no blank line remains from an earlier
            // bind.
            if (!TextUtils.isEmpty(wallet.desc)) {
                binding.walletDescText.text = wallet.desc
                binding.walletDescText.visibility = VISIBLE
            } else {
                binding.walletDescText.visibility = GONE
            }
        } else {
            visibility = GONE
        }
    }
}
