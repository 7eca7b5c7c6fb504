/*
 * Supplies a no-argument factory function that builds the subject filter view model from newly
 * created date-details and common repositories, so ViewModelFactory can call it when the fragment
 * first needs that view model.
 */
package com.dornerio.tbapp.select.selectCourseCurriculum.views.fragments

import com.dornerio.tbapp.repo.repositories.DateDetailsRepository
import app.curriculum.viewmodel.SelectCourseCurriculumSubjectFilterViewModel
import app.evmevio.SuperCommonRepo

// Creates the subject filter view model with its repositories
internal object FilterViewModelInitializer : () -> SelectCourseCurriculumSubjectFilterViewModel {
    override fun invoke(): SelectCourseCurriculumSubjectFilterViewModel =
            SelectCourseCurriculumSubjectFilterViewModel(DateDetailsRepository(), SuperCommonRepo())
}
