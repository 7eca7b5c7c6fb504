/*
 * Holds the string keys that name kinds of saved item; the values mix case and naming styles.
 */
package com.dornerio.tbapp.models.savedItems

class SavedItemType {

    companion object {
        const val QUESTIONS: String = "savedQuestion"
        const val ARTICLES: String = "blogPost"
        const val STUDENT_NOTES: String = "studentNotes"
        const val LESSONS: String = "Lesson"
        const val VIDEOS: String = "Video"
        /**
         * "Notes" and NOTES' "notes" differ only in case, and Kotlin string equality is
         * case-sensitive, so they are distinct keys.
         */
        const val STUDY_NOTES: String = "Notes"
        const val TESTS: String = "tests"
        const val DOUBTS: String = "doubts"
        const val QUIZ: String = "quizzes"
        const val NOTES: String = "notes"
    }

}
