/*
 * Gathers course lookups from two Retrofit services. The courses service is created with the
 * repository, and the second API is built lazily on first use. The educator lookup runs through
 * safeAsync and turns any failure into null. The other methods return the service results as they
 * are, so their errors reach the caller, including errors from parsing string arguments into
 * numbers.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.CourseApi2
import app.api.CoursesService
import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.courses.allcourses.CategoryObj
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.courses.mycourses.MyCoursesResponse
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class CoursesRepo : BaseRepository() {

    private val coursesService: CoursesService = retrofit.create(CoursesService::class.java)
    private val categories = mutableMapOf<String, CategoryObj?>()


    /**
     * Returns null both when the call throws and when the response, its data or its class list is
     * null, so callers cannot tell a failure from an empty answer.
     */
    suspend fun getCoursesByEducator(
        id: String,
        categoryId: String,
        telEducatorId: String,
        language: String,
        packageType: String,
    ): List<Class>? = try {
        safeAsync {
            // the service takes the package type before the language
            coursesService.getCourses(
                id,
                categoryId,
                telEducatorId,
                packageType,
                language
            )
        }.await()?.data?.classes
    } catch (e: Exception) {
        null
    }


    fun getMyCourses(): Single<MyCoursesResponse> {
        return coursesService.getMyCourses()
    }

    /**
     * The category id is parsed with toLong here, so a non-numeric id throws NumberFormatException
     * before any request is made.
     */
    suspend fun getPopularCourses(id: String, pageNo: Int,localId:String,type:Boolean): PopularCoursesResponse {
        return coursesService.getPopularCoursesTbSelect(categoryId = id.toLong(),page = pageNo,localId= localId,type = type)
    }

    /**
     * Both id and pageNo are parsed into numbers. The defaults leave sorting and package type
     * empty and turn all flags off.
     */
    suspend fun getUpcomingClasses(id: String, pageNo: String,sortBy:String = "",isFree:Boolean = false, packageType:String = "", isLive: Boolean = false, isTbSelect:Boolean = false): UpcomingClassesResponse {
        return coursesService.getUpcomingClasses(categoryId = id.toLong(),page = pageNo.toInt(),sortBy=sortBy,isFree = isFree,packageType=packageType, isLive = isLive, isTbSelect = isTbSelect)
    }

    private val courseApi: CourseApi2 by lazy { retrofit.create(CourseApi2::class.java) }

    /**
     * The suggested courses: the upcoming classes from [skip], [limit] at a time, with the fields
     * [projection] names (empty: every field). Program mode asks for the skill programs.
     */
    suspend fun getCourses(skip: String, limit: String, projection: String = "", isProgramMode: Boolean = false): UpcomingClassesResponse =
        courseApi.getUpcomingClasses(skip.toLong(), limit.toInt(), projection, isSkillCourse = isProgramMode)

    companion object

}
