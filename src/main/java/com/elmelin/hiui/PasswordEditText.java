/*
 * Draws a fixed row of four rounded boxes across an EditText and paints each entered digit
 * centered in its own box instead of the normal text. initPaints sets up both paints, hides the
 * cursor, clears the background, forces left-to-right layout and limits input to at most four
 * numeric characters. onSizeChanged derives square box geometry from the view height and centers
 * the row horizontally. onTextChanged copies the text into password and notifies the listener, and
 * onDraw paints from the shared geometry and password. The layout-derived fields stay zero until
 * onSizeChanged has run.
 */
package com.elmelin.hiui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.elmelin.hiui.util.TypeCompatUtils;

@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends EditText {

    public final int maxLength = 4; //最大输入长度
    /**
     * Field initializers run after the EditText super constructor, so getResources is available
     * here and in the sp conversion below.
     */
    public final int spacing = dp2px(10); //间隔

    public int boxSize; //密码框大小，由于保证为正方形，采用int类型
    public int startX; //密码框起始位置
    public int boxRadius = dp2px(12); //密码框圆角角度
    public int boxHeight; //密码框的high
    public Paint boxPaint; //密码框画笔
    public Paint textPaint; //密码文本画笔
    public int textSize = sp2px(26); //密码文本大小
    public int textBaseline; //密码文本基线y坐标
    public String password = ""; //保存的密码


    public final void initPaints(Context context) {

        boxPaint = new Paint();
        boxPaint.setColor(getContext().getColor(R.color.color_1E1E23));
        boxPaint.setAntiAlias(true);
        boxPaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint();
        textPaint.setColor(getContext().getColor(R.color.color_FFFFFF));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Typeface typeface = TypeCompatUtils.getFontOrDefault(context, 2, getTypeface());
        textPaint.setTypeface(typeface);

        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        setMaxEms(maxLength);
        // The length filter stops the text from growing past maxLength characters, and setMaxEms
        // only limits the width measured in ems.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        setInputType(InputType.TYPE_CLASS_NUMBER);

        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

    }

    //draw password
    @Override
    public void onDraw(Canvas canvas) {
        //Draw rect
        for (int i = 0; i < maxLength; i++) {
            // Box i spans startX + i*(boxSize+spacing) to that plus boxSize, at full height; e.g.
            // boxSize 100, spacing 30, startX 5 puts box 1 at 135..235.
            canvas.drawRoundRect(startX + i * boxSize + i * spacing, 0, startX + boxSize + i * boxSize + i * spacing, boxHeight, boxRadius, boxRadius, boxPaint);
        }

        //Draw password content
        for (int i = 0; i < password.length(); i++) {
            String currentText = String.valueOf(password.charAt(i));
            // The x is the horizontal center of box i, which matches the CENTER text alignment;
            // with the numbers above, digit 0 is drawn at 55.
            canvas.drawText(currentText, startX + boxSize / 2 + i * boxSize + i * spacing, textBaseline, textPaint);
        }
    }


    //Called during layout
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        boxSize = h;
        boxHeight = h;
        // The row is four boxes plus three gaps, and >>1 halves the leftover width; e.g. w 500, h
        // 100, spacing 30 gives a 490 row and startX 5, while a row wider than w gives a negative
        // start that clips at both sides.
        startX = (w - (boxSize * maxLength + spacing * (maxLength - 1))) >> 1;


        //获取文本绘制的高度
        Rect rect = new Rect();
        textPaint.getTextBounds("1", 0, 1, rect);
        // Centers the measured height of "1" vertically, e.g. h 100 and a 36px glyph gives
        // baseline 68, so the glyph spans 32..68.
        textBaseline = (h + rect.height()) / 2;

    }

    //监听输入内容，并在onDraw中使用
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (start < maxLength) password = text.toString();
        if (onTextChangeListener != null) {
            // The listener gets the current text and whether it has reached maxLength, e.g. "123"
            // reports false and "1234" reports true.
            onTextChangeListener.onTextChange(password, password.length() == maxLength);
        }
    }

    public interface OnTextChangeListener {
        /**
         * isComplete is true once all maxLength digits are entered.
         */
        void onTextChange(String text, boolean isComplete);
    }

    private OnTextChangeListener onTextChangeListener;

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public PasswordEditText(Context context) {
        super(context, null, android.R.attr.editTextStyle);
        initPaints(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }
}
