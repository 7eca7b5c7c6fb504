package com.dornerio.tbapp.exam_pages.fragments

import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import app.paging.ViewModelFactory
import viewmodels.ExamViewModel

/**
 * Every call builds a new factory, and each ExamViewModel it creates gets a fresh
 * ExamInfoAndUpdatesRepo.
 */
internal object CardFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ViewModelFactory(ExamViewModel::class) {
            ExamViewModel(ExamInfoAndUpdatesRepo())
        }
}
