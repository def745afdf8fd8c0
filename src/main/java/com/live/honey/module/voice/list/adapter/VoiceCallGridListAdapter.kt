/*
 * Binds a RecyclerView list of voice-call entries: item type 1 gets a full user card, while types
 * 2, 3 and 4 each get a newly created VoiceModuleCardView placed inside a frame. convert does the
 * full bind, and bindStatus paints only the call button, tag and status row; bindCallItem and the
 * payload path both reuse bindStatus. updateStatuses and setOffline change beans in place and then
 * post the "refresh_status" payload, so only status views are rebound. refreshRedDot posts
 * "refresh_red_dot" so the module card refreshes itself. onViewRecycled hands image and SVGA views
 * to ViewRecycledHelper and releases the hosted card.
 */
package com.live.honey.module.voice.list.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import com.elmelin.hiui.listener.OnViewTouchListener
import com.elmelin.hiui.textview.TypeCompatTextView
import com.tortaria.svgaplayer.view.SVGARVImageView
import com.live.honey.R
import com.live.honey.bean.ModuleData
import com.live.honey.bean.call.VoiceCallBean
import com.live.honey.bean.call.VoiceCallStatusBean
import com.live.honey.module.voice.list.VoiceCallListener
import com.live.honey.module.voice.list.view.VoiceModuleCardView
import com.live.honey.util.DrawableUtils
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.OriginImageLoader
import com.live.honey.util.glide.UserImageLoader
import com.live.honey.util.glide.ViewRecycledHelper
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.func.CustomImageAndTextView
import thirdpart.com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import thirdpart.com.chad.library.adapter.base.BaseViewHolder
import java.util.Locale

/**
 * 语音通话入口通用Adapter
 */
