/*
 * Loads the date-and-details data of one class from the repository's service, passing an empty
 * string as the second argument; the result is the type PrepareDateDetailsCoroutine takes.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DateAndDetailsModuleSelect
import kotlinx.coroutines.CoroutineScope

internal class DateDetailsCoroutine(private val repository: DateDetailsRepository, private val classId: String) : suspend (CoroutineScope) -> DateAndDetailsModuleSelect {
    override suspend fun invoke(scope: CoroutineScope): DateAndDetailsModuleSelect{
        // The third parameter keeps its default value
        return repository.service.getDateAndDetailsCourse(classId,"")
    }
}
