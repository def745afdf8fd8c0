/*
 * A small tag built in code from three overlapping children: a stretched background image, a
 * leading icon and a white title. They are added in that order, so later children draw on top.
 * bind sets all three, and each part hides itself when its input is null or empty. The background
 * is inset 8 dp from the start and the title 18 dp, the icon's width, so the icon overlaps the
 * background's leading edge and the text begins just past the icon.
 */
package com.live.honey.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.elmelin.hiui.textview.TypeCompatTextView
import com.live.honey.util.UIUtil
import com.live.honey.util.glide.ImgLoadUtil
import com.live.honey.util.glide.OriginImageLoader

import java.lang.ref.WeakReference

class ModeTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backgroundImageView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, UIUtil.dpToPx(16)
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginStart = UIUtil.dpToPx(8)
        }
        scaleType = ImageView.ScaleType.FIT_XY
    }.also {
        addView(it)
        // Mirrors the background horizontally in right-to-left layouts so its shape flips with the
        // layout direction.
        it.scaleX = if (UIUtil.isRtl(context)) -1f else 1f
    }

    private val iconView: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(
            UIUtil.dpToPx(18), UIUtil.dpToPx(18)
        ).apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
    }.also { addView(it) }

    private val titleView: TypeCompatTextView = TypeCompatTextView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            marginStart = UIUtil.dpToPx(18)
            marginEnd = UIUtil.dpToPx(4)
        }
        textSize = 10f
        setTextColor(Color.WHITE)
        switchTypeface(context, 2)
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
    }.also { addView(it) }


    // 动态设置图标
    fun setIcon(iconRes: String?) {
        if (iconRes.isNullOrEmpty()) {
            iconView.visibility = GONE
        } else {
            iconView.visibility = VISIBLE
            try {
                // A string of digits such as "12345" is used as a drawable resource id; any other
                // text, or a number outside Int range, throws NumberFormatException and is handed
                // to OriginImageLoader instead.
                iconView.setImageResource(iconRes.toInt())
            } catch (e: NumberFormatException) {
                OriginImageLoader.origin(this, iconView, iconRes)
            }
        }
    }

    // 动态设置标题
    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
            titleView.text = title
        }
    }

    // 动态设置背景
    fun setBgUrl(bgUrl: String?) {
        if (bgUrl.isNullOrEmpty()) {
            backgroundImageView.visibility = GONE
        } else {
            backgroundImageView.visibility = VISIBLE
            val layoutParams =
                backgroundImageView.layoutParams.also { it.width = LayoutParams.MATCH_PARENT }
            backgroundImageView.layoutParams = layoutParams
            // The view is passed through a WeakReference, so the loader does not keep the tag
            // alive.
            ImgLoadUtil.loadNinePatchBackground(
                context,
                WeakReference<View>(backgroundImageView),
                bgUrl,
                160,
            )
        }
    }


    // 绑定数据
    fun bind(
        iconRes: String?,
        title: String?,
        bgUrl: String?,
    ) {
        setIcon(iconRes)
        setTitle(title)
        setBgUrl(bgUrl)
    }

}
