/*
 * Resolves which of four app languages (en, ar, tr, id) is active and maps it to a country JSON
 * file. The user's choice is stored under language_setting in the SP_NAME_SETTING preferences.
 * When that choice is empty, the system code captured by saveSystemCurrentLanguage is used, so
 * that call must come before the first lookup. The resolved Locale is cached in mCurrentLocale and
 * is only replaced by saveSelectLanguage. The class also checks for, and requests, the matching
 * Play split-install language packs.
 */
package com.live.honey.util.lang;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.live.honey.base.request.UAUtils;
import com.live.honey.module.webview.WebViewUtils;
import com.live.honey.videoplayer.manager.VideoPlayingManager;
import com.welvavik.core.app.AppContext;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

/**
 * 语言环境管理工具类
 */
public class LocalManageUtil {

    private final static String TAG = "LocalManageUtil";

    public static final String LANG_EN = "en";
    public static final String LANG_AR = "ar";
    public static final String LANG_TR = "tr";
    public static final String LANG_ID = "id";
    public static final String LANG_IN = "in";
    public static final String LANG_C_EN = "country_en.json";
    public static final String LANG_C_AR = "country_ar.json";
    public static final String LANG_C_TR = "country_tr.json";
    public static final String LANG_C_ID = "country_id.json";
    /**
     * 获取系统的默认语言
     */
    private static String LANGUAGE = "en";

    /**
     * Only the prefixes ar, tr, id and the legacy code in are matched. Every other code maps to en.
     */
    private static String getLanguage(String language) {
        // Prefix matching covers regional forms, e.g. ar-EG gives ar, while fr gives en.
        if (language.startsWith("ar")) {
            return LANG_AR;
        } else if (language.startsWith("tr")) {
            return LANG_TR;
        } else if (language.startsWith("id") || language.startsWith("in")) {
            return LANG_ID;
        }
        return LANG_EN;
    }

    /**
     * 缓存的当前语言locale
     */
    private static Locale mCurrentLocale;

    public static Locale getSetLanguageLocale() {
        // Once cached, this locale is returned as is; later changes to LANGUAGE or the stored
        // setting have no effect until saveSelectLanguage replaces it.
        if(mCurrentLocale != null) return  mCurrentLocale;

        // A stored choice wins over the system language; both pass through getLanguage, e.g. a
        // stored tr-TR becomes Locale tr.
        String sysLanguage = SPUtils.getInstance("SP_NAME_SETTING").getString("language_setting", "");
        String language;
        if (TextUtils.isEmpty(sysLanguage)) {
            language = getLanguage(LANGUAGE);
        } else {
            language = getLanguage(sysLanguage);

        }
        mCurrentLocale =  new Locale(language);
        return mCurrentLocale;
    }

    /**
     * Unlike getLanguage, this only folds in into id and otherwise returns the raw system code,
     * such as fr.
     */
    public static String getSystemCurrentLanguage() {
        if ("in".equals(LANGUAGE) || "id".equals(LANGUAGE)) {
            return LANG_ID;
        } else {
            return LANGUAGE;
        }
    }

    /**
     * getLocaleLanguage has already folded in into id, so no in check is needed here; any other
     * language gets the English country file.
     */
    public static String getCountryFile() {
        String lang = getLocaleLanguage();
        if (lang.startsWith("ar")) {
            return LANG_C_AR;
        } else if (lang.startsWith("tr")) {
            return LANG_C_TR;
        } else if (lang.startsWith("id")) {
            return LANG_C_ID;
        }
        return LANG_C_EN;
    }

    public static boolean languageIsAR() {
        // Exact match on ar, whereas getCountryFile matches by prefix.
        if (TextUtils.equals(getLocaleLanguage(), LANG_AR))
            return true;
        else return false;
    }

    /**
     * 保存系统选择语言
     */
    public static void saveSelectLanguage(Context context, String lang) {
        // The raw lang is cached as the locale without getLanguage normalization, so
        // getLocaleLanguage later reports it as given, apart from the in and id folding.
        UAUtils.forceRefresh = true;
        SPUtils.getInstance("SP_NAME_SETTING").put("language_setting", lang);

        //语言切换
        MultiLanguage.attachBaseContext(context);

        //重置缓存地区
        mCurrentLocale =  new Locale(lang);
    }

    /**
     * 获取并保存系统语言
     */
    public static void saveSystemCurrentLanguage(Context context) {
        // Overwrites the en default with the raw system code; the cached locale is not reset, so
        // this must run before the first getSetLanguageLocale.
        LANGUAGE = MultiLanguage.getSystemLocal(context).getLanguage();
    }

    public static String getLocaleLanguage() {
        Locale locale = getSetLanguageLocale();

        String lang = locale.getLanguage();
        // Java's Locale may report the code id in its legacy form in, so both are treated as id.
        if ("in".equals(lang) || "id".equals(lang)) {
            return LANG_ID;
        }

        return locale.getLanguage();
    }

    /**
     * After saving, this marks the language as changed and stores -1 under
     * key_multi_language_version in the default preferences. It then reloads the saved subtitle
     * language and clears the WebView cache.
     */
    public static void selectLanguage(String targetLang){
        saveSelectLanguage(AppContext.getContext(), targetLang);
        SPUtils.getInstance("SP_NAME_SETTING").put("SP_KEY_LANGUAGE_CHANGED", true);
        SPUtils.getInstance().put("key_multi_language_version", -1);
        VideoPlayingManager.INSTANCE.loadSavedSubtitleLanguage();
        WebViewUtils.clearCache();
    }


    /**
     * Checks the same four languages that requestLanguagePackage installs.
     */
    public static boolean checkLanguagePackageInstalled() {
        SplitInstallManager manager = SplitInstallManagerFactory.create(AppContext.getContext());
        // An empty set from getInstalledLanguages() counts as installed. Otherwise ar, en, tr and either id or in must
        // all be present.
        if (manager.getInstalledLanguages().isEmpty()) {
            return true;
        } else if ((manager.getInstalledLanguages().contains("id") || manager.getInstalledLanguages().contains("in")) &&
                manager.getInstalledLanguages().contains("ar") &&
                manager.getInstalledLanguages().contains("en") &&
                manager.getInstalledLanguages().contains("tr")) {
            return true;
        }

        return false;
    }

    public static void requestLanguagePackage() {
        SplitInstallManager manager = SplitInstallManagerFactory.create(AppContext.getContext());
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        // Set only when a language is missing, so startInstall is called only for a non-empty
        // request.
        boolean install = false;

        if (!manager.getInstalledLanguages().contains("ar")) {
            install = true;
            builder.addLanguage(Locale.forLanguageTag(LANG_AR));
        }

        if (!manager.getInstalledLanguages().contains("tr")) {
            install = true;
            builder.addLanguage(Locale.forLanguageTag(LANG_TR));
        }

        // Indonesian counts as present under either code; id is requested only when both are
        // absent.
        if (!manager.getInstalledLanguages().contains("id") && !manager.getInstalledLanguages().contains("in")) {
            install = true;
            builder.addLanguage(Locale.forLanguageTag(LANG_ID));
        }

        if (!manager.getInstalledLanguages().contains("en")) {
            install = true;
            builder.addLanguage(Locale.forLanguageTag(LANG_EN));
        }

        if (install) {
            manager.startInstall(builder.build());
        }
    }


}
