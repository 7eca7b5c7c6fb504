/*
 * Groups a subsection title, its question entries and a grid-view flag.
 */
package com.dornerio.tbapp.models.tests.attempt

/**
 * The question list has no default, so callers must always supply it.
 */
data class TestAttemptSubSectionItem(
    var subSectionTitle: String = ",",
    var subSectionQuestionList: MutableList<Any?>,
    var isGridViewItem: Boolean = false
)
