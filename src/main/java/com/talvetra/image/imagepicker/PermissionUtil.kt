/*
 * Answers permission questions. It checks whether runtime permissions are granted through
 * ContextCompat, and whether a permission string appears in the list that
 * PermissionUtils.getPermissions returns.
 */
package com.talvetra.image.imagepicker

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils

object PermissionUtil {

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun areAllPermissionsGranted(context: Context, permissions: Array<String>): Boolean {
        val grantedList = mutableListOf<String>()
        for (permission in permissions) {
            if(isPermissionGranted(context, permission)){
                grantedList.add(permission)
            }
        }
        // True only if every entry is granted. An empty array yields true, and a duplicated entry
        // is counted once per occurrence.
        return grantedList.size == permissions.size
    }

    fun isPermissionDeclared(permission: String): Boolean{
        val permissions = PermissionUtils.getPermissions()
        if(permissions.isEmpty()){
            return false
        }

        for(item in permissions){
            if(item == permission){
                return true
            }
        }

        return false
    }
}
