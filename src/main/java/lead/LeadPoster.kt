package lead

/** Posts the lead payloads that LeadWorker takes from its work input. */
interface LeadPoster {

    /** Posts a serialized PostLeadBody to the app's own leads endpoint. */
    suspend fun postTbApp(json: String)

    /** Posts a serialized event-ingestion body, tagged with its type. */
    suspend fun postEventIngestion(json: String, type: String?)
}
