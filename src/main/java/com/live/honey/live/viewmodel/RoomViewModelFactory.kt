/*
 * Builds the two room ViewModels for ViewModelProvider and gives RoomCreateViewModel a new
 * RoomCreateRepository each time; any other class throws IllegalArgumentException.
 */
package com.live.honey.live.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.live.honey.live.repository.RoomCreateRepository

class RoomViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // The checks run in order, so a request for ViewModel itself matches this first
            // branch.
            modelClass.isAssignableFrom(RoomCreateViewModel::class.java) -> {
                return RoomCreateViewModel(RoomCreateRepository()) as T
            }
            modelClass.isAssignableFrom(RoomSettingsViewModel::class.java) -> {
                return RoomSettingsViewModel() as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
