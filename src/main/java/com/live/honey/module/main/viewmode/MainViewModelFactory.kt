/*
 * Builds a MainViewModel with a new MainRepository for ViewModelProvider and rejects any other
 * requested class with IllegalArgumentException.
 */
package com.live.honey.module.main.viewmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.live.honey.module.main.MainRepository

class MainViewModelFactory : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of MainViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(MainRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
