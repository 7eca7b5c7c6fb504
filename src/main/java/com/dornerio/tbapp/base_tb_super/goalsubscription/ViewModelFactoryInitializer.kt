/*
 * Supplies a ViewModelProvider.Factory built from the RequestCallbackViewModel class and
 * ViewModelFactoryProvider, creating a new factory on each call.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import androidx.lifecycle.ViewModelProvider
import app.animation2.RequestCallbackViewModel
import app.paging.ViewModelFactory

internal object ViewModelFactoryInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(
        RequestCallbackViewModel::class,
        ViewModelFactoryProvider
    )
}
