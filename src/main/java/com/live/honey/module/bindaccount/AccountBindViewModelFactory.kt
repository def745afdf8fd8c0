/*
 * Builds the view models for the account-binding screens. Each one gets its own new repository,
 * and the choice depends on which class the ViewModelProvider asks for.
 */
package com.live.honey.module.bindaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.live.honey.module.bindaccount.email.EmailBindRepository
import com.live.honey.module.bindaccount.email.viewmodel.EmailBindViewModel
import com.live.honey.module.bindaccount.viewmodel.AccountBindViewModel

class AccountBindViewModelFactory : ViewModelProvider.Factory {

    /**
     * The checks run in order, and each match creates a fresh repository. A class that matches
     * neither check ends in an IllegalArgumentException that names it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AccountBindViewModel::class.java)) {
            return AccountBindViewModel(BindAccountRepository()) as T
        }

        if (modelClass.isAssignableFrom(EmailBindViewModel::class.java)) {
            return EmailBindViewModel(EmailBindRepository()) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
