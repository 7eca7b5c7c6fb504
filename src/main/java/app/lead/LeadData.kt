/*
 * Two payload kinds: a post-lead request body, or an event-ingestion body typed by T.
 */
package app.lead

import com.dornerio.tbapp.models.EventIngestionPostBody
import com.dornerio.tbapp.models.tb_super.PostLeadBody

/**
 * Payloads that the generator serializes into work input for LeadWorker.
 */
sealed class LeadData {
    class PostLeadData(val postLeadBody: PostLeadBody) : LeadData() {}
    class EventIngestionData<out T : EventIngestionPostBody> protected constructor() : LeadData() {
        /**
         * Settable only inside this class; reading it before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var data: @UnsafeVariance T
            private set

        fun resolve(): LeadResult? {
            return null
        }
    }

}
