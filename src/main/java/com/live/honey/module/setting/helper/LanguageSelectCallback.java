/*
 * Receives the language code that was confirmed in the picker.
 */
package com.live.honey.module.setting.helper;

public interface LanguageSelectCallback {
    void onLanguageSelected(String language);
}
