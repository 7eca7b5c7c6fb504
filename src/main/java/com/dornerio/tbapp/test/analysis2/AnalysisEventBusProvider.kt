package com.dornerio.tbapp.test.analysis2

import app.passes.TalneVikViewModel

/**
 * Creates a fresh TalneVikViewModel on every invocation; no instance is shared.
 */
internal object AnalysisEventBusProvider : () -> TalneVikViewModel {
    override fun invoke(): TalneVikViewModel {
        return TalneVikViewModel()
    }
}
