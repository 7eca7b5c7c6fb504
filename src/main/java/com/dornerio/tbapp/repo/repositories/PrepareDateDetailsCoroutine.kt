/*
 * Turns the day-modules JSON string of a fetched select into an ordered list of per-day entries,
 * stores that list on both the select and the repository, and updates progress counts from the
 * class summary. Gson parses the string into a map of date to module-id list, which the repository
 * sorts; each entry then becomes a DailyPlanDayModules tagged with classId. Progress counting must
 * run after repository.dailyPlanDays is set, since that list is what it is given.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DailyPlanDayModules
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DateAndDetailsModuleSelect
import json.GsonHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

internal class PrepareDateDetailsCoroutine(val select: DateAndDetailsModuleSelect, val repository: DateDetailsRepository,val summary: ClassSummary,val classId: String?) : suspend (CoroutineScope) -> DateAndDetailsModuleSelect {
    override suspend fun invoke(scope: CoroutineScope): DateAndDetailsModuleSelect{
        val dailyPlanDays = arrayListOf<DailyPlanDayModules>()
        // Parse the raw day modules into a map of date to module ids
        select.data.dayModulesMap =
            GsonHolder.JsonHelperInstance.getGson().fromJson<Map<String, List<String>>>(select.data.dayModules, object : TypeToken<Map<String, List<String>>>() {}.type)
        val unSortedMap =
            select.data.dayModulesMap

        // If parsing produced no map, sorting is skipped and the day list stays empty.
        val sortedMap = unSortedMap?.let { repository.sortListMapByDate(it) }
        if (sortedMap != null) {
            for (entry in sortedMap) {
                dailyPlanDays.add(DailyPlanDayModules(entry.key, entry.value, classId))
            }
        }
        select.data.moduleDaysList = dailyPlanDays
        repository.dailyPlanDays = select.data.moduleDaysList as ArrayList<DailyPlanDayModules>
        repository.incrementProgressCount(repository.getCompletedModuleIds(summary), repository.dailyPlanDays)

        return select
    }
}
