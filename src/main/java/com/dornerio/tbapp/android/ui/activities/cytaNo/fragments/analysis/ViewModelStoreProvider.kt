/*
 * Supplies a ViewModelStore as a function, calling the owner producer anew on each invocation to
 * read its store.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.analysis

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
