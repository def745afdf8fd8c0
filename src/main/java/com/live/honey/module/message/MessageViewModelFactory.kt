/*
 * Creates a new GreetFoldViewModel on each call and no other view model.
 */
package com.live.honey.module.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.live.honey.module.message.greetfold.GreetFoldViewModel

class MessageViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejecting every class that GreetFoldViewModel is not assignable to is what makes the
        // unchecked cast below hold.
        if (!modelClass.isAssignableFrom(GreetFoldViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return GreetFoldViewModel() as T
    }
}
