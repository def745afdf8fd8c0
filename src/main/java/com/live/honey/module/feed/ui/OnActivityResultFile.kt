/*
 * Forwards the given file unchanged to the activity's addCameraPicture method, adding no other
 * handling.
 */
package com.live.honey.module.feed.ui

import java.io.File

private fun onActivityResultFile(activity: MomentCreateActivity, file: File) {
    activity.addCameraPicture(file)
}
