package com.dornerio.tbapp.test.analysis2

import androidx.lifecycle.ViewModelProvider
import app.passes.TalneVikViewModel
import app.paging.ViewModelFactory

/**
 * factory to create {@link TalneVikViewModel}
 * */
internal object AnalysisViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Pairs TalneVikViewModel with AnalysisEventBusProvider, so each creation goes through a new
     * TalneVikViewModel().
     */
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(TalneVikViewModel::class, AnalysisEventBusProvider)
}
