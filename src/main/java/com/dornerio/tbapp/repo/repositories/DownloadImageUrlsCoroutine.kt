/*
 * Wraps a single image upload as a suspend block that takes a coroutine scope; running it sends
 * the stored multipart part through the repository's service and returns the upload response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/** Uploads the given image through the notes service. */
internal class DownloadImageUrlsCoroutine(
    private val repo: TormeLixRepo,
    private val image: MultipartBody.Part,
) : suspend (CoroutineScope) -> UploadImageResponse {

    /**
     * The scope is ignored, and exceptions from the upload are not caught here, so they reach the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse =
        repo.service.uploadImage(image)
}
