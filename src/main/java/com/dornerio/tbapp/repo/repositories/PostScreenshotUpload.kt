/*
 * Wraps the report-screenshot upload as a suspend function. The multipart part built by the caller
 * goes straight to the ASM service, and the scope is ignored.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/**
 * Uploads the screenshot attached to a question report.
 */
internal class PostScreenshotUpload(
    private val repo: ASMTestRepo,
    private val body: MultipartBody.Part
) : suspend (CoroutineScope) -> UploadImageResponse {
    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse =
        repo.service.uploadReportImage(body)
}
