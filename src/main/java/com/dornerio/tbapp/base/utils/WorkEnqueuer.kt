package com.dornerio.tbapp.base.utils

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Puts the app's background jobs (uploading module notes, syncing live poll answers) on
 * WorkManager as unique work, one at a time per kind, tagged by their [WorkType].
 */
object WorkEnqueuer {

    enum class WorkType {
        POST_MODULE_NOTES,
        SYNC_LIVE_POLL;

        /** The tag a job of this kind carries. */
        val tag: String
            get() = name.lowercase()

        fun tag(): String = tag
    }

    /**
     * Enqueues the request as unique work under uniqueName: a job already queued under that name
     * is kept when keep is set, otherwise the given policy applies (replace when none is given).
     */
    fun enqueue(
        request: OneTimeWorkRequest,
        context: Context,
        uniqueName: String,
        keep: Boolean,
        policy: ExistingWorkPolicy?
    ) {
        val existingWorkPolicy = if (keep) ExistingWorkPolicy.KEEP else policy ?: ExistingWorkPolicy.REPLACE
        WorkManager.getInstance(context).enqueueUniqueWork(uniqueName, existingWorkPolicy, request)
    }
}
