package app.lead

/**
 * Outcome of resolving a [LeadData.EventIngestionData] payload.
 */
abstract class LeadResult
