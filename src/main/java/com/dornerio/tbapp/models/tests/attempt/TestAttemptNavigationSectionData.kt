/*
 * Holds one section's navigation summary for a test attempt: question-state counts, a list of
 * untyped entries, section numbering, submit/time-sharing flags, and optional subsections.
 */
package com.dornerio.tbapp.models.tests.attempt

import com.dornerio.tbapp.models.tests.instructions.Subsection

/**
 * The counts and name are read-only after construction, while the list, section numbers, flags and
 * subsections are vars that can be reassigned; with every default the counts are zero.
 */
data class TestAttemptNavigationSectionData(
    val sectionName: String = "",
    val markedCount: Int = 0,
    val attemptedCount: Int = 0,
    val unattemptedCount: Int = 0,
    val unseenCount: Int = 0,
    var data: MutableList<Any?> = ArrayList(),
    var sectionNumber: Int = 0,
    var currentSectionNumber: Int = 0,
    var timeSharedAndSectionalSubmitNotAllowed: Boolean = false,
    var timeSharedAndSectionalSubmitAllowed: Boolean = false,
    var timeNotSharedAndSectionalSubmitAllowed: Boolean = false,
    var timeNotSharedAndSectionalSubmitNotAllowed: Boolean = false,
    var isGridView: Boolean = false,
    var hasOptionalQuestions: Boolean = false,
    var maxAttemtableQuestions: Int = 0,
    var subSections: List<Subsection>? = null,
    var showSubSections: Boolean = false,
)
