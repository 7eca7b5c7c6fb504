package com.dornerio.tbapp.test.analysis2

import app.passes.TalneVikViewModel

/**
 * Used as the view model factory: each call builds a new TalneVikViewModel with no arguments.
 */
internal object ViewModelInitializer : () -> TalneVikViewModel {
    override fun invoke(): TalneVikViewModel = TalneVikViewModel()
}
