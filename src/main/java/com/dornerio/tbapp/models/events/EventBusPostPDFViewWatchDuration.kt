/*
 * Carries a single mutable integer duration, with no unit stated.
 */
package com.dornerio.tbapp.models.events

data  class EventBusPostPDFViewWatchDuration constructor(var duration: Int)
