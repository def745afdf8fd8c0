/*
 * Suspending extension that hands the camera's temporary file to the activity's addCameraPicture.
 */
package com.live.honey.module.feed.ui

import java.io.File

internal suspend fun MomentCreateActivity.addCameraPictureFileCoroutine(tmpFile: File) {
    addCameraPicture(tmpFile)
}
