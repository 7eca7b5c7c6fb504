/*
 * Builds a FilterSharedViewModel bound to "quizzes", the creation function the factory uses.
 */
package com.example.filter_dialog

import app.filter.FilterSharedViewModel

object QuizzesViewModelInitializer: () -> FilterSharedViewModel {
    override fun invoke(): FilterSharedViewModel {
        return FilterSharedViewModel("quizzes")
    }
}
