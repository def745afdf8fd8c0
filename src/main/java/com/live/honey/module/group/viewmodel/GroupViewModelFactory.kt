/*
 * Creates the three group-module ViewModels through their no-argument constructors, choosing one
 * by the class a ViewModelProvider asks for.
 */
package com.live.honey.module.group.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GroupViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Each branch checks that the requested type can hold the candidate, so the unchecked
            // cast matches the instance returned.
            modelClass.isAssignableFrom(UserSelectViewModel::class.java) -> {
                UserSelectViewModel() as T
            }
            modelClass.isAssignableFrom(GroupViewModel::class.java) -> {
                GroupViewModel() as T
            }
            modelClass.isAssignableFrom(GroupDetailViewModel::class.java) -> {
                GroupDetailViewModel() as T
            }
            else -> {
                // Any other class fails at once instead of returning an unusable instance.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
