package lead

import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.network.BaseRepository
import json.GsonHolder
import kotlinx.coroutines.withContext

/** [LeadPoster] on [LeadApi]; a failed request throws, which ends the worker's run as failure. */
class LeadPosterImpl : BaseRepository(), LeadPoster {

    private val api = retrofit.create(LeadApi::class.java)

    override suspend fun postTbApp(json: String) {
        withContext(ioDispatcher) {
            api.postLead(GsonHolder.gson.fromJson(json, PostLeadBody::class.java))
        }
    }

    override suspend fun postEventIngestion(json: String, type: String?) {
        withContext(ioDispatcher) {
            // The same events endpoint the other event senders post to.
            api.postToUrl("https://eventingestion.example/api/v1/events", type.orEmpty(), json)
        }
    }
}
