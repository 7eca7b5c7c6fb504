/*
 * Supplies, as a function, the factory DoubtsModule.provideRepoUseCase returns, fetched anew on
 * each call.
 */
package com.dornerio.tbapp.doubt.doubtTag

import androidx.lifecycle.ViewModelProvider
import app.doubts.ui.DoubtsModule

internal object ViewModelFactorySupplier :() -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return DoubtsModule.provideRepoUseCase()
    }
}
