package com.dornerio.tbapp.exam_pages.fragments

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import com.dornerio.tbapp.repo.repositories.ExamInfoAndUpdatesRepo
import ralnera.RalneRaModule
import viewmodel.ExamChildPagesViewModel

/** The factory of the child page's view model, each one with its own repository. */
internal fun RalneRaModule.getExamChildPagesViewModelFactory(): ViewModelProvider.Factory =
    ViewModelFactory(ExamChildPagesViewModel::class) { ExamChildPagesViewModel(ExamInfoAndUpdatesRepo()) }
