/*
 * Packages a screenshot upload as a suspend function of a CoroutineScope, so an instance can serve
 * as a coroutine block.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

// Uploads the screenshot part through the repository's remote API.
internal class UploadScreenshotAsyncCoroutine(
    private val reportVideoRepo: ReportVideoRepo,
    private val part: MultipartBody.Part
) : suspend (CoroutineScope) -> UploadImageResponse {

    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse {
        val remoteApi = this.reportVideoRepo.remoteApi
        // The scope goes unused; the part goes to the remote API's uploadImageAlternate, and any
        // error it throws reaches the caller uncaught.
        return remoteApi.uploadImageAlternate(this.part)
    }
}
