/*
 * Shows a gift tray's combo count as outlined text: init adds a stroke on top of the parent's
 * setup, and setCount fills a string-resource template with the count and sets a text color chosen
 * by type.
 */
package com.live.honey.live.component.producttray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.live.honey.R;
import com.live.honey.util.UIUtil;
import com.live.honey.view.StrokeTextView;

import java.util.Locale;

/**
 * 礼物Tray组件Count自定义View
 * 自定义View，添加描边效果
 */
public class GiftTrayCountTextView extends StrokeTextView {

    public GiftTrayCountTextView(Context context) {
        super(context);
    }

    public GiftTrayCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftTrayCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();
        // super.init() runs first, so this 1 dp stroke, converted to pixels for the screen
        // density, is applied after whatever the parent sets up.
        setStrokeWidth(UIUtil.dpToPx(1));
    }

    @SuppressLint("SetTextI18n")
    public void setCount(int count, int type){
        // Locale.ENGLISH keeps the count's digits in ASCII form whatever the device locale is,
        // while the template resource supplies the text around the number.
        setText(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_gift_tray_combo), count));
        switch (type){
            case 3:
            case 4:
            case 5:
            case 6:
            case 2:
                setTextColor(getResources().getColor(R.color.hani_gift_tray_count_type1));
                break;
            default:
                setTextColor(getResources().getColor(R.color.hani_gift_tray_count_type1));
                break;
        }
    }
}
