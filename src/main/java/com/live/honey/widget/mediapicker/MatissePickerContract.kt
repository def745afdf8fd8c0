/*
 * Turns an AppMediaPickerConfig into a launch Intent for the ImagePicker-based picker and hands
 * back its result Intent. The picker is built from the Activity found behind the given context and
 * limited to the config's count. The camera is turned off, and a GIF-only MIME filter is added
 * when the config asks for it.
 */
package com.live.honey.widget.mediapicker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talvetra.image.imagepicker.MimeType
import com.live.honey.widget.imagepicker.ImagePicker

class MatissePickerContract : ActivityResultContract<AppMediaPickerConfig, Intent?>() {

    override fun createIntent(context: Context, config: AppMediaPickerConfig): Intent {
        // With no Activity behind the context, an empty Intent is returned.
        val activity = context.findActivity() ?: return Intent()
        var builder = ImagePicker.from(activity)
            .setLimit(config.maxSelectCount)
            .setCountable(config.needCapture)
            .setShowPreview(config.needCrop)
            .setShowCamera(false)

        if (config.isGifFilter) {
            builder = builder
                .setMimeTypes(MimeType.ofGif())
                .setFilterMimeTypes(MimeType.ofGif())
        }

        return builder.buildIntent(
            config.from,
            config.preSelectedItems?.ifEmpty { null }?.let {
                ArrayList(it)
            },
        ) ?: Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return when (resultCode) {
            // Result code 31 is accepted as well as RESULT_OK, and any other code yields null.
            Activity.RESULT_OK, 31 -> intent
            else -> null
        }
    }
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found or the chain ends.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
