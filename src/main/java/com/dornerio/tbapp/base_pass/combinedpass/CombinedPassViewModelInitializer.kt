/*
 * Each invoke creates a new CombinedPassViewModel with no arguments;
 * CombinedPassViewModelFactoryProvider hands this to its factory.
 */
package com.dornerio.tbapp.base_pass.combinedpass

import app.passes.ui.CombinedPassViewModel

/**
 * Creates a new CombinedPassViewModel
 */
internal object CombinedPassViewModelInitializer : Function0<CombinedPassViewModel> {
    override fun invoke(): CombinedPassViewModel {
        return CombinedPassViewModel()
    }
}
