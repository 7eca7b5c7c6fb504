package mappers

import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import json.GsonHolder

/**
 * Turns error-state attributes into the JSON that BaseFragment hands to PostErrorEventWorker, and
 * back.
 */
object ErrorMessageMapper {

    fun toJson(attributes: ErrorStateEventAttributes): String =
        GsonHolder.gson.toJson(attributes)

    fun fromJson(json: String): ErrorStateEventAttributes =
        GsonHolder.gson.fromJson(json, ErrorStateEventAttributes::class.java)
}
