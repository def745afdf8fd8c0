package com.talvetra.image.imagepicker.internal.entity;

import android.content.Context;
import android.widget.Toast;

/**
 * Why an item cannot be selected. The message is shown to the user as a toast.
 */
public class IncapableCause {

    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null) {
            return;
        }
        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
    }
}
