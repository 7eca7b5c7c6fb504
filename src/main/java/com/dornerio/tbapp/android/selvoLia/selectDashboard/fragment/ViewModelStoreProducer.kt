package com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment

/**
 * Turns an owner-producing function into a function that returns that owner's ViewModelStore.
 */
class ViewModelStoreProducer(
    private val owner: () -> Any
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
         // The cast throws ClassCastException when the produced owner is not a
         // ViewModelStoreOwner.
         val viewModelStore = (owner.invoke() as androidx.lifecycle.ViewModelStoreOwner)
                .viewModelStore; return viewModelStore
    }
}
