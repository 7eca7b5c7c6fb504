/*
 * Supplies a fresh ViewModelFactory on each invoke that builds
 * SelectCourseCurriculumSubjectFilterViewModel through FilterViewModelInitializer, usable wherever
 * a factory-returning function is expected.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import androidx.lifecycle.ViewModelProvider
import app.curriculum.viewmodel.SelectCourseCurriculumSubjectFilterViewModel
import app.paging.ViewModelFactory

internal object SubjectFilterViewModelProvider : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return ViewModelFactory(SelectCourseCurriculumSubjectFilterViewModel::class, FilterViewModelInitializer)
	}
}
