/*
 * Supplies CreationExtras for ViewModel creation: the given producer's result when a producer is
 * set, otherwise the activity's default extras.
 */
package com.dornerio.tbapp.test.analysis2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
