/*
 * Wraps Retrofit services so callers can fetch and change a student's targets, schedules,
 * callbacks, notes, reports and blocked users through suspend functions. Most methods forward
 * their arguments to the matching StudentMiscApi call and return the response unchanged. Some
 * first reshape input: ID lists are joined into one comma-separated string, and field projections
 * are built as JSON strings. The blocking, unblocking and module-registration calls switch to
 * ioDispatcher. The others run on the caller's coroutine context.
 */
package com.dornerio.tbapp.repo.repositories

import android.text.TextUtils

import app.api.PageSuggestionService
import app.dashboard.PopularCoursesApi
import app.api.StudentMiscApi

import com.dornerio.tbapp.models.common.DeleteTargetResponse
import com.dornerio.tbapp.models.common.PostTargetResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.course.demo.RegisterModuleResponse
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.velviRa.RequestCallbackStatusResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.GetUserModuleNotesResponse.GetUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModuleNotesBody
import com.dornerio.tbapp.models.courseVideo.notes.models.PostUserModulesResponse.PostUserModuleNotesResponse
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportBody
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportResponse.PostReportResponse
import com.dornerio.tbapp.models.dashboard.PageSuggestionResponse
import com.dornerio.tbapp.models.onboarding.PopularCourses
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.students.blockedStudents.Student
import com.dornerio.tbapp.models.suggestedTargets.SuggestedTargetsResponse
import com.dornerio.tbapp.models.targetFamilyResponse.TargetFamilyDetailsResponse
import com.dornerio.tbapp.models.testbookSelect.RequestACallWithCourseId
import com.dornerio.tbapp.models.testbookSelect.RequestCallbackRequestModel
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClassResponse
import com.dornerio.tbapp.models.testbookSelect.reqCall.req.RequestACallBody
import com.dornerio.tbapp.models.testbookSelect.reqCall.response.CommonResponseWithMessageOnly
import com.dornerio.tbapp.models.vault.savedNotes.SavedNotes

import com.dornerio.tbapp.network.BaseRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

import java.util.ArrayList

/**
 * The Retrofit instance and ioDispatcher come from BaseRepository. Each service below is created
 * once per repository instance.
 */
class StudentsRepo : BaseRepository() {

    /**
     * This is internal rather than private, so other code in the module can call StudentMiscApi
     * directly.
     */
    internal val studentsService: StudentMiscApi = retrofit.create(StudentMiscApi::class.java)

    private val pageSuggestionService: PageSuggestionService = retrofit.create(PageSuggestionService::class.java)

    private val popularCoursesService: PopularCoursesApi = retrofit.create(PopularCoursesApi::class.java)

    suspend fun deleteTargets(targetIds: ArrayList<String>): DeleteTargetResponse {
        // TextUtils.join puts commas only between the elements. For example, ["a","b"] becomes
        // "a,b", so every ID reaches the service in one parameter.
        val idsString = TextUtils.join(",", targetIds)
        return studentsService.deleteTargets(idsString)
    }

    suspend fun getUserPassDetails(): UserPassDetailsData {
        return studentsService.getPassDetails()
    }

    /**
     * This takes any List, unlike deleteTargets and postTargets, which require an ArrayList. The
     * IDs are joined in the same way.
     */
    suspend fun getSuggestedTargets(targetIds: List<String>): SuggestedTargetsResponse {
        val idsString = TextUtils.join(",", targetIds)
        return studentsService.getSuggestedTargets(idsString)
    }

    suspend fun postTargets(targetIds: ArrayList<String>): PostTargetResponse {
        val idsString = TextUtils.join(",", targetIds)
        return studentsService.addTargets(idsString)
    }

    suspend fun getCydeFenResponse(type: String = ""): CydeFenResponse {
        // The fixed projection from getTargetsProjection is always sent with the caller's type.
        val userTargets = studentsService.getCydeFen(getTargetsProjection(), type)
        userTargets.let {
            // Each returned target gets setCustomProperties called before the response is handed
            // back. Callers therefore receive targets that have already been processed. Skipping
            // this loop would return raw server objects.
            for (target in it.cydeFenData.targets) {
                target.setCustomProperties()
            }
        }
        return userTargets
    }

    /**
     * This is a shortcut that calls getCydeFenResponse with its default type argument.
     */
    suspend fun getCydeFen(): CydeFenResponse = getCydeFenResponse()

