/*
 * Each invoke returns a new ViewModelFactory built from the TalneVikViewModel class and the single
 * ViewModelInitializer object.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion

import androidx.lifecycle.ViewModelProvider
import app.passes.TalneVikViewModel
import app.paging.ViewModelFactory
import kotlin.jvm.internal.Lambda

/**
 * Supplies a ViewModelProvider.Factory that builds TalneVikViewModel through ViewModelInitializer.
 */
internal object ViewModelFactoryProvider : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Stateless singleton that every factory from this provider shares; each invoke constructs a
     * fresh TalneVikViewModel with no arguments.
     */
    internal object ViewModelInitializer : Lambda<TalneVikViewModel>(0), Function0<TalneVikViewModel> {
        override fun invoke(): TalneVikViewModel {
            return TalneVikViewModel()
        }
    }

    override fun invoke(): ViewModelProvider.Factory {
        val clazz = TalneVikViewModel::class
        val initializer = ViewModelInitializer
        return ViewModelFactory(clazz, initializer)
    }
}
