/*
 * Background WorkManager task that dismisses a previously posted notification, whose id arrives in
 * the input data, and then always reports success.
 */
package com.dornerio.tbapp.select.assignmentModule.ui.uploadNotification

import android.app.NotificationManager
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class UploadFileWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // A missing "id" key yields 0, so notification id 0 is cancelled.
        val id = inputData.getInt("id", 0)
        val notificationManger = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManger.cancel(id)
        return Result.success()
    }
}
