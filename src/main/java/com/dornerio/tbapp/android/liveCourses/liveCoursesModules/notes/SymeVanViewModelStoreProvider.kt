/*
 * Finds a ViewModelStore by calling the given owner producer at the moment it is asked, not when
 * it is built.
 */
package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.notes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SymeVanViewModelStoreProvider(private val ownerProducer: () -> Any?) :
    () -> ViewModelStore {
    /**
     * The producer's result is cast without a check, so null or anything that is not a
     * ViewModelStoreOwner throws here.
     */
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
