/*
 * Static helpers for Android UI code: unit conversion, short count labels, resource lookups,
 * screen metrics, soft-keyboard control, clipboard, layout inflation, and a few thread and bundle
 * checks. Most methods reach resources through getAppContext, which returns the process-wide
 * context from AppContext, so they use application-level configuration rather than an activity's.
 * Notch data comes from a vendor class loaded by name through reflection, and falls back to zero
 * or false when that class is absent. The keyboard helpers pair up: a keyboard shown with
 * SHOW_IMPLICIT can later be dismissed by hideKeyboard's HIDE_NOT_ALWAYS request.
 */
package com.live.honey.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.welvavik.core.app.AppContext;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtil {

    /**
     * 将sp值转换为当前屏幕的像素大小
     * @param sp sp值
     * @return 像素值
     */
    public static int spToPx(int sp){
        // Truncates rather than rounds: at 2.625 px per sp, 13sp gives 34.125, which is returned
        // as 34.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp,
                getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * 复制内容到剪贴板
     * @param content 复制内容
     */
    public static void copyToClipboard(String content) {
        try {
            // Uses the application context, so no activity is needed; the clip gets an empty
            // label, and exceptions are only printed, not rethrown.
            ClipboardManager clipboard = (ClipboardManager)AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("", content);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将dp值转换为当前屏幕的像素大小
     * @param dp dp值
     * @return 像素值
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds half up for positive results: at density 2.75,
        // 10dp is 27.5 px and becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getAppContext().getResources().getDisplayMetrics()

        )+.5f);
    }

    /**
     * 将dp值转换为当前屏幕的像素大小
     * @param dp dp值
     * @return 像素值
     */
    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPxFloat(dp);
    }

    /**
     * Same rounding as dpToPx, but it keeps fractional dp: 1.5dp at density 3 is 4.5 px, returned
     * as 5.
     */
    public static int dpToPxFloat(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getAppContext().getResources().getDisplayMetrics()

        )+.5f);
    }

    /**
     * 格式化数字
     */
    public static String formatCount(long number, boolean lowercase) {
        Locale locale = Locale.ENGLISH;
        // Values below 1000, including all negative numbers, print as plain integers.
        if (number < 1000) {
            return String.format(locale,"%d",number);
        } else if (number < 1000000) {
            // Divides by 100 in integer math and then by 10, so the tenths digit is truncated:
            // 1999 gives 19 → 1.9K, and 999999 gives 999.9K.
            return String.format(locale,"%.1fK",(((int)(number / 100)) / 10f));
        } else if (number < 1000000000) {
            // Same truncation for millions: 1,560,000 / 100000 = 15 → 1.5M.
            return String.format(locale,"%.1fM",(((int)(number / 100000)) / 10f));
        } else {
            // Example: 2,345,678,901 / 100000000 = 23 → 2.3B.
            return String.format(locale,"%.1fB",(((int)(number / 100000000)) / 10f));
        }
    }

    /**
     * 格式化数字,小写k表示千 M表示百万 B表示十亿
     */
    public static String formatCountLower(long number) {
        Locale locale = Locale.ENGLISH;
        if (number < 1000) {
            return String.format(locale,"%d",number);
        } else if (number < 1000000) {
            // Same thresholds and truncation as formatCount; only the thousands suffix is a
            // lowercase k, so 1234 → 1.2k.
            return String.format(locale,"%.1fk",(((int)(number / 100)) / 10f));
        } else if (number < 1000000000) {
            return String.format(locale,"%.1fM",(((int)(number / 100000)) / 10f));
        } else {
            return String.format(locale,"%.1fB",(((int)(number / 100000000)) / 10f));
        }
    }

    /**
     * 格式化数字,大写K表示千 M表示百万 B表示十亿
     */
    public static String formatCountUpper(long number) {
        Locale locale = Locale.ENGLISH;
        if (number < 1000) {
            return String.format(locale,"%d",number);
        } else if (number < 1000000) {
            // Produces the same strings as formatCount, for example 1234 → 1.2K.
            return String.format(locale,"%.1fK",(((int)(number / 100)) / 10f));
        } else if (number < 1000000000) {
            return String.format(locale,"%.1fM",(((int)(number / 100000)) / 10f));
        } else {
            return String.format(locale,"%.1fB",(((int)(number / 100000000)) / 10f));
        }
    }

    public static String formatDoubleAsInt(double number) {
        // The int cast truncates toward zero before formatting: 3.9 → "3" and -3.9 → "-3".
        return String.format(Locale.ENGLISH,"%d",(int)number);
    }

    public static String stripSpecialChars(String source) {
        if (!TextUtils.isEmpty(source)) {
            // Removes every asterisk, tab, carriage return and line feed; null or empty input is
            // returned unchanged. The pattern is compiled again on each call.
            Pattern p = Pattern.compile("\\*|\t|\r|\n");
            Matcher m = p.matcher(source);
            return m.replaceAll("");
        } else {
            return source;
        }
    }

    /*
     * 清除焦点,并显示键盘
     */
    public static void focusAndShowKeyboard(Context context, View v) {
        if (context == null || v == null) {
            return;
        }
        // Clearing first makes the following requestFocus a fresh focus gain even when v already
        // had focus.
        v.clearFocus();
        v.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks this as a non-forced request, which hideKeyboard's HIDE_NOT_ALWAYS
        // flag is allowed to dismiss.
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isRtl(Context context) {
        if (context == null) {
            // A null context is treated as right-to-left.
            return true;
        }
        int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isMainThread() {
        final Looper myLooper = Looper.myLooper();
        // A thread without a Looper gets null here, which never equals the main looper, so the
        // method reports false.
        return myLooper == Looper.getMainLooper();
    }

    public static Long getBundleSize(final Bundle bundle) {
        long size;

        // Measures the bundle by serializing it into a pooled Parcel and reading the number of
        // bytes written; recycle sits in finally so the parcel goes back to the pool even if
        // writeBundle throws.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            size = parcel.dataSize();
        } finally {
            parcel.recycle();
        }

        return size;
    }

    public static int getColor(int colorResId) {
        return getAppContext().getResources().getColor(colorResId);
    }

    public static ColorStateList getColorStateList(int colorResId) {
        return ContextCompat.getColorStateList(getAppContext(),colorResId);
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static int getDimension(int id){
        // The cast truncates the float dimension, so 10.7 px becomes 10, whereas
        // getDimensionPixelSize rounds the same value to 11.
        return (int) getAppContext().getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int dimResId){
        return  getAppContext().getResources().getDimensionPixelSize(dimResId);
    }

    public static float dimen(int id) {
        return getAppContext().getResources().getDimension(id);
    }

    public static DisplayMetrics getDisplayMetrics(){
        return  getAppContext().getResources().getDisplayMetrics();
    }

    public static LayoutInflater getLayoutInflater(Context context){
        return LayoutInflater.from(context);
    }

    public static int[] getNotchSize(Context context) {
        // Defaults to {0, 0}, and any failure, including the class or method not existing on this
        // device, leaves that default. The reflected method is static, so the Class object passed
        // to invoke is ignored as receiver. getScreenHeight reads index 1 as the height.
        int[] ret = new int[] { 0, 0 };
        try {
            Class<?> HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    public static String getPackageName(){
        return  getAppContext().getPackageName();
    }

    public static int getScreenHeight(){
        int notchHeight = 0;
        if (hasNotch(getAppContext())) { //刘海屏 加上刘海的高度
            int notchSize[] = getNotchSize(getAppContext());
            notchHeight = notchSize[1];
        }
        // Example: heightPixels of 2244 with a reported notch height of 80 gives 2324; with no
        // notch, or when reflection fails, the result is heightPixels alone.
        return getDisplayMetrics().heightPixels + notchHeight;
    }

    public static int getScreenWidth(){
        return getDisplayMetrics().widthPixels;
    }


    public static int getStatusBarHeight() {
        int result = 0;
        try {
            Resources resources = getAppContext().getResources();
            // Looks up the framework's own status_bar_height dimen by name; an id of 0 means it is
            // not defined, and the result then stays 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException ignore) { }
        return result;
    }

    public static String getString(int resId){
        return  getAppContext().getResources().getString(resId);
    }

    public static String getStringById(int resId) {
        return getString(resId);
    }

    public static String getFormattedString(int resId ,Object... format){
        // The format arguments fill the string resource's placeholders in order, using the
        // application context's configuration.
        return  getAppContext().getResources().getString(resId,format);
    }

    public static boolean hasNotch(Context context) {
        boolean ret = false;
        try {
            Class<?> HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Any failure yields false, so devices without this vendor class are treated as having
            // no notch.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 隐藏系统键盘
     * @param context
     */
    public static void hideKeyboard(Activity context) {
        // The input method service comes from the application context, but the window token comes
        // from the activity's focused view; with no focused view, nothing is hidden.
        InputMethodManager MM = (InputMethodManager)AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        if (view != null && MM != null) {
            MM.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(Context context, View v) {
        focusAndShowKeyboard(context, v);
    }

    public static void hideKeyboardFromView(View v){
        // v.getContext() must itself be an Activity because it is cast directly; the focused view
        // is also cleared, so focus does not stay on it once the keyboard closes.
        View currentfocusWnd = ((Activity) v.getContext()).getCurrentFocus();
        if (currentfocusWnd != null) {
            KeyboardUtil.hideKeyboard(currentfocusWnd);
            currentfocusWnd.clearFocus();
        }
    }

    public static View inflateLayout(Context context, @LayoutRes int layoutRes){
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflateLayoutWithParent(context,layoutRes,null);
    }

    public static View inflateLayoutWithParent(Context context, @LayoutRes int layoutRes,ViewGroup parent) {
      // Passing the parent with attachToRoot false lets the root take the parent's layout params
      // while leaving it unattached.
      return  inflateLayoutFull(context,layoutRes,parent,false);
    }

    public static View inflateLayoutFull(Context context, @LayoutRes int layoutRes,ViewGroup parent,boolean attachToRoot) {
        LayoutInflater layoutInflater = getLayoutInflater(context);
        // When attachToRoot is true and parent is non-null, LayoutInflater returns parent instead
        // of the inflated view.
        return layoutInflater.inflate(layoutRes,parent,attachToRoot);
    }
}
