/*
 * Callback through which the face step reports success and an optional message.
 */
package com.live.honey.module.genderverification

interface GenderVerificationResultListener {
    fun onGenderVerificationResult(
        success: Boolean,
        message: String? = null,
    )
}
