package com.dornerio.tbapp.base

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.events.ErrorStateEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import mappers.ErrorMessageMapper

/**
 * Sends the error-state event that BaseFragment queued as JSON under "data"; WorkManager runs it
 * once the device is online.
 */
class PostErrorEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val json = inputData.getString("data") ?: return Result.failure()
        AnalyticsRouter.trackEvent(ErrorStateEvent(ErrorMessageMapper.fromJson(json)), applicationContext)
        return Result.success()
    }
}
