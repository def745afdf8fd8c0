/*
 * Measures text width, truncates text to a width, caches screen metrics and reads whole text
 * files. A character counts as width 2 when its UTF-8 encoding takes three or more bytes and as
 * width 1 otherwise. truncateByWidth steps through code points, while getStringWidth steps through
 * single UTF-16 chars. getScreenWidth goes through getDisplayMetrics, which stores its result in a
 * static field on the first call.
 */
package com.live.honey.gift.viedoeffect.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Utils {
    /**
     * getDisplayMetrics fills this on its first call, and nothing in this class resets it
     * afterwards, so later calls return the first reading.
     */
    public static DisplayMetrics displayMetrics = null;

    /**
     * 把字符串str截取成符合要求的maxWidth的长度
     */
    public static String truncateByWidth(final String str, final int maxWidth) {
        int iNewWidth = 0;
        int i = 0;
        int j = str.length();
        int k = 0;
        int m = 0;
        String str1;
        while(i < j){
            try{
                // m is the end of the current code point, and k is the end of the last code point
                // that fit. Example: "a中b" with maxWidth 2 gives 'a' a width of 1, then '中' raises
                // it to 3, which is over 2, so substring(0, k=1) returns "a".
                m = str.offsetByCodePoints(i, 1);
                str1 = str.substring(i, m);
                int n = str1.getBytes("utf-8").length;
                // Three or more UTF-8 bytes means a code point of U+0800 or above, which covers
                // CJK text and also supplementary characters such as emoji.
                if(n >= 3){
                    iNewWidth += 2;
                }else {
                    iNewWidth++;
                }
                if(iNewWidth == maxWidth){
                    return str.substring(0, m);
                }else if(iNewWidth > maxWidth){
                    return str.substring(0, k);
                }
                i = m;
                k = m;
            }
            catch(Exception e){
                e.printStackTrace();
                break;
            }
        }
        // This is reached when the whole string fits within maxWidth, or when an exception ended
        // the loop early.
        return str;
    }

    /**
     * 获取屏幕的真实显示参数，结果会被缓存。
     */
    @TargetApi(17)
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // getRealMetrics reports the full display size, including system bar areas, and needs
            // API 17, which is why the method carries @TargetApi(17).
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * 获取手机屏幕宽度，返回屏幕像素值。
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 获取str的宽度
     *  请注意，如果String里面包含文字和符号，符号的宽度是1，文字的宽度是2。所以在做固定字数限制时，不能直接使用该函数。
     */
    public static int getStringWidth(String str) {
        int iLength = 0;
        int j = str.length();
        for(int i = 0; i < j;){
            // This measures each char on its own, whereas truncateByWidth measures whole code
            // points, so the two methods can give different widths for the same surrogate pairs.
            String str1 = str.substring(i, i + 1);
            try{
                if(str1.getBytes("utf-8").length >= 3){
                    iLength += 2;
                }else{
                    iLength += 1;
                }
            }
            catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
            i++;
        }
        return iLength;
    }

    /**
     * 读取file内容并返回
     */
    public static String readFile(File file){
        if(file != null && file.exists()){
            BufferedReader br = null;
            try{
                br = new BufferedReader(new FileReader(file));
                String line;
                // The file's byte length is used only as a starting capacity for the builder.
                StringBuilder sb = new StringBuilder((int)file.length());
                while((line = br.readLine()) != null){
                    // Lines are joined with '\n' between them, so the original line endings and
                    // any trailing newline are lost.
                    if (sb.length() != 0) sb.append('\n');
                    sb.append(line);
                }
                return sb.toString();
            }
            catch(IOException e){
                e.printStackTrace();
            }finally{
                if (br != null){
                    try{
                        br.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        // An empty string is returned for a null or missing file and after a read error.
        return "";
    }

    public static String readFileByPath(String filePath) { return readFile(new File(filePath)); }


}
