/*
 * Holds the string keys for saved-item search categories.
 */
package com.dornerio.tbapp.models.savedItems

class SavedSearchCategory {

    companion object {
        const val ARTICLES: String = "articles"
        const val QUESTION: String = "questions"
        const val STUDENT_NOTES: String = "notes"
        const val LESSON: String = "lessons"
        /**
         * ALL is upper case, while the other values are lower case.
         */
        const val ALL: String = "ALL"
    }
}
