/*
 * Creates a new ExamViewModel with a fresh ExamInfoAndUpdatesRepo each time it is invoked.
 */
package com.dornerio.tbapp.exam_pages.fragments

import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import viewmodels.ExamViewModel

internal object ViewModelFactoryProvider : () -> ExamViewModel {
    override fun invoke(): ExamViewModel = ExamViewModel(ExamInfoAndUpdatesRepo())
}
