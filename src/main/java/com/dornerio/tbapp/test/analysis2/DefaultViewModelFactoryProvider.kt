/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for callers that expect a
 * function producing a factory.
 */
package com.dornerio.tbapp.test.analysis2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
