/*
 * Holds the mutable state of one test section: its fetched and total question counts, lists of
 * question ids by attempt and mark status, comp details, text and timings. Every field starts
 * empty, zero or false except instructionsTime.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

import com.dornerio.tbapp.models.tests.asm.CompDetail

import java.util.ArrayList

class SectionDetails {
    var questionsFetchedCount: Int = 0
    var totalQuestionsCount: Int = 0
    /** Ids of the section's questions marked for review; ASMTestRepo adds and removes them. */
    var markedQuestionsList: MutableList<String> = ArrayList<String>()
    var compDetails: List<CompDetail> = ArrayList<CompDetail>()
    var title: String = ""
    var instructions: String = ""
    var sectionTime: Int = 0
    var asmInformationOrdering: Boolean = false
    var questionsAttemptedList: MutableList<String> = ArrayList<String>()
    var markedAndAttemptedQuestionList: MutableList<String> = ArrayList<String>()
    var questionId: String = ""
    var containsCompSize: Boolean = false
    var isSinglePageCompAdded: Boolean = false
    /**
     * Defaults to 60, unlike sectionTime, which starts at 0.
     */
    var instructionsTime: Int = 60
}
