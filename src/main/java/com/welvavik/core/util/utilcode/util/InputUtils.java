package com.welvavik.core.util.utilcode.util;

import android.widget.EditText;

public final class InputUtils {

    private InputUtils() {
    }

    /**
     * Shows text with source inserted at start (clamped to the text) in editText and puts the
     * cursor right after the inserted part.
     */
    public static void insertText(EditText editText, String text, String source, int start) {
        if (editText == null || source == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        int index = Math.max(0, Math.min(start, text.length()));
        editText.setText(new StringBuilder(text).insert(index, source));
        editText.setSelection(Math.min(index + source.length(), editText.length()));
    }
}
