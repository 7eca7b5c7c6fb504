/*
 * Declares the Retrofit suspend calls for the study tab: groups, subjects, chapters, sections,
 * notes, practice and lesson lists, each wrapping its payload in BaseResponse. Callers narrow
 * results with query parameters such as groupId, subjectId, type and pageType. They page with skip
 * and limit, and trim fields with a JSON __projection string. Paths that begin with a slash
 * resolve from the host root, while the others are appended to the base URL's path, so the two
 * forms only reach the same server path when the base URL has no path of its own.
 */
package app.api

import app.exam.ExamConfig
import com.dornerio.tbapp.models.galveVan.request.SelectGroupRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.ChapterResponse
import com.dornerio.tbapp.models.galveVan.response.ContinueChapterResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.models.galveVan.response.LessonListResponse
import com.dornerio.tbapp.models.galveVan.response.PracticeSummary
import com.dornerio.tbapp.models.galveVan.response.RecentLanneVexResponse
import com.dornerio.tbapp.models.galveVan.response.RecommendedLessonsResponse
import com.dornerio.tbapp.models.galveVan.response.RecommendedPracticeResponse
import com.dornerio.tbapp.models.galveVan.response.SectionDetailsResponse
import com.dornerio.tbapp.models.galveVan.response.SectionResponse
import com.dornerio.tbapp.models.galveVan.response.DrariRoResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GalveVanApi {

    /**
     * With the defaults the request carries isStudentFilter=true, empty goalIds and __projection,
     * skip=0 and limit=4. Retrofit omits only null query values, so empty strings are still sent
     * as key=.
     */
    @GET("/api/v2/study-tab/groups")
    suspend fun getGroupsWithSkipLimit(
        @Query("isStudentFilter") isStudentFilter: Boolean = true,
        @Query("goalIds") goalId: String = "",
        @Query("__projection") projection: String = "",
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 4,
    ): BaseResponse<GroupResponse?>

    /**
     * Same endpoint as getGroupsWithSkipLimit, but it sends no skip or limit parameters.
     */
    @GET("/api/v2/study-tab/groups")
    suspend fun getGroups(
        @Query("isStudentFilter") isStudentFilter: Boolean = true,
        @Query("goalIds") goalId: String = "",
        @Query("__projection") projection: String = "",
    ): BaseResponse<GroupResponse?>

    /**
     * Two overloads share this name and endpoint, and only the longer one takes type, projection,
     * skip, limit or pageType, so passing any of those selects it.
     */
    @GET("/api/v2/study-tab/recent-chapters")
    suspend fun getRecentUserChapters(
        @Query("subjectId") subjectId: String = "",
        @Query("groupId") groupId: String = "",
    ): BaseResponse<ContinueChapterResponse>

    /**
     * The limit default is read from ExamConfig at each call that omits it, so changing that
     * constant changes the page size of every such call.
     */
    @GET("/api/v2/study-tab/recent-chapters")
    suspend fun getRecentUserChapters(
        @Query("subjectId") subjectId: String = "",
        @Query("groupId") groupId: String = "",
        @Query("type") sectionType: String = "",
        @Query("__projection") projection: String = "",
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = ExamConfig.DEFAULT_MAX_LIMIT.toInt(),
        @Query("pageType") pageType: String = ""
    ): BaseResponse<ContinueChapterResponse>

    /**
     * The default projection asks the server for only these note fields; a field added to
     * DrariRoResponse stays unset unless it is also listed here.
     */
    @GET("/api/v2/study-tab/recent-notes")
    suspend fun getRecentDrariRo(
        @Query("subjectId") subjectId: String,
        @Query("groupId") groupId: String = "",
        @Query("__projection") projection: String = "{\"notes\":{\"_id\":1,\"name\":1,\"description\":1,\"type\":1,\"note\":1,\"languages\":1,\"accessObject\":1,\"isSaved\":1,\"isCompleted\":1,\"subjectId\":1,\"chapterId\":1,\"sectionId\":1,\"studentImages\":1,\"completedStudentCount\":1}}"
    ): BaseResponse<DrariRoResponse>

    /**
     * groupIds is plural on the wire but takes one String, so more than one id must be joined into
     * that string by the caller.
     */
    @GET("/api/v2/study-tab/subjects")
    suspend fun getSubjects(
        @Query("groupIds") groupId: String,
        @Query("isStudentFilter") isStudentFilter: Boolean = ExamConfig.APPLY_STUDENTS_FILTER_IN_API,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = ExamConfig.DEFAULT_MAX_LIMIT.toInt(),
        @Query("type") type: String = "",
        @Query("pageType") pageType: String = "",
        @Query("goalId") goalId: String = "",
        @Query("__projection") projection: String = "",
    ): BaseResponse<SubjectsResponse>

    /**
     * There is no leading slash here, unlike getSubjects, so this path is appended to the base
     * URL's path rather than replacing it.
     */
    @GET("api/v2/study-tab/subjects/{subjectId}")
    suspend fun getSubject(
        @Path("subjectId") subjectId: String
    ): BaseResponse<SubjectResponse>

    /**
     * POSTs to the same path the group lists are read from, and the converter configured on the
     * Retrofit instance serializes the request object as the body.
     */
    @POST("/api/v2/study-tab/groups")
    suspend fun selectGroups(
        @Body request: SelectGroupRequest
    ): BaseResponse<GroupResponse>

    /**
     * The page size defaults to ExamConfig.DEFAULT_MIN_LIMIT, not the MAX limit used by the
     * subject and chapter lists.
     */
    @GET("/api/v2/study-tab/recommended-lessons")
    suspend fun getRecommendedLessons(
        @Query("subjectId") subjectId: String,
        @Query("groupId") groupId: String = "",
        @Query("isStudentFilter") isStudentFilter: Boolean = ExamConfig.APPLY_STUDENTS_FILTER_IN_API,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = ExamConfig.DEFAULT_MIN_LIMIT.toInt()
    ): BaseResponse<RecommendedLessonsResponse>

    /**
     * Every argument is required, so callers must supply groupId, type and a projection even when
     * empty. getSubjectChaptersPaged hits the same path without those three.
     */
    @GET("api/v2/study-tab/subjects/{subjectId}/chapters")
    suspend fun getSubjectChapters(
        @Path("subjectId") subjectId: String,
        @Query("groupId") groupId: String,
        @Query("type") type: String,
        @Query("isStudentFilter") isStudentFilter: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") projection: String
    ): BaseResponse<ContinueChapterResponse>

    @GET("api/v2/study-tab/subjects/{subjectId}/chapters")
    suspend fun getSubjectChaptersPaged(
        @Path("subjectId") subjectId: String,
        @Query("isStudentFilter") isStudentFilter: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): BaseResponse<ContinueChapterResponse>

    /**
     * practice-sections and sections take identical arguments and decode into SectionResponse,
     * differing only in the path segment.
     */
    @GET("api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/practice-sections")
    suspend fun getPracticeSections(
        @Path("subjectId") subjectId: String,
        @Path("chapterId") chapterId: String,
        @Query("isStudentFilter") isStudentFilter: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): BaseResponse<SectionResponse>

    @GET("api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/sections")
    suspend fun getSections(
        @Path("subjectId") subjectId: String,
        @Path("chapterId") chapterId: String,
        @Query("isStudentFilter") isStudentFilter: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): BaseResponse<SectionResponse>

    @GET("api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}")
    suspend fun getChapter(
        @Path("subjectId") subjectId: String,
        @Path("chapterId") chapterId: String
    ): BaseResponse<ChapterResponse>

    /**
     * Unlike the other section calls it also accepts a projection, and its empty-string default is
     * still sent.
     */
    @GET("api/v2/study-tab/subjects/{subjectId}/chapters/{chapterId}/note-sections")
    suspend fun getSectionWiseNotes(
        @Path("subjectId") subjectId: String,
        @Path("chapterId") chapterId: String,
        @Query("isStudentFilter") isStudentFilter: Boolean,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
        @Query("__projection") sectionProjection: String = ""
    ): BaseResponse<SectionResponse>

    /**
     * groupId defaults to null, and Retrofit leaves a null query parameter out of the URL
     * entirely. The empty goalId and pageType defaults are sent as empty values.
     */
    @GET("api/v2/study-tab/recent-practice")
    suspend fun getPracticeRecentChapter(
        @Query("subjectId") subjectId: String,
        @Query("groupId") groupId: String? = null,
        @Query("goalId") goalId: String = "",
        @Query("pageType") pageType: String = ""
    ): BaseResponse<RecentLanneVexResponse>

    @GET("api/v2/study-tab/subjects/{subjectId}/practice-summary")
    suspend fun getPracticeSummary(
        @Path("subjectId") subjectId: String
    ): BaseResponse<PracticeSummary>

    /**
     * Looks up a section by its id alone, with no subject or chapter in the path.
     */
    @GET("api/v2/study-tab/section/{sectionId}")
    suspend fun getSectionDetails(
        @Path("sectionId") sectionId: String,
    ): BaseResponse<SectionDetailsResponse>

    /**
     * Sends no subject or group, only skip and limit.
     */
    @GET("api/v2/study-tab/attempted-lessons")
    suspend fun getAttemptedLessons(
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = ExamConfig.DEFAULT_MIN_LIMIT.toInt()
    ): BaseResponse<LessonListResponse>

    /**
     * groupId is the only query parameter and has no default.
     */
    @GET("api/v2/study-tab/recommended-practices")
    suspend fun getRecommendedPractices(
        @Query("groupId") groupId: String,
    ): BaseResponse<RecommendedPracticeResponse>
}
