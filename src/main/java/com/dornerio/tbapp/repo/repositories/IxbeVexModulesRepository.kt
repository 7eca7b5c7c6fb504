/*
 * Loads course module data through CourseApi and posts the learner's progress back to it. Module
 * and note details pass through prepareModuleDetails, which filters and styles their resource
 * lists before callers get them. Suspend methods switch to ioDispatcher and return the awaited
 * result. Methods returning Single only build the request, so the caller subscribes and picks the
 * schedulers.
 */
package com.dornerio.tbapp.repo.repositories

import android.net.Uri
import app.api.CourseApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.PdfViewerScreenDurationResponseBody
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.ReadNoteRequest
import com.dornerio.tbapp.models.ixbeVex.model.IxbeVexEntities
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.ixbeVex.videoModule.LiveStreamTokenData
import com.dornerio.tbapp.models.ixbeVex.videoModule.TokenObject
import com.dornerio.tbapp.models.stateHandling.course.response.ExternalResource
import com.dornerio.tbapp.models.stateHandling.course.response.ResourceUrl
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import io.reactivex.Single

class IxbeVexModulesRepository : BaseRepository() {
    /**
     * Built from the retrofit instance inherited from BaseRepository; being an internal var, it
     * can be replaced with another CourseApi.
     */
    internal var service: CourseApi = retrofit.create(CourseApi::class.java)
    private val moduleMapper = ClassProgressRepo()
    private val resourceMapper = BaseRepository()

    // Keeps only complete entries and gives the first, middle and last ones their card backgrounds
    private fun applyPdfListStyles(pdfEntityApi: List<List<ResourceUrl>>?): List<ResourceUrl> {
        val modifiedPdfList = arrayListOf<ResourceUrl>()
        // Flattens the nested groups into one list and drops any entry missing a name or url, so a
        // null outer list gives an empty result.
        pdfEntityApi?.forEach { pdfList ->
            pdfList.forEach { pdf ->
                pdf.takeIf { it.name != null && it.url != null }?.let { modifiedPdfList.add(it) }
            }
        }
        // With three entries, index 0 gets the top background, 1 the middle and 2 the bottom; with
        // two, they get only top and bottom.
        if (modifiedPdfList.size >= 2) {
            for (i in modifiedPdfList.indices) {
                when {
                    // The slot is overwritten with a copy that carries the new background
                    // attribute.
                    i == 0 -> modifiedPdfList[0] = modifiedPdfList.first().copy(background = com.dornerio.tbapp.resource_module.R.attr.bg_test_card_top_rounded_14dp)
                    i == modifiedPdfList.size - 1 -> modifiedPdfList[modifiedPdfList.size - 1] = modifiedPdfList.last().copy(background = com.dornerio.tbapp.resource_module.R.attr.bg_test_card_bottom_rounded_14dp)

                    else -> modifiedPdfList[i] = modifiedPdfList[i].copy(background = com.dornerio.tbapp.resource_module.R.attr.bg_test_card_middle)
                }
            }
        } else if (modifiedPdfList.size == 1) {
            // A lone entry gets a card rounded on all sides instead of top or bottom rounding.
            modifiedPdfList[0] = modifiedPdfList.first().copy(background = com.dornerio.tbapp.resource_module.R.attr.bg_rounded_14dp)
        }
        // An empty list comes back when no entry was complete, and the rest keep their source
        // order.
        return modifiedPdfList
    }

