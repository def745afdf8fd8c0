/*
 * Callback contract for reacting to a configuration change and supplying the chosen language
 * Locale for a Context.
 */
package com.live.honey.util.lang;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 用户设置国际化语言时的回调
 */
public interface LanguageLocalListener {

    void onAfterConfigurationChanged(Configuration configuration);

    Locale getSetLanguageLocale(Context context);
}
