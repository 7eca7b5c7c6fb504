/*
 * Fetches a course's subjects through SelvoLiaApi and turns them into filter items. The Rx
 * overload of getSubjectFilters maps its response through buildSubjectFilters. That method may add
 * an "All Subjects" entry at the front, caches the list in subjectFilterItems and, when a subject
 * id is given, marks that subject selected through getFilteredSubjectItems.
 * getFilteredSubjectItems reads that cache, so it returns an empty list until a build has run. The
 * two suspend overloads query doubt subjects instead: one returns them keyed by id, the other as a
 * flagged list with a leading "All Subjects" entry.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.SelvoLiaApi
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaFilteredScheduleResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterItemViewType
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFiltersViewType
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class SubjectFilterRepo : BaseRepository() {

    private val service = getRetrofit().create(SelvoLiaApi::class.java)

    /**
     * Overwritten by every buildSubjectFilters call and read by getFilteredSubjectItems.
     */
    private var subjectFilterItems: ArrayList<SubjectFilterItemViewType>? = null

    private val allSubjectsLabel: String = "All Subjects"

    private fun createAllSubjectsItem(courseId: String): SubjectFilterItemViewType {

        val allSubjectsFiltersItemViewType = SubjectFilterItemViewType().apply {
            subjectName = allSubjectsLabel
            subjectId = "-1"
            // Selected by default, so the list opens on this entry when no subject id is passed.
            isSelected = true
            this.courseId = courseId
        }

        return allSubjectsFiltersItemViewType
    }

    private fun buildSubjectFilters(it: SubjectFilterResponse, courseId: String, subjectId: String?, showAll: Boolean): SubjectFiltersViewType {
        val subjectFiltersViewType = SubjectFiltersViewType()

        // A failed response, missing data or an empty subject list gives isFilterPresent = false,
        // and no items are set here.
        if (it.success && it.data?.subjects != null && it.data!!.subjects!!.size > 0) {
            val subjectFilterItemViewTypes = arrayListOf<SubjectFilterItemViewType>()

            // Adding "All Subjects" item to the beginning of the list
            if (showAll) {
                subjectFilterItemViewTypes.add(createAllSubjectsItem(courseId))
            }

            for (it1 in it.data!!.subjects!!) {
                subjectFilterItemViewTypes.add(
                    SubjectFilterItemViewType().apply {
                        this.courseId = courseId
                        isSelected = false
                        this.subjectId = it1.id
                        subjectName = it1.name
                        count = it1.count
                    }
                )
            }

            subjectFiltersViewType.subjectFilters = subjectFilterItemViewTypes
            subjectFiltersViewType.isFilterPresent = true
        } else {
            subjectFiltersViewType.isFilterPresent = false
        }
        // The list is cached before the selection is applied, so the cache keeps its original
        // flags and every filtered list is built from copies.
        subjectFilterItems = subjectFiltersViewType.subjectFilters
        if (subjectId != null && subjectFilterItems != null) {
            // Example: for cached [All(-1), A, B] and subjectId "B", the copies have only B
            // selected, and All loses its default selection.
            subjectFiltersViewType.subjectFilters = getFilteredSubjectItems(subjectId)
        }
        return subjectFiltersViewType
    }

    private fun toSubjectFilterMap(it: SubjectFilterResponse): LinkedHashMap<String, SubjectFilter> {
        val subjectFilterMap = LinkedHashMap<String, SubjectFilter>()
        // When an id repeats, the later subject replaces the earlier value but keeps the first
        // insertion position.
        it.data?.subjects?.forEach { subjectFilter ->
            subjectFilterMap[subjectFilter.id] = subjectFilter
        }
        return subjectFilterMap
    }

    private fun selectSubjectFilters(
            it: SubjectFilterResponse,
            subjectId: String
    ): List<SubjectFilter> {
        val subjectFilters = arrayListOf<SubjectFilter>()
        // The response's own SubjectFilter objects are changed in place. If data or subjects is
        // null, nothing is added, not even the All Subjects entry.
        it.data?.subjects?.let { subjects ->
            subjects.forEach { subjectFilter ->
                subjectFilter.isSelected = subjectFilter.id == subjectId
                subjectFilters.add(subjectFilter)
            }
            // The leading entry is selected exactly when subjectId is empty.
            val allSubjectFilter = SubjectFilter("", "", "All Subjects", subjectId.isEmpty(), position = 0)
            subjectFilters.add(0, allSubjectFilter)
        }
        return subjectFilters
    }

    /**
     * showAllSubjects is sent to the API, while showAll only controls the All Subjects item added
     * here.
     */
    fun getSubjectFilters(courseId: String, subjectId: String?, showAll: Boolean, showAllSubjects: Boolean): Single<SubjectFiltersViewType> = service.getSubjectFilters(courseId, showAllSubjects).map { buildSubjectFilters(it, courseId, subjectId, showAll) }

    suspend fun getSubjectFilters(courseId: String): LinkedHashMap<String, SubjectFilter> = service.getDoubtSubjects(courseId).let {
        toSubjectFilterMap(it)
    }

    suspend fun getSubjectFilters(
            courseId: String,
            subjectId: String
    ): List<SubjectFilter> = service.getDoubtSubjects(courseId).let {
        selectSubjectFilters(it, subjectId)
    }

    fun getFilteredSubjectItems(subjectId: String): ArrayList<SubjectFilterItemViewType> {
        return arrayListOf<SubjectFilterItemViewType>().apply {
            subjectFilterItems?.forEach {
                // Matching uses string equality, so items with a null subjectId are never selected
                // and an unknown id leaves every copy unselected.
                if (it.subjectId?.equals(subjectId) == true) {
                    this.add(it.copy(isSelected = true))
                } else {
                    this.add(it.copy(isSelected = false))
                }
            }
        }
    }

    fun getSelvoLiaFilteredSchedule(courseId: String, subjectId: String): Single<SelvoLiaFilteredScheduleResponse> = service.getFilteredSchedule(courseId, subjectId)

    companion object
}
