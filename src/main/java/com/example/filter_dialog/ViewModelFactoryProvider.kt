/*
 * Supplies the view model factory that FilterActivity passes as factoryProducer, pairing
 * FilterSharedViewModel with the quizzes initializer.
 */
package com.example.filter_dialog

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory
import app.filter.FilterSharedViewModel

object ViewModelFactoryProvider:  () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ViewModelFactory(FilterSharedViewModel::class, QuizzesViewModelInitializer)
    }
}
