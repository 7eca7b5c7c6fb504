package com.dornerio.tbapp.allPayments.fragment

import androidx.lifecycle.ViewModelProvider
import app.passes.TalneVikViewModel
import app.paging.ViewModelFactory

/**
 * Returns a factory that creates TalneVikViewModel with its no-argument constructor whenever that
 * class is requested.
 */
internal object ViewModelFactoryInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ViewModelFactory(TalneVikViewModel::class) { TalneVikViewModel() }
}
