/*
 * Row kinds in a lesson series list, each with a string key.
 */
package masterclass.lesson.model

enum class SeriesViewType(val key: String) {
    TYPE_SERIES_LESSON("series_lesson"),
    TYPE_STAY_TUNED_BOTTOM_VIEW("stay_tuned_bottom_view")
}
