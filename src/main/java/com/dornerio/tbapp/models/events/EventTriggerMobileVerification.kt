/*
 * Wraps one read-only screen name string; data class equality compares it.
 */
package com.dornerio.tbapp.models.events

data class EventTriggerMobileVerification(val screenName: String)
