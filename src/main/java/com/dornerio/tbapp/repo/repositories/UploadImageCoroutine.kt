/*
 * Sends one multipart image part to the student-image upload of the DoubtsRepo api and returns its
 * UploadImageResponse as a suspend function object.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class UploadImageCoroutine(
        private val repo: DoubtsRepo,
        private val part: MultipartBody.Part) : suspend (CoroutineScope) -> UploadImageResponse {
    /**
     * The scope is unused, and no exception is caught here, so a failed upload reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse = repo.api.uploadStudentImage(part)
}
