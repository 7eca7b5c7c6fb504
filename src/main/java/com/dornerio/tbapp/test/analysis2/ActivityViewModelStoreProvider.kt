/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept there share the
 * activity's scope.
 */
package com.dornerio.tbapp.test.analysis2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
