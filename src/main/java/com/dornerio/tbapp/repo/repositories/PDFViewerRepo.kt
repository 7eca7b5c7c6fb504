/*
 * Wraps course, goal, lead and curriculum-event requests plus a preference write as suspend
 * functions, each moved onto ioDispatcher. Course and goal calls go through a ProductService built
 * from the inherited Retrofit client. The curriculum download event is handed to a StudentsRepo
 * that lives as long as this repo.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.ProductService
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PDFViewerRepo : BaseRepository() {

    private val service = retrofit.create(ProductService::class.java)

    private val downloadEventRepo = StudentsRepo()


    suspend fun getCourseDetails(courseId:String): CourseResponse {
        return withContext(ioDispatcher) {
            // The async block is awaited at once, so the request runs sequentially, and an
            // exception from the service reaches the caller.
            async {
                service.getCourse(courseId, true)
            }.await()
        }
    }

    suspend fun getCourseDetailsWithProjection(courseId:String, projections: String): CourseResponse {
        return withContext(ioDispatcher) {
            async {
                service.getCourseDetails(courseId, false, projections)
            }.await()
        }
    }


    suspend fun getSuperGoalData(
        goalId:String,
        batchId:String
    ) : GoalResponse{
        return withContext(ioDispatcher) {
            async { service.getGoal(goalId, batchId) }.await()
        }
    }


    suspend fun postDownloadCurriculumEvent(curriculumId:String) : DownloadCurriculumPostEventResponse{
        return withContext(ioDispatcher){
            downloadEventRepo.postDownloadCurriculumDownloadEvent(curriculumId)
        }
    }

    /**
     * prodType and prodId default to empty strings, so callers that omit them still send those
     * fields empty; the service result is not returned.
     */
    suspend fun postJoinGoalLead(parentId:String, prodType:String = "", prodId:String = ""){
        val body = PostLeadBody()
        body.action = "join_goal"
        body.prodId = prodId
        body.parentId = parentId
        body.prodType = prodType
        body.type = "goal"
        withContext(ioDispatcher){
            service.postLeadForGoal(body)
        }
    }

    suspend fun setPDFPathToSharedPref(path:String, alt:Boolean){
        withContext(ioDispatcher){
            AppPrefs.savePdfPath(path,alt)
        }
    }

}
