/*
 * Row kinds in a masterclass lesson list. Each constant carries a lowercase string key next to the
 * enum name.
 */
package masterclass.lesson.model

enum class LessonViewType(val key: String) {
    TYPE_MASTERCLASS_LESSON("masterclass_lesson"),
    TYPE_EXPLORE_MORE_VIEW("explore_more"),
    TYPE_SUGGESTED_LESSONS_HEADING("suggested_lessons_heading"),
    TYPE_EMPTY_SPACER("empty_spacer"),
    TYPE_RECOMMENDED_GROUPINGS_HEADING("recommended_groupings_heading"),
    TYPE_GROUPING_TAG("grouping_tag"),
    TYPE_SHOW_MORE_GROUPING_CTA("show_more_grouping_cta")
}
