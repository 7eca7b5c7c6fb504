/*
 * Each invoke builds a new ViewModelProvider.Factory for FilterSharedViewModel. The factory is
 * given QuizzesNameProvider, which produces instances named "quizzes".
 */
package com.dornerio.tbapp.android.ui.activities.quizzes

import androidx.lifecycle.ViewModelProvider
import app.filter.FilterSharedViewModel
import app.paging.ViewModelFactory

internal object QuizzesViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        ViewModelFactory(
            FilterSharedViewModel::class,
            QuizzesNameProvider
        )

    /**
     * Creates a new FilterSharedViewModel with the name "quizzes" on every call.
     */
    private object QuizzesNameProvider : Function0<FilterSharedViewModel> {
        override fun invoke() = FilterSharedViewModel("quizzes")
    }
}
