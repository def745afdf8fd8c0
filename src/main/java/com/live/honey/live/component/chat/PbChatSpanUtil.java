/*
 * Builds the styled text of live-room chat messages by appending runs to a caller-owned
 * SpannableStringBuilder, so a caller composes one line by calling sign, label, text, gift,
 * contentEmpty or expression in the order the pieces should appear. Each appending method records
 * span.length() before it appends and styles only the range it added, leaving earlier runs
 * untouched. Remote icons come from Glide through a blocking load capped at LOAD_TIMEOUT_MS, and
 * pieces whose image does not arrive are left out. officialMsg builds its own SpannableString, and
 * button copies the first chat button into a LiveChatBean and sends a report event.
 */
package com.live.honey.live.component.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmelin.hiui.filter.StringReplaceKt;
import com.live.honey.R;
import com.live.honey.live.LiveLanguageUtil;
import com.live.honey.live.LiveReport;
import com.live.honey.live.bean.LiveChatBean;
import com.live.honey.live.bean.LiveRoomExtBean;
import com.live.honey.live.proto.Live;
import com.live.honey.util.CommonUtil;
import com.live.honey.util.UIUtil;
import com.live.honey.util.text.BidiFormatter;
import com.live.honey.view.VerticalImageSpan;
import com.welvavik.core.app.AppContext;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天消息样式组件工具
 */
public class PbChatSpanUtil {
    /**
     * Shared by both loadDrawableWithTimeout overloads; each icon wait blocks the calling thread
     * for up to this long.
     */
    private static final long LOAD_TIMEOUT_MS = 1000; // Glide加载超时，如果1s没加载好，就不显示图标

