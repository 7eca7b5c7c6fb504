/*
 * Supplies a ViewModelProvider.Factory that builds TalneVikViewModel with its no-argument
 * constructor, and creates a new factory object on each invocation.
 */
package com.dornerio.tbapp.base_pass.talnevik

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import app.passes.TalneVikViewModel

internal object PassViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(TalneVikViewModel::class) { TalneVikViewModel() }
    }
}
