/*
 * Binds one row per VoiceCallBean. A full bind fills the avatar, name, gender and age badge,
 * country badge and the two buttons. Status updates and say-hi marking instead change the bean in
 * place and notify with the buttons payload, so only the button frames are rebound. The avatar and
 * both button frames are registered as child clicks, and each frame carries its NewButtonData as
 * its tag.
 */
package com.live.honey.module.voice.list.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.live.honey.R
import com.live.honey.bean.call.NewButtonData
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.bean.call.VoiceCallStatusBean
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.view.func.CustomImageAndTextView
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder

/**
 * Rows of the list style of the voice call page: the user with a call button and a say-hi button
 * built from the bean's newButtonList. The tapped button's NewButtonData is the button's tag.
 */
class VoiceCallLinearListAdapter :
    BaseQuickAdapter<VoiceCallBean, BaseViewHolder>(R.layout.holder_voice_call_linear_item) {

    override fun convert(helper: BaseViewHolder, item: VoiceCallBean?) {
        // A null item leaves the recycled row showing what it was bound to before.
        if (item == null) return
        helper.addOnClickListener(R.id.avatar_view)
            .addOnClickListener(R.id.voice_call_frame_view)
            .addOnClickListener(R.id.voice_call_sayhi_frame_view)
        AvatarProxy.setAvatar(helper.itemView, helper.getView<ImageView>(R.id.avatar_view), item.user)
        helper.setText(R.id.name_tv, item.user?.nickname)

        val genderView = helper.getView<CustomImageAndTextView>(R.id.user_gender_and_age_view)
        // Only "M" shows the male icon; any other gender, null included, shows the female one.
        genderView?.setImageId(if (TextUtils.equals(item.user?.gender, "M")) R.drawable.ic_user_gender_male else R.drawable.ic_user_gender_female)
        genderView?.setTextAndColor(item.user?.age, UIUtil.getColor(R.color.colorWhite))

        val countryView = helper.getView<CustomImageAndTextView>(R.id.user_country_view)
        // A row without a country hides the badge, though the flag and name calls still run with
        // null.
        countryView?.visibility = if (item.country == null) View.GONE else View.VISIBLE
        countryView?.setImageUrl(item.country?.flag)
        countryView?.setTextAndColor(item.country?.countryName, UIUtil.getColor(R.color.colorWhite))

        bindButtons(helper, item)
    }

    override fun convert(helper: BaseViewHolder, position: Int, payloads: List<Any>) {
        // This path rebinds only the buttons and skips the avatar and texts. The adapter position
        // counts header rows, so they are subtracted to index the data.
        if (payloads.contains(PAYLOAD_BUTTONS)) {
            val item = getItem(position - headerLayoutCount) ?: return
            bindButtons(helper, item)
        } else {
            super.convert(helper, position, payloads)
        }
    }

    /**
     * A button with status 5 (say-hi) or 6 (chat) goes in the say-hi frame, any other is the call button. A missing button
     * hides its frame.
     */
    private fun bindButtons(helper: BaseViewHolder, item: VoiceCallBean) {
        // Only the first button of each kind is used: with buttons of status 1 and 5, the call
        // frame gets 1 and the say-hi frame gets 5. A null list hides both frames.
        val sayHiButton = item.newButtonList?.firstOrNull { it.status == 5 || it.status == 6 }
        val callButton = item.newButtonList?.firstOrNull { it.status != 5 && it.status != 6 }
        bindButton(helper, R.id.voice_call_frame_view, R.id.voice_call_tag_tv, callButton)
        bindButton(helper, R.id.voice_call_sayhi_frame_view, R.id.content_tv, sayHiButton)
    }

    private fun bindButton(helper: BaseViewHolder, frameId: Int, textId: Int, button: NewButtonData?) {
        val frame = helper.getView<View>(frameId) ?: return
        // The tag is set even to null, so a recycled frame never hands a click the previous row's
        // button.
        frame.tag = button
        frame.visibility = if (button == null) View.GONE else View.VISIBLE
        if (button == null) return
        val textView = helper.getView<TextView>(textId)
        textView?.text = button.topLabel.title
        if (!TextUtils.isEmpty(button.topLabel.fontColor)) {
            // A color string that parseColor rejects is dropped, and the text keeps whatever color
            // it had.
            runCatching { textView?.setTextColor(Color.parseColor(button.topLabel.fontColor)) }
        }
    }

    /**
     * Takes the new status of every listed user that changed.
     */
    fun updateStatuses(data: VoiceCallStatusBean) {
        for (index in 0 until getData().size) {
            val bean = getData()[index] ?: continue
            val newData = data.list?.get(bean.user?.uid) ?: continue
            // Only a change of status or price type counts, so a new action or button list alone
            // is not applied. A null button list in the update keeps the old one.
            if (bean.status != newData.status || bean.priceType != newData.priceType) {
                bean.status = newData.status
                bean.priceType = newData.priceType
                bean.action = newData.action
                if (newData.newButtonList != null) {
                    bean.newButtonList = newData.newButtonList
                }
                refreshNotifyItemChanged(index + headerLayoutCount, PAYLOAD_BUTTONS)
            }
        }
    }

    /**
     * After a say-hi the user's say-hi button turns into a chat button (status 6).
     */
    fun markSayHiSent(uid: String?) {
        val index = getData().indexOfFirst { TextUtils.equals(it?.user?.uid, uid) }
        if (index < 0) return
        // Only status 5 buttons flip to 6 in place; the user's other buttons are left as they are.
        getData()[index]?.newButtonList?.filter { it.status == 5 }?.forEach { it.status = 6 }
        refreshNotifyItemChanged(index, PAYLOAD_BUTTONS)
    }

    companion object {
        private const val PAYLOAD_BUTTONS = "refresh_buttons"
    }
}
