/*
 * Runs as a background WorkManager job that reads up to two lead payloads from its input data and
 * posts each one that is present through a LeadPoster. It reports success once both posts finish
 * or are skipped, and failure if either post throws.
 */
package com.dornerio.tbapp.lead_module

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import lead.LeadPoster
import lead.LeadPosterImpl

class LeadWorker (appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

    private val leadPoster: LeadPoster = LeadPosterImpl()

    private suspend fun postLeadBody(): ListenableWorker.Result {

        val tbAppPostLeadKey = inputData.getString("tbAppPostLeadKey")
        val eventIngestionPostLeadKey = inputData.getString("eventIngestionPostLeadKey")

        // The tb-app post runs first, so if it throws, the event-ingestion post is skipped. The
        // job then ends as failure, which WorkManager does not retry.
        return try {

            //data post for tb-app
            tbAppPostLeadKey?.let {
                leadPoster.postTbApp(it)
            }

            //data post for event ingestion
            eventIngestionPostLeadKey?.let {

                // The type key is read only when an event-ingestion payload exists. It may be null
                // and is passed on as is.
                val eventIngestionPostLeadTypeKey = inputData.getString("eventIngestionPostLeadTypeKey")

                leadPoster.postEventIngestion(it, eventIngestionPostLeadTypeKey)
            }

            // This is also reached when neither payload key was supplied.
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {
        return postLeadBody()
    }
}
