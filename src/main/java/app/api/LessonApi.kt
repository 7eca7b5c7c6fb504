/*
 * Declares suspend Retrofit calls for lesson flow: enrolling in a masterclass series, finding the
 * next activity after a lesson, loading promotional lessons, and loading lesson details for an
 * entity that is not a course. Paths that start with a slash resolve from the host root, while the
 * others resolve under the base URL path.
 */
package app.api

import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import com.dornerio.tbapp.models.course.lesson.lessonNextActivityModules.OnGetNextModuleDetails
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledModel
import com.dornerio.tbapp.models.masterclassmodule.enroll.EnrolledReqModel
import com.dornerio.tbapp.models.tb_super.promotionalEntity.lessons.SuperLessonsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

 interface LessonApi {

     /**
      * Sends EnrolledReqModel as the request body, and the header declares it as JSON. The series
      * id fills the path.
      */
     @POST("/api/v1/mclass-series/{masterclassId}/activity")
     @Headers("Content-Type: application/json")
     suspend fun postMasterclassActivity(
         @Path("masterclassId") masterClassId: String,
         @Body body: EnrolledReqModel
         ):EnrolledModel

     /**
      * parentType, moduleId and parentId are all required strings, so the caller must supply each
      * one.
      */
     @GET("api/v2.2/lessons/{lessonId}/next-activity")
     suspend fun getNextLessonActivity(
            @Path("lessonId") lessonId: String,
            @Query("parentType") parentType: String,
            @Query("moduleId")moduleId: String,
            @Query("parentId") parentId: String
     ): OnGetNextModuleDetails

     /**
      * lessonIds is passed as one string, so the caller must join several ids itself. The
      * projection has no default here.
      */
     @GET("api/v1/promotional-entity/lessons")
     suspend fun getSuperLessons(
             @Query("lessonIds")
             lessonIds: String,
             @Query("__projection")
             __projection: String
     ): SuperLessonsResponse

     /**
      * The lesson id goes in both the path and the lessonId query. The Response wrapper lets the
      * caller read the HTTP status and error body rather than getting only the decoded object.
      */
     @GET("api/v2.2/lessons/{lessonId}")
     suspend fun getCheckForNonCourseEntities(
         @Path("lessonId")
         lessonId: String,
         @Query("lessonId")
         lessonIdQuery: String,
         @Query("parentType")
         parentType: String,
         @Query("parentId")
         entityId: String,
         @Query("__projection")
         __projection: String = ""
     ): Response<OnGetLessonDetailsForNonCourseEntities>
}
