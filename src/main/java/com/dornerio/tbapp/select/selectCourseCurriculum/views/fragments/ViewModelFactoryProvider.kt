/*
 * Supplies the factory that creates the curriculum view model.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import app.curriculum.viewmodel.SelectCourseCurriculumViewModel

// Builds the factory that creates the curriculum view model.
internal object ViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Each call returns a new factory, and that factory builds a fresh view model with no
        // arguments.
        return ViewModelFactory(SelectCourseCurriculumViewModel::class) { SelectCourseCurriculumViewModel() }
    }
}
