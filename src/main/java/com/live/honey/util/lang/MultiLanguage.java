package com.live.honey.util.lang;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Applies the language the app has set (asked from the listener given to init) to contexts and
 * resources. Before init every call leaves the language as it is.
 */
public class MultiLanguage {

    private static LanguageLocalListener languageLocalListener;

    public static void init(LanguageLocalListener listener) {
        languageLocalListener = listener;
    }

    /**
     * The device's language, whatever the app has set.
     */
    public static Locale getSystemLocal(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * Sets the app language on context's own resources and returns a context that carries it, for
     * attachBaseContext.
     */
    public static Context attachBaseContext(Context context) {
        if (languageLocalListener == null) {
            return context;
        }
        Locale locale = languageLocalListener.getSetLanguageLocale(context);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * Puts the app language back into resources when it differs, then tells the listener.
     */
    public static void syncResource(Context context, Resources resources) {
        if (languageLocalListener == null || context == null) {
            return;
        }
        Locale locale = languageLocalListener.getSetLanguageLocale(context);
        Configuration configuration = resources.getConfiguration();
        if (locale.equals(configuration.getLocales().get(0))) {
            return;
        }
        configuration = new Configuration(configuration);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        languageLocalListener.onAfterConfigurationChanged(configuration);
    }
}
