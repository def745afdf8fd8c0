/*
 * Gives a text view a bold or normal default typeface picked by an integer attribute in its layout
 * XML. Every constructor funnels into the three-argument one, which lets the superclass apply its
 * own attributes first and then calls applyTypeface, which reads the value through
 * getTypefaceFromAttributes.
 */
package com.live.honey.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.honey.R;

public class AppTextView extends AppCompatTextView {

    private void applyTypeface(Context context, AttributeSet attr) {
        // In the layout editor preview the attribute is not read, so the superclass typeface
        // stays.
        if (!isInEditMode()) {
            Typeface typeface = null;
            if (attr != null) {
                TypedArray tArray = context.obtainStyledAttributes(attr, R.styleable.AppTextView);
                typeface = getTypefaceFromAttributes(tArray);
                tArray.recycle();
            }
            // A null result, from absent attributes or an unmatched value, leaves the superclass
            // typeface untouched.
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    public final Typeface getTypefaceFromAttributes(TypedArray tArray) {
        Typeface typeface = null;
        // Only index 0 of the styleable is read; values 1 and 2 map to bold, 3 to 5 to normal, and
        // any other value returns null.
        if (tArray.hasValue(0)) {
            int typefaceValue = tArray.getInt(0, 0);
            switch (typefaceValue) {
                case 1:
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    break;
                case 2:
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    break;
                case 3:
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    break;
                case 4:
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    break;
                case 5:
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    break;
            }
        }
        return typeface;
    }

    public AppTextView(Context context) {
        this(context, null);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context, attrs);
    }

    public static class TypefaceValue {}

}
