/*
 * Orders subject filters by name; compareValues puts a null name before any non-null name.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import java.util.Comparator

class SubjectFilterNameComparator<T> : Comparator<SubjectFilter> {
    override fun compare(s1: SubjectFilter, s2: SubjectFilter): Int {
        return compareValues(s1.name, s2.name)
    }
}
