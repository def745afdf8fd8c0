/*
 * Routes a single-image PhotoPicker result through the library's SelectedPreviewActivity and reads
 * the outcome back. openSingleImagePreview checks the result intent, configures the shared
 * SelectionSpec instance and starts the preview with request code 24. handleEditResult must be
 * called from the host's onActivityResult with that same code. It extracts either an edited photo
 * path or the first applied item's path. Both sides use the "state_selection" bundle key for the
 * item list.
 */
package com.live.honey.widget.mediapicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.talvetra.image.imagepicker.MimeType
import com.talvetra.image.imagepicker.internal.entity.Item
import com.talvetra.image.imagepicker.internal.entity.SelectionSpec
import com.talvetra.image.imagepicker.internal.ui.SelectedPreviewActivity
import com.live.honey.util.CommonUtil
import com.live.honey.widget.imagepicker.ImagePicker

/**
 * PhotoPicker 单选模式相关逻辑：编辑结果回传、选中后打开单图预览。
 */
object PhotoPickerSingleImagePreviewHelper {
    /**
     * 处理单图预览页（requestCode 24）的 onActivityResult。
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data Intent
     * @param onPath 返回编辑后或选中的图片路径
     * @return 是否已处理
     */
    fun handleEditResult(requestCode: Int, resultCode: Int, data: Intent?, onPath: (String) -> Unit): Boolean {
        // Any other request code or a non-OK result is left for the caller to handle.
        if ((requestCode != 24) ||
            (resultCode != Activity.RESULT_OK)) return false
        if (data == null) return false
        val editPath = data.getStringExtra("extra_result_edit_photo")
        // An edited photo takes precedence over the applied selection.
        if (!TextUtils.isEmpty(editPath)) {
            onPath(editPath!!)
            return true
        }
        val isApply = data.getBooleanExtra("extra_result_apply", false)
        if (isApply) {
            val bundle = data.getBundleExtra("extra_result_bundle")
            val items: ArrayList<Item>? =
                if (bundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelableArrayList("state_selection",
                            Item::class.java)
                    } else {
                        bundle.getParcelableArrayList("state_selection")
                    }
                } else null
            val path = items?.firstOrNull()?.getPath()
            if (!TextUtils.isEmpty(path)) {
                onPath(path!!)
            }
        }
        // Reports the result as handled even when nothing was applied or no path was found, in
        // which case onPath is not called.
        return true
    }

    fun openSingleImagePreview(context: Context, data: Intent, startActivityForResult: (Intent, Int) -> Unit): Boolean {
        val fromPhotoPicker = data.getBooleanExtra("from_photo_picker", false)
        val pathOrUri = ImagePicker.obtainResult(data)
        if (!fromPhotoPicker) {
            return false
        }
        // Continues only for exactly one non-empty path; for example, a two-item result returns
        // false so the caller handles it itself.
        if (CommonUtil.isNullOrEmpty(pathOrUri) || pathOrUri.size > 1 || TextUtils.isEmpty(pathOrUri[0])) {
            return false
        }
        val originalItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableArrayListExtra("extra_result_item", Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            data.getParcelableArrayListExtra("extra_result_item")
        }
        // The parcelled Item list must also hold exactly one entry before the preview is shown.
        if (originalItems == null || originalItems.isEmpty() || originalItems.size != 1) {
            return false
        }

        // Changes the shared SelectionSpec instance rather than a per-call copy, limiting it to
        // images shown in portrait.
        SelectionSpec.getInstance().also {
            it.mimeTypeSet = MimeType.ofImage()
            it.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val extras = Bundle()
        extras.putParcelableArrayList("state_selection", ArrayList(originalItems))
        extras.putInt("state_collection_type", 1)
        val intent = Intent(context, SelectedPreviewActivity::class.java)
            .putExtra("extra_default_bundle", extras)
            .putExtra("extra_result_original_enable", false)
            .putExtra("key_from", "from_chat")
            .putExtra("from_photo_picker_single", true)
        // Request code 24 is the one handleEditResult recognises when the preview returns.
        startActivityForResult(intent, 24)
        return true
    }
}
