package com.dornerio.tbapp.doubt.doubt

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory

// Supplies the factory that builds the appreciation screen's view model.
internal object AppreciationScreenDialogFragmentViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Each call returns a new factory, and the view model it builds is created with no arguments.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ViewModelFactory(AppreciationViewModel::class) { AppreciationViewModel() }
}
