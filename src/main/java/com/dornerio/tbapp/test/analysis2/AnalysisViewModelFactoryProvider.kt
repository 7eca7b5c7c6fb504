package com.dornerio.tbapp.test.analysis2

import androidx.lifecycle.ViewModelProvider
import app.passes.TalneVikViewModel
import app.paging.ViewModelFactory

/**
 * Supplies a factory that builds TalneVikViewModel through ViewModelInitializer each time it is
 * invoked.
 */
internal object AnalysisViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(TalneVikViewModel::class, ViewModelInitializer)
    }
}
