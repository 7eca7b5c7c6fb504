/*
 * Holds one screenshot part and, when invoked as a suspend block, uploads it through the
 * repository's service and returns the service's response unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

/** Uploads a notes screenshot through the notes service. */
internal class NotesScreenshotUpload(
    private val repo: TormeLixRepo,
    private val image: MultipartBody.Part,
) : suspend (CoroutineScope) -> UploadImageResponse {

    /**
     * Nothing is caught or retried, so a failed upload throws to the caller; the scope parameter
     * is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): UploadImageResponse =
        repo.service.uploadImage(image)
}
