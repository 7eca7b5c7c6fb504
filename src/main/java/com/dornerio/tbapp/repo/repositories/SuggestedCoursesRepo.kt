package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import json.GsonHolder.JsonHelperInstance
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.LabelData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesData
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SuggestedCoursesRepo(resources: Resources, programMode: Boolean) :
    TestBookSelectRepo(resources) {

    private val courses: MutableList<Any> = mutableListOf()
    private val programMode = programMode

    /**
     * Labels are parsed once into a map keyed by course _id. If labels are missing, dataMap is
     * null; if a course id is absent, applyLabelStyle receives null.
     */
    private fun buildCourseList(data: UpcomingClassesData?): List<Any> {
        val labels = data?.labels

        val dataMap =
            if (data != null && labels != null) JsonHelperInstance.get().fromJson<Map<String, LabelData>>(labels, LabelDataMapTypeToken().type) else null

        // Null entries in suggestedCourse are skipped. A null response adds nothing and returns
        // what courses already holds.
        data?.suggestedCourse?.forEach { course ->
            if (course != null) {
                course.labelData = courseStyler.applyLabelStyle(dataMap?.get(course._id))

                courseStyler.applyFeatureCounts(course)

                if (programMode) {
                    val program = course.toProgram()
                    courses.add(program)
                } else {
                    if (programMode) {
                        val program = course.toProgram()
                        courses.add(program)
                    } else {
                        courses.add(course)
                    }
                }
            }
        }

        // toList returns a copy, so callers cannot change the repo's own list.
        return courses.toList()
    }

    /**
     * @param id id of the exam whose suggested courses are requested
     * @return the list of suggested courses
     */
    suspend fun getAllSuggestedCourses(id: Long): List<Any> = withContext(ioDispatcher) {
        // The exam id is sent as a string, and programMode is forwarded so the service sees the
        // same mode used when building the list.
        val courses = async {
            coursesRepository.getCourses(
                id.toString(), "10", isProgramMode = programMode
            )
        }.await()?.data

        return@withContext buildCourseList(courses)
    }
}
