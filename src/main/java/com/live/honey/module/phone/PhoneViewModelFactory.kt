/*
 * Builds PhoneViewModel with a new PhoneRepository on each request; any other requested class
 * throws IllegalArgumentException naming that class.
 */
package com.live.honey.module.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PhoneViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhoneViewModel::class.java)) {
            return PhoneViewModel(PhoneRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
