/*
 * Bundles a bit rate with video and course identifiers, all defaulted.
 */
package com.dornerio.tbapp.models.misc

class DrmSessionManagerResponse(
    val bitRate: Double = 0.0,
    val videoId: String = "",
    val courseName: String = ""
)
