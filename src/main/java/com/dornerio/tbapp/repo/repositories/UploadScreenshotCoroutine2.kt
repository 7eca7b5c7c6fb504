/*
 * Packages a screenshot upload as a suspend function of a CoroutineScope, handing the part to the
 * repository's uploadScreenshot instead of calling its remote API directly.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

// Uploads the screenshot part via the repository.
internal class UploadScreenshotCoroutine2(
    private val reportVideoRepo: ReportVideoRepo,
    private val part: MultipartBody.Part
) : suspend (CoroutineScope) -> UploadImageResponse {

    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse {
        val uploadScreenshot = this.reportVideoRepo
        // The scope argument is ignored, and the repository's response is returned unchanged.
        return uploadScreenshot.uploadScreenshot(this.part)
    }
}
