/*
 * Resolves a ViewModelStore lazily by calling the provider and casting its result, so a null or
 * non-owner result fails the cast.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoadingViewModelStoreProvider(private val provider: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (provider() as ViewModelStoreOwner).viewModelStore
    }
}
