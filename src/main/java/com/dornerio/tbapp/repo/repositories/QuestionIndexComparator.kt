/*
 * Orders QuestionDetails by questionIndex, smallest first.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.attempt.QuestionDetails

class QuestionIndexComparator : Comparator<QuestionDetails> {
    /**
     * Equal indexes give 0, so a stable sort keeps their original order.
     */
    override fun compare(obj1: QuestionDetails, obj2: QuestionDetails): Int {
        return compareValues(obj1.questionIndex, obj2.questionIndex)
    }
}
