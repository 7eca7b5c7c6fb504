/*
 * Turns a producer of a ViewModelStoreOwner into a producer of that owner's ViewModelStore.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.subjectwise

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStore> {
    /**
     * The cast throws ClassCastException when the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
