/*
 * Pairs an Int title with a string id for a search tab. Most id constants equal a SerializedName
 * key of SearchResults, so each such tab lines up with the result list stored under that key.
 */
package com.dornerio.tbapp.models.search

data class SearchTabType(
        val title:Int,
        val id:String
){
        companion object{
                /**
                 * ALL_RESULT, LESSON, PRACTICE and the library-tab ids match no SearchResults key.
                 */
                const val ALL_RESULT = "all_result"
                const val LESSON = "lesson"
                const val PRACTICE = "practice"
                const val TEST = "tests"
                const val PYP = "pyp"
                const val TEST_SERIES = "testSeries"
                const val QUIZZES = "quizzes"
                const val COURSES = "courses"
                const val VIDEOS = "videos"
                const val TARGETS = "targets"
                const val FACULTIES = "faculties"
                const val MASTERCLASSES = "masterClassLessons"
                const val ARTICLES = "articles"
                const val FREE_TESTS = "freeTests"
                /**
                 * The study-tab ids reuse the galveVan keys, whose SearchResults lists default to
                 * empty.
                 */
                const val STUDY_TAB_LESSON = "galveVanLesson"
                const val STUDY_TAB_PRACTICE = "galveVanPractice"
                const val STUDY_TAB_CHAPTER = "galveVanChapter"
                const val LIBRARY_TAB_LESSON = "libraryTabLesson"
                const val LIBRARY_TAB_NOTES = "libraryTabNotes"
                const val LIBRARY_TAB_QUESTION = "libraryTabQuestion"
                const val LIBRARY_TAB_ARTICLE = "libraryTabArticle"
                /**
                 * No constant here matches the goal key in SearchResults.
                 */
                const val GOAL_CARDS = "goalCards"
        }
}