class VoiceCallGridListAdapter :
    BaseMultiItemQuickAdapter<VoiceCallBean, BaseViewHolder>(null) {
    companion object {
    }

    /**
     * Gets onVoiceCallChanged with the row's bean when its call button is tapped; while null, taps
     * do nothing.
     */
    var listener: VoiceCallListener? = null

    /**
     * Types 2, 3 and 4 share the frame layout, whose frame_layout child is filled at bind time;
     * types 1 and -404 share the call item layout, and any type not registered here falls back to
     * the default layout.
     */
    init {
        // 这里绑定item type和布局的对应关系
        addItemType(
            2,
            R.layout.holder_frame_view
        )
        addItemType(
            3,
            R.layout.holder_frame_view
        )
        addItemType(
            4,
            R.layout.holder_frame_view
        )
        addItemType(1, R.layout.holder_voice_call_item_view)
        addItemType(-404, R.layout.holder_voice_call_item_view)

        // 这是默认未设置的
        setDefaultViewTypeLayout(R.layout.holder_voice_call_item_view)
    }

    /**
     * A null bean leaves the holder untouched. Each optional block sets visibility in both
     * branches because holders are reused; without the GONE branches a recycled row would keep the
     * previous entry's label, distance, gender or country.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindCallItem(vh: BaseViewHolder, c: VoiceCallBean?) {
        c?.let { voice ->
            // rtl
            val isRTL = UIUtil.isRtl(mContext)

            // label
            val linearLayout = vh.getView<LinearLayout>(R.id.voice_call_tag_view)
            // The label background starts from a default two-color gradient.
            val label = voice.label
            if (label != null) {
                linearLayout.visibility = View.VISIBLE
                // label
                var colors = intArrayOf(
                    UIUtil.getColor(R.color.color_fec529),
                    UIUtil.getColor(R.color.color_fd0294)
                )
                label.colors?.let { list ->
                    try {
                        // The colors are replaced only after every entry parses. For example,
                        // ["#FF0000", "bad"] throws on the second entry, so the default pair
                        // stays.
                        colors = list.map {
                            Color.parseColor(it)
                        }.toIntArray()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // The direction is mirrored for right-to-left layouts, so the first color stays on
                // the side where reading starts.
                val layoutOrientation =
                    if (isRTL) GradientDrawable.Orientation.RIGHT_LEFT else orientation
                val corner = UIUtil.dpToPx(10).toFloat()
                val drawable = DrawableUtils.createOrientedGradientDrawable(
                    colors,
                    layoutOrientation,
                    corner,
                    corner,
                    corner,
                    corner
                )
                linearLayout.background = drawable
                vh.setText(R.id.voice_call_tag_tv, label.title)
                OriginImageLoader.origin(mContext, vh.getView<ImageView>(R.id.voice_call_tag_iv), label.icon)
            } else {
                linearLayout.visibility = View.GONE
            }

            // When distance is non-empty it gets a trailing comma, so "3km" shows as "3km,".
            vh.getView<CustomImageAndTextView>(R.id.user_distance_view).let { dstIV ->
                if (!TextUtils.isEmpty(voice.distance)) {
                    dstIV.visibility = View.VISIBLE
                    dstIV.setImageId(R.drawable.icon_16_pt_card_grey_position)
                    dstIV.setTextAndColor(voice.distance + ",", UIUtil.getColor(R.color.color_ffffff80))
                    dstIV.setTextSize(13f)
                } else {
                    dstIV.visibility = View.GONE
                }
            }


            val genderIv = vh.getView<CustomImageAndTextView>(R.id.user_gender_and_age_view)
            // The view is shown if either gender or age is non-empty. The gender icon appears only
            // when distance is empty. Only the exact string "M" picks the male icon; any other
            // value, null included, picks the female one.
            if (!TextUtils.isEmpty(voice.user?.gender) || !TextUtils.isEmpty(voice.user?.age)) {
                genderIv.visibility = View.VISIBLE
                if (TextUtils.isEmpty(voice.distance)) {
                    genderIv.setImageId(
                        if (TextUtils.equals(
                                voice.user?.gender,
                                "M"
                            )
                        ) R.drawable.icon_12_pt_card_fender_male else R.drawable.icon_12_pt_card_gender_female
                    )
                    genderIv.setImageVisible(true)
                } else {
                    genderIv.setImageVisible(false)
                }
                genderIv.setTextAndColor(
                    voice.user?.age,
                    UIUtil.getColor(R.color.color_ffffff80)
                )
                genderIv.setTextSize(13f)
            } else {
                genderIv.visibility = View.GONE
            }

            voice.user?.let { u ->
                vh.setText(R.id.name_tv, BidiFormatter.wrapWithDefaultFormatter(u.name))
                vh.setAvatar(mContext, R.id.avatar_iv, u.avatar)
            }

            // photo_iv
            // 背景图：用户封面相册，圆角：8pt
            UserImageLoader.albumCover(
                mContext,
                vh.getView<ImageView>(R.id.photo_iv),
                voice.photo,
                UIUtil.dpToPx(8)
            )
            // Taps on the photo are reported through the base adapter's child-click mechanism, not
            // through listener.
            vh.addOnClickListener(R.id.photo_iv)

            // country
            val countryView = vh.getView<CustomImageAndTextView>(R.id.user_country_view)
            val country = voice.country
            if (country != null) {
                countryView.visibility = View.VISIBLE
                countryView.setImageUrl(country.flag)
                countryView.setTextAndColor(country.countryName, UIUtil.getColor(R.color.color_ffffff80))
                countryView.setTextSize(13f)
            } else {
                countryView.visibility = View.GONE
            }

            // bind status
            bindStatus(vh, voice)

            // call_btn_iv
            val btnIV = vh.getView<ImageView>(R.id.voice_call_btn)
            // A new touch listener replaces the old one on every bind, so the tap always reports
            // the bean bound last.
            btnIV?.setOnTouchListener(object :
                OnViewTouchListener(true) {
                override fun onTapped(v: View?) {
                    listener?.let {
                        it.onVoiceCallChanged(voice)
                    }
                }

                override fun onPressStateChanged(v: View?, isPressed: Boolean) {

                }
            })
        }
    }

    /**
     * Full bind, chosen by view type. For types 2 to 4 the frame is emptied first, so repeated
     * binds do not stack cards. A fresh card is then bound with the type and with bean.any cast to
     * ModuleData (null if the cast fails), and added at full width and a fixed height of 250dp.
     */
    override fun convert(vh: BaseViewHolder, bean: VoiceCallBean?) {
        bean?.let {
            when (vh.itemViewType) {
                1 -> {
                    bindCallItem(vh, bean)
                }

                2 -> {
                    val frameLayout = vh.getView<FrameLayout>(R.id.frame_layout)
                    frameLayout.removeAllViews()
                    val cardView = VoiceModuleCardView(mContext)
                    cardView.bind(2, bean.any as? ModuleData)
                    val card = UIUtil.dpToPx(250)
                    frameLayout.addView(
                        cardView,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card)
                    )
                }

                3 -> {
                    val frameLayout = vh.getView<FrameLayout>(R.id.frame_layout)
                    frameLayout.removeAllViews()
                    val cardView = VoiceModuleCardView(mContext)
                    cardView.bind(
                        3,
                        bean.any as? ModuleData
                    )
                    val card = UIUtil.dpToPx(250)
                    frameLayout.addView(
                        cardView,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card)
                    )
                }

                4 -> {
                    val frameLayout = vh.getView<FrameLayout>(R.id.frame_layout)
                    frameLayout.removeAllViews()
                    val cardView = VoiceModuleCardView(mContext)
                    cardView.bind(
                        4,
                        bean.any as? ModuleData
                    )
                    val card = UIUtil.dpToPx(250)
                    frameLayout.addView(
                        cardView,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card)
                    )
                }
            }
        }
    }

    /**
     * The button and both phone SVGA views are first reset to a default: answer icon, selector
     * background, selected state equal to paid, shown. The status branch then overrides this. The
     * reset matters because a payload rebind reuses a holder that may hold another status's look.
     * At the end a non-empty onlineDesc overrides the status text.
     */
    fun bindStatus(vh: BaseViewHolder, bean: VoiceCallBean?) {
        bean?.let { voice ->
            val btnIV = vh.getView<ImageView>(R.id.voice_call_btn)
            val tagTv = vh.getView<TypeCompatTextView>(R.id.tag_tv)
            val statusView = vh.getView<LinearLayout>(R.id.status_view)
            val statusSVGA = vh.getView<SVGARVImageView>(R.id.status_svga)
            val statusIV = vh.getView<ImageView>(R.id.status_iv)
            val statusTV = vh.getView<TypeCompatTextView>(R.id.status_tv)
            val callBtnSvga = vh.getView<SVGARVImageView>(R.id.voice_call_btn_svga)

            // tag
            voice.buttonLabel?.let { label ->
                tagTv.visibility = View.VISIBLE
                tagTv.text = label.title
                // A null fontColor falls back to white text, and so does an unparseable one.
                tagTv.setTextColor(runCatching { Color.parseColor(label.fontColor ?: "#ffffff") }.getOrDefault(Color.WHITE))
                tagTv.background = DrawableUtils.createColorRoundRectDrawable(
                    label.bgColor ?: "#fe3666",
                    UIUtil.dpToPx(10).toFloat()
                )
            } ?: run {
                tagTv.visibility = View.GONE
            }

            // Both call SVGA views start hidden; only statuses 1, 4 and 5 with isAnim show them
            // again.
            callBtnSvga.visibility = View.GONE
            val callSvga = vh.getView<SVGARVImageView>(R.id.voice_call_phone_svga)
            callSvga.visibility = View.GONE
            // A priceType of 1 marks a paid call. It drives the selector state of the button
            // background and picks the red ripple instead of the green one.
            val isPaid = voice.priceType == 1
            btnIV.setImageResource(R.drawable.icon_voice_answer)
            btnIV.background = AppCompatResources.getDrawable(mContext, R.drawable.bg_voice_call_selector)
            btnIV.isSelected = isPaid
            btnIV.visibility = View.VISIBLE
            statusView.visibility = View.VISIBLE
            val rippleSvga = if (isPaid) "voice_call_oval_red_ripple.svga" else "voice_call_oval_green_ripple.svga"
            when (voice.status) {
                // recent active 0
                0 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    statusIV.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_12_pt_card_time))
                    statusTV.text = UIUtil.getString(R.string.text_recent_active)
                }
                // online 1
                1 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    statusIV.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext,
                            R.drawable.icon_16_pt_card_online
                        )
                    )
                    statusTV.text = UIUtil.getString(R.string.title_online_user)

                    if (voice.isAnim) {
                        // Clearing the icon leaves only the animations over the button area.
                        btnIV.setImageResource(0)
                        callSvga.visibility = View.VISIBLE
                        callSvga.startSVGAAnim("voice_call_phone.svga", 0);

                        callBtnSvga.visibility = View.VISIBLE
                        callBtnSvga.startSVGAAnim(rippleSvga, 0)
                    }
                }
                // busy 2
                2 -> {
                    // Busy users get no call button, so the row cannot be tapped to call.
                    btnIV.visibility = View.GONE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    statusIV.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_16_pt_card_busy))
                    statusTV.text = UIUtil.getString(R.string.text_busy)
                }
                // room online 3
                3 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.VISIBLE
                    statusIV.visibility = View.GONE
                    statusSVGA.startSVGAAnim("voice_call_list_room_online.svga", 0)
                    statusTV.text = UIUtil.getString(R.string.text_party_room_friends_statue)

                    // Room 特殊处理入口
                    btnIV.setImageResource(0)
                    btnIV.background = AppCompatResources.getDrawable(mContext, R.drawable.icon_40_pt_voice_call_party)
                }
                // call online 4
                4 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    statusIV.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext,
                            R.drawable.icon_16_pt_card_call
                        )
                    )
                    // The text is always "100%". The English locale keeps the digits Western on
                    // every device locale.
                    statusTV.text = String.format(Locale.ENGLISH, "%d%%", 100)

                    if (voice.isAnim) {
                        btnIV.setImageResource(0)
                        callSvga.visibility = View.VISIBLE
                        callSvga.startSVGAAnim("voice_call_phone.svga", 0);

                        callBtnSvga.visibility = View.VISIBLE
                        callBtnSvga.startSVGAAnim(rippleSvga, 0)
                    }
                }
                // say hi 5
                5 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    statusIV.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext,
                            R.drawable.icon_16_pt_card_online
                        )
                    )
                    statusTV.text = UIUtil.getString(R.string.title_online_user)

                    if (voice.isAnim) {
                        btnIV.setImageResource(0)
                        callSvga.visibility = View.VISIBLE
                        callSvga.startSVGAAnim("guild_sai_hi.svga", 0);

                        callBtnSvga.visibility = View.VISIBLE
                        callBtnSvga.startSVGAAnim(rippleSvga, 0)
                    } else {
                        // Without animation, the say-hi icon replaces the default answer icon.
                        btnIV.setImageResource(R.drawable.icon_member_sai_hi)
                    }
                }
                // MSG 6
                6 -> {
                    btnIV.visibility = View.VISIBLE
                    statusSVGA.visibility = View.GONE
                    statusIV.visibility = View.VISIBLE
                    // The tag is hidden even when buttonLabel showed it earlier in this same call.
                    tagTv.visibility = View.GONE
                    statusIV.setImageDrawable(
                        AppCompatResources.getDrawable(
                            mContext,
                            R.drawable.icon_16_pt_card_online
                        )
                    )
                    statusTV.text = UIUtil.getString(R.string.title_online_user)
                    btnIV.setImageResource(0)
                    btnIV.background = AppCompatResources.getDrawable(mContext, R.drawable.icon_48_pt_msg)
                }

                else -> {
                    // For unknown statuses the whole status row is hidden, while the button keeps
                    // the default answer look from the reset.
                    statusView.visibility = View.GONE
                }
            }
            if (!TextUtils.isEmpty(voice.onlineDesc)) {
                statusTV.text = voice.onlineDesc
            }
        }
    }

    /**
     * Only the first item whose type is 4 is refreshed; if there is none, nothing happens.
     */
    fun refreshRedDot() {
        val position = data.indexOfFirst { it?.type == 4 }
        if (position >= 0) {
            refreshNotifyItemChanged(position, "refresh_red_dot")
        }
    }

    /**
     * Entries are matched by user uid against the keys of data.list, and beans without a uid are
     * skipped. A row is copied and refreshed only when priceType changes, status changes, or
     * buttonLabel switches between null and non-null. For example, status 0 becoming 1 updates and
     * refreshes, while a label whose title alone changes does not. action is copied only as part
     * of such an update.
     */
    fun updateStatuses(data: VoiceCallStatusBean) {
        for (index in 0 until getData().size) {
            val bean = getData()[index]
            bean?.user?.uid?.let { uid ->
                data.list?.get(uid)?.let { newData ->
                    val labelChanged = (bean.buttonLabel == null) != (newData.buttonLabel == null)
                    // 更新数据
                    if (bean.priceType != newData.priceType || bean.status != newData.status || labelChanged) {
                        bean.priceType = newData.priceType
                        bean.status = newData.status
                        bean.action = newData.action
                        bean.buttonLabel = newData.buttonLabel
                        refreshNotifyItemChanged(index, "refresh_status")
                    }
                }
            }
        }
    }

    /**
     * The first item with an equal uid is marked status 6, which bindStatus draws as the message
     * entry. A null voice or null uid matches the first item whose uid is also null.
     */
    fun setOffline(voice: VoiceCallBean?) {
        val position =
            data.indexOfFirst { TextUtils.equals(it?.user?.uid, voice?.user?.uid) }
        if (position >= 0) {
            getData()[position]?.status = 6
            refreshNotifyItemChanged(position, "refresh_status")
        }
    }

    /**
     * Payloads are applied in order. "refresh_status" re-runs only bindStatus on the item at the
     * adapter position minus the header count. "refresh_red_dot" asks the frame's first child to
     * refresh, if that child is a VoiceModuleCardView. Any other payload falls back to the base
     * adapter's full bind.
     */
    override fun convert(vh: BaseViewHolder, position: Int, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                "refresh_status" -> {
                    // 只更新状态相关视图
                    bindStatus(vh, getItem(position - headerLayoutCount))
                }

                "refresh_red_dot" -> {
                    vh.getView<FrameLayout>(R.id.frame_layout).getChildAt(0)?.let { v ->
                        (v as? VoiceModuleCardView)
                    }?.refreshCardState()
                }

                else -> {
                    super.onBindViewHolder(vh, position)
                }
            }
        }
    }

    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        // Failed recycling is reported under this adapter's tag before the base decision is
        // returned.
        ViewRecycledHelper.failedRecycle("VoiceCallListAdapter")
        return super.onFailedToRecycleView(holder)
    }

    /**
     * This scratch list is shared across recycle calls, so each call clears it and refills it.
     */
    private val recycleIds = mutableListOf<Int>()

    /**
     * The avatar, photo, button and all three SVGA views are passed to ViewRecycledHelper. After
     * that, the module card in the frame, if present, releases itself.
     */
    override fun onViewRecycled(vh: BaseViewHolder) {
        super.onViewRecycled(vh)
        recycleIds.let {
            it.clear()
            it.add(R.id.avatar_iv)
            it.add(R.id.photo_iv)
            it.add(R.id.voice_call_btn)
            it.add(R.id.status_svga)
            it.add(R.id.voice_call_btn_svga)
            it.add(R.id.voice_call_phone_svga)
            ViewRecycledHelper.recycle(vh, it, "VoiceCallListAdapter")
        }
        val frameLayout: FrameLayout? = vh.getView(R.id.frame_layout)
        (frameLayout?.get(0) as? VoiceModuleCardView)?.release()
    }
}
