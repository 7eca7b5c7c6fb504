/*
 * Implements the no-argument function type, so the object itself can be passed wherever an
 * initializer lambda is expected. Each invoke builds a new view model with new repository
 * instances.
 */
package com.dornerio.tbapp.ca_module.views

import com.dornerio.tbapp.repo.repositories.BookmarksRepository
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.QuizRepository

// Creates the language view model for NewsCardsFragment's view model factory
internal object ViewModelInitializer : () -> CANewsLanguageViewModel {
    override fun invoke(): CANewsLanguageViewModel {
        return CANewsLanguageViewModel(
            dailyNewsRepo = DailyNewsRepo(),
            bookmarksRepository = BookmarksRepository(),
            quizRepository = QuizRepository()
        )
    }
}
