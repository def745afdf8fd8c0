/*
 * Binds each DeviceAccountData to a quick-login list row: nickname, avatar, a delete control and a
 * strip of small icons for the account's linked login types. The shared deleteVisible flag is read
 * on every bind. A caller that flips it can notify rows with the UPDATE_DELETE_STATUS payload, so
 * only the delete control's visibility is refreshed instead of the whole row.
 */
package com.live.honey.module.login.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.live.honey.R
import com.live.honey.bean.DeviceAccountData
import com.live.honey.util.UIUtil
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class QuickLoginAdapter : BaseQuickAdapter<DeviceAccountData, BaseViewHolder>(R.layout.holder_quick_login_item_view) {

    companion object {

        /**
         * Payload marker matched by equality in the payload overload of convert; any other payload
         * value triggers a full rebind.
         */
        const val UPDATE_DELETE_STATUS = "delete_status"

    }

    /**
     * Applies to every row at once; changing it affects only rows bound or notified afterwards.
     */
    var deleteVisible = false

    override fun convert(holder: BaseViewHolder?, data: DeviceAccountData?) {
        // Registers delete_tv for child clicks, so taps reach the adapter's item-child click
        // listener instead of the row click.
        holder?.addOnClickListener(R.id.delete_tv)

        holder?.setGone(R.id.delete_tv, deleteVisible)
        holder?.setText(R.id.name_tv, data?.nickname)
        holder?.setAvatar(mContext, R.id.avatar_iv, data?.avatar)

        val otherLoginView = holder?.getView<LinearLayout>(R.id.other_login_view)
        // Holders are recycled, so icons from a previously bound account must be cleared; without
        // this, icons would pile up each time the row is bound.
        otherLoginView?.removeAllViews()
        data?.typeList?.forEach {
            val imageView = ImageView(mContext)
            val params = LinearLayout.LayoutParams(UIUtil.dpToPx(15), UIUtil.dpToPx(15))
            params.marginStart = UIUtil.dpToPx(4)
            imageView.layoutParams = params
            // Maps each login-type code to an icon; for example, typeList [1, 8] yields a Google
            // icon followed by an email icon. Codes outside 1, 2, 5, 6 and 8 still add an
            // ImageView with no image, occupying a 15dp slot plus its 4dp start margin.
            when (it) {
                1 -> {
                    imageView.setImageResource(R.drawable.icon_quick_login_item_google)
                }
                2 -> {
                    imageView.setImageResource(R.drawable.icon_quick_login_item_fb)
                }
                5 -> {
                    imageView.setImageResource(R.drawable.icon_quick_login_item_tiktok)
                }
                6 -> {
                    imageView.setImageResource(R.drawable.icon_quick_login_item_phone)
                }
                8 -> {
                    imageView.setImageResource(R.drawable.icon_quick_login_item_email)
                }
                else -> {}
            }
            otherLoginView?.addView(imageView)
        }
    }

    override fun convert(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Handles each queued payload in turn, so a single notification carrying several payloads
        // can apply several updates.
        for (payload in payloads) {
            if (payload == UPDATE_DELETE_STATUS) {
                holder.setGone(R.id.delete_tv, deleteVisible)
            } else {
                // Any unrecognised payload falls back to a complete bind through the base
                // adapter's normal path.
                super.onBindViewHolder(holder, position)
            }
        }
    }

}
