/*
 * Sends one multipart image part through the api of the given DoubtsRepo and returns the parsed
 * DoubtImageResponse, all wrapped as a suspend function object.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.doubts.DoubtImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class UploadDoubtImageCoroutine(
        private val repo: DoubtsRepo,
        private val part: MultipartBody.Part) : suspend (CoroutineScope) -> DoubtImageResponse {
    /**
     * The scope is unused, and no exception is caught here, so a failed upload reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): DoubtImageResponse = repo.api.uploadDoubtImage(part)
}
