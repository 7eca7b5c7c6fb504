/*
 * Sends video issue reports to the server through StudentsRepo and replays reports saved offline
 * in ReportIssueDao. For each stored module id, postReportedOfflineIssues uploads the issue's
 * screenshots, builds a PostReportBody from the stored issue plus the returned URLs, posts it, and
 * deletes the stored issue once the post returns. Issues whose post throws stay in the database,
 * so a later replay picks them up again. Network calls run on ioDispatcher.
 */
package com.dornerio.tbapp.repo.repositories

import app.dao.ReportIssueDao
import app.helper.ImageUtil
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.rating.ReportIssue
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportBody
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportResponse.PostReportResponse
import com.dornerio.tbapp.models.courseVideo.reportVideo.ProductTitle
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class ReportVideoRepo : BaseRepository() {

    internal val remoteApi = StudentsRepo()
    private val reportIssueDao: ReportIssueDao = AppDatabase.getInstance().counterDao()

    suspend fun postVideoReport(postRequestBody: PostReportBody): PostReportResponse {
        return withContext(ioDispatcher) {
            val response = async { remoteApi.postReport(postRequestBody) }
            response.await()
        }
    }

    suspend fun postVideoReportWithoutListener(postRequestBody: PostReportBody): PostReportResponse {
        return withContext(ioDispatcher) {
            val response = async { remoteApi.postReport(postRequestBody) }
            response.await()
        }
    }


    suspend fun uploadScreenshot(part: MultipartBody.Part): UploadImageResponse {
        return withContext(ioDispatcher) {
            val response = async(block = UploadScreenshotAsyncCoroutine(this@ReportVideoRepo, part))
            response.await()
        }
    }

    /**
     * True when at least one stored issue has a module id.
     */
    fun hasOfflineIssues(): Boolean {
        return getOfflineModuleIds().isNotEmpty()
    }

    suspend fun postReportedOfflineIssues() {
        getOfflineModuleIds().forEach { moduleId ->
            var checkedScreenshotPaths = emptyList<String>()
            try {
                checkedScreenshotPaths = withContext(ioDispatcher) {
                    uploadScreenshotsAndGetPaths(moduleId)
                }
            } catch (e: Exception) {
                // An exception here ends the whole replay, not just this module, so remaining
                // issues stay stored untouched.
                return
            }
            // The issue is read again after uploading; if it vanished meanwhile, this module is
            // skipped.
            val offlineIssue = reportIssueDao.getIssue(moduleId) ?: return@forEach
            val postBody = buildPostBody(offlineIssue, checkedScreenshotPaths)
            // A failed post is swallowed and the issue is not deleted, leaving it for the next
            // replay.
            try {
                val response = withContext(ioDispatcher) {
                    postVideoReportWithoutListener(postBody)
                }
                onReportPosted(response, moduleId)
            } catch (e: Exception) {

            }
        }
    }

    private fun buildPostBody(offlineIssue: ReportIssue, checkedScreenshotPaths: List<String>): PostReportBody {
        // Report type is fixed to "video"; screenshot URLs replace the stored local paths.
        return PostReportBody(
            offlineIssue.moduleId,
            "video",
            offlineIssue.text,
            checkedScreenshotPaths,
            offlineIssue.isThroughout,
            offlineIssue.checkedList,
            offlineIssue.timestamp,
            offlineIssue.courseId,
            buildProductTitles(offlineIssue.courseName)
        )
    }


    suspend fun uploadScreenshotsAndGetPaths(moduleId: String): List<String> {
        val checkedScreenshotPaths = ArrayList<String>()
        val offlineIssue = reportIssueDao.getIssue(moduleId) ?: return checkedScreenshotPaths
        val checkedList = offlineIssue.checkedList
        val screenshotList = offlineIssue.screenshotList
        // Screenshots upload only when checkedList is non-empty, e.g. an empty checkedList with
        // three screenshots yields an empty path list.
        if(checkedList != null && checkedList.isNotEmpty()) {
            if (screenshotList != null && screenshotList.isNotEmpty()) {
                for (screenshotPath in screenshotList) {
                    // Paths that ImageUtil cannot turn into a part are skipped.
                    val imagePart = ImageUtil.createImagePart(screenshotPath) ?: continue
                    // A failed upload is skipped, so the result holds only successful URLs, in
                    // screenshot order.
                    try {
                        val response = withContext(ioDispatcher, UploadScreenshotCoroutine2(this@ReportVideoRepo, imagePart))
                        checkedScreenshotPaths.add(response.imageUrl.url)
                        response.imageUrl.url
                    } catch (e: Exception) {

                    }
                }
            }
        }
        return checkedScreenshotPaths
    }

    /**
     * A null list or null entries contribute nothing.
     */
    private fun getOfflineModuleIds(): List<String> {
        val offlineIssues = reportIssueDao.getAllIssues()
        return ArrayList<String>().apply {
            offlineIssues?.forEach {
                it?.let { add(it.moduleId) }
            }
        }
    }

    private fun buildProductTitles(productTitle : String?): ArrayList<ProductTitle> {
        return ArrayList<ProductTitle>().apply {
            // One title tagged "English"; a null course name becomes an empty title.
            add(ProductTitle("English",  productTitle?: ""))
        }
    }

    private fun onReportPosted(postReportResponse : PostReportResponse, moduleId: String) {
        // The response is not inspected: any post that returns without throwing deletes the stored
        // issue.
        deleteOfflineIssue(moduleId)
    }

    private fun deleteOfflineIssue(moduleId: String) {
        reportIssueDao.deleteIssue(moduleId)
    }
}
