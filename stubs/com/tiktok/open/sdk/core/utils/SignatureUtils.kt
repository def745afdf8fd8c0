// Stand-in for TikTok OpenSDK's signature helper (com.tiktok.open.sdk.core.utils.SignatureUtils); the SDK is not
// served by any registry. Gives the SHA-256 of a package's signing certificates, upper-case hex, comma separated.
package com.tiktok.open.sdk.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

object SignatureUtils {

    fun getCallerSHA256Certificates(context: Context, pkgName: String): String {
        val signatures: Array<Signature> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            when {
                info == null -> emptyArray()
                info.hasMultipleSigners() -> info.apkContentsSigners
                else -> info.signingCertificateHistory
            }
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        }
        return signatures.joinToString(",") { signature ->
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02X".format(it) }
        }
    }
}
