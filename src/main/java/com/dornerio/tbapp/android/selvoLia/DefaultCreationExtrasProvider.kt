/*
 * Supplies view-model creation extras: the given producer's result when a producer was passed,
 * otherwise the activity's default extras.
 */
package com.dornerio.tbapp.android.selvoLia

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras = producer?.invoke() ?: activity.defaultViewModelCreationExtras
}
