/*
 * Supplies a ViewModelProvider.Factory built by ViewModelFactory from the CombinedPassViewModel
 * class and CombinedPassViewModelInitializer; every invoke creates a new factory.
 */
package com.dornerio.tbapp.base_pass.combinedpass

import androidx.lifecycle.ViewModelProvider
import app.passes.ui.CombinedPassViewModel
import app.paging.ViewModelFactory

/**
 * Supplies the ViewModelProvider.Factory for CombinedPassViewModel
 */
internal object CombinedPassViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(
        CombinedPassViewModel::class,
        CombinedPassViewModelInitializer
        )
    }
}
