/*
 * Turns ActionViewModelFactory into a ViewModelProvider.Factory for RequestCallbackViewModel,
 * which DalteViaFragment uses to create its instance in the activity's store.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.lifecycle.ViewModelProvider
import app.animation2.RequestCallbackViewModel
import app.paging.viewModelFactoryOf

internal object ActionViewModelInit : () -> ViewModelProvider.Factory {
    override fun invoke() = viewModelFactoryOf(
        RequestCallbackViewModel::class,
        viewModelFactory = ActionViewModelFactory
    )
}