    /**
     * Works like applyPdfListStyles on a flat list, keeping entries that have both linkText and
     * link, but takes its background attributes from the repo module's R.
     */
    private fun applyExternalListStyles(externalUrlList: List<ExternalResource>?): List<ExternalResource> {
        val modifiedPdfList = arrayListOf<ExternalResource>()
        externalUrlList?.forEach { external ->
            external.takeIf { it.linkText != null && it.link != null }?.let { modifiedPdfList.add(it) }
        }
        if (modifiedPdfList.size >= 2) {
            for (i in modifiedPdfList.indices) {
                // Index 0 is matched before size - 1, and the two never coincide here because this
                // branch needs at least two entries.
                when (i) {
                    0 -> modifiedPdfList[0] =
                        modifiedPdfList.first().copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_top_rounded_14dp)
                    modifiedPdfList.size - 1 -> modifiedPdfList[modifiedPdfList.size - 1] =
                        modifiedPdfList.last().copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_bottom_rounded_14dp)

                    else -> modifiedPdfList[i] = modifiedPdfList[i].copy(background = com.dornerio.tbapp.repo.R.attr.bg_test_card_middle)
                }
            }
        } else if (modifiedPdfList.size == 1) {
            modifiedPdfList[0] = modifiedPdfList.first().copy(
                background = com.dornerio.tbapp.repo.R.attr.bg_rounded_14dp
            )
        }
        return modifiedPdfList
    }

    /**
     * Changes the response's own data object in place and returns it. Lists are styled only when
     * hasAccess is true. An isExternal of true fills externalUrlList, while false or null fills
     * pdfList.
     */
    internal fun prepareModuleDetails(remoteServerResponse: CourseModuleResponse): CourseModuleDetailsData {
        return remoteServerResponse.data.apply {
            if (hasAccess == true) {
                if (entity.isExternal == true) {
                    entity.externalUrlList = applyExternalListStyles(entity.external)
                } else {
                    entity.pdfList = applyPdfListStyles(entity.resourceUrls)
                }
            }
        }
    }

    /**
     * Nothing is sent until the returned Single is subscribed to.
     */
    fun getIxbeVexEntities(id: String, courseId: String): Single<IxbeVexEntities> = service.getIxbeVexEntities(id, courseId)

    suspend fun getLiveStreamToken(): TokenObject = withContext(ioDispatcher) { service.getLivestreamToken() }

    fun buildLiveStreamUrl(m3u8Url: String, liveStreamTokenObject: LiveStreamTokenData): String {
        val finalUrlUri: Uri =
            Uri.parse(m3u8Url)
        // Keeps the m3u8 address and any query it already has, then appends timestamp, clientId
        // and token in that order, with Uri.Builder encoding the values.
        return finalUrlUri.buildUpon().appendQueryParameter("timestamp", liveStreamTokenObject.timestamp.toString())
            .appendQueryParameter("clientId", liveStreamTokenObject.clientId.toString())
            .appendQueryParameter("token", liveStreamTokenObject.token)
            .build().toString()
    }

    /**
     * Fetches the note on ioDispatcher and waits for it, then styles it through
     * prepareModuleDetails.
     */
    suspend fun getNotesForNonCourseEntity(subjectId: String, topicId: String, noteId: String, entityType: String): CourseModuleDetailsData = withContext(ioDispatcher) {
        val response: CourseModuleResponse = async {
            service.getNoteDetails(subjectId, topicId, noteId, entityType)
        }.await()
        return@withContext prepareModuleDetails(response)
    }

    /**
     * Reads the _id of the student stored in AppPrefs.
     */
    fun getStudentId(): String = AppPrefs.getStudent()._id

    suspend fun notifyLessonEntityCompletion(
        productId: String,
        studentId: String,
        entityId: String,
        sessionId: String,
        entityType: String
    ): ModuleUpdate = withContext(ioDispatcher) { service.postLessonSummary(productId, studentId, entityId, entityType, sessionId) }

    /**
     * The Rx counterpart to the suspend calls, sending a status string for a module.
     */
    fun notifyModuleCompletionRx(productId: String, studentId: String, status: String, moduleId: String): Single<ModuleUpdate> = service.updateModuleStatus(productId, studentId, status, moduleId)

    suspend fun notifyModuleCompletionAsync(productId: String, studentId: String, entityId: String, sessionId: String): ModuleUpdate = withContext(
        ioDispatcher
    ) { service.updateModuleProgress(productId, studentId, entityId, sessionId) }

    /**
     * The async block is awaited at once, so the sync request finishes before this function
     * returns.
     */
    suspend fun postPDFViewerScreenTimeDuration(requestBody: PdfViewerScreenDurationResponseBody): PostResponseBody = withContext(ioDispatcher) { async { service.syncNotes(requestBody) }.await() }

    /**
     * ReadNotesPdfFetch, built from this repository and the request, is the coroutine block, and
     * its result is awaited on ioDispatcher.
     */
    suspend fun readNotesPdf(request: ReadNoteRequest): PostResponseBody = withContext(ioDispatcher) { async(block = ReadNotesPdfFetch(this@IxbeVexModulesRepository, request)).await() }
}
