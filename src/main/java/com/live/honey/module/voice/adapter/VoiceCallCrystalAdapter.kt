/*
 * Binds crystal task rows. Each row shows a title, a description, an icon and a selection
 * indicator. Clicks on the title and on the invite button go to the adapter's child click
 * listener. When a task has a helpAction, a help icon is added after the title as an inline image
 * span. The type field picks the layout. Types 1 and 3 show the icon and description and hide the
 * invite button; type 3 uses a fixed "none" indicator. Type 2 looks like type 1 unless the task
 * has a button, in which case the invite button replaces the icon and description.
 */
package com.live.honey.module.voice.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.R
import com.live.honey.bean.call.TaskData
import com.live.honey.live.component.chat.PbChatSpanUtil
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.VerticalImageSpan
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

class VoiceCallCrystalAdapter :
    BaseQuickAdapter<TaskData, BaseViewHolder>(R.layout.holder_voice_call_crystal_task) {

    override fun convert(helper: BaseViewHolder, item: TaskData) {

        // A selected row is drawn at half opacity as a whole, which is why the invite button alpha
        // below is reset to 1 on selected rows.
        helper.itemView.alpha = if (item.selected) 0.5f else 1f
        helper.addOnClickListener(R.id.crystal_task_invite_tv)
        helper.addOnClickListener(R.id.crystal_task_title_tv)
        helper.setText(R.id.crystal_task_desc_tv, BidiFormatter.wrapWithDefaultFormatter(item.desc))
        OriginImageLoader.origin(mContext, helper.getView<ImageView>(R.id.crystal_task_iv), item.icon)

        val selectIcon = helper.getView<ImageView>(R.id.crystal_task_complete_select_iv)
        val tvTitle = helper.getView<TypeCompatTextView>(R.id.crystal_task_title_tv)


        if (!TextUtils.isEmpty(item.helpAction)) {
            val ssb = SpannableStringBuilder()
            ssb.append(item.title)
            ssb.append(" ")
            // start marks a placeholder space that the image span covers, so the help icon sits
            // one space after the title.
            val start = ssb.length
            ssb.append(" ")
            val limitDrawable =
                AppCompatResources.getDrawable(mContext, R.drawable.icon_crystal_task_help)
            // The drawable is 16dp square and shifted down by 1dp, from top 1dp to bottom 17dp.
            limitDrawable?.setBounds(
                0,
                UIUtil.dpToPx(1),
                UIUtil.dpToPx(16),
                UIUtil.dpToPx(17)
            )
            PbChatSpanUtil.adaptDensity(limitDrawable)
            val imageSpan = VerticalImageSpan(limitDrawable)
            // The span covers exactly the one placeholder character.
            ssb.setSpan(imageSpan, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvTitle.text = ssb
        } else {
            tvTitle.text = item.title
        }

        when (item.type) {
            1 -> {
                // In this holder API, setGone(id, true) makes the view visible and false hides it.
                selectIcon.setImageResource(R.drawable.bg_voice_call_crystal_selector)
                helper.setSelected(R.id.crystal_task_complete_select_iv, item.selected)
                helper.setGone(R.id.crystal_task_iv, true)
                helper.setGone(R.id.crystal_task_desc_tv, true)
                helper.setGone(R.id.crystal_task_invite_tv, false)
            }
            2 -> {
                selectIcon.setImageResource(R.drawable.bg_voice_call_crystal_selector)
                helper.setSelected(R.id.crystal_task_complete_select_iv, item.selected)
                val btn = item.button
                // Without a button, type 2 falls through to the same layout as type 1.
                if (btn != null) {
                    helper.setGone(R.id.crystal_task_iv, false)
                    helper.setGone(R.id.crystal_task_desc_tv, false)
                    helper.setGone(R.id.crystal_task_invite_tv, true)
                    helper.setText(R.id.crystal_task_invite_tv, btn.title)
                    // On selected rows the button alpha is reset to 1, since the row is already at
                    // 0.5.
                    if (!item.selected) {
                        helper.setAlpha(R.id.crystal_task_invite_tv, if (btn.enable) 1f else 0.4f)
                    } else {
                        helper.setAlpha(R.id.crystal_task_invite_tv, 1f)
                    }
                    // When setEnabled returns a holder, binding ends here with the invite button
                    // shown. The steps below are reached for rows that have no button.
                    if (helper.setEnabled(R.id.crystal_task_invite_tv, btn.enable) != null) {
                        return
                    }
                }
                helper.setGone(R.id.crystal_task_iv, true)
                helper.setGone(R.id.crystal_task_desc_tv, true)
                helper.setGone(R.id.crystal_task_invite_tv, false)
            }
            3 -> {
                // Type 3 shows a fixed icon and never sets the selected state.
                selectIcon.setImageResource(R.drawable.icon_voice_call_crystal_none)
                helper.setGone(R.id.crystal_task_iv, true)
                helper.setGone(R.id.crystal_task_desc_tv, true)
                helper.setGone(R.id.crystal_task_invite_tv, false)
            }
            else -> {
                // do nothing
            }
        }
    }
}
