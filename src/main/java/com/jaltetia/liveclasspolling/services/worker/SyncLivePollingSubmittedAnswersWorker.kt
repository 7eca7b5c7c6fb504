package com.jaltetia.liveclasspolling.services.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dornerio.tbapp.repo.repositories.LivePollingRepo

/**
 * Sends the live-poll answers stored on the device for a class module, the job
 * LivePollingViewModel queues (SYNC_LIVE_POLL) with the module, parent and lesson ids. The class id
 * comes from the module's stored poll info. A failed send is retried by WorkManager.
 */
class SyncLivePollingSubmittedAnswersWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val moduleId = inputData.getString("moduleId") ?: return Result.failure()
        val repository = LivePollingRepo()
        return try {
            val classId = repository.getLivePollingQuestionsInfoFromDatabase(moduleId)?.classId
            repository.submitAnswers(
                moduleId,
                classId,
                inputData.getString("parentId"),
                inputData.getString("parentType")
            )
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
