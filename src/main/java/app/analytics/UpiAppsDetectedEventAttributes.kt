/*
 * Immutable pairing of a detected-app count with the list of detected app names; nothing checks
 * the count against the list size.
 */
package app.analytics

data class UpiAppsDetectedEventAttributes(val totalAppsDetected: Int, val detectedApps: ArrayList<String>)
