/*
 * Marker event type with no fields; only its class carries meaning.
 */
package com.dornerio.tbapp.models.events.videoClass

class EventGetMissedPollQuestion
