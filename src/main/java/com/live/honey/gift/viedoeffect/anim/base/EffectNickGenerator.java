/*
 * Renders a string centred on a background bitmap and returns it as a new ARGB_8888 bitmap. The
 * background is loaded from the element's path, or is a blank transparent bitmap if loading fails.
 * generate sizes the output from the element's fractional width and height times 720 and 1280.
 * generateForScreen sizes it from widths passed in by the caller and scales the font by
 * screenWidth / sourceDensity. Both methods cut long text and add an ellipsis, grow the output so
 * the text fits, stretch the background to fit, then draw the text. The Paint and Canvas fields
 * are reused between calls, so one instance must not render on two threads at once.
 */
package com.live.honey.gift.viedoeffect.anim.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextUtils;

import com.live.honey.gift.viedoeffect.anim.model.Element;
import com.live.honey.gift.viedoeffect.util.BitmapUtil;
import com.live.honey.gift.viedoeffect.util.Utils;

/**
 * 昵称生成
 * @Description: It is a tool class that draws a nickname into a background or a gift
 */

public class EffectNickGenerator {

    public Paint paint;
    public Canvas canvas;
    public String currentText;
    public Element element;

    public Bitmap generate(Element src) {
        currentText = "";
        element = src;
        String text = src.getText();
        String bgPath = src.getBackgroundPath();
        int fontSize = src.getFontSize();
        int maxLen = src.getMaxLen();
        // For example, a height of 0.1 and a width of 0.25 give 128 + 12 = 140 and 180 + 16 = 196
        // pixels.
        int bgHeight = (int) (src.getHeight() * 1280f) + 12;
        int bgWidth = (int) (src.getWidth() * 720f) + 16;
        Bitmap bgBitmap = BitmapUtil.loadBitmap(bgPath);
        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        }
        if (fontSize == 0) {
            fontSize = 14;
        }
        if (maxLen == 0) {
            maxLen = 5;
        }
        // The paint is created only by whichever method runs first, so the stroke width of 2
        // exists only when generate creates it; later calls change just the size and colour.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth(2);
            paint.setTextAlign(Paint.Align.CENTER);

        }
        paint.setTextSize(fontSize * 2f);
        // -1 is Color.WHITE as an ARGB int; it stays white if parseColor rejects the string and
        // throws.
        int textColor = -1;
        if (!TextUtils.isEmpty(src.getTextColor())) {
            try {
                textColor = Color.parseColor(src.getTextColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        paint.setColor(textColor);

        // 计算实际宽度
        Rect r = new Rect();
        int textLength = Utils.getTextLength(text);
        // With the default maxLen of 5, text whose Utils.getTextLength exceeds 10 is cut to 10 and
        // gets an ellipsis.
        if (textLength > maxLen * 2) {
            text = Utils.cutText(text, maxLen * 2) + "…";
        }
        paint.getTextBounds(text, 0, text.length(), r);
        // The text bounds plus 40 and 24 pixels of padding can only enlarge the canvas, never
        // shrink it.
        int w = r.width() + 40;
        int h = r.height() + 24;
        if (bgWidth < w) {
            bgWidth = w;
        }
        if (bgHeight < h) {
            bgHeight = h;
        }

        Bitmap out = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // The reused canvas is pointed at the new bitmap, so every call returns a separate bitmap.
        if (canvas == null) {
            canvas = new Canvas(out);
        } else {
            canvas.setBitmap(out);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }


        if (bgBitmap.getWidth() != bgWidth || bgBitmap.getHeight() != bgHeight) {
            bgBitmap = Bitmap.createScaledBitmap(bgBitmap, bgWidth, bgHeight, true);
        }
        // The text paint draws the background too, so a text colour with partial alpha also fades
        // the background.
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline is centred on the font's top-to-bottom box: height 140, top -30, bottom 8
        // gives 70 + 15 - 4 = 81.
        int text_y = (int) (bgHeight * 0.5f - fm.top / 2 - fm.bottom / 2);
        canvas.drawText(text, bgWidth * 0.5f, text_y, paint);
        return out;
    }

    public Bitmap generateForScreen(Element src, final int screenWidth, final int sourceWidth, int sourceDensity) {
        currentText = "";
        element = src;
        String text = src.getText();
        String bgPath = src.getBackgroundPath();
        src.getFontSize();
        int maxLen = src.getMaxLen();
        int bgHeight = (int) (src.getHeight() * sourceWidth * 1f) + 12;
        int bgWidth = (int) (src.getWidth() * screenWidth * 1f) + 16;
        Bitmap bgBitmap = BitmapUtil.loadBitmap(bgPath);

        if (bgBitmap == null) {
            bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        }
        if (maxLen == 0) {
            maxLen = 5;
        }
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        // For example, a fontPixel of 24 with screenWidth 1080 and sourceDensity 720 gives 36.
        int fz = (int) (src.getFontPixel() * ((screenWidth * 1f) / sourceDensity));
        paint.setTextSize(fz);

        int textColor = -1;
        if (!TextUtils.isEmpty(src.getTextColor())) {
            try {
                textColor = Color.parseColor(src.getTextColor());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        paint.setColor(textColor);


        // 计算实际宽度
        Rect r = new Rect();
        int textLength = Utils.getTextLength(text);
        // realLen counts how many font-size squares fit across the width, for example 360 / 36 =
        // 10.
        int realLen = (int) (bgWidth / paint.getTextSize());
        if (maxLen <= realLen) {
            if (textLength > maxLen * 2) {
                text = Utils.cutText(text, maxLen * 2) + "…";
            }
        } else {
            // When the width holds fewer than maxLen, for example realLen 4, text longer than 8 is
            // cut to 6 so the ellipsis fits.
            if (textLength > realLen * 2) {
                text = Utils.cutText(text, (realLen - 1) * 2) + "…";
            }
        }
        paint.getTextBounds(text, 0, text.length(), r);
        int w = r.width();
        int h = r.height();
        if (bgWidth < w) {
            bgWidth = w;
        }
        if (bgHeight < h) {
            bgHeight = h;
        }

        Bitmap out = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        if (canvas == null) {
            canvas = new Canvas(out);
        } else {
            canvas.setBitmap(out);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        if (bgBitmap.getWidth() != bgWidth || bgBitmap.getHeight() != bgHeight) {
            bgBitmap = Bitmap.createScaledBitmap(bgBitmap, bgWidth, bgHeight, true);
        }
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int text_y = (int) (bgHeight * 0.5f - fm.top / 2 - fm.bottom / 2);
        canvas.drawText(text, bgWidth * 0.5f, text_y, paint);
        return out;
    }
}
