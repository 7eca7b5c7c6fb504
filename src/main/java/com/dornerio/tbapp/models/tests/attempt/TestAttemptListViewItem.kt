/*
 * Describes one question row of a test attempt as mutable fields, so equality and copies follow
 * their current values.
 */
package com.dornerio.tbapp.models.tests.attempt

data class TestAttemptListViewItem constructor(
    var sectionNumber: Int = 0,
    var questionId: String = "",
    var isMarked: Boolean = false,
    var responses: List<String> = ArrayList(),
    var questionDesc: String = "",
    var questionTag: String = "",
    //question number to display
    var questionNumber: Int = 0,
    //list index for calclulation
    var questionIndex: Int = 0,
    var questionAnswered: Boolean = false,
    var questionAttempted: Boolean = false,
    var isCurrentQuestion: Boolean,
    )
