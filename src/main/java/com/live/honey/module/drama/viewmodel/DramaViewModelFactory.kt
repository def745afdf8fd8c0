/*
 * Builds the drama-related view models, giving each its own new DramaRepository and passing the
 * optional filter only to DramaListViewModel; any other requested class throws
 * IllegalArgumentException.
 */
package com.live.honey.module.drama.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.live.honey.module.drama.DramaRepository
import com.live.honey.videoplayer.viewmodel.DramaPlayModel

class DramaViewModelFactory(private val filter: String? = null) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The first matching branch wins, so asking for a supertype such as ViewModel itself
            // matches here and yields a DramaViewModel.
            modelClass.isAssignableFrom(DramaViewModel::class.java) ->
                DramaViewModel(DramaRepository()) as T
            modelClass.isAssignableFrom(DramaListViewModel::class.java) ->
                DramaListViewModel(DramaRepository(), filter) as T
            modelClass.isAssignableFrom(DramaPlayModel::class.java) ->
                DramaPlayModel(DramaRepository()) as T
            else ->
                throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
    }
}
