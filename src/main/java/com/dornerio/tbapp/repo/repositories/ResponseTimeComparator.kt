/*
 * Supplies a Comparator for sorting Response lists.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.Response
import java.util.Comparator

// Orders responses by time, latest first.
internal class ResponseTimeComparator : Comparator<Response> {
    override fun compare(o1: Response, o2: Response): Int {
        // With o2 first, larger times come before smaller ones; a null time would sort last.
        return compareValues(
            o2.time,
            o1.time
        )
    }
}
