/*
 * Builds a new ViewModelFactory for ExamViewModel on each call, supplying ViewModelFactoryProvider
 * as the creation function.
 */
package com.dornerio.tbapp.exam_pages.fragments

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import viewmodels.ExamViewModel

internal object ViewModelFactoryInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(ExamViewModel::class, ViewModelFactoryProvider)
}
