/*
 * Binds VoiceCallBean items into call-list rows and patches only a row's call-status area when
 * status changes arrive. The full convert fills in profile, distance, age, country and cover, then
 * calls bindCallStatus. The payload overload of convert reruns just bindCallStatus for the
 * refresh_status tag and falls back to a full bind for any other payload. refreshStatuses and
 * markStatusEnded change items in place inside data and notify with that tag, so visible rows
 * update their status without a full rebind. Clicks on a row's avatar frame and cover go to the
 * VoiceCallListListener set through setActionListener.
 */
package com.live.honey.module.voice.list

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.bean.call.VoiceCallStatusBean
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.view.SCImageView
import com.live.honey.view.func.CustomImageAndTextView
import formatter.NameFormatter
import listener.TouchFocusListener
import thirdpart.com.chad.library.adapter.base.BaseQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import ui.ResUtils
import java.util.Locale

class VoiceCallListAdapter : BaseQuickAdapter<VoiceCallBean, VoiceCallListAdapter.Holder> {

    /**
     * While this is null, avatar and cover clicks do nothing.
     */
    private var actionListener : VoiceCallListListener? = null

    companion object {
        /**
         * Payload tag that limits a rebind to the call-status views.
         */
        private const val PAY_LOAD_REFRESH_STATUS = "refresh_status"
    }
    constructor() : super(R.layout.item_voice_list)

