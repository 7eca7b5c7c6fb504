/*
 * Turns lead payloads into background work. generate launches a coroutine on the IO dispatcher and
 * serializes the payload to JSON with Gson. For post leads, it then enqueues a one-time LeadWorker
 * request with that JSON under a fixed input key. The worker must read that same key, and
 * AppContext.init must have run before the first enqueue.
 */
package app.lead

import androidx.work.Data
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.dornerio.tbapp.lead_module.LeadWorker
import kotlinx.coroutines.CoroutineScope
import coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import json.GsonHolder

object TbAppLeadGenerator {

    private val scope = CoroutineScope(DispatcherProvider.io())

    private val constraints: Constraints
    /**
     * Built once and shared by every request, so the work runs only while a network is connected.
     */
    init {
        constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    }

    /**
     * Passing the runtime class makes Gson include fields of subclasses, not just those of the
     * declared type.
     */
    private fun serialize(o: Any)=GsonHolder.gson.toJsonTree(o, o.javaClass).toString()



    /**
     * The lock covers only launching; the coroutine body runs after it is released, so bodies can
     * overlap.
     */
    @Synchronized
    fun generate(data: LeadData) {
        scope.launch {
            when (data) {
                is LeadData.PostLeadData -> {
                    val json =serialize(data.postLeadBody)
                    val workData = Data.Builder()
                        .putString(
                            "tbAppPostLeadKey",
                            json
                        ).build()

                    val workRequest:WorkRequest = OneTimeWorkRequest.Builder(LeadWorker::class.java)
                        .setInputData(workData)
                        .addTag("LeadWorker")
                        .setConstraints(constraints)
                        .build()
                    val request = workRequest as OneTimeWorkRequest
                    WorkManager.getInstance(AppContext.context).enqueue(request)
                }
                is LeadData.EventIngestionData<*> -> {
                    val json =serialize(data.data)


                    val workData = Data.Builder()
                        .putString(
                            "eventIngestionPostLeadKey",
                            json
                        )
                val result =    data.resolve()
                    // resolve() yields no result, so this path ends in a NullPointerException
                    throw NullPointerException()
                }
            }
        }
    }

}
