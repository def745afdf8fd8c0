/*
 * Hands the given file straight to the activity's addCameraPicture method, with no checks or
 * changes.
 */
package com.live.honey.module.feed.ui

import java.io.File

private fun handlePhotoFile(activity: MomentCreateActivity, file: File) {
    activity.addCameraPicture(file)
}
