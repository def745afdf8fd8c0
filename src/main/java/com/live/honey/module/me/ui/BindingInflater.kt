/*
 * Exposes FragmentMeBinding.inflate as a function object, so a binding-based fragment can take its
 * inflater as a constructor argument.
 */
package com.live.honey.module.me.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.live.honey.databinding.FragmentMeBinding

internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentMeBinding {
        return FragmentMeBinding.inflate(p1, p2, p3)
    }
}
