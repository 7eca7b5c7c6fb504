/*
 * Mutable per-section state for a test attempt: numbering, question index bounds, timing,
 * optional-attempt limits, subsections, and question identifiers grouped by status.
 */
package com.dornerio.tbapp.models.tests.attempt

import com.dornerio.tbapp.models.tests.instructions.Subsection

class GenericSectionDetails {
    var sectionNumber: Int = 0
    var ssNo: Int = 0
    var sssNo: Int = 0
    var firstQuestionIndex: Int = 0
    var lastQuestionIndex: Int = 0
    var totalQuestions: Int = 0
    var duration: Int = 0
    var hasOptionalQuestions = false
    var isOptionalSection = false
    var maxAttemptableCount: Int = 0

    var isChosen = false

    var name: String = ""
    var subsections: List<Subsection>? = null
    var isSubSectionTimeShared: Boolean = false
    var showSubSectionList = false
    var lastVisitedQuestionIndex = 0

    /**
     * The four status lists start empty and hold nullable strings; nothing in this class stops an
     * entry from appearing in more than one list.
     */
    var attemptedList: MutableList<String?> = ArrayList()
    var bookmarkedList: MutableList<String?> = ArrayList()
    var markedForReviewList: MutableList<String?> = ArrayList()
    var unattemptedList: MutableList<String?> = ArrayList()
}
