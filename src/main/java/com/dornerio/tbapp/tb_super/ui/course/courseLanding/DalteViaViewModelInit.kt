package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import androidx.lifecycle.ViewModelProvider
import educator.profile.EducatorProfileViewModel
import app.paging.viewModelFactoryOf

/**
 * Wraps DalteViaViewModelFactory as the factory passed to createViewModelLazy for the educator
 * profile ViewModel.
 */
internal object DalteViaViewModelInit : () -> ViewModelProvider.Factory {
    override fun invoke() = viewModelFactoryOf(
        EducatorProfileViewModel::class,
        viewModelFactory = DalteViaViewModelFactory
    )
}
