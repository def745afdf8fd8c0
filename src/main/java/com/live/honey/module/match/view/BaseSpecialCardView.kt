/*
 * Base for special match cards that ask the user to act on their profile. The constructor inflates
 * the layout and wires the buttons, and subclasses supply the image, skip visibility, button text
 * and click action through the abstract methods. setCardDataInfo later fills the title,
 * description and remote background from CardData.
 */
package com.live.honey.module.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.honey.account.SimpleUser
import com.live.honey.bean.match.CardData
import com.live.honey.databinding.LayoutBaseSpecialCardBinding
import com.live.honey.module.match.listener.OnMatchCardAdapter
import com.live.honey.module.match.repository.MatchRepository
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil

abstract class BaseSpecialCardView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnMatchCardAdapter {

    private val binding = LayoutBaseSpecialCardBinding.inflate(LayoutInflater.from(context), this, true)

    var mCardData: CardData? = null

    init {
        // The abstract methods are called here, during construction and before any subclass
        // property is initialized, so overrides must not read subclass state.
        initView()
    }

    private fun initView() {
        binding.skipBtn.visibility = if(isActionVisible()) View.VISIBLE else View.GONE
        // consume clicks on the card itself
        setOnClickListener {
        }
        binding.clickBtn.setOnClickListener {
            openProfileEdit()
        }
        binding.skipBtn.setOnClickListener {
            // Skipping removes a card for the current uid without consulting mCardData.
            MatchRepository.removeCard(SimpleUser.getUid(), 1)
        }
        binding.clickBtn.text = getActionText()
        if(getImageResId() != 0) {
            ImgLoadUtil.loadIntoViewFromLocal(context, binding.bgIv, getImageResId(), false, UIUtil.dpToPx(12))
        }
    }

    override fun setCardDataInfo(cardData: CardData?) {
        this.mCardData = cardData
        cardData?.data?.also {
            binding.otherCardTitleView.text = it.title
            binding.otherCardDescView.text = it.desc
            // A remote bgImg replaces any local image loaded in initView; a null cardData only
            // clears mCardData, and the texts keep their old values.
            it.bgImg?.also { img ->
                ImgLoadUtil.loadIntoView(context, binding.bgIv, img)
            }
        }
    }

    abstract fun getImageResId(): Int

    abstract fun isActionVisible(): Boolean

    abstract fun getActionText(): String

    abstract fun openProfileEdit()

}
