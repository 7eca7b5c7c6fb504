/*
 * Describes one navigable card: its identifiers, display text, target screen and flags, plus
 * search state that is set after construction.
 */
package com.dornerio.tbapp.models.galveVan.components

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; screen starts as
 * LESSON_SCREEN.
 */
@Keep
data class SimpleCard(
    val id: String = "",
    val subjectId: String = "",
    val chapterId: String = "",
    val sectionId: String = "",
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    var screen: String = LESSON_SCREEN,
    val groupTitle: String? = "",
    val type: String = "",
    val category: String = "",
    var singleScreen: Int? = null,
    var isSuper: Boolean = false,
    var isPracticeStart: Boolean = false
) {
    /**
     * Declared in the body, these four are left out of equals, hashCode, toString and copy.
     */
    var searchId: String = ""
    var searchTerm: String = ""
    var onScreen: String = ""
    var examName: String = ""
    companion object {
        const val TYPE_START = "start"
        const val TYPE_SEARCH = "search"
        const val TYPE_CONTINUE = "continue"
        const val TYPE_ALL = "all"
        const val STUDY_NOTES_SCREEN = "drariRo"
        const val LESSON_SCREEN = "lesson"
        const val PRACTICE_SCREEN = "practice"
        const val SCREEN_LANDING = "screen_landing"
        const val SCREEN_SUBJECT = "screen_subject"
        const val SCREEN_CHAPTER = "screen_chapter"
    }
}