    /**
     * Appends the bidi-wrapped nickname in the sent color (or the chat_sign_color fallback) at
     * 13sp; nothing is appended for a null message or an empty nickname.
     */
    public static void sign(SpannableStringBuilder span, Live.ChatMsg chatMsg, boolean isLiveRoom) {
        if (chatMsg == null || TextUtils.isEmpty(chatMsg.getNickname())) {
            return;
        }

        String nickname = StringReplaceKt.collapseWhitespace(chatMsg.getNickname());
        String nickNameColor = chatMsg.getNicknameColor();

        // Marks where the nickname run begins so the spans cover only text added here.
        int nicknameStart = span.length();

        span.append(String.format("%s", BidiFormatter.wrapWithDefaultFormatter(nickname)));

        @ColorInt
        int color = parseColor(nickNameColor, R.color.chat_sign_color);
        // Outside the live room the first space is added before the spans are set, so it takes the
        // nickname's color and size, while the second space below stays unstyled.
        if (!isLiveRoom) {
            span.append(" ");
        }
        span.setSpan(new ForegroundColorSpan(color), nicknameStart, span.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // 字体大小: 13
        span.setSpan(new AbsoluteSizeSpan(13, true), nicknameStart, span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (!isLiveRoom) {
            span.append(" ");
        }
    }

    /**
     * Appends the message body at 15sp in its sent color, with white as the fallback.
     */
    public static void text(SpannableStringBuilder span, Live.ChatMsg chatMsg) {
        if (chatMsg == null || TextUtils.isEmpty(chatMsg.getText())) {
            return;
        }

        String text = StringReplaceKt.collapseWhitespace(chatMsg.getText());
        String textColor = chatMsg.getTextColor();

        // 加一个RLM
        span.append("\u200F");

        // Taken after the RLM so the color and size spans start at the body text and leave the
        // mark unstyled.
        int textStart = span.length();
        span.append(text);

        @ColorInt
        int color = parseColor(textColor, R.color.white);

        span.setSpan(new ForegroundColorSpan(color), textStart, span.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);

        // 字体大小: 15
        span.setSpan(new AbsoluteSizeSpan(15, true), textStart, span.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Null-checks the message and hands its label list to the list overload.
     */
    public static void label(SpannableStringBuilder span, Live.ChatMsg chatMsg, boolean isLiveRoom) {
        if (chatMsg == null || chatMsg.getLabelsList() == null) {
            return;
        }
        label(span, chatMsg.getLabelsList(), isLiveRoom);
    }

    /**
     * Appends one inline image for each label that loads, each followed by a space; null labels
     * and labels whose image fails or times out are skipped without adding any characters.
     */
    public static void label(SpannableStringBuilder span, List<Live.ChatMsgLabels> labels, boolean isLiveRoom) {
        if (CommonUtil.isNullOrEmpty(labels)) {
            return;
        }

        // Tracks the index of the next placeholder; each kept label adds exactly two characters,
        // so start moves by 2 and stays valid when a label is skipped.
        int start = span.length();
        for (Live.ChatMsgLabels label : labels) {
            if (label == null) {
                continue;
            }

            Drawable drawable = loadDrawableWithTimeout(AppContext.getContext(), label.getUrl());
            if (drawable == null) {
                continue;
            }

            int[] wh = compatLableWH(label.getW(), label.getH());
            // Shifts the image 2dp down by offsetting both the top and bottom bounds, keeping the
            // height at 16dp.
            drawable.setBounds(0, UIUtil.dpToPx(2), wh[0], wh[1] + UIUtil.dpToPx(2));
            adaptDensity(drawable);
            span.append("\uFFFC").setSpan(new VerticalImageSpan(drawable), start, start + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.append(" ");
            start += 2;
        }

        // In the live room the labels are followed by ": ", so the nickname that comes next reads
        // as the speaker.
        if (isLiveRoom) {
            span.append(": ");
        }
    }

    /**
     * Treats a bitmap as drawn for xxhdpi (480 dpi) and sets the target density to the current
     * display, so the bitmap is scaled for this screen; drawables that are not BitmapDrawable are
     * left as they are.
     */
    public static void adaptDensity(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                bitmapDrawable.getBitmap().setDensity(DisplayMetrics.DENSITY_XXHIGH);
            }
            bitmapDrawable.setTargetDensity(UIUtil.getDisplayMetrics());
        }
    }

    /**
     * Same as the two-argument loader but asks Glide to decode at width by height pixels; any
     * exception, including a timeout, yields null.
     */
    @Nullable
    private static Drawable loadDrawableWithTimeout(Context context, String url, int width, int height) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            return Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .submit()
                    .get(LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Fits a label to a 16dp height and keeps its aspect ratio: srcW=60, srcH=30 at 3x density
     * gives height 48px and width (60*48)/30+0.5 = 96.5 → 96px; srcW 0 falls back to a 26dp width.
     */
    public static int[] compatLableWH(int srcW, int srcH) {
        int[] wh = new int[2];
        int height = UIUtil.dpToPx(16);
        if (srcW == 0) {
            wh[0] = UIUtil.dpToPx(26);
        } else {
            // srcW*height is multiplied as int before the float division, and the +0.5f rounds to
            // the nearest pixel when the value is cast.
            wh[0] = (int) ((float) (srcW * height) / srcH + 0.5f);
        }
        wh[1] = height;
        return wh;
    }

    /**
     * Turns text with <img_tag name="..."/> markers into spans: each stretch between markers is
     * parsed as legacy HTML on its own, and each marker becomes a 16dp inline icon.
     */
    public static SpannableStringBuilder processImgTags(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(text)) {
            return builder;
        }

        // Group 1 captures the quoted name; the trailing slash is optional, so both <img_tag
        // name="coin"> and <img_tag name="coin"/> match.
        String regex = "<img_tag\\s+name=\"([^\"]+)\"\\s*/?>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        int lastEnd = 0;
        while (matcher.find()) {
            // For "Get 5 <img_tag name="coin"/> now", this first yields "Get 5 ", then the coin
            // icon on a space, and then the tail " now" after the loop.
            String textBefore = text.substring(lastEnd, matcher.start());
            if (!TextUtils.isEmpty(textBefore)) {
                builder.append(HtmlCompat.fromHtml(textBefore, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            String imageName = matcher.group(1);
            Drawable image = getDrawableByName(imageName);

            if (image != null) {
                int size = UIUtil.dpToPx(16);
                image.setBounds(0, 0, size, size);
                adaptDensity(image);
                VerticalImageSpan span = new VerticalImageSpan(image);
                int start = builder.length();
                // A plain space, not U+FFFC, carries the image span, which is EXCLUSIVE_EXCLUSIVE
                // so later appends do not widen it.
                builder.append(" ");
                builder.setSpan(span, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 如果图片未找到，则保留原始标签
                builder.append(matcher.group(0));
            }

            // Advancing past the match keeps the next substring from repeating already appended
            // text.
            lastEnd = matcher.end();
        }

        // 添加最后一个img_tag后的文本
        if (lastEnd < text.length()) {
            String textAfter = text.substring(lastEnd);
            if (!TextUtils.isEmpty(textAfter)) {
                builder.append(HtmlCompat.fromHtml(textAfter, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }

        return builder;
    }

    // 获取集成的图标
    private static Drawable getDrawableByName(String name) {
        try {
            switch (name) {
                case "coin":
                    return AppCompatResources.getDrawable(
                            UIUtil.getAppContext(),
                            R.drawable.icon_coin);
            }

            int index = UIUtil.getAppContext().getResources().getIdentifier(name, "drawable",
                    UIUtil.getAppContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name.
            if (index != 0) {
                return AppCompatResources.getDrawable(UIUtil.getAppContext(), index);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Nullable
    private static Drawable loadDrawableWithTimeout(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            return Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .submit()
                    .get(LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Appends the giving phrase, the receiver, the gift icon, the formatted gift count and, when
     * room heat is positive, a heat icon with its amount.
     */
    public static void gift(SpannableStringBuilder span, Live.ChatMsg chatMsg, @StringRes int giving) {
        if (chatMsg == null || chatMsg.getGift() == null) {
            return;
        }

        Live.MsgGift gift = chatMsg.getGift();
        span.append(UIUtil.getString(giving));

        if (!TextUtils.isEmpty(gift.getReceiverName())) {
            span.append(String.format("%s", BidiFormatter.wrapWithDefaultFormatter(gift.getReceiverName())));
        }

        Drawable drawable = loadDrawableWithTimeout(AppContext.getContext(), gift.getUrl());
        if (drawable != null) {
            int[] wh = compatGiftWH(gift.getW(), gift.getH());
            drawable.setBounds(0, 0, wh[0], wh[1]);
            adaptDensity(drawable);

            int start = span.length();
            // The image span covers only the RLM character, so the icon is drawn in its place and
            // the space that follows stays as a gap.
            span.append("\u200F ");
            span.setSpan(new VerticalImageSpan(drawable), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.append("\u200F ");
        }

        span.append("\u200F");
        // R.string.text_gift_count must take one %s, which receives the bidi-wrapped count.
        span.append(String.format(UIUtil.getString(R.string.text_gift_count), BidiFormatter.wrapWithDefaultFormatter(String.valueOf(gift.getGiftCount()))));

        // 直播间热度
        if (gift.getRoomHeat() > 0) {
            span.append(", ");
            span.append(UIUtil.getString(R.string.text_room)).append(" ");
            // Bundled icon with a fixed 16dp size, loaded locally, so unlike the gift image it
            // needs no timeout.
            Drawable drawable2 = AppCompatResources.getDrawable(AppContext.getContext(), R.drawable.icon_80_pt_room_hot);
            drawable2.setBounds(0, 0, UIUtil.dpToPx(16), UIUtil.dpToPx(16));
            adaptDensity(drawable2);

            int start2 = span.length();
            span.append("\u200F");
            span.setSpan(new VerticalImageSpan(drawable2), start2, start2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.append("\u200F").append(" ");

            // Locale.ENGLISH keeps the heat number formatted the same way whatever the device
            // locale is.
            span.append(String.format(Locale.ENGLISH, UIUtil.getString(R.string.text_add_heat), gift.getRoomHeat()));
        }
    }

    /**
     * Same aspect-ratio scaling as compatLableWH but with a 20dp height and a 20dp fallback width.
     */
    private static int[] compatGiftWH(int srcW, int srcH) {
        int[] wh = new int[2];
        int height = UIUtil.dpToPx(20);
        if (srcW == 0) {
            wh[0] = UIUtil.dpToPx(20);
        } else {
            wh[0] = (int) ((float) (srcW * height) / srcH + 0.5f);
        }
        wh[1] = height;
        return wh;
    }

    /**
     * contentText可能为空
     */
    public static boolean contentEmpty(SpannableStringBuilder span, Live.ChatMsg chatMsg) {
        // Returns true only when there is no content or no localized template for its tid; once a
        // template exists it returns false even if formatting fails and nothing was appended.
        if (chatMsg == null || chatMsg.getContent() == null) {
            return true;
        }

        Live.MsgContent content = chatMsg.getContent();
        String text = LiveLanguageUtil.getLanguageData(content.getTid());
        if (TextUtils.isEmpty(text)) {
            return true;
        }

        // With one or two replacements each is bidi-wrapped; for example "%s sent %s" with
        // ["Ann","Rose"] gives the two wrapped names in order, while other counts are passed
        // unwrapped.
        String[] strArray = content.getReplaceTextList().toArray(new String[0]);
        final String result;
        try {
            if (strArray.length == 1) {
                result = String.format(text, BidiFormatter.wrapWithDefaultFormatter(strArray[0]));
            } else if (strArray.length == 2) {
                result = String.format(text, BidiFormatter.wrapWithDefaultFormatter(strArray[0]), BidiFormatter.wrapWithDefaultFormatter(strArray[1]));
            } else {
                result = String.format(text, (Object[]) strArray);
            }
            // The formatted result can still hold img_tag markers and HTML, which processImgTags
            // converts.
            SpannableStringBuilder ssb = processImgTags(result);
            span.append(ssb);
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Appends the chat image, decoded at 60dp, inside a LayerDrawable bounded to 80dp, followed by
     * a space; nothing is added when the load fails.
     */
    public static void expression(SpannableStringBuilder span, Live.ChatMsg chatMsg) {
        if (span == null || chatMsg == null) {
            return;
        }

        int start = span.length();
        Drawable drawable = loadDrawableWithTimeout(AppContext.getContext(), chatMsg.getImage(), UIUtil.dpToPx(60), UIUtil.dpToPx(60));
        if (drawable != null) {
            Drawable[] arrayDrawable = new Drawable[1];
            arrayDrawable[0] = drawable;
            LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
            layerDrawable.setBounds(0, 0, UIUtil.dpToPx(80), UIUtil.dpToPx(80));
            adaptDensity(layerDrawable);

            span.append("\uFFFC");
            span.setSpan(new VerticalImageSpan(layerDrawable), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.append(" ");
        }
    }

    /**
     * Colors the whole official text with its sent color, falling back to color_4deeff, at 15sp; a
     * null message returns null.
     */
    public static SpannableString officialMsg(LiveRoomExtBean.OfficialMsg officialMsg) {
        if (officialMsg == null) {
            return null;
        }

        String content = officialMsg.content;
        String contentColor = officialMsg.contentColor;
        SpannableString span = new SpannableString(content);

        @ColorInt int color = parseColor(contentColor, R.color.color_4deeff);

        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        // 字体大小: 15
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, span.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    @ColorInt
    private static int parseColor(String color, @ColorRes int colorRes) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return UIUtil.getColor(colorRes);
        }
    }

    public static void button(LiveChatBean bean, Live.ChatMsg chatMsg) {
        if (chatMsg == null || CommonUtil.isNullOrEmpty(chatMsg.getButtonList())) {
            return;
        }
        // Only the first button in the list is used.
        Live.MsgButton button = chatMsg.getButtonList().get(0);
        if (button == null) return;
        Spanned span;
        String text = LiveLanguageUtil.getLanguageData(button.getTid());
        // Without a localized string for the tid, the default text is shown in the button's color;
        // otherwise the localized string is parsed as HTML and keeps its own styling.
        if (TextUtils.isEmpty(text)) {
            String defaultText = button.getDefaultText();
            SpannableString span1 = new SpannableString(defaultText);
            @ColorInt
            int color = parseColor(button.getColor(), R.color.white);
            span1.setSpan(new ForegroundColorSpan(color), 0, span1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span = span1;
        } else {
            span = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        bean.buttonText = span;
        bean.repeatClick = button.getRepeatClick();
        bean.buttonIcon = button.getIcon();
        bean.src = button.getSrc();
        bean.buttonAction = button.getAction();
        bean.buttonBackgroundColors = button.getBackgroundColorsList();

        // Reports the guide popup being shown, tagged with the button's src as the action type.
        LiveReport.INSTANCE.send("show_interactiveguide_popup", map -> {
            map.put("action_type", button.getSrc());
        });
    }
}
