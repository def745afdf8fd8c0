/*
 * Builds the feed view models for ViewModelProvider, checking MomentViewModel first, then
 * MomentCommentViewModel, and throwing IllegalArgumentException for any other class.
 */
package com.live.honey.module.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MomentViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so requesting ViewModel itself returns a
        // MomentViewModel.
        if (modelClass.isAssignableFrom(MomentViewModel::class.java)) {
            return MomentViewModel() as T
        } else if (modelClass.isAssignableFrom(MomentCommentViewModel::class.java)) {
            return MomentCommentViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
