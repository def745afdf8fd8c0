/*
 * Supplies GuildViewModel instances to ViewModelProvider, each with a new GuildRepository. Any
 * class that is neither GuildViewModel nor one of its supertypes throws IllegalArgumentException.
 */
package com.live.honey.module.guild

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GuildViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(GuildViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GuildViewModel(GuildRepository()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