    override fun convert(
        holder: Holder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload is handled separately, so a row notified with two unknown payloads is fully
        // rebound twice.
        payloads.forEach { payload ->
            when (payload) {
                PAY_LOAD_REFRESH_STATUS -> {
                    // The adapter position includes header rows, so it is shifted back to an index
                    // into data; with one header, position 3 reads data[2].
                    val item = getItem(i - headerLayoutCount)
                    bindCallStatus(holder, item)
                }
                else -> {
                    super.onBindViewHolder(holder, i)
                }
            }
        }
    }
    override fun convert(holder: Holder, bean: VoiceCallBean?) {
        // A null item leaves the row showing whatever it displayed before.
        if (bean == null)
            return
        holder.setGone(R.id.tv_hot, bean.isNew)
        // When a distance is present, ageView shows it with a location icon and a trailing comma,
        // so "2km" is shown as "2km,".
        if (!TextUtils.isEmpty(bean.distance)) {
            holder.ageView?.visibility = View.VISIBLE
            holder.ageView?.setImageId(R.drawable.ic_location_white)
            holder.ageView?.setTextAndColor(
                    "${bean.distance},",
                    ui.ResUtils.getColor(R.color.colorWhite)
            )
            holder.ageView?.setTextSize(13f)
        } else {
            holder.ageView?.visibility = View.GONE
        }
        // genderView is hidden only when both gender and age are empty. Its icon is shown only
        // when there is no distance: "M" gets the male icon, and any other value, including null,
        // gets the female one.
        if (TextUtils.isEmpty(bean.user?.gender) && TextUtils.isEmpty(bean.user?.age)) {
            holder.genderView?.visibility = View.GONE
        } else {
            holder.genderView?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(bean.distance)) {
                val id = if (TextUtils.equals(bean.user?.gender, "M")) {
                    R.drawable.ic_user_gender_male
                } else {
                    R.drawable.ic_user_gender_female
                }
                holder.genderView?.setImageId(id)
                holder.genderView?.setImageVisible(true)
            } else {
                holder.genderView?.setImageVisible(false)
            }
            holder.genderView?.setTextAndColor(bean.user?.age, ResUtils.getColor(R.color.colorWhite))
            holder.genderView?.setTextSize(13f)
        }
        // With a null user, the name and avatar are not touched and keep the recycled row's
        // values.
        bean.user?.let { user ->
            holder.nameView?.text = NameFormatter.format(user.name)
            holder.avatarView?.loadUrl(user.avatar)
        }
        ImgLoadUtil.loadIntoView(
            holder.cover, bean.photo, ui.ResUtils.dp2px(8)
        )
        // The country flag and name are drawn in distanceView, which is hidden when the item has
        // no country.
        bean.country?.let { country ->
            holder.distanceView?.visibility = View.VISIBLE
            holder.distanceView?.setImageUrl(country.flag)
            holder.distanceView?.setTextAndColor(
                country.countryName,
                ResUtils.getColor(R.color.colorWhite)
            )
            holder.distanceView?.setTextSize(13f)
        } ?: kotlin.run {
            holder.distanceView?.visibility = View.GONE
        }
        bindCallStatus(holder, bean)
        // The avatar frame uses a touch listener instead of a click listener; its onClick callback
        // forwards the item to onActionClick.
        holder.avatarFrame?.let {
            it.setOnTouchListener(object : TouchFocusListener(true) {

                override fun onClick(v: View) {
                    actionListener?.onActionClick(bean)
                }
                override fun onFocusChange(
                    v: View,
                    hasFocus: Boolean
                ) {
                }
            })
        }
        holder.cover?.setOnClickListener { view ->
            actionListener?.onItemClick(bean)
        }
    }

    fun getActionListener(): VoiceCallListListener? {
        return actionListener
    }

    /**
     * The frame image, background and selection are reset first, because statuses 3, 5 and 6 clear
     * the image and swap the background, and a recycled row would otherwise keep them. The
     * selected state marks priceType 1.
     */
    fun bindCallStatus(holder: Holder?, bean: VoiceCallBean?){
        if (bean == null || holder == null)
            return
        val isDisturb = bean.priceType == 1
        holder.avatarFrame?.setImageResource(R.drawable.dd_common_avatar_frame_call_status)
        holder.avatarFrame?.background = ResUtils.getContext().getResources().getDrawable(R.drawable.dd_icon_load_not_vip_m, null)
        holder.avatarFrame?.isSelected = isDisturb
        val paid = bean.priceType == 0
        // The price tag needs priceType 0 and a status accepted by isStatusActive. For example,
        // priceType 0 with status 1 shows it, while status 2 passes the check but its branch below
        // hides the tag again.
        holder.priceTag?.visibility = if (paid && isStatusActive(bean)) View.VISIBLE else View.GONE
        holder.statusLayout?.visibility = View.VISIBLE
        // 0 shows ringing and 1 shows busy. 2 shows declined and hides the frame. 3 shows in room
        // with an animation and the room background. 4 shows a fixed "100%". 5 and 6 show busy
        // with their own frame backgrounds, and 6 is what markStatusEnded sets. Any other value
        // hides the whole status layout.
        when (bean.status) {
            0 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_ringing))
                holder.statusText?.text = ResUtils.getString(R.string.common_ringing)
            }
            1 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_busy))
                holder.statusText?.text = ResUtils.getString(R.string.common_busy)
            }
            2 -> {
                holder.avatarFrame?.visibility = View.GONE
                holder.priceTag?.visibility = View.GONE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_declined))
                holder.statusText?.text = ResUtils.getString(R.string.common_declined)
            }
            3 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.priceTag?.visibility = View.GONE
                holder.animView?.visibility = View.VISIBLE
                holder.statusIcon?.visibility = View.GONE
                holder.animView?.startSVGAAnim("voice_call_list_room_online.svga", 0)
                holder.statusText?.text = ResUtils.getString(R.string.common_in_room)
                holder.avatarFrame?.setImageResource(0)
                holder.avatarFrame?.background = ResUtils.getContext().getResources().getDrawable(R.drawable.dd_icon_room_click_call, null)
            }
            4 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_rating))
                holder.statusText?.text =
                    String.format(Locale.ENGLISH, "%d%%", 100)
            }
            5 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_busy))
                holder.statusText?.text = ResUtils.getString(R.string.common_busy)
                holder.avatarFrame?.setImageResource(0)
                holder.avatarFrame?.background = ResUtils.getContext().getResources().getDrawable(R.drawable.dd_icon_voice_call_list_avatar_other_call, null)
            }
            6 -> {
                holder.avatarFrame?.visibility = View.VISIBLE
                holder.animView?.visibility = View.GONE
                holder.statusIcon?.visibility = View.VISIBLE
                holder.statusIcon?.setImageDrawable(mContext.getDrawable(R.drawable.ic_call_status_busy))
                holder.statusText?.text = ResUtils.getString(R.string.common_busy)
                holder.avatarFrame?.setImageResource(0)
                holder.avatarFrame?.background = ResUtils.getContext().getResources().getDrawable(R.drawable.dd_icon_voice_call_list_avatar_me_call, null)
            }
            else -> {
                holder.statusLayout?.visibility = View.GONE
            }
        }

        // A non-empty onlineDesc replaces the status text for every status, including ones whose
        // status layout was hidden.
        if (!TextUtils.isEmpty(bean.onlineDesc)) {
            holder.statusText?.text = bean.onlineDesc
        }
    }

    // Statuses in which the price tag may be shown
    fun isStatusActive(
        bean: VoiceCallBean
    ): Boolean {
        return bean.status == 0 ||
                bean.status == 1 ||
                bean.status == 2 ||
                bean.status == 4
    }

    fun setActionListener(actionListener: VoiceCallListListener?) {
        this.actionListener = actionListener
    }

    /**
     * Each row's entry is looked up in bean.list by the row's user uid, and rows without an entry
     * are skipped. priceType, status and action are copied only when priceType or status differs.
     * For example, a row at status 0 whose entry has status 1 is updated and notified, but an
     * entry that differs only in action is ignored. An entry with a null priceType or status
     * writes 0.
     */
    fun refreshStatuses(bean: VoiceCallStatusBean) {
        val count = data.size
        for (i in 0 until count) {
            var b = false
            val d = data[i]
            // A row with no user looks itself up under a null uid.
            if (bean.list?.get(d?.user?.uid) == null) {
                continue
            } else if (d?.priceType != bean.list?.get(d?.user?.uid)?.priceType
                    || d?.status != bean.list?.get(d?.user?.uid)?.status) {
                b = true
            }
            if (b) {
                d?.priceType = bean.list?.get(d?.user?.uid)?.priceType ?: 0
                d?.status = bean.list?.get(d?.user?.uid)?.status ?: 0
                d?.action = bean.list?.get(d?.user?.uid)?.action
                refreshNotifyItemChanged(i, PAY_LOAD_REFRESH_STATUS)
            }
        }

    }

    /**
     * Only the first row whose uid matches is set to status 6 and refreshed. A null bean or uid
     * matches the first row whose uid is also null, because TextUtils.equals treats two nulls as
     * equal.
     */
    fun markStatusEnded(bean : VoiceCallBean?) {
        val count = data.size
        for (i in 0 until count) {
            val d = data[i]
            if (TextUtils.equals(bean?.user?.uid, d?.user?.uid)) {
                d?.status = 6
                refreshNotifyItemChanged(i, PAY_LOAD_REFRESH_STATUS)
                break
            }
        }
    }

    /**
     * Child views are looked up once when the holder is built. Any id missing from the layout, or
     * a null root view, leaves its field null, which is why every access above uses safe calls.
     */
    inner class Holder : BaseViewHolder {
        /**
         * Read-only access to the cover image found under iv_cover.
         */
        val cover: ImageView?
            get() {
                return ivCover
            }


        private var ivCover: ImageView? = null
        var avatarView: SCImageView? = null
        var nameView: TextView? = null
        var statusLayout : View? = null
        var statusText: TextView? = null
        var statusIcon: ImageView? = null
        var animView: SVGARVImageView? = null
        var priceTag: TextView? = null
        var avatarFrame : ImageView? = null
        var distanceView: CustomImageAndTextView? = null
        var ageView: CustomImageAndTextView? = null
        var genderView: CustomImageAndTextView? = null

        constructor(view: View?) : super(view) {
            view?.let {
                ivCover = it.findViewById(R.id.iv_cover)
                avatarView = it.findViewById(R.id.sciv_avatar)
                nameView = it.findViewById(R.id.tv_name)
                statusLayout = it.findViewById(R.id.ll_status)
                statusText = it.findViewById(R.id.tv_status_text)
                statusIcon = it.findViewById(R.id.iv_status_icon)
                animView = it.findViewById(R.id.view_anim)
                priceTag = it.findViewById(R.id.price_tag)
                avatarFrame = it.findViewById(R.id.iv_avatar)
                distanceView = it.findViewById(R.id.img_text_distance)
                ageView = it.findViewById(R.id.img_text_age)
                genderView = it.findViewById(R.id.img_text_gender)
            }
        }
    }
}
