/*
 * Supplies a Comparator for sorting CytaNoQuestion lists.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import java.util.Comparator

// Orders questions by question number, highest first.
internal class PracticeQuestionNumberComparator : Comparator<CytaNoQuestion> {
    override fun compare(o1: CytaNoQuestion, o2: CytaNoQuestion): Int {
        // Swapping o2 and o1 gives descending order; compareValues ranks null lowest, so a null
        // number would sort last.
        return compareValues(o2.questionNumber, o1.questionNumber)
    }

}
