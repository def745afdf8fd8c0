/*
 * Adapts the image crop screen to the activity result API: createIntent turns a UCropContractInput
 * into a launch intent, and parseResult hands back the returned intent only when the crop ended
 * with RESULT_OK.
 */
package com.live.honey.widget.mediapicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.live.honey.widget.imagepicker.ImageCrop

class UCropResultContract : ActivityResultContract<UCropContractInput, Intent?>() {

    override fun createIntent(context: Context, input: UCropContractInput): Intent {
        return ImageCrop.create(context)
            .setSourceUri(input.sourceUri)
            .setMimeType(input.mimeType)
            .setAspectRatioX(input.aspectX)
            .setAspectRatioY(input.aspectY)
            .setCropFrameRatio(input.ratio)
            .setCropFramePadding(input.cropFramePadding)
            .setTargetAspectRatio(input.targetAspectRatio)
            .setTargetCropAspectRatio(input.targetCropAspectRatio)
            .setCircleDimmedLayer(input.isCircle)
            .setShowCropGrid(input.showGrid)
            .buildIntent()
    }

    /**
     * Any other result code, including a cancel, gives null, so callers get null for a cancelled
     * or failed crop and the raw result intent otherwise.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return when (resultCode) {
            Activity.RESULT_OK -> intent
            else -> null
        }
    }
}
