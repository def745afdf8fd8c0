/*
 * Shows a live-room match card. setCardDataInfo stores the CardData, rebuilds the shared-interest
 * tags from it, starts the SVGA animation and fills the user, location and button fields. The
 * stored cardData is what the join click handler reads later, so setCardDataInfo must run before a
 * join tap can open anything. Both the join and skip buttons end by calling
 * MatchRepository.removeCard with the current user's uid.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.honey.R
import com.live.honey.account.SimpleUser
import com.live.honey.bean.Tag
import com.live.honey.bean.match.CardData
import com.live.honey.databinding.LayoutLivingCardBinding
import com.live.honey.module.match.listener.OnMatchCardAdapter
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.module.voice.views.AvatarProxy
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.text.BidiFormatter
import com.live.honey.view.flowlayout.FlowLayout
import com.live.honey.view.flowlayout.TagAdapter
import com.live.honey.view.flowlayout.TagView
import com.welvavik.core.innergoto.GotoHelper
import com.blankj.utilcode.util.ActivityUtils

class LivingCardView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnMatchCardAdapter {

    private val binding = LayoutLivingCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var cardData: CardData? = null

    init {
        // consume clicks on the card itself
        setOnClickListener { }
        // A join tap opens the card's action through GotoHelper only when one is present, then
        // removes a card either way.
        binding.joinRoomView.setOnClickListener {
            cardData
                ?.data
                ?.action
                ?.also { action ->
                    GotoHelper.openGoto(ActivityUtils.getTopActivity(), action)
                }
            MatchRepository.removeCard(SimpleUser.getUid(), 1)
        }
        binding.skipBtn.setOnClickListener {
            MatchRepository.removeCard(SimpleUser.getUid(), 1)
        }
    }

    //绑定用户兴趣
    fun handleTagList() {
        // The tag layout is shown only when the card has a non-empty tag list; otherwise control
        // falls through to GONE below.
        if (cardData?.data?.tagList?.takeIf { it.isNotEmpty() } != null) {
            val tagLayout = binding.liveCardTag
            tagLayout.visibility = View.VISIBLE
            val tagList = cardData?.data?.tagList
            val user = SimpleUser.getUser()
            // With no user or no localTags, the layout is shown but no adapter is set here.
            if (user != null && user.localTags != null) {
                val selfTagList = user.localTags

                //match target profile link tag list
                val linkedList = ArrayList<Tag>()
                // Keeps the card tags that also appear in the user's localTags, using Tag
                // equality; for example, card [A, B, C] and own [B, C, D] give [B, C].
                tagList?.forEach { tag ->
                    if (selfTagList?.contains(tag) == true) {
                        linkedList.add(tag)
                    }
                }

                linkedList.forEach {
                    // This marks the Tag objects from the card data itself, so the flag stays on
                    // them.
                    it.isSelected = true
                }
                tagLayout.adapter = object : TagAdapter<Tag>(linkedList) {

                    override fun getView(parent: FlowLayout?, position: Int, t: Tag?): View {
                        val inflate = View.inflate(
                            parent?.context, R.layout.layout_user_info_hobbies_tag_view,
                            null
                        )
                        val tv = inflate as TextView
                        tv.text = t?.title
                        return tv
                    }
                }

                // Every linked tag was just selected, so each index is checked; the child at that
                // index is passed only when it is a TagView.
                for (i in linkedList.indices) {
                    if (linkedList.get(i).isSelected) {
                        val child = tagLayout.getChildAt(i)
                        tagLayout.setChildChecked(
                            i,
                            if (child is TagView) child else null);
                    }
                }
            }
            return
        }

        //不存在关联兴趣标签的情况
        binding.liveCardTag.visibility = GONE
    }

    override fun setCardDataInfo(cardData: CardData?) {
        this.cardData = cardData
        // cardData is assigned first because handleTagList reads the field, not the argument.
        handleTagList()
        binding.livingRoomSvga.startSVGAAnim("card_living_room.svga", 0)
        // When data or user is null, none of the fields below are updated, and they keep the
        // previous card's values.
        cardData?.data
            ?.user
            ?.also { user ->
                val context = context
                ImgLoadUtil.loadIntoView(
                    context, binding.roomUserBg, cardData.data?.bgUrl
                    , UIUtil.dpToPx(12), true
                    , 25f
                )
                AvatarProxy.setAvatarUrl(
                    context,
                    binding.avatarView, user.avatar
                )
                binding.liveUserAgeTv.text = user.age
                binding.liveUserNameTv.text = BidiFormatter.wrapWithDefaultFormatter(user.nickname)
                cardData.data?.displayCountry?.also {
                    binding.liveUserCountryView.visibility = View.VISIBLE
                    binding.liveUserCountryView.setImageUrl(it.countryIcon)
                    binding.liveUserCountryView.setTextAndColor(it.countryName)
                }?: also {
                    binding.liveUserCountryView.visibility = View.GONE
                }

                // isEmpty covers both null and empty distance strings.
                if(!TextUtils.isEmpty(cardData.data?.distance)){
                    binding.liveUserDistanceView.visibility = View.VISIBLE
                    binding.liveUserDistanceView.setImageId(R.drawable.icon_16_pt_card_white_position)
                    binding.liveUserDistanceView.setTextAndColor(cardData.data?.distance)
                } else {
                    binding.liveUserDistanceView.visibility = View.GONE
                }

                binding.joinRoomView.text = cardData.data?.buttonText
                binding.roomTagTv.text = cardData.data?.tag
            }
    }
}