    /**
     * The cache flag goes out as the two filter flags, in the same way OnboardingRepo sends it for
     * the target supergroups; source is the limit.
     */
    suspend fun getPopularCourses(query: String, addToCache: Boolean, source: String): PopularCourses =
        popularCoursesService.getPopularCourseResponse(query, addToCache, addToCache.not(), source)

    suspend fun getPageSuggestions(): PageSuggestionResponse {
        return pageSuggestionService.getPageSuggestions()
    }

    suspend fun getTargetSuperGroup(targetId: String): TargetSuperGroupResponse {
        return studentsService.getTargetSuperGroup(targetId)
    }

    suspend fun getSuperGroupTargetsPyp(superGroupId: String): SuperGroupTargets_PyPResponse {
        return studentsService.getPyqTargetsBySuperGroup(superGroupId)
    }

    suspend fun getBlockedUsers(): List<Student>? {
        // The call runs on ioDispatcher. Suspending here returns the caller to its own context
        // afterwards.
        val blockedUsers = withContext(ioDispatcher) { studentsService.getBlockedUsers() }
        // Only the student list is returned. If the response's data is null, the result is null
        // rather than an empty list.
        return blockedUsers.data?.studentList
    }

    suspend fun blockUser(userId: String): Boolean {
        val blockedUser = withContext(ioDispatcher) { studentsService.blockUser(userId) }
        // The response is reduced to its success flag, so any other fields the service returns are
        // dropped.
        return blockedUser.success
    }

    suspend fun unlockUser(userId: String): Boolean {
        val blockedUser = withContext(ioDispatcher) { studentsService.unlockUser(userId) }
        // This mirrors blockUser but hits unlockUser, returning only the success flag.
        return blockedUser.success
    }

    suspend fun getRequestCallbackStatus(batchId: String): RequestCallbackStatusResponse {
        return studentsService.getRequestCallbackStatus(batchId)
    }

    /**
     * When bookingId is omitted, the service receives the default argument instead of a caller
     * value.
     */
    suspend fun postDownloadCurriculumDownloadEvent(
        url: String,
        bookingId: String = ""
    ): DownloadCurriculumPostEventResponse {
        return studentsService.downloadCurriculum(url, bookingId)
    }

    // Projection of the target fields requested from the server
    fun getTargetsProjection(): String {
        // The JSON is split across concatenated literals. The quotes, colons and braces must stay
        // balanced so that the joined string remains one object: targets, with entityCount nested
        // inside it.
        return "{\"targets\":{\"id\":1,\"title\":1,\"logo\":1, \"studentImages\":1, \"superGroupInfo\": 1," +
                "\"studentCount\":1,\"courseId\":1,\"courseName\":1," +
                "\"entityCount\":{\"classes\":1,\"liveClass\":1,\"notes\":1,\"quiz\":1,\"test\":1,\"video\":1}}}"
    }

    suspend fun getTargetFamilyDetailsResponse(
        targetType:String,
        isSyllabusRequired: Boolean = true
    ): TargetFamilyDetailsResponse {
        // isSyllabusRequired defaults to true, so callers that omit it request the syllabus.
        return studentsService.getTargetFamilyDetails(targetType,isSyllabusRequired)
    }

    suspend fun getDailySchedule(
        startDate: String,
        endDate: String,
        showMockStartingNow: Boolean,
        assessmentOnly: Boolean
    ): DailyScheduleClassResponse {
        // The four arguments are passed by position. Reordering either parameter list would
        // silently swap the dates or the two flags.
        return studentsService.getClassSchedule(startDate,endDate,showMockStartingNow,assessmentOnly)
    }

    suspend fun requestACall(batchId: String): CommonResponseWithMessageOnly {
        return studentsService.requestCallback(RequestACallBody(batchId))
    }

    suspend fun requestACallWithCourseId(
        batchId: String,
        courseId: String,
        targetId: String
    ): CommonResponseWithMessageOnly {
        // targetId is passed as the action argument, while batchId and courseId go in the
        // request body.
        return studentsService.requestCallbackWithCourse(
            RequestACallWithCourseId(
                batchId,
                courseId
            ),
            targetId
        )
    }

    suspend fun requestCallback(
        batchId: String,
        baseCourseId: String,
        subject: String?,
        studentCallId: String
    ): CommonResponseWithMessageOnly {

        // A null subject becomes an empty string. The page info type is fixed, so only its id
        // varies with baseCourseId.
        val callback = RequestCallbackRequestModel(
            subject ?: "",
            batchId,
            RequestCallbackRequestModel.PageInfo(
                id = baseCourseId,
                type = "masterClassSeries"
            )
        )

        // studentCallId is passed to the service as the action, not as a batch identifier.
        return studentsService.requestCallbackByModel(
            body = callback,
            action = studentCallId
        )
    }

