/*
 * Downloads a file through the system DownloadManager and reports the outcome as a flow. invoke
 * puts the https scheme in front of the URL, builds a request for a file named after name in the
 * public Downloads folder, and enqueues it. It then polls the manager until the status row for
 * that download says failed or successful, and emits Success(false) or Success(true) once.
 */
package app.assignment.usecase

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import com.dornerio.tbapp.network.RequestResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadFileUseCase() {
    suspend fun invoke(name : String?, url: String?, previewContentType: String?,context: Context?):Flow<RequestResult<Boolean>>{
        return flow {
            val baseUrl = "https:"
            val finalUrl = baseUrl + url
            val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val folder = File(rootDir, name)
            rootDir.mkdirs()
            val manager: DownloadManager?
            val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(finalUrl))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
                .setDestinationUri(Uri.fromFile(folder))
                .setTitle(name)
                .setDescription("Downloading")
                .setMimeType(previewContentType)

            manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val downloadId = manager?.enqueue(request) ?: 0L
            val query = DownloadManager.Query().setFilterById(downloadId)

            // Poll the download status until it either succeeds or fails
            var downloading = true
            while (downloading) {
                val cursor: Cursor? = manager?.query(query)
                // Other statuses, such as pending, running or paused, leave downloading true, so
                // the loop queries again.
                if (cursor?.moveToFirst() == true) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_FAILED -> {
                            emit(RequestResult.Success(false))
                            downloading = false
                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            emit(RequestResult.Success(true))
                            downloading = false
                        }
                    }
                }
                // The cursor is closed on every pass, whether or not a row was found.
                cursor?.close()
            }
        }
    }
}
