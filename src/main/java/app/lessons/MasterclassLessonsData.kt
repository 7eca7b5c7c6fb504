/*
 * Holds masterclass lesson items and an optional error; isLoading defaults to true.
 */
package app.lessons

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem

data class MasterclassLessonsData(
    val lessonsList: List<MasterclassUILessonItem>?,
    val error: String? = null,
    var isLoading: Boolean = true
)