    suspend fun getDailyScheduleByDate(
        startDate: String,
        endDate: String,
        targetId: String,
        isClassData: Boolean
    ): DailyScheduleClassResponse {
        // Unlike getDailySchedule, this passes a target ID and a fixed response projection along
        // with the date range.
        return studentsService.getClassScheduleByClass(
            startDate,
            endDate,
            targetId,
            isClassData,
            getDailyScheduleResponseProjection()
        )
    }

    /**
     * The projection nests moduleEntities inside classes inside the top-level object. The three
     * closing braces at the end close those levels in that order, so adding a field must happen
     * before them.
     */
    private fun getDailyScheduleResponseProjection(): String {
        return "{\"curTime\":1," +
                "\"data\":1," +
                "\"classes\":" +
                "{\"_id\":1," +
                "\"titles\":1," +
                "\"moduleEntities\":" +
                "{\"_id\":1," +
                "\"thumbnail\":1," +
                "\"modules\":1," +
                "\"isLive\":1," +
                "\"isExternal\":1," +
                "\"entityName\":1," +
                "\"startTime\":1," +
                "\"availableFrom\":1," +
                "\"endTime\":1," +
                "\"instructors\":1," +
                "\"type\":1," +
                "\"duration\":1," +
                "\"availableForDownload\":1," +
                "\"chatRoomId\":1," +
                "\"oldStartTime\":1," +
                "\"qCount\":1," +
                "\"qsAdded\":1," +
                "\"subjects\":1," +
                "\"maxM\":1," +
                "\"rscInfo\":1," +
                "\"preLaunch\":1," +
                "\"stage\":1," +
                "\"isLiveCurrently\":1," +
                "\"isMajor\":1," +
                "\"totalMarks\":1," +
                "\"extraDays\":1," +
                "\"deadline\":1" +
                "}" +
                "}" +
                "}"
    }

    /**
     * The page number and page size go to the service unchecked, together with the saved-notes
     * projection.
     */
    suspend fun getSavedNotes(pageNumber: Int, pageSize: Int): SavedNotes {
        return studentsService.getSavedNotes(
            pageNumber,
            pageSize,
            getSavedNotesProjection()
        )
    }

    suspend fun postRegisterModule(registerModuleBody: RegisterModuleBody): RegisterModuleResponse {
        // The work moves to ioDispatcher before the block starts.
        return withContext(ioDispatcher) {
            // RegisterModuleCoroutine is passed as the async block, so it receives this repository
            // and the body and produces the RegisterModuleResponse. Awaiting at once makes the
            // call sequential, and any exception from the block is rethrown by await.
            async(block = RegisterModuleCoroutine(this@StudentsRepo, registerModuleBody)).await()
        }
    }

    private fun getSavedNotesProjection(): String {
        // The field list sits under studentNotes. The spacing inside the literal does not change
        // the JSON structure.
        return "{\"studentNotes\": {\"parentId\":1, \"entityId\":1, \"className\": 1, \"entityName\": 1 , \"parentType\":1, \"lessonId\":1}}"
    }

    /**
     * The class ID is forwarded unchanged as the only argument.
     */
    suspend fun getUserModuleNotes(class_id: String): GetUserModuleNotesResponse {
        return studentsService.getModuleNotes(class_id)
    }

    suspend fun postUserModuleNotes(body: PostUserModuleNotesBody): PostUserModuleNotesResponse{
        // The body is sent together with its itemId as a separate argument. A null itemId is
        // replaced with an empty string, so the service never receives null there.
        return studentsService.postModuleNotes(body, body.itemId.orEmpty())
    }

    suspend fun uploadImage(body: MultipartBody.Part): UploadImageResponse {
        // The multipart part goes to the module-notes image upload.
        return studentsService.uploadModuleNotesImage(body)
    }

    suspend fun postReport(body: PostReportBody): PostReportResponse {
        // The report body is sent as is, and the service's response is returned without
        // inspection.
        return studentsService.postEntityReport(body)
    }

    suspend fun uploadImageAlternate(body: MultipartBody.Part): UploadImageResponse {
        // This takes the same multipart type and returns the same response type as uploadImage,
        // but calls the entity-report image upload instead.
        return studentsService.uploadEntityReportImage(body)
    }


}
